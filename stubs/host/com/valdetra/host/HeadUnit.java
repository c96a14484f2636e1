/*
 * Stand-in for the head unit's service, the host that owns the DVD drive and the main, sound and
 * system modules; it is not rebuilt here. Each module keeps what a caller loads into it: tables
 * that answer get, the last update of each code, which it replays to a callback that registers
 * with update 1, and a record of every cmd. It answers nothing by itself.
 */
package com.valdetra.host;

import android.os.RemoteException;

import com.valdetra.ipc.IModuleCallback;
import com.valdetra.ipc.IRemoteModule;
import com.valdetra.ipc.IRemoteToolkit;
import com.valdetra.ipc.ModuleObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HeadUnit extends IRemoteToolkit.Stub {
	private final Map<Integer, Module> mModules = new HashMap<>();

	@Override
	public synchronized Module getRemoteModule(int id) {
		return mModules.computeIfAbsent(id, k -> new Module());
	}

	public static class Module extends IRemoteModule.Stub {
		/** Each cmd received: its code followed by its ints. */
		public final List<int[]> cmds = new ArrayList<>();
		private final Map<Integer, Map<Integer, int[]>> mInts = new HashMap<>();
		private final Map<Integer, Map<Integer, String[]>> mStrs = new HashMap<>();
		private final Map<Integer, ModuleObject> mLast = new HashMap<>();
		private final Map<Integer, List<IModuleCallback>> mCallbacks = new HashMap<>();

		/** Sets what get(code) answers for the index (the request's ints[0], or 0 without one). */
		public synchronized void set(int code, int index, int[] ints, String... strs) {
			mInts.computeIfAbsent(code, k -> new HashMap<>()).put(index, ints);
			mStrs.computeIfAbsent(code, k -> new HashMap<>()).put(index, strs.length > 0 ? strs : null);
		}

		/** Stores the update as the last of its code and hands it to each registered callback. */
		public void push(int code, int[] ints, float[] flts, String[] strs) {
			List<IModuleCallback> callbacks;
			synchronized (this) {
				mLast.put(code, new ModuleObject(ints, flts, strs));
				callbacks = new ArrayList<>(mCallbacks.getOrDefault(code, new ArrayList<>()));
			}
			for (IModuleCallback cb : callbacks) {
				try {
					cb.update(code, ints, flts, strs);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public synchronized void cmd(int code, int[] ints, float[] flts, String[] strs) {
			int[] entry = new int[1 + (ints == null ? 0 : ints.length)];
			entry[0] = code;
			if (ints != null) {
				System.arraycopy(ints, 0, entry, 1, ints.length);
			}
			cmds.add(entry);
		}

		@Override
		public synchronized ModuleObject get(int code, int[] ints, float[] flts, String[] strs) {
			int index = ints != null && ints.length > 0 ? ints[0] : 0;
			ModuleObject obj = new ModuleObject();
			if (mInts.containsKey(code)) {
				obj.ints = mInts.get(code).get(index);
				obj.strs = mStrs.get(code).get(index);
			}
			return obj;
		}

		@Override
		public void register(IModuleCallback callback, int code, int update) throws RemoteException {
			ModuleObject last;
			synchronized (this) {
				List<IModuleCallback> list = mCallbacks.computeIfAbsent(code, k -> new ArrayList<>());
				for (IModuleCallback cb : list) {
					if (cb.asBinder() == callback.asBinder()) {
						return;
					}
				}
				list.add(callback);
				last = mLast.get(code);
			}
			if (update == 1 && last != null) {
				callback.update(code, last.ints, last.flts, last.strs);
			}
		}

		@Override
		public synchronized void unregister(IModuleCallback callback, int code) {
			List<IModuleCallback> list = mCallbacks.get(code);
			if (list != null) {
				list.removeIf(cb -> cb.asBinder() == callback.asBinder());
			}
		}
	}
}
