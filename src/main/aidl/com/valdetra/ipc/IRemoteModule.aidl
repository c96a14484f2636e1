package com.valdetra.ipc;

import com.valdetra.ipc.IModuleCallback;
import com.valdetra.ipc.ModuleObject;

/** One module of the head unit's service: commands, queries and update callbacks by code. */
interface IRemoteModule {
	void cmd(int code, in int[] ints, in float[] flts, in String[] strs);
	ModuleObject get(int code, in int[] ints, in float[] flts, in String[] strs);
	void register(IModuleCallback callback, int code, int update);
	void unregister(IModuleCallback callback, int code);
}
