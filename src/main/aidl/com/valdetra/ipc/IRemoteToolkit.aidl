package com.valdetra.ipc;

import com.valdetra.ipc.IRemoteModule;

/** The head unit's service: hands out its modules by id. */
interface IRemoteToolkit {
	IRemoteModule getRemoteModule(int id);
}
