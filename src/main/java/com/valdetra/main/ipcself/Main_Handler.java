package com.valdetra.main.ipcself;

import com.valdetra.ipcself.Conn;

public class Main_Handler {
	/** Asks the main module to give the screen to the app id (0 releases it). */
	public static void requestAppId(int id) {
		Main_Data.PROXY.cmd(0, id);
	}

	/** Asks only while the app is on top. */
	public static void requestAppIdByOnTop(int id) {
		if (Conn.mInterfaceApp != null && Conn.mInterfaceApp.isAppTop()) {
			requestAppId(id);
		}
	}
}
