package com.valdetra.ipc;

/** Receives the updates of a remote module, one call per update code. */
interface IModuleCallback {
	void update(int code, in int[] ints, in float[] flts, in String[] strs);
}
