/*
 * Steps Dvd_Data.DATA[20] through the eject, load and error states and checks the page each one
 * selects, using idleFor to move the looper clock across the timed switches.
 */
package com.valdetra.dvd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.valdetra.AppCase;
import com.valdetra.dvd.data.FinalDvdCtrl;
import com.valdetra.dvd.ipcself.Dvd_Data;

import org.junit.Test;

/** The disc state picks the page: load and eject animate, error tip, removal closes, insertion turns 2 into 1. */
public class DiscStateTest extends AppCase {
	/** The progress view's background changes from one frame to the next within the step. */
	private void assertAnimates(int progId, long stepMs) {
		View prog = act.mPageCurrent.getChildViewByid(progId);
		// Idling first lets any pending frame settle, so before is the frame currently shown.
		idle();
		Drawable before = prog.getBackground();
		idleFor(stepMs);
		assertNotSame(before, prog.getBackground());
	}

	@Test
	public void discStateDrivesPages() {
		// State 2 pushed before start opens on the eject page.
		dvd().push(20, new int[] { 2 }, null, null);
		start();
		assertEquals(FinalDvdCtrl.Page_Eject, act.mPageCurrent.getId());
		assertAnimates(FinalDvdCtrl.Eject_Prog, 300);

		dvd().set(6, 0, new int[] { 1 });
		dvd().push(29, new int[] { 1 }, null, null);
		idle();
		assertEquals(1, Dvd_Data.DATA[20]);
		assertEquals(FinalDvdCtrl.Page_Load, act.mPageCurrent.getId());
		assertAnimates(FinalDvdCtrl.Load_Prog, 80);

		// State 3 switches from the load page to the video page at 2 s and not earlier: at 1.9 s
		// the load page still shows, at 2.0 s the video page shows with its error image.
		dvd().push(20, new int[] { 3 }, null, null);
		idleFor(1900);
		assertEquals(FinalDvdCtrl.Page_Load, act.mPageCurrent.getId());
		idleFor(100);
		assertEquals(FinalDvdCtrl.Page_Video, act.mPageCurrent.getId());
		assertEquals(View.VISIBLE, act.mPageCurrent.getChildViewByid(R.id.page_videoplay_img_video_err).getVisibility());

		// Removal shows the eject page and finishes the activity 2 s later.
		dvd().set(6, 0, new int[] { 0 });
		dvd().push(29, new int[] { 0 }, null, null);
		idle();
		assertEquals(FinalDvdCtrl.Page_Eject, act.mPageCurrent.getId());
		idleFor(1900);
		assertFalse(act.isFinishing());
		idleFor(100);
		assertTrue(act.isFinishing());
	}
}
