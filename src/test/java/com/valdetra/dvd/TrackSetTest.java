/*
 * Pushes DVD updates 17 with 3 and 20 with 0, starts the app, and opens the track dialog from the
 * video page's track button. It then works the entry through the dialog's buttons: digits enter
 * from the right of a four-digit display, Del drops the last digit, and a long press on Del clears
 * the entry. OK sends cmd 1 with the number less one and closes the dialog.
 */
package com.valdetra.dvd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.valdetra.AppCase;
import com.valdetra.ctrl.JPage;
import com.valdetra.dvd.data.FinalDvdCtrl;

import org.junit.Test;

/** The track dialog takes digits, deletes, clears on a long press and selects track n-1. */
public class TrackSetTest extends AppCase {
	@Test
	public void digitsDeleteClearAndOkSelectTrack() {
		// Pushed before start so the module keeps them as last updates and replays them to
		// callbacks that register with update 1.
		dvd().push(17, new int[] { 3 }, null, null);
		dvd().push(20, new int[] { 0 }, null, null);
		start();
		act.mPageCurrent.getChildViewByid(R.id.page_videoplay_btn_track).performClick();
		idle();
		Dialog dlg = act.ui.mDlgs.get(FinalDvdCtrl.Page_Set_Track);
		assertTrue(dlg.isShowing());
		JPage page = act.ui.mPages.get(FinalDvdCtrl.Page_Set_Track);
		TextView num = (TextView) page.getChildViewByid(FinalDvdCtrl.SetTrack_Txt_Num);

		// Pressing 1 then 2 reads 0012, so each digit shifts in from the right.
		page.getChildViewByid(FinalDvdCtrl.SetTrack_1).performClick();
		page.getChildViewByid(FinalDvdCtrl.SetTrack_2).performClick();
		assertEquals("0012", num.getText().toString());
		page.getChildViewByid(FinalDvdCtrl.SetTrack_Del).performClick();
		assertEquals("0001", num.getText().toString());
		page.getChildViewByid(FinalDvdCtrl.SetTrack_Del).performLongClick();
		assertEquals("0000", num.getText().toString());

		// After the clear, 4 then 2 make 42, so OK sends 41.
		page.getChildViewByid(FinalDvdCtrl.SetTrack_4).performClick();
		page.getChildViewByid(FinalDvdCtrl.SetTrack_2).performClick();
		page.getChildViewByid(FinalDvdCtrl.SetTrack_Ok).performClick();
		idle();
		assertArrayEquals(new int[] { 41 }, lastCmd(dvd(), 1));
		assertFalse(dlg.isShowing());
	}
}
