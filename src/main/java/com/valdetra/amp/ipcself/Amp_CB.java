package com.valdetra.amp.ipcself;

import android.os.RemoteException;

import com.valdetra.ipc.IModuleCallback;
import com.valdetra.util.IpcUtil;

/** Singleton callback of the amp module: codes 100..119 go to Amp_Handler. */
public class Amp_CB extends IModuleCallback.Stub {
	private static Amp_CB INSTANCE = new Amp_CB();

	public static Amp_CB getInstance() {
		return INSTANCE;
	}

	private Amp_CB() {}

	@Override
	public void update(int updateCode, int[] ints, float[] flts, String[] strs)
			throws RemoteException {
		// Codes outside 100..119 are dropped.
		if (updateCode >= 100 && updateCode < 120) {
			if (IpcUtil.intsOk(ints, 1)) {
				Amp_Handler.update(updateCode, ints[0]);
			}
		}
	}
}
