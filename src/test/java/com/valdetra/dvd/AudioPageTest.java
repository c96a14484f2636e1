/*
 * Loads a disc, starts the app on the audio page, and checks the placeholder texts. It then pushes
 * DVD and sound updates and checks each text view. Finally it drags the seek bar to show that only
 * releasing it sends a seek.
 */
package com.valdetra.dvd;

import static com.valdetra.dvd.Disc.push;
import static com.valdetra.dvd.Disc.pushStr;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.valdetra.AppCase;
import com.valdetra.dvd.data.FinalDvdCtrl;
import com.valdetra.dvd.page.Page_Audio;

import org.junit.Test;

/** The audio page shows the module's track, ID3 text, states and times, and seeks on release. */
public class AudioPageTest extends AppCase {
	@Test
	public void audioPageShowsStateAndSeeksOnRelease() {
		Disc.load(dvd(), 1, "01 Opening.mp3", "02 Highway.mp3");
		start();
		// With a disc loaded, start() lands on the audio page.
		assertEquals(FinalDvdCtrl.Page_Audio, act.mPageCurrent.getId());
		Page_Audio page = (Page_Audio) act.mPageCurrent.getNotify();
		// Before any ID3 push the views show their fallback texts.
		assertEquals("Unknown title", page.mTxtId3Title.getText().toString());
		assertEquals("Unknown artist", page.mTxtId3Artist.getText().toString());
		assertEquals("Unknown album", page.mTxtId3Album.getText().toString());

		pushStr(dvd(), 16, "Track 02");
		pushStr(dvd(), 0, "Highway");
		pushStr(dvd(), 1, "Sample Artist");
		pushStr(dvd(), 2, "Album One");
		push(dvd(), 31, 2);
		push(dvd(), 32, 3);
		push(sound(), 10, 2);
		// 245 s is 4 min 5 s and 61 s is 1 min 1 s, matching "04:05" and "01:01" below.
		push(dvd(), 13, 245);
		push(dvd(), 12, 61);
		// No idle() runs between pushes and asserts, so the texts must change during the pushes
		// themselves.
		assertEquals("Track 02", page.mTxtFileName.getText().toString());
		assertEquals("Highway", page.mTxtId3Title.getText().toString());
		assertEquals("Sample Artist", page.mTxtId3Artist.getText().toString());
		assertEquals("Album One", page.mTxtId3Album.getText().toString());
		assertEquals("Pause", page.mTxtPlayState.getText().toString());
		assertEquals("Repeat one", page.mTxtCycleMode.getText().toString());
		assertEquals("Rock", page.mTxtEqMode.getText().toString());
		assertEquals("04:05", page.mTxtTotalTime.getText().toString());
		assertEquals("01:01", page.mTxtCurrentTime.getText().toString());

		// dragging moves only the time text; the release seeks once
		page.mSeekBar.onStartTrackingTouch(page.mSeekBar);
		page.mSeekBar.setProgress(100);
		page.mSeekBar.onProgressChanged(page.mSeekBar, 100, true);
		// Progress 100 counts as 100 s, which is 1 min 40 s.
		assertEquals("01:40", page.mTxtCurrentTime.getText().toString());
		// No code-4 command has been sent while dragging.
		assertEquals(0, Disc.count(dvd(), 4));
		page.mSeekBar.onStopTrackingTouch(page.mSeekBar);
		assertEquals(1, Disc.count(dvd(), 4));
		// The release sends code 4 carrying the dragged progress.
		assertArrayEquals(new int[] { 100 }, lastCmd(dvd(), 4));
	}
}
