package com.valdetra.ipcself;

import com.valdetra.ipc.IRemoteToolkit;

/** Told when the head unit's main service connects and disconnects. */
public interface IConnStateListener {
	void onConnected(IRemoteToolkit toolkit);

	void onDisconnected();
}
