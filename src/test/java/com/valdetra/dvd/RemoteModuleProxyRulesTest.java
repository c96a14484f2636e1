/*
 * Uses a RemoteModuleProxy first with no module, where cmd reaches nothing, getI gives its default
 * and get and getS give null, and then attaches a HeadUnit.Module. Because the module replays its
 * last update of a code to a callback that registers with update 1, the callback gets 42, pushed
 * before the attach, and then 43. Each arrives once, although the callback was registered twice.
 */
package com.valdetra.dvd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.valdetra.AppCase;
import com.valdetra.host.HeadUnit;
import com.valdetra.ipc.IModuleCallback;
import com.valdetra.ipc.RemoteModuleProxy;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Rules: RemoteModuleProxy without a module does nothing and gives defaults; registrations are kept and replayed on a module set later. */
public class RemoteModuleProxyRulesTest extends AppCase {
	@Test
	public void withoutModuleDefaultsAndReplaysRegistrations() {
		List<int[]> got = new ArrayList<>();
		// Records each update's code and first int; both pushes carry an int.
		IModuleCallback cb = new IModuleCallback.Stub() {
			@Override
			public void update(int code, int[] ints, float[] flts, String[] strs) {
				got.add(new int[] { code, ints[0] });
			}
		};
		RemoteModuleProxy proxy = new RemoteModuleProxy();
		// Sent before any module exists; the module's empty cmd log later shows it was not kept
		// for replay.
		proxy.cmd(5, 1);
		assertEquals(7, proxy.getI(6, 7));
		assertNull(proxy.get(3, 0));
		assertNull(proxy.getS(0, 0));
		proxy.register(cb, 12, 1);
		// The second registration must not double the deliveries, which the count of 2 checks.
		proxy.register(cb, 12, 1);

		HeadUnit.Module module = new HeadUnit.Module();
		module.push(12, new int[] { 42 }, null, null);
		module.set(6, 0, new int[] { 3 });
		proxy.setRemoteModule(module);
		module.push(12, new int[] { 43 }, null, null);
		assertEquals(2, got.size());
		assertArrayEquals(new int[] { 12, 42 }, got.get(0));
		assertArrayEquals(new int[] { 12, 43 }, got.get(1));
		assertEquals(0, module.cmds.size());
		// getI now answers from the module's table for code 6 rather than the default 7.
		assertEquals(3, proxy.getI(6, 7));
		proxy.cmd(5, 1);
		assertArrayEquals(new int[] { 5, 1 }, module.cmds.get(0));
	}
}
