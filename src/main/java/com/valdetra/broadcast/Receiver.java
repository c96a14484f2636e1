package com.valdetra.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valdetra.app.App;
import com.valdetra.dvd.act.InterfaceDvd;

import java.util.ArrayList;

/**
 * "com.fyt.systemui.remove": the system asks the DVD screens to go away.
 */
public class Receiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// A copy: moveTaskToBack finishes the activity, which leaves the list in onDestroy
		for (InterfaceDvd interfaceDvd : new ArrayList<InterfaceDvd>(App.mInterfaceDvd)) {
			interfaceDvd.moveTaskToBack();
		}
	}
}
