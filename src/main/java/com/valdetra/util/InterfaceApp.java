/*
 * Methods the app provides: connection and phone-state hooks, top-app checks, logging, UI-thread
 * posting and DVD OSD text.
 */
package com.valdetra.util;

public interface InterfaceApp {
	void onConnected_Main();
	// 手机状态
	void phoneState(int type, int state);
	boolean isAppTop();
	void requestAppIdRight();
	
	void showLog(String strLog);
	void postRunnable_Ui(boolean bDelay, Runnable run);
	String updateOsdInfo_Dvd(int [] iData);
}
