package com.valdetra.sound.ipcself;

import android.os.RemoteException;

import com.valdetra.ipc.IModuleCallback;
import com.valdetra.util.IpcUtil;

/** Singleton callback of the sound module: stores the int of each code and fires its event. */
public class Sound_CB extends IModuleCallback.Stub {
	private static Sound_CB INSTANCE = new Sound_CB();

	public static Sound_CB getInstance() {
		return INSTANCE;
	}

	private Sound_CB() {}

	@Override
	public void update(int updateCode, int[] ints, float[] flts, String[] strs)
			throws RemoteException {
		if (updateCode >= 0 && updateCode < Sound_Data.DATA.length) {
			if (IpcUtil.intsOk(ints, 1)) {
				Sound_Data.DATA[updateCode] = ints[0];
			}
			Sound_Data.NOTIFY_EVENTS[updateCode].updateNotify(ints, flts, strs);
		}
	}
}
