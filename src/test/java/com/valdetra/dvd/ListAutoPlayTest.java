package com.valdetra.dvd;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.valdetra.AppCase;
import com.valdetra.dvd.data.FinalDvdCtrl;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The list page goes back to playback after 5 s without touch, unless playback is stopped. */
// The page counts with System.currentTimeMillis: instrumenting its package makes that clock follow the looper's.
@Config(instrumentedPackages = "com.valdetra.dvd.page")
public class ListAutoPlayTest extends AppCase {
	@Test
	public void listReturnsToPlaybackAfterFiveIdleSeconds() throws Exception {
		start();
		ListPageTest.loadDisc(dvd());
		assertEquals(FinalDvdCtrl.Page_List, act.mPageCurrent.getId());
		dvd().push(31, new int[] { 3 }, null, null);
		idleFor(6000);
		assertEquals(FinalDvdCtrl.Page_List, act.mPageCurrent.getId());

		dvd().push(31, new int[] { 1 }, null, null);
		long now = SystemClock.uptimeMillis();
		act.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 300, 0));
		idleFor(4000);
		assertEquals(FinalDvdCtrl.Page_List, act.mPageCurrent.getId());
		idleFor(1000);
		assertEquals(FinalDvdCtrl.Page_Audio, act.mPageCurrent.getId());
	}
}
