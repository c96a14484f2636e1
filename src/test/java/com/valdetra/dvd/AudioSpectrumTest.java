/*
 * Renders the spectrum view into a bitmap and samples pixels of its newest bar. It checks that the
 * bar reaches level 60 while code 31 is 1 and stays flat once 31 becomes 2.
 */
package com.valdetra.dvd;

import static com.valdetra.dvd.Disc.push;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.valdetra.AppCase;
import com.valdetra.dvd.ctrl.JSpecView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The audio page's spectrum bars follow the sound module's level while the disc plays. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AudioSpectrumTest extends AppCase {
	/**
	 * Colour of drawn bars. Undrawn pixels of a fresh bitmap read as 0.
	 */
	private static final int BAR = Color.rgb(0x4F, 0xC3, 0xF7);

	@Test
	public void barsFollowLevelWhilePlaying() {
		Disc.load(dvd(), 1, "01 Opening.mp3");
		// Both values are pushed before start, so the page begins playing with level 60.
		push(dvd(), 31, 1);
		push(sound(), 25, 60);
		start();
		JSpecView spec = find(act.mPageCurrent);
		assertNotNull("no spectrum on the audio page", spec);
		// Advances the looper clock 100 ms so the view's timed updates run.
		idleFor(100);
		Bitmap bmp = draw(spec);
		// the newest bar, on the right, rises to 60 of 100
		int x = bmp.getWidth() - 6;
		assertEquals(BAR, bmp.getPixel(x, 80));
		assertEquals(BAR, bmp.getPixel(x, 45));
		// Filled at rows 80 and 45 but clear at 35, so for level 60 the bar's top lies between
		// rows 35 and 45.
		assertEquals(0, bmp.getPixel(x, 35));

		push(dvd(), 31, 2);
		idleFor(100);
		assertEquals("flat while paused", 0, draw(spec).getPixel(x, 98));
	}

	/**
	 * Draws into a fresh ARGB_8888 bitmap of the view's size, so untouched pixels stay 0.
	 */
	private static Bitmap draw(View view) {
		Bitmap bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bmp));
		return bmp;
	}

	/**
	 * Depth-first search that returns the first JSpecView found, or null.
	 */
	private static JSpecView find(View view) {
		if (view instanceof JSpecView) {
			return (JSpecView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				JSpecView found = find(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
