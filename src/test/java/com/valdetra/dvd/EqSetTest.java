/*
 * Opens the EQ dialog from the video page's set button and checks both directions: a box click
 * sends sound command 2 after a delay, and a code 10 update from the sound module moves the
 * selection.
 */
package com.valdetra.dvd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valdetra.AppCase;
import com.valdetra.ctrl.JPage;
import com.valdetra.dvd.data.FinalDvdCtrl;

import org.junit.Test;

/** The EQ dialog sends the chosen mode to the sound module and shows the module's mode. */
public class EqSetTest extends AppCase {
	@Test
	public void modeBoxSendsModeAndModuleModeIsChecked() {
		// Sound mode 1 shows as the Standard box.
		sound().push(10, new int[] { 1 }, null, null);
		dvd().push(17, new int[] { 3 }, null, null);
		dvd().push(20, new int[] { 0 }, null, null);
		start();
		act.mPageCurrent.getChildViewByid(R.id.page_videoplay_btn_set).performClick();
		idle();
		assertTrue(act.ui.mDlgs.get(FinalDvdCtrl.Page_Set_Eq).isShowing());
		JPage page = act.ui.mPages.get(FinalDvdCtrl.Page_Set_Eq);
		assertTrue(page.getChildViewByid(FinalDvdCtrl.SetEq_CheckBox_Standard).isSelected());

		page.getChildViewByid(FinalDvdCtrl.SetEq_CheckBox_Rock).performClick();
		assertTrue(page.getChildViewByid(FinalDvdCtrl.SetEq_CheckBox_Rock).isSelected());
		assertFalse(page.getChildViewByid(FinalDvdCtrl.SetEq_CheckBox_Standard).isSelected());
		// The selection changes at once but the send waits: nothing at 400 ms, then {2} by 500 ms.
		idleFor(400);
		assertNull(lastCmd(sound(), 2));
		idleFor(100);
		assertArrayEquals(new int[] { 2 }, lastCmd(sound(), 2));

		// Mode 7 selects Jazz and clears Rock.
		sound().push(10, new int[] { 7 }, null, null);
		idle();
		assertTrue(page.getChildViewByid(FinalDvdCtrl.SetEq_CheckBox_Jazz).isSelected());
		assertFalse(page.getChildViewByid(FinalDvdCtrl.SetEq_CheckBox_Rock).isSelected());

		// Removing the page also drops its notify object from mInterfacePages, so it gets no
		// further updates.
		act.removeInterface(page);
		assertFalse(act.mInterfacePages.contains(page.getNotify()));
	}
}
