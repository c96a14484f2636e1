package com.valdetra.sys.ipcself;

import com.valdetra.ipc.RemoteModuleProxy;
import com.valdetra.util.IUiNotify;
import com.valdetra.util.UiNotifyEvent;

/**
 * State of the head unit's system service (its module 0). Update code 0 carries a package name in
 * strs[0]. DATA and NOTIFY_EVENTS are indexed by update codes 0..9.
 */
public class Sys_Data {
	public static RemoteModuleProxy PROXY = new RemoteModuleProxy();
	public static int[] DATA = new int[10];
	public static UiNotifyEvent[] NOTIFY_EVENTS = new UiNotifyEvent[10];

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
