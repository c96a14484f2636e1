/*
 * Loads the DVD module so that start shows the video page, then sends three events.
 * ACTION_TIME_TICK makes the page rewrite its current-time text in the system's 12 or 24 hour
 * format. A system update 0 names a package, and only the app's own name makes the app send cmd 0
 * with 0 to main. The systemui remove broadcast finishes the activity.
 */
package com.valdetra.dvd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.format.DateFormat;
import android.widget.TextView;

import com.valdetra.AppCase;
import com.valdetra.dvd.data.FinalDvdCtrl;

import org.junit.Test;

import java.util.Calendar;

/** The time tick updates the clock, a system notify naming the app releases its id, the systemui remove broadcast closes the screen. */
public class SystemEventsTest extends AppCase {
	@Test
	public void systemEventsReachTheScreen() {
		dvd().set(6, 0, new int[] { 1 });
		int[][] updates = { { 29, 1 }, { 17, 3 }, { 18, 3 }, { 20, 0 } };
		for (int[] u : updates) {
			dvd().push(u[0], new int[] { u[1] }, null, null);
		}
		// Pushed before start, so main keeps it as the last update of code 0 and replays it to any
		// callback that registers with update 1.
		main().push(0, new int[] { 4 }, null, null);
		start();
		assertEquals(FinalDvdCtrl.Page_Video, act.mPageCurrent.getId());

		TextView clock = (TextView) act.mPageCurrent.getChildViewByid(R.id.page_videoplay_txt_time_cur);
		// Emptied so that only the tick can have written the time.
		clock.setText("");
		act.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		idle();
		String format = DateFormat.is24HourFormat(act) ? "k:mm" : "h:mm";
		assertEquals(DateFormat.format(format, Calendar.getInstance()).toString(), clock.getText().toString());

		// Another package's name leaves the last cmd 0 to main at 4.
		sys().push(0, null, null, new String[] { "com.other.app" });
		idle();
		assertArrayEquals(new int[] { 4 }, lastCmd(main(), 0));
		sys().push(0, null, null, new String[] { act.getPackageName() });
		idle();
		assertArrayEquals(new int[] { 0 }, lastCmd(main(), 0));

		assertFalse(act.isFinishing());
		act.sendBroadcast(new Intent("com.fyt.systemui.remove"));
		idle();
		assertTrue(act.isFinishing());
	}
}
