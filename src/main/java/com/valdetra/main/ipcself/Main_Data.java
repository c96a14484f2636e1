package com.valdetra.main.ipcself;

import com.valdetra.ipc.RemoteModuleProxy;
import com.valdetra.util.IUiNotify;
import com.valdetra.util.UiNotifyEvent;

/**
 * State of the head unit's main module. DATA and NOTIFY_EVENTS are indexed by update codes 0..70;
 * DATA[0] is the app id that holds the screen.
 */
public class Main_Data {
	public static RemoteModuleProxy PROXY = new RemoteModuleProxy();
	public static int[] DATA = new int[71];
	public static UiNotifyEvent[] NOTIFY_EVENTS = new UiNotifyEvent[71];

	static {
		for (int i = 0; i < NOTIFY_EVENTS.length; i++) {
			NOTIFY_EVENTS[i] = new UiNotifyEvent(i);
		}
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
