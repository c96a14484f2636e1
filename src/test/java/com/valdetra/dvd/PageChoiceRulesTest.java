package com.valdetra.dvd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valdetra.AppCase;
import com.valdetra.app.App;
import com.valdetra.dvd.ipcself.Dvd_Data;
import com.valdetra.util.CdFileManager_8700;

import org.junit.Test;

/** Rules: the page that Ipc_New.getFixPage picks for each module page, and the CD scan state it drives. */
public class PageChoiceRulesTest extends AppCase {
	private static int fix(int dvdPage, int curPage) {
		return App.getApp().mIpcObj.getFixPage(dvdPage, curPage);
	}

	@Test
	public void pageForEachModulePage() {
		idle();
		dvd().set(6, 0, new int[] { 1 });
		Dvd_Data.sDvdModule = 0;
		Dvd_Data.DATA[17] = 1;
		assertEquals(3, fix(0, -1));
		Dvd_Data.DATA[17] = 2;
		assertEquals(4, fix(0, -1));
		Dvd_Data.DATA[17] = 3;
		assertEquals(4, fix(0, -1));
		Dvd_Data.DATA[17] = 0;
		assertEquals(2, fix(0, 2));
		assertEquals(7, fix(0, -1));
		Dvd_Data.sDvdModule = 4;
		Dvd_Data.DATA[17] = 1;
		assertEquals(4, fix(0, -1));
		Dvd_Data.sDvdModule = 0;

		assertEquals(7, fix(1, 3));
		assertEquals(7, fix(2, 3));
		dvd().set(6, 0, new int[] { 0 });
		assertEquals(8, fix(2, 3));
		Dvd_Data.isLoadError = false;
		assertEquals(4, fix(3, 3));
		assertTrue(Dvd_Data.isLoadError);
		assertEquals(2, fix(4, 3));
		assertEquals(4, fix(5, 3));
		assertEquals(7, fix(9, 3));
	}

	@Test
	public void cdPageScansOnceAndLeavingStopsTheScan() throws Exception {
		idle();
		CdFileManager_8700.bStateFileScan = 0;
		assertEquals(7, fix(6, -1));
		assertEquals(1, CdFileManager_8700.bStateFileScan);
		assertEquals(7, fix(6, 7));
		CdFileManager_8700.bStateFileScan = 2;
		assertEquals(6, fix(6, 7));
		assertEquals(2, CdFileManager_8700.bStateFileScan);

		assertEquals(7, fix(1, 6));
		assertEquals(0, CdFileManager_8700.bStateFileScan);
		fix(6, 7);
		fix(1, 7);
		idleFor(16000);
		Thread.sleep(200);
		idle();
		assertEquals(0, CdFileManager_8700.bStateFileScan);

		fix(6, 7);
		idleFor(16000);
		waitFor(() -> CdFileManager_8700.bStateFileScan == 2);
	}
}
