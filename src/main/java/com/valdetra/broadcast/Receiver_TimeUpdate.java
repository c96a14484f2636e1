package com.valdetra.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valdetra.app.App;
import com.valdetra.dvd.act.InterfaceDvd;

/**
 * Time, tick and time zone changes: the DVD screens refresh their clock.
 */
public class Receiver_TimeUpdate extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		for (InterfaceDvd interfaceDvd : App.mInterfaceDvd) {
			interfaceDvd.updateSystemTime();
		}
	}
}
