/*
 * Stores an amp value by update code and notifies listeners only when it changes.
 */
package com.valdetra.amp.ipcself;

public class Amp_Handler {
	public static void update(int updateCode, int value) {
		if (Amp_Data.DATA[updateCode] != value) {
			Amp_Data.DATA[updateCode] = value;
			Amp_Data.NOTIFY_EVENTS[updateCode].updateNotify();
		}
	}
}
