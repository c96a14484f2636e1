/*
 * Base page for DVD screens: it keeps the owning ActDvd and supplies empty InterfacePage hooks, so
 * subclasses override only the notifications they handle.
 */
package com.valdetra.dvd.page;

import com.valdetra.ctrl.JPage;
import com.valdetra.dvd.act.ActDvd;
import com.valdetra.dvd.act.InterfacePage;
import com.valdetra.page.Page;

public class Page_ActDvd extends Page implements InterfacePage {

	/**
	 * Subclasses use this activity for dialogs, drawables and page lookups.
	 */
	public ActDvd actDvd;

	public Page_ActDvd(JPage page, ActDvd actDvd) {
		super(page);
		this.actDvd = actDvd;
	}

	public void handleBrakeState() {
	}

	public void onNotify_Sound(int updateCode, int[] value, float[] flts, String[] strs) {
	}

	public void onNotify_Dvd(int updateCode, int[] value, float[] flts, String[] strs) {
	}

	public void updateSystemTime() {
	}

	public void updateNotify() {
	}

	public void updateOsdTimeEnable() {

	}
}
