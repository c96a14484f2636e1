/*
 * Sets the pending type and position on IpcObj's statics, then pushes update 18 to the DVD module,
 * which hands it to each registered callback. A type that differs keeps both values and sends no
 * cmd 1. The matching type sends cmd 1 with the position, stores the type in DATA[17] and resets
 * both values to -1.
 */
package com.valdetra.dvd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.valdetra.AppCase;
import com.valdetra.app.ipc.IpcObj;
import com.valdetra.dvd.ipcself.Dvd_Data;

import org.junit.Test;

/** Rules: a pending track selection is played when the module reports the list type it waits for (update 18). */
public class PendingSelectionRulesTest extends AppCase {
	@Test
	public void pendingTrackPlaysWhenListTypeMatches() {
		idle();
		IpcObj.mSelectTypeWillBe = 3;
		IpcObj.mSelectPosWillBe = 4;
		dvd().push(18, new int[] { 2 }, null, null);
		assertNull(lastCmd(dvd(), 1));
		assertEquals(3, IpcObj.mSelectTypeWillBe);
		assertEquals(4, IpcObj.mSelectPosWillBe);

		dvd().push(18, new int[] { 3 }, null, null);
		assertArrayEquals(new int[] { 4 }, lastCmd(dvd(), 1));
		assertEquals(3, Dvd_Data.DATA[17]);
		assertEquals(-1, IpcObj.mSelectTypeWillBe);
		assertEquals(-1, IpcObj.mSelectPosWillBe);

		// Clears the log so the null check reads only this push: with the position already -1, a
		// matching type sends nothing but still resets the type.
		dvd().cmds.clear();
		IpcObj.mSelectTypeWillBe = 2;
		dvd().push(18, new int[] { 2 }, null, null);
		assertNull(lastCmd(dvd(), 1));
		assertEquals(-1, IpcObj.mSelectTypeWillBe);
	}
}
