package com.valdetra.dvd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.valdetra.AppCase;
import com.valdetra.dvd.data.FinalDvdCtrl;

import org.junit.Test;

/** The app binds the head unit, claims app id 4 and shows the page of the module's state. */
public class StartTest extends AppCase {
	@Test
	public void startClaimsAppIdAndShowsThePageOfTheModuleState() {
		start();
		assertArrayEquals(new int[] { 4 }, lastCmd(main(), 0));
		assertEquals(FinalDvdCtrl.Page_Load, act.mPageCurrent.getId());

		// the module reports an audio disc playing: the audio page
		dvd().set(6, 0, new int[] { 1 });
		for (int[] u : new int[][] { { 29, 1 }, { 17, 1 }, { 18, 1 }, { 20, 0 } }) {
			dvd().push(u[0], new int[] { u[1] }, null, null);
		}
		idle();
		assertEquals(FinalDvdCtrl.Page_Audio, act.mPageCurrent.getId());
	}
}
