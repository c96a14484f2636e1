/*
 * Singleton listener that, when the IPC link connects, points the shared UniCar_Data proxy at
 * remote module 0 and registers the callback; disconnecting clears the module again.
 */
package com.valdetra.unicar.ipcself;

import com.valdetra.ipc.IModuleCallback;
import com.valdetra.ipc.IRemoteToolkit;
import com.valdetra.ipcself.IConnStateListener;

public class UniCar_Conn implements IConnStateListener {
	
	private static UniCar_Conn INSTANCE = new UniCar_Conn();
	
	public static UniCar_Conn getInstance() {
		return INSTANCE;
	}

	@Override
	public void onConnected(IRemoteToolkit rt) {
		try {
			// 模块连接注册
			UniCar_Data.PROXY.setRemoteModule(rt.getRemoteModule(0));
			IModuleCallback cb=UniCar_CB.getInstance();
			// Ids 0 to 9 match the ten UniCar_Data slots; an exception ends the loop early and
			// leaves later ids unregistered.
			for(int i=0;i<10;i++) {
				UniCar_Data.PROXY.register(cb,i, 1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDisconnected() {
		UniCar_Data.PROXY.setRemoteModule(null);
	}

}
