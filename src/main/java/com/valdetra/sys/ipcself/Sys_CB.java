package com.valdetra.sys.ipcself;

import android.os.RemoteException;

import com.valdetra.ipc.IModuleCallback;
import com.valdetra.util.IpcUtil;

/** Singleton callback of the system module: stores the int of each code and fires its event. */
public class Sys_CB extends IModuleCallback.Stub {
	private static Sys_CB INSTANCE = new Sys_CB();

	public static Sys_CB getInstance() {
		return INSTANCE;
	}

	private Sys_CB() {}

	@Override
	public void update(int updateCode, int[] ints, float[] flts, String[] strs)
			throws RemoteException {
		// Code 0 names a package in strs[0]; the arrays go to the listeners as they came.
		if (updateCode >= 0 && updateCode < Sys_Data.DATA.length) {
			if (IpcUtil.intsOk(ints, 1)) {
				Sys_Data.DATA[updateCode] = ints[0];
			}
			Sys_Data.NOTIFY_EVENTS[updateCode].updateNotify(ints, flts, strs);
		}
	}
}
