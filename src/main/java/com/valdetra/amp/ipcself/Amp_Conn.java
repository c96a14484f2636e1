/*
 * Singleton IPC listener: on connect it binds the shared Amp_Data proxy to a remote module and
 * registers the Amp_CB singleton for update codes; on disconnect it clears that module.
 */
package com.valdetra.amp.ipcself;

import android.os.RemoteException;

import com.valdetra.ipc.IRemoteToolkit;
import com.valdetra.ipcself.IConnStateListener;

public class Amp_Conn implements IConnStateListener {
	private static Amp_Conn INSTANCE = new Amp_Conn();
	
	private Amp_Conn() {
		
	}
	
	public static Amp_Conn getInstance() {
		return INSTANCE;
	}
	
	@Override
	public void onConnected(IRemoteToolkit toolkit) {
		try {
			// remote module id of the amp service
			Amp_Data.PROXY.setRemoteModule(toolkit.getRemoteModule(15));
		} catch (RemoteException e) {
			e.printStackTrace();
			// A failed module lookup leaves the proxy unchanged and skips all callback
			// registration.
			return;
		}
		Amp_CB callback = Amp_CB.getInstance();
		// amp update codes 100..119
		for (int i=100; i<120; i++) {
			Amp_Data.PROXY.register(callback, i, 1);
		}
	}
	
	@Override
	public void onDisconnected() {
		Amp_Data.PROXY.setRemoteModule(null);
	}
}
