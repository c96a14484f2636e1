/*
 * On connect, module 0 from the toolkit is set on Main_Data.PROXY and Main_CB is registered for
 * every code from 0 to one below Main_Data.DATA.length with update 1. On disconnect the proxy
 * loses its module and observers are told, while the registrations stay in the proxy and are
 * replayed when the next module is set. mInterfaceApp is static, so it holds the app of the last
 * Conn built.
 */
package com.valdetra.ipcself;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.valdetra.ipc.IRemoteToolkit;
import com.valdetra.main.ipcself.Main_CB;
import com.valdetra.main.ipcself.Main_Data;
import com.valdetra.util.InterfaceApp;

import java.util.ArrayList;

/**
 * Binds the head unit's main service. On connect it joins the main module (0) to Main_Data, then
 * tells each observer and finally the app.
 */
public class Conn {
	public static final String INTENT_ACTION = "com.valdetra.service.MAIN";
	/** Package of the head unit's services: a service Intent must name it to be explicit. */
	public static final String SERVICE_PACKAGE = "com.valdetra.service";

	public static InterfaceApp mInterfaceApp;

	private final ArrayList<IConnStateListener> mObservers = new ArrayList<IConnStateListener>();

	private final ServiceConnection mConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			IRemoteToolkit toolkit = IRemoteToolkit.Stub.asInterface(service);
			try {
				// If this fails the registrations below are still stored in the proxy and reach
				// the module once one is set.
				Main_Data.PROXY.setRemoteModule(toolkit.getRemoteModule(0));
			} catch (Exception e) {
				e.printStackTrace();
			}
			Main_CB cb = Main_CB.getInstance();
			for (int i = 0; i < Main_Data.DATA.length; i++) {
				// register skips a callback already held for the code, so a reconnect adds no
				// duplicates; setRemoteModule has already replayed the stored ones.
				Main_Data.PROXY.register(cb, i, 1);
			}
			// Iterating a copy lets an observer add observers while being told.
			for (IConnStateListener observer : new ArrayList<IConnStateListener>(mObservers)) {
				observer.onConnected(toolkit);
			}
			if (mInterfaceApp != null) {
				mInterfaceApp.onConnected_Main();
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			Main_Data.PROXY.setRemoteModule(null);
			for (IConnStateListener observer : new ArrayList<IConnStateListener>(mObservers)) {
				observer.onDisconnected();
			}
		}
	};

	public Conn(Context context, InterfaceApp app) {
		mInterfaceApp = app;
		context.bindService(new Intent(INTENT_ACTION).setPackage(SERVICE_PACKAGE), mConnection, Context.BIND_AUTO_CREATE);
	}

	public void addObserver(IConnStateListener observer) {
		if (!mObservers.contains(observer)) {
			mObservers.add(observer);
		}
	}
}
