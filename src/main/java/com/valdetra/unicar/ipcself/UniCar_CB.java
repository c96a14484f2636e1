package com.valdetra.unicar.ipcself;

import android.os.RemoteException;

import com.valdetra.ipc.IModuleCallback;
import com.valdetra.util.IpcUtil;

/** Singleton callback for codes 0..9: stores the int of each code and fires its event. */
public class UniCar_CB extends IModuleCallback.Stub {
	private static UniCar_CB INSTANCE = new UniCar_CB();

	public static UniCar_CB getInstance() {
		return INSTANCE;
	}

	private UniCar_CB() {}

	@Override
	public void update(int updateCode, int[] ints, float[] flts, String[] strs)
			throws RemoteException {
		// Codes outside 0..9 are dropped.
		if (updateCode >= 0 && updateCode < UniCar_Data.DATA.length) {
			if (IpcUtil.intsOk(ints, 1)) {
				UniCar_Data.DATA[updateCode] = ints[0];
			}
			UniCar_Data.NOTIFY_EVENTS[updateCode].updateNotify(ints, flts, strs);
		}
	}
}
