/*
 * Starts on the video page, hides the OSD with a tap and then pushes three DVD updates. String
 * update 16 shows Chapter 3 in the track text, which is gone after 5 s. Update 33 with 5,0,1,3
 * shows the Repeat track tip, which is gone after 3 s. Update 32 with 4 shows Repeat folder, which
 * is gone after 2 s.
 */
package com.valdetra.dvd;

import static com.valdetra.dvd.Disc.push;
import static com.valdetra.dvd.Disc.pushStr;
import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;

import com.valdetra.AppCase;
import com.valdetra.dvd.page.Page_Video;

import org.junit.Test;

/** The video page shows the track title, the module's OSD tips and the repeat mode for their time. */
public class VideoTipsTest extends AppCase {
	@Test
	public void trackTitleOsdAndRepeatTips() {
		Disc.load(dvd(), 3, "movie.avi");
		start();
		Page_Video page = (Page_Video) act.mPageCurrent.getNotify();
		act.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 512, 300, 0));
		idleFor(1000);

		// The marker between the slashes becomes the word Chapter, and the number after it is
		// kept.
		pushStr(dvd(), 16, "/^_^ChApTeR^_^/ 3");
		idle();
		assertEquals(View.VISIBLE, page.mTxtTrack.getVisibility());
		assertEquals("Chapter 3", page.mTxtTrack.getText().toString());
		idleFor(5000);
		assertEquals(View.GONE, page.mTxtTrack.getVisibility());

		// Type 5 with value 1 reads Repeat track, while in the OSD rules 5 with 20 reads Repeat
		// disc.
		push(dvd(), 33, 5, 0, 1, 3);
		idle();
		assertEquals(View.VISIBLE, page.mTxtTip.getVisibility());
		assertEquals("Repeat track", page.mTxtTip.getText().toString());
		idleFor(3000);
		assertEquals(View.GONE, page.mTxtTip.getVisibility());

		// A new repeat value replaces the tip text and shows it again.
		push(dvd(), 32, 4);
		idle();
		assertEquals("Repeat folder", page.mTxtTip.getText().toString());
		assertEquals(View.VISIBLE, page.mTxtTip.getVisibility());
		idleFor(2000);
		assertEquals(View.GONE, page.mTxtTip.getVisibility());
	}
}
