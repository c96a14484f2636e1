package com.valdetra;

import static org.junit.Assert.fail;

import com.valdetra.dvd.act.ActDvd;
import com.valdetra.host.HeadUnit;
import com.valdetra.host.HostApp;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The app as it starts on the head unit: AppDVD bound to the stand-ins of HostApp. Each test
 * class runs in a JVM of its own (surefire reuseForks=false), since the app keeps its state in
 * statics.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi", application = HostApp.class)
public abstract class AppCase {
	protected ActivityController<ActDvd> controller;
	protected ActDvd act;

	protected static HeadUnit.Module main() {
		return HostApp.sHeadUnit.getRemoteModule(0);
	}

	protected static HeadUnit.Module dvd() {
		return HostApp.sHeadUnit.getRemoteModule(3);
	}

	protected static HeadUnit.Module sound() {
		return HostApp.sHeadUnit.getRemoteModule(4);
	}

	protected static HeadUnit.Module sys() {
		return HostApp.sSystem.getRemoteModule(0);
	}

	/** Starts ActDvd (created, started, resumed, visible) and runs what it posted. */
	protected ActDvd start() {
		idle();
		controller = Robolectric.buildActivity(ActDvd.class).setup();
		act = controller.get();
		idle();
		return act;
	}

	protected static void idle() {
		ShadowLooper.idleMainLooper();
	}

	protected static void idleFor(long ms) {
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	/** The ints of the last cmd of that code the module received, or null. */
	protected static int[] lastCmd(HeadUnit.Module module, int code) {
		synchronized (module) {
			for (int i = module.cmds.size() - 1; i >= 0; i--) {
				int[] cmd = module.cmds.get(i);
				if (cmd[0] == code) {
					return java.util.Arrays.copyOfRange(cmd, 1, cmd.length);
				}
			}
		}
		return null;
	}

	/** Runs the main looper until the condition holds (list loaders run on threads of their own). */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 300; i++) {
			idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(10);
		}
		fail("condition not met");
	}

	@After
	public void finish() {
		if (controller != null && !act.isDestroyed()) {
			controller.pause().stop().destroy();
		}
	}
}
