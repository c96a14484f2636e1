/*
 * Sets up the state in which play/pause should restart the track, clicks it in both repeat modes,
 * then breaks one condition at a time. A restart shows as a code-1 command, any other click as
 * code 5.
 */
package com.valdetra.dvd;

import static com.valdetra.dvd.Disc.push;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.valdetra.AppCase;
import com.valdetra.dvd.data.FinalDvdCtrl;

import org.junit.Test;

/** Play/pause restarts a stopped 8288 module in repeat modes 1 and 4 by selecting the current track. */
public class AudioPlayRestartTest extends AppCase {
	@Test
	public void playPauseSelectsTrackOnlyOnStopped8288InRepeat1Or4() {
		Disc.load(dvd(), 1, "01 Opening.mp3", "02 Highway.mp3");
		start();
		View play = act.ui.mPages.get(FinalDvdCtrl.Page_Audio_Menu1).getChildViewByid(R.id.page_audio_menu_btn_playpause);
		// These three pushes form the base state. The last part changes 38, 31 and 24 one at a
		// time to show that each one matters.
		push(dvd(), 24, 1);
		push(dvd(), 14, 1);
		push(dvd(), 31, 3);
		for (int repeat : new int[] { 1, 4 }) {
			push(dvd(), 38, repeat);
			play.performClick();
			// Each click selects track 1 instead of sending code 5.
			assertArrayEquals(new int[] { 1 }, lastCmd(dvd(), 1));
		}
		assertEquals(2, Disc.count(dvd(), 1));
		assertEquals(0, Disc.count(dvd(), 5));

		// Each of the three clicks breaks one condition: repeat 2, code 31 back to 1, code 24 to
		// 0. So code 1 stays at 2 and code 5 rises to 3.
		push(dvd(), 38, 2);
		play.performClick();
		push(dvd(), 38, 1);
		push(dvd(), 31, 1);
		play.performClick();
		push(dvd(), 31, 3);
		push(dvd(), 24, 0);
		play.performClick();
		assertEquals(2, Disc.count(dvd(), 1));
		assertEquals(3, Disc.count(dvd(), 5));
	}
}
