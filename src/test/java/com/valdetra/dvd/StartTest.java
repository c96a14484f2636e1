package com.valdetra.dvd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.valdetra.AppCase;

import org.junit.Test;

/** Job 1: the app binds the head unit, claims app id 4 and shows the page of the module's state. */
public class StartTest extends AppCase {
	@Test
	public void startClaimsAppIdAndShowsLoadPage() {
		start();
		assertArrayEquals(new int[] { 4 }, lastCmd(main(), 0));
		assertEquals(7, act.mPageCurrent.getId());
	}
}
