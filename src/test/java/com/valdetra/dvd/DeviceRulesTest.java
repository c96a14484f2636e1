/*
 * Sends device presence through update 29 and checks how IpcObj and Dvd_Data.DATA[20] react:
 * insertion clears the pending selections, the value 2 is treated like insertion, and removal
 * followed by a quick reinsertion returns to loading without closing.
 */
package com.valdetra.dvd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valdetra.AppCase;
import com.valdetra.app.ipc.IpcObj;
import com.valdetra.dvd.data.FinalDvdCtrl;
import com.valdetra.dvd.ipcself.Dvd_Data;

import org.junit.Test;

/** Rules: device insert and removal (update 29) keep other pages, clear pending selections and close only if the device stays away. */
public class DeviceRulesTest extends AppCase {
	/**
	 * The value goes both into slot 6 and into the update, then the looper runs the handlers.
	 */
	private static void device(int on) {
		dvd().set(6, 0, new int[] { on });
		dvd().push(29, new int[] { on }, null, null);
		idle();
	}

	@Test
	public void deviceChangesOnlyActOnPresence() {
		start();
		dvd().push(20, new int[] { 0 }, null, null);
		IpcObj.mSelectTypeWillBe = 2;
		IpcObj.mSelectPosWillBe = 5;
		// Insertion sets mHasDevice and resets both pending selection fields to -1, while a state
		// of 0 is kept.
		device(1);
		assertTrue(IpcObj.mHasDevice);
		assertEquals(0, Dvd_Data.DATA[20]);
		assertEquals(-1, IpcObj.mSelectTypeWillBe);
		assertEquals(-1, IpcObj.mSelectPosWillBe);

		Dvd_Data.DATA[20] = 2;
		// The value 2 leaves state 2 alone.
		device(2);
		assertEquals(2, Dvd_Data.DATA[20]);

		// Removal shows the eject page; reinsertion within a second turns state 2 into 1, shows
		// the load page, and the activity is still running 1.5 s later.
		device(0);
		assertFalse(IpcObj.mHasDevice);
		assertEquals(2, Dvd_Data.DATA[20]);
		assertEquals(FinalDvdCtrl.Page_Eject, act.mPageCurrent.getId());
		idleFor(1000);
		device(1);
		assertEquals(1, Dvd_Data.DATA[20]);
		assertEquals(FinalDvdCtrl.Page_Load, act.mPageCurrent.getId());
		idleFor(1500);
		assertFalse(act.isFinishing());
	}
}
