/*
 * Static state shared across the module: one remote proxy, ten int data slots, and one notify
 * event per slot, created at class load so every slot exists before any listener registers.
 */
package com.valdetra.unicar.ipcself;

import com.valdetra.ipc.RemoteModuleProxy;
import com.valdetra.util.IUiNotify;
import com.valdetra.util.UiNotifyEvent;

public class UniCar_Data {
	public static RemoteModuleProxy PROXY=new RemoteModuleProxy();
	public static int[] DATA=new int[10];
	public static UiNotifyEvent[] NOTIFY_EVENTS=new UiNotifyEvent[10];
	static {
		for(int i=0;i<NOTIFY_EVENTS.length;i++) {
			NOTIFY_EVENTS[i]=new UiNotifyEvent(i);
		}
	}
	/**
	 * Each id indexes NOTIFY_EVENTS directly, so it must be 0 to 9; null ids do nothing.
	 */
	public static void addNotify(IUiNotify notify,int[] ids,boolean sync) {
		if (ids!=null) {
			for(int id:ids) {
				NOTIFY_EVENTS[id].addNotify(notify, sync);
			}
		}
	}
	public static void removeNotify(IUiNotify notify,int[] ids) {
		if (ids!=null) {
			for(int id:ids) {
				NOTIFY_EVENTS[id].removeNotify(notify);
			}
		}
	}
}
