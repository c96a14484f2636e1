package com.valdetra.sound.ipcself;

import com.valdetra.ipc.RemoteModuleProxy;
import com.valdetra.util.IUiNotify;
import com.valdetra.util.UiNotifyEvent;

/**
 * State of the head unit's sound module (module 4). DATA and NOTIFY_EVENTS are indexed by update
 * codes 0..49: DATA[10] is the EQ mode, DATA[25] the spectrum level.
 */
public class Sound_Data {
	public static RemoteModuleProxy PROXY = new RemoteModuleProxy();
	public static int[] DATA = new int[50];
	public static UiNotifyEvent[] NOTIFY_EVENTS = new UiNotifyEvent[50];

	static {
		for (int i = 0; i < NOTIFY_EVENTS.length; i++) {
			NOTIFY_EVENTS[i] = new UiNotifyEvent(i);
		}
	}

	/** The level the sound module last reported on code 25. */
	public static float getSpectrumValue() {
		return DATA[25];
	}

	public static void addNotify(IUiNotify iNotify, int[] iCodes, boolean bUpdate) {
		if (iCodes != null) {
			for (int iCode : iCodes) {
				NOTIFY_EVENTS[iCode].addNotify(iNotify, bUpdate);
			}
		}
	}

	public static void removeNotify(IUiNotify iNotify, int[] iCodes) {
		if (iCodes != null) {
			for (int iCode : iCodes) {
				NOTIFY_EVENTS[iCode].removeNotify(iNotify);
			}
		}
	}
}
