/*
 * Loads two video files and waits for Dvd_Data.sVideoFileCnt to reach 2. It then clicks the
 * buttons of the two video menu pages in order and compares the codes of the cmds the DVD module
 * logged since then. Three video page buttons must each show the dialog of a given page. The
 * menu's upset button sends cmd 2 with 3 and switches to the list page.
 */
package com.valdetra.dvd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.valdetra.AppCase;
import com.valdetra.ctrl.JPage;
import com.valdetra.dvd.data.FinalDvdCtrl;
import com.valdetra.dvd.ipcself.Dvd_Data;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The video menu's buttons send their DVD commands, jump to the list and open the image, EQ and track dialogs. */
public class VideoMenuTest extends AppCase {
	@Test
	public void menuButtonsSendCommandsOpenDialogsAndList() throws InterruptedException {
		Disc.load(dvd(), 3, "movie.avi", "trailer.avi");
		start();
		waitFor(() -> Dvd_Data.sVideoFileCnt == 2);
		// Taking the log size first keeps cmds sent during start out of the comparison.
		int before = dvd().cmds.size();
		click(FinalDvdCtrl.Page_Video_Menu1, R.id.page_videoplay_set_btn_pre, R.id.page_videoplay_set_btn_rew,
				R.id.page_videoplay_set_btn_play, R.id.page_videoplay_set_btn_stop, R.id.page_videoplay_set_btn_ff,
				R.id.page_videoplay_set_btn_next, R.id.page_videoplay_set_btn_eject);
		click(FinalDvdCtrl.Page_Video_Menu2, R.id.page_videoplay_set_btn_menu, R.id.page_videoplay_set_btn_root,
				R.id.page_videoplay_set_btn_sound, R.id.page_videoplay_set_btn_subt, R.id.page_videoplay_set_btn_repeat,
				R.id.page_videoplay_set_btn_zoom, R.id.page_videoplay_set_btn_angle);
		// Element 0 of each log entry is the cmd code.
		int[] codes = dvd().cmds.subList(before, dvd().cmds.size()).stream().mapToInt(c -> c[0]).toArray();
		// One code per button in click order: pre 6, rew 8, play 5, stop 17, ff 9, next 7, eject
		// 0, then menu 14, root 15, sound 13, subt 16, repeat 19, zoom 12, angle 23.
		assertArrayEquals(new int[] { 6, 8, 5, 17, 9, 7, 0, 14, 15, 13, 16, 19, 12, 23 }, codes);

		// The video list button opens the image setting page's dialog, the set button the EQ
		// page's, and the track button the track page's.
		int[][] dialogs = { { R.id.page_videoplay_btn_videolist, FinalDvdCtrl.Page_Set_Img },
				{ R.id.page_videoplay_btn_set, FinalDvdCtrl.Page_Set_Eq },
				{ R.id.page_videoplay_btn_track, FinalDvdCtrl.Page_Set_Track } };
		for (int[] d : dialogs) {
			click(FinalDvdCtrl.Page_Video, d[0]);
			// The latest dialog shown must be the one the page owns; it is dismissed so the next
			// button starts with none open.
			Dialog dlg = ShadowDialog.getLatestDialog();
			assertTrue(dlg.isShowing());
			assertSame(act.ui.mPages.get(d[1]).getDialog(), dlg);
			dlg.dismiss();
		}

		click(FinalDvdCtrl.Page_Video_Menu2, R.id.page_videoplay_set_upset);
		idle();
		assertArrayEquals(new int[] { 3 }, lastCmd(dvd(), 2));
		assertEquals(FinalDvdCtrl.Page_List, act.mPageCurrent.getId());
	}

	/**
	 * Looks the page up by id in act.ui.mPages and clicks the given views in order.
	 */
	private void click(int pageId, int... ids) {
		JPage page = act.ui.mPages.get(pageId);
		for (int id : ids) {
			page.getChildViewByid(id).performClick();
		}
	}
}
