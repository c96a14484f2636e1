/*
 * The app as the manifest names it (AppDVD), started under Robolectric with the head unit's two
 * services standing in: HeadUnit for the main service and another for the system service.
 * Robolectric answers a bind with what is registered for its Intent at that moment, and the app
 * binds in its onCreate, so the stand-ins are registered first.
 */
package com.valdetra.host;

import android.content.ComponentName;
import android.content.Intent;

import com.valdetra.app.AppDVD;
import com.valdetra.ipcself.Conn;
import com.valdetra.ipcself.ConnSys;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

public class HostApp extends AppDVD {
	public static HeadUnit sHeadUnit;
	public static HeadUnit sSystem;

	@Override
	public void onCreate() {
		sHeadUnit = new HeadUnit();
		sSystem = new HeadUnit();
		ShadowApplication shadow = Shadows.shadowOf(this);
		shadow.setComponentNameAndServiceForBindServiceForIntent(
				new Intent(Conn.INTENT_ACTION).setPackage(Conn.SERVICE_PACKAGE),
				new ComponentName(Conn.SERVICE_PACKAGE, "HeadUnit"), sHeadUnit);
		shadow.setComponentNameAndServiceForBindServiceForIntent(
				new Intent(ConnSys.INTENT_ACTION).setPackage(Conn.SERVICE_PACKAGE),
				new ComponentName(Conn.SERVICE_PACKAGE, "System"), sSystem);
		super.onCreate();
	}
}
