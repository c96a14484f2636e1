/*
 * Once the main service connects, Sound_Data.PROXY is bound to the toolkit's sound module and
 * Sound_CB is registered for every update code. On disconnect the proxy's module is cleared.
 */
package com.valdetra.sound.ipcself;

import com.valdetra.ipc.IRemoteToolkit;
import com.valdetra.ipcself.IConnStateListener;

public class Sound_Conn implements IConnStateListener {
	private static Sound_Conn INSTANCE = new Sound_Conn();

	public static Sound_Conn getInstance() {
		return INSTANCE;
	}

	private Sound_Conn() {}

	@Override
	public void onConnected(IRemoteToolkit toolkit) {
		try {
			// remote module id of the sound module
			Sound_Data.PROXY.setRemoteModule(toolkit.getRemoteModule(4));
		} catch (Exception e) {
			// A failed lookup is only printed. The registration loop below still runs.
			e.printStackTrace();
		}
		Sound_CB cb = Sound_CB.getInstance();
		// One registration for each index of Sound_Data.DATA, so each code 0..49 reaches Sound_CB.
		for (int i = 0; i < Sound_Data.DATA.length; i++) {
			Sound_Data.PROXY.register(cb, i, 1);
		}
	}

	@Override
	public void onDisconnected() {
		Sound_Data.PROXY.setRemoteModule(null);
	}
}
