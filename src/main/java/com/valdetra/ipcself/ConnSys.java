/*
 * Joins the system service's module 0 to Sys_Data.PROXY on connect and registers Sys_CB for each
 * code of Sys_Data.DATA, without observers or an app callback; the Intent names the package shared
 * with Conn.
 */
package com.valdetra.ipcself;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.valdetra.ipc.IRemoteToolkit;
import com.valdetra.sys.ipcself.Sys_CB;
import com.valdetra.sys.ipcself.Sys_Data;
import com.valdetra.util.InterfaceApp;

/** Binds the head unit's system service and joins its module 0 to Sys_Data. */
public class ConnSys {
	public static final String INTENT_ACTION = "com.valdetra.service.SYS";

	private final ServiceConnection mConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			try {
				Sys_Data.PROXY.setRemoteModule(IRemoteToolkit.Stub.asInterface(service).getRemoteModule(0));
			} catch (Exception e) {
				e.printStackTrace();
			}
			Sys_CB cb = Sys_CB.getInstance();
			for (int i = 0; i < Sys_Data.DATA.length; i++) {
				// Duplicates are skipped by register, so a reconnect does not register Sys_CB
				// twice.
				Sys_Data.PROXY.register(cb, i, 1);
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			// Only the module is dropped; the stored registrations are replayed on the next
			// connect.
			Sys_Data.PROXY.setRemoteModule(null);
		}
	};

	public ConnSys(Context context, InterfaceApp app) {
		context.bindService(new Intent(INTENT_ACTION).setPackage(Conn.SERVICE_PACKAGE), mConnection, Context.BIND_AUTO_CREATE);
	}
}
