/*
 * Holds the shared amp state: DATA caches one int per update code, and NOTIFY_EVENTS holds one
 * UiNotifyEvent per code, each built with its own code. UI listeners subscribe per code through
 * addNotify and removeNotify.
 */
package com.valdetra.amp.ipcself;

import com.valdetra.ipc.RemoteModuleProxy;
import com.valdetra.util.IUiNotify;
import com.valdetra.util.UiNotifyEvent;

public class Amp_Data {
	public static RemoteModuleProxy PROXY = new RemoteModuleProxy();
	public static int[] DATA = new int[120];
	public static UiNotifyEvent[] NOTIFY_EVENTS = new UiNotifyEvent[120];
	
	static {
		for (int i=0; i<NOTIFY_EVENTS.length; i++) {
			NOTIFY_EVENTS[i] = new UiNotifyEvent(i);
		}
	}
	
	public static void addNotify(IUiNotify notify, int[] notifyCode, boolean bUpdateNotify) {
		// A null code array is ignored, but any code outside 0 to 119 throws.
		if (notifyCode != null) {
			for (int code : notifyCode) {
				NOTIFY_EVENTS[code].addNotify(notify, bUpdateNotify);
			}
		}
	}
	
	public static void removeNotify(IUiNotify notify, int[] notifyCode) {
		if (notifyCode != null) {
			for (int code : notifyCode) {
				NOTIFY_EVENTS[code].removeNotify(notify);
			}
		}
	}
}
