/*
 * Ties the DVD module's connection state to Dvd_Data. On connect it binds the proxy to remote
 * module 3 and registers Dvd_CB for all 50 update codes; on disconnect it unbinds the proxy and
 * resets the manual list-entry flag.
 */
package com.valdetra.dvd.ipcself;

import com.valdetra.ipc.IRemoteToolkit;
import com.valdetra.ipcself.IConnStateListener;

public class Dvd_Conn implements IConnStateListener {

	private static Dvd_Conn INSTANCE = new Dvd_Conn();

	public static Dvd_Conn getInstance() {
		return INSTANCE;
	}

	@SuppressWarnings("static-access")
	@Override
	public void onConnected(IRemoteToolkit binderRemote) {
		try {
			Dvd_Data.PROXY.setRemoteModule(binderRemote.getRemoteModule(3));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Registration still runs if fetching the remote module threw.
		Dvd_CB cb = Dvd_CB.getInstance();
		for (int i = 0; i < 50; i++) {
			Dvd_Data.PROXY.register(cb, i, 1);
		}
	}

	@Override
	public void onDisconnected() {
		Dvd_Data.PROXY.setRemoteModule(null);
		Dvd_Data.sEnterListManual = false;
	}
}
