/*
 * Drives Ipc_New.getFixPage through the App's mIpcObj, setting the static Dvd_Data and
 * CdFileManager_8700 fields it reads before each call and checking the page it returns. The first
 * test walks module pages 0 to 5 and page 9. The second follows the CD scan flag as page 6 is
 * entered and left. Between those steps, 16 s idles check that a scan which was left stays at 0,
 * while a scan left alone reaches 2.
 */
package com.valdetra.dvd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valdetra.AppCase;
import com.valdetra.app.App;
import com.valdetra.dvd.data.FinalDvdCtrl;
import com.valdetra.dvd.ipcself.Dvd_Data;
import com.valdetra.util.CdFileManager_8700;

import org.junit.Test;

/** Rules: the page that Ipc_New.getFixPage picks for each module page, and the CD scan state it drives. */
public class PageChoiceRulesTest extends AppCase {
	/**
	 * Passes the module page and the page now shown, with -1 for none shown.
	 */
	private static int fix(int dvdPage, int curPage) {
		return App.getApp().mIpcObj.getFixPage(dvdPage, curPage);
	}

	@Test
	public void pageForEachModulePage() {
		idle();
		// The DVD module's get(6) answers 1 here, so page 2 still gives the load page; once it
		// answers 0 the same call gives the eject page.
		dvd().set(6, 0, new int[] { 1 });
		Dvd_Data.sDvdModule = 0;
		Dvd_Data.DATA[17] = 1;
		// With module 0, DATA[17] at 1 gives the audio page, while 2 and 3 both give the video
		// page.
		assertEquals(FinalDvdCtrl.Page_Audio, fix(0, -1));
		Dvd_Data.DATA[17] = 2;
		assertEquals(FinalDvdCtrl.Page_Video, fix(0, -1));
		Dvd_Data.DATA[17] = 3;
		assertEquals(FinalDvdCtrl.Page_Video, fix(0, -1));
		Dvd_Data.DATA[17] = 0;
		// With DATA[17] at 0, page 0 keeps the list page when it is the page shown; with no page
		// shown it falls back to load.
		assertEquals(FinalDvdCtrl.Page_List, fix(0, FinalDvdCtrl.Page_List));
		assertEquals(FinalDvdCtrl.Page_Load, fix(0, -1));
		// Module 4 turns the audio value 1 into the video page; the module is set back to 0 so the
		// calls after it don't carry it.
		Dvd_Data.sDvdModule = 4;
		Dvd_Data.DATA[17] = 1;
		assertEquals(FinalDvdCtrl.Page_Video, fix(0, -1));
		Dvd_Data.sDvdModule = 0;

		assertEquals(FinalDvdCtrl.Page_Load, fix(1, FinalDvdCtrl.Page_Audio));
		assertEquals(FinalDvdCtrl.Page_Load, fix(2, FinalDvdCtrl.Page_Audio));
		dvd().set(6, 0, new int[] { 0 });
		assertEquals(FinalDvdCtrl.Page_Eject, fix(2, FinalDvdCtrl.Page_Audio));
		// Cleared first so the flag seen afterwards can only come from this page 3 call.
		Dvd_Data.isLoadError = false;
		assertEquals(FinalDvdCtrl.Page_Video, fix(3, FinalDvdCtrl.Page_Audio));
		assertTrue(Dvd_Data.isLoadError);
		assertEquals(FinalDvdCtrl.Page_List, fix(4, FinalDvdCtrl.Page_Audio));
		assertEquals(FinalDvdCtrl.Page_Video, fix(5, FinalDvdCtrl.Page_Audio));
		assertEquals(FinalDvdCtrl.Page_Load, fix(9, FinalDvdCtrl.Page_Audio));
	}

	@Test
	public void cdPageScansOnceAndLeavingStopsTheScan() throws Exception {
		idle();
		// With the flag at 0, entering page 6 shows load and starts a scan (flag 1); a repeat call
		// while it is 1 stays on load, and flag 2 gives the CD page without changing the flag.
		CdFileManager_8700.bStateFileScan = 0;
		assertEquals(FinalDvdCtrl.Page_Load, fix(6, -1));
		assertEquals(1, CdFileManager_8700.bStateFileScan);
		assertEquals(FinalDvdCtrl.Page_Load, fix(6, FinalDvdCtrl.Page_Load));
		CdFileManager_8700.bStateFileScan = 2;
		assertEquals(FinalDvdCtrl.Page_CD, fix(6, FinalDvdCtrl.Page_Load));
		assertEquals(2, CdFileManager_8700.bStateFileScan);

		// Leaving the CD page for page 1 resets the flag to 0.
		assertEquals(FinalDvdCtrl.Page_Load, fix(1, FinalDvdCtrl.Page_CD));
		assertEquals(0, CdFileManager_8700.bStateFileScan);
		// A scan that is started and then left must still read 0 after the 16 s idle and the
		// sleep, which give background work time to end.
		fix(6, FinalDvdCtrl.Page_Load);
		fix(1, FinalDvdCtrl.Page_Load);
		idleFor(16000);
		Thread.sleep(200);
		idle();
		assertEquals(0, CdFileManager_8700.bStateFileScan);

		// A scan started and not left reaches 2 in time.
		fix(6, FinalDvdCtrl.Page_Load);
		idleFor(16000);
		waitFor(() -> CdFileManager_8700.bStateFileScan == 2);
	}
}
