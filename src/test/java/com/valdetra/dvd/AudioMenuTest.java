/*
 * With a two-track disc loaded and sound code 10 set to 2, the audio menu's buttons are clicked in
 * a fixed order. The test checks the exact sequence of command codes the DVD module receives, then
 * the EQ dialog's checked box, and then that the list button switches to the list page.
 */
package com.valdetra.dvd;

import static com.valdetra.dvd.Disc.push;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.valdetra.AppCase;
import com.valdetra.ctrl.JPage;
import com.valdetra.dvd.data.FinalDvdCtrl;
import com.valdetra.dvd.ipcself.Dvd_Data;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The audio menu's buttons send their DVD commands, jump to the list and pop up the EQ dialog. */
public class AudioMenuTest extends AppCase {
	@Test
	public void menuButtonsSendCommandsAndOpenListAndEq() throws InterruptedException {
		Disc.load(dvd(), 1, "01 Opening.mp3", "02 Highway.mp3");
		// Pushed before start so the page finds EQ mode 2 already set. The check further down
		// expects the rock box for it.
		push(sound(), 10, 2);
		start();
		// The list loaders run on their own threads, so a single idle() is not enough.
		waitFor(() -> Dvd_Data.sAudioFileCnt == 2);
		JPage menu1 = act.ui.mPages.get(FinalDvdCtrl.Page_Audio_Menu1);
		JPage menu2 = act.ui.mPages.get(FinalDvdCtrl.Page_Audio_Menu2);
		// Remembered so that only commands sent by the clicks below are compared.
		int before = dvd().cmds.size();
		for (int id : new int[] { R.id.page_audio_menu_btn_prev, R.id.page_audio_menu_btn_fastback,
				R.id.page_audio_menu_btn_playpause, R.id.page_audio_menu_btn_stop,
				R.id.page_audio_menu_btn_fastforward, R.id.page_audio_menu_btn_next }) {
			menu1.getChildViewByid(id).performClick();
		}
		menu2.getChildViewByid(R.id.page_audio_menu_btn_exit).performClick();
		menu2.getChildViewByid(R.id.page_audio_menu_btn_repeat).performClick();
		// The first element of each recorded command is its code, kept in the order it arrived.
		int[] codes = dvd().cmds.subList(before, dvd().cmds.size()).stream().mapToInt(c -> c[0]).toArray();
		// Eight codes for eight clicks, in click order, so each button sends exactly one command.
		assertArrayEquals(new int[] { 6, 8, 5, 17, 9, 7, 0, 19 }, codes);

		// EQ: the dialog of page 16, with the box of the current mode (rock) checked
		menu2.getChildViewByid(R.id.page_audio_menu_btn_menu).performClick();
		Dialog dlg = ShadowDialog.getLatestDialog();
		assertTrue(dlg.isShowing());
		JPage eq = act.ui.mPages.get(FinalDvdCtrl.Page_Set_Eq);
		// The shown dialog must be the EQ page's own dialog, not some other one.
		assertSame(dlg, eq.getDialog());
		assertTrue(eq.getChildViewByid(FinalDvdCtrl.SetEq_CheckBox_Rock).isSelected());
		assertFalse(eq.getChildViewByid(FinalDvdCtrl.SetEq_CheckBox_Standard).isSelected());
		dlg.dismiss();

		menu2.getChildViewByid(R.id.page_audio_menu_btn_list).performClick();
		// Runs the posted page switch before the page is checked.
		idle();
		// lastCmd drops the code, so {1} is the argument of the last code-2 command.
		assertArrayEquals(new int[] { 1 }, lastCmd(dvd(), 2));
		assertEquals(FinalDvdCtrl.Page_List, act.mPageCurrent.getId());
	}
}
