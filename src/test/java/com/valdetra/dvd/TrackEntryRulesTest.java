/*
 * Opens the track dialog through act.ui.getPopDlg and clicks its digit buttons by id. The display
 * holds four digits. Pressing 0 on an empty entry and then OK sends no cmd 1, but it still closes
 * the dialog. Pressing 0 to 5 reads 1234, because digits past the fourth are dropped, and OK then
 * sends 1233.
 */
package com.valdetra.dvd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.widget.TextView;

import com.valdetra.AppCase;
import com.valdetra.ctrl.JPage;
import com.valdetra.dvd.data.FinalDvdCtrl;

import org.junit.Test;

/** Rules: leading zeros count for nothing, input stops at four digits, OK on 0 selects nothing. */
public class TrackEntryRulesTest extends AppCase {
	@Test
	public void leadingZerosAndFourDigitLimit() {
		start();
		Dialog dlg = act.ui.getPopDlg(17, 0, true);
		dlg.show();
		JPage page = act.ui.mPages.get(FinalDvdCtrl.Page_Set_Track);
		TextView num = (TextView) page.getChildViewByid(FinalDvdCtrl.SetTrack_Txt_Num);

		press(page, 0, 0);
		page.getChildViewByid(FinalDvdCtrl.SetTrack_Ok).performClick();
		assertNull(lastCmd(dvd(), 1));
		assertFalse(dlg.isShowing());
		// The entry still reads 0000 after the dialog closes.
		assertEquals("0000", num.getText().toString());

		dlg.show();
		press(page, 0, 1, 2, 3, 4, 5);
		assertEquals("1234", num.getText().toString());
		page.getChildViewByid(FinalDvdCtrl.SetTrack_Ok).performClick();
		assertArrayEquals(new int[] { 1233 }, lastCmd(dvd(), 1));
	}

	/**
	 * Digit d clicks the view SetTrack_0 + d, so the ids of 0 to 9 must run in order.
	 */
	private static void press(JPage page, int... digits) {
		for (int d : digits) {
			page.getChildViewByid(FinalDvdCtrl.SetTrack_0 + d).performClick();
		}
	}
}
