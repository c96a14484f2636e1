package com.valdetra.main.ipcself;

import android.os.RemoteException;

import com.valdetra.ipc.IModuleCallback;
import com.valdetra.util.IpcUtil;

/** Singleton callback of the main module: stores the int of each code and fires its event. */
public class Main_CB extends IModuleCallback.Stub {
	private static Main_CB INSTANCE = new Main_CB();

	public static Main_CB getInstance() {
		return INSTANCE;
	}

	private Main_CB() {}

	@Override
	public void update(int updateCode, int[] ints, float[] flts, String[] strs)
			throws RemoteException {
		// Codes outside 0..70 are dropped.
		if (updateCode >= 0 && updateCode < Main_Data.DATA.length) {
			if (IpcUtil.intsOk(ints, 1)) {
				Main_Data.DATA[updateCode] = ints[0];
			}
			Main_Data.NOTIFY_EVENTS[updateCode].updateNotify(ints, flts, strs);
		}
	}
}
