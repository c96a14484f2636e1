/*
 * Sets the system to 12 hour time, loads a video disc, pushes main update 26 with 1 and starts on
 * the video page. A tap that hides the OSD still leaves the current-time layout and its AM/PM text
 * visible. A time tick then writes h:mm with AM or PM. After the switch to 24 hour, a tick hides
 * the AM/PM text and writes k:mm.
 */
package com.valdetra.dvd;

import static com.valdetra.dvd.Disc.push;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;

import com.valdetra.AppCase;
import com.valdetra.dvd.page.Page_Video;

import org.junit.Test;
import org.robolectric.shadows.ShadowSettings;

import java.util.Calendar;

/** With OSD time on, the hidden OSD leaves a clock in the system's 12 or 24 h format. */
public class VideoClockTest extends AppCase {
	@Test
	public void clockFollows12And24HourSetting() {
		ShadowSettings.set24HourTimeFormat(false);
		Disc.load(dvd(), 3, "movie.avi");
		push(main(), 26, 1);
		start();
		Page_Video page = (Page_Video) act.mPageCurrent.getNotify();
		View clock = act.mPageCurrent.getChildViewByid(R.id.page_videoplay_layout_time_cur);
		// The clock layout is visible right after the tap and still 1 s later.
		act.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 512, 300, 0));
		assertEquals(View.VISIBLE, clock.getVisibility());
		idleFor(1000);
		assertEquals(View.VISIBLE, clock.getVisibility());
		assertEquals(View.VISIBLE, page.mTxtOsdTimeAmpm.getVisibility());
		// The tick makes the page rewrite the time text, so the time read right after it matches.
		act.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		idle();
		Calendar now = Calendar.getInstance();
		assertEquals(DateFormat.format("h:mm", now).toString(), page.mTxtOsdTimeCur.getText().toString());
		assertEquals(now.get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM", page.mTxtOsdTimeAmpm.getText().toString());

		ShadowSettings.set24HourTimeFormat(true);
		act.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		idle();
		assertEquals(View.GONE, page.mTxtOsdTimeAmpm.getVisibility());
		// k:mm gives the hour as 1 to 24 without padding.
		String hm = DateFormat.format("k:mm", Calendar.getInstance()).toString();
		assertEquals(hm.startsWith("0") ? "0" + hm : hm, page.mTxtOsdTimeCur.getText().toString());
	}
}
