/*
 * Starts on the video page with a loaded video disc and checks, in sequence, four things. First,
 * OSD visibility after taps and its 10 s hide. Second, the time texts from DVD updates 12 and 13,
 * on both the page without seek bar and the normal page. Third, a seek with the seek bar. Fourth,
 * the brake warning driven by main update 7.
 */
package com.valdetra.dvd;

import static com.valdetra.dvd.Disc.push;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;

import com.valdetra.AppCase;
import com.valdetra.dvd.data.FinalDvdCtrl;
import com.valdetra.dvd.page.Page_Video;

import org.junit.Test;

/** The video page toggles its OSD by tap and hides it after 10 s, shows times, seeks on release and warns of the brake. */
public class VideoPageTest extends AppCase {
	@Test
	public void osdTimesSeekAndBrake() {
		Disc.load(dvd(), 3, "movie.avi");
		start();
		assertEquals(FinalDvdCtrl.Page_Video, act.mPageCurrent.getId());
		Page_Video page = (Page_Video) act.mPageCurrent.getNotify();
		View bottom = act.mPageCurrent.getChildViewByid(R.id.page_videoplay_layout_bottom);

		// The first tap hides the OSD shown at start and the second shows it again; it is still
		// visible at 9 s and gone by 11 s.
		tap(512, 300);
		idleFor(1000);
		assertEquals(View.GONE, bottom.getVisibility());
		tap(512, 300);
		assertEquals(View.VISIBLE, bottom.getVisibility());
		idleFor(9000);
		assertEquals(View.VISIBLE, bottom.getVisibility());
		idleFor(2000);
		assertEquals("hidden 10 s after the tap", View.GONE, bottom.getVisibility());

		// With update 24 at 4, goPage(4) shows the page without seek bar, which reads 40 as 00:40;
		// update 24 with 0 and goPage(4) then return to the first page.
		push(dvd(), 24, 4);
		act.goPage(4);
		push(dvd(), 12, 40);
		assertEquals("page 5 has no seek bar", "00:40", ((Page_Video) act.mPageCurrent.getNotify()).mTxtCurrentTime.getText().toString());
		push(dvd(), 24, 0);
		act.goPage(4);

		// 3725 s is 1 h 2 min 5 s, so the total reads 1:02:05, while 65 s reads 01:05 without an
		// hour.
		push(dvd(), 13, 3725);
		push(dvd(), 12, 65);
		assertEquals("1:02:05", page.mTxtTotalTime.getText().toString());
		assertEquals("01:05", page.mTxtCurrentTime.getText().toString());
		// Dragging to 600 shows 10:00 at once, but cmd 4 goes out only on release, with 600.
		page.mSeekBar.onStartTrackingTouch(page.mSeekBar);
		page.mSeekBar.setProgress(600);
		page.mSeekBar.onProgressChanged(page.mSeekBar, 600, true);
		assertEquals("10:00", page.mTxtCurrentTime.getText().toString());
		assertEquals(0, Disc.count(dvd(), 4));
		page.mSeekBar.onStopTrackingTouch(page.mSeekBar);
		assertEquals(1, Disc.count(dvd(), 4));
		assertArrayEquals(new int[] { 600 }, lastCmd(dvd(), 4));
		// A report of 66 right after the seek is dropped, so the text stays 10:00.
		push(dvd(), 12, 66);
		assertEquals("reports right after a seek are ignored", "10:00", page.mTxtCurrentTime.getText().toString());

		// Main update 7 with 1 hides the brake warning and 0 shows it.
		push(main(), 7, 1);
		idle();
		assertEquals(View.GONE, page.mTxtVideoBrake.getVisibility());
		push(main(), 7, 0);
		idle();
		assertEquals(View.VISIBLE, page.mTxtVideoBrake.getVisibility());
	}

	private void tap(int x, int y) {
		act.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}
}
