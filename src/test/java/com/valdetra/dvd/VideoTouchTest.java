/*
 * Starts on the video page, hides the OSD and sets App.mTouchPrevNext, then taps with ACTION_UP
 * events. A left tap at x 150 sends one cmd 6 and a right tap at x 900 sends one cmd 7, and
 * neither shows the OSD, while a center tap toggles it. After DVD update 35 with 1, each tap goes
 * to the module as cmd 3, scaled to 800x480, and edge taps no longer send cmd 6.
 */
package com.valdetra.dvd;

import static com.valdetra.dvd.Disc.push;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;

import com.valdetra.AppCase;
import com.valdetra.app.App;

import org.junit.Test;

/** Taps on the video's edges go to prev/next, and to the module, scaled to 800x480, when it asks for touches. */
public class VideoTouchTest extends AppCase {
	@Test
	public void edgeZonesAndTouchForwarding() {
		Disc.load(dvd(), 3, "movie.avi");
		start();
		View bottom = act.mPageCurrent.getChildViewByid(R.id.page_videoplay_layout_bottom);
		tap(512, 300);
		idleFor(1000);
		App.mTouchPrevNext = true;
		tap(150, 300);
		tap(900, 300);
		assertEquals(1, Disc.count(dvd(), 6));
		assertEquals(1, Disc.count(dvd(), 7));
		assertEquals("edges keep the OSD hidden", View.GONE, bottom.getVisibility());
		tap(512, 300);
		assertEquals(View.VISIBLE, bottom.getVisibility());
		tap(512, 300);
		idleFor(1000);

		// Update 35 with 1 sends taps to the module, so the center tap that follows sends cmd 3
		// and leaves the OSD hidden.
		push(dvd(), 35, 1);
		tap(512, 300);
		// 512,300 on a 1024 by 600 screen scales to 400,240.
		assertArrayEquals(new int[] { 400, 240 }, lastCmd(dvd(), 3));
		assertEquals("no prev while the module takes touches", 1, Disc.count(dvd(), 6));
		assertEquals(View.GONE, bottom.getVisibility());
		tap(1000, 30);
		// 1000,30 scales to 781,24, since 1000 times 800 over 1024 is 781.25 and is truncated, and
		// 30 times 480 over 600 is 24.
		assertArrayEquals(new int[] { 781, 24 }, lastCmd(dvd(), 3));
		assertEquals("a top corner opens the OSD", View.VISIBLE, bottom.getVisibility());
	}

	private void tap(int x, int y) {
		act.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}
}
