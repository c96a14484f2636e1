package com.valdetra.ipc;

import android.os.RemoteException;

import com.valdetra.util.FuncUtils;

import java.util.ArrayList;

/**
 * Stands for one remote module while it may come and go. Commands and queries go to the module
 * when one is set and do nothing otherwise. Registrations are kept and replayed on each module
 * that is set later, so a callback survives a reconnect.
 */
public class RemoteModuleProxy {
	private static class Register {
		final IModuleCallback callback;
		final int code;
		final int update;

		Register(IModuleCallback callback, int code, int update) {
			this.callback = callback;
			this.code = code;
			this.update = update;
		}
	}

	private volatile IRemoteModule mModule;
	private final ArrayList<Register> mRegisters = new ArrayList<Register>();

	public synchronized void setRemoteModule(IRemoteModule module) {
		mModule = module;
		if (module != null) {
			for (Register r : mRegisters) {
				try {
					module.register(r.callback, r.code, r.update);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * A callback already registered for the code is not added twice: the module has it already,
	 * or gets it when one is set.
	 */
	public synchronized void register(IModuleCallback callback, int code, int update) {
		for (Register r : mRegisters) {
			if (r.callback == callback && r.code == code) {
				return;
			}
		}
		mRegisters.add(new Register(callback, code, update));
		IRemoteModule module = mModule;
		if (module != null) {
			try {
				module.register(callback, code, update);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	public void cmd(int code) {
		cmd(code, null, null, null);
	}

	public void cmd(int code, int value) {
		cmd(code, new int[] { value }, null, null);
	}

	public void cmd(int code, int value1, int value2) {
		cmd(code, new int[] { value1, value2 }, null, null);
	}

	public void cmd(int code, int[] ints, float[] flts, String[] strs) {
		IRemoteModule module = mModule;
		if (module != null) {
			try {
				module.cmd(code, ints, flts, strs);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	/** Gives null when no module is set or the call fails. */
	private ModuleObject get(int code, int[] ints) {
		IRemoteModule module = mModule;
		if (module != null) {
			try {
				return module.get(code, ints, null, null);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public ModuleObject get(int code, int index) {
		return get(code, new int[] { index });
	}

	public String getS(int code, int index) {
		return FuncUtils.get(get(code, index), (String) null);
	}

	/** The module's value for the code, or dflt when no module answers with one. */
	public int getI(int code, int dflt) {
		return FuncUtils.get(get(code, null), dflt);
	}
}
