/*
 * Checks which slice of the flat file arrays the list page's file grid shows, calling
 * Ipc_NewNotifyPage's updateListFile_Audio, _Video, _Photo and setListFile on a Page_List whose
 * Dvd_Data is filled by hand. Each ends array holds running totals, so folder n spans ends[n-1] up
 * to ends[n], and folder 0 starts at 0. The assertions read the grid's mBegin, item count and
 * mIndexFocus.
 */
package com.valdetra.dvd;

import static org.junit.Assert.assertEquals;

import com.valdetra.AppCase;
import com.valdetra.app.ipc.Ipc_NewNotifyPage;
import com.valdetra.ctrl.JGridView;
import com.valdetra.dvd.data.FinalDvdCtrl;
import com.valdetra.dvd.ipcself.Dvd_Data;
import com.valdetra.dvd.page.Page_List;

import org.junit.Test;

/** Rules: the file range the list shows for a folder comes from the running folder ends (updateListFile_*, setListFile). */
public class ListRangeRulesTest extends AppCase {
	/**
	 * One notify object is called directly, without the module's update path.
	 */
	private final Ipc_NewNotifyPage notify = new Ipc_NewNotifyPage();

	/** Begin, count and focus of the grid. */
	private static void assertGrid(JGridView grid, int begin, int count, int focus) {
		assertEquals("begin", begin, grid.mBegin);
		assertEquals("count", count, grid.getAdapter().getCount());
		assertEquals("focus", focus, grid.mIndexFocus);
	}

	/**
	 * Nine names fill all three arrays so every slice has text; the ends give audio folders of 3,
	 * 2 and 4 files, photo folders of 2 and 4, and video folders of 4 and 3.
	 */
	private Page_List listPage() {
		start();
		Page_List page = (Page_List) act.ui.loadPage(true, FinalDvdCtrl.Page_List).getNotify();
		for (int i = 0; i < 9; i++) {
			Dvd_Data.AUDIO_FILES[i] = Dvd_Data.PHOTO_FILES[i] = Dvd_Data.VIDEO_FILES[i] = "f" + i;
		}
		System.arraycopy(new int[] { 3, 5, 9 }, 0, Dvd_Data.AUDIO_FILE_ENDS, 0, 3);
		System.arraycopy(new int[] { 2, 6 }, 0, Dvd_Data.PHOTO_FILE_ENDS, 0, 2);
		System.arraycopy(new int[] { 4, 7 }, 0, Dvd_Data.VIDEO_FILE_ENDS, 0, 2);
		return page;
	}

	@Test
	public void playingFolderGivesTheRangeElseFolderZero() {
		Page_List page = listPage();
		Dvd_Data.DATA[18] = 0;
		Dvd_Data.DATA[17] = 1;
		Dvd_Data.DATA[19] = 1;
		// With DATA[19] at 1, audio folder 1 spans 3 to 5, so the grid begins at 3 with two items
		// and no focus.
		notify.updateListFile_Audio(page);
		assertGrid(page.gridViewFile, 3, 2, -1);
		Dvd_Data.DATA[19] = 0;
		notify.updateListFile_Audio(page);
		assertGrid(page.gridViewFile, 0, 3, -1);
		// A folder index past the ends, such as 2048, falls back to folder 0: begin 0, three
		// items.
		Dvd_Data.DATA[19] = 2048;
		notify.updateListFile_Audio(page);
		assertGrid(page.gridViewFile, 0, 3, -1);
		// With DATA[17] at 3 the audio list also shows folder 0.
		Dvd_Data.DATA[17] = 3;
		Dvd_Data.DATA[19] = 2;
		notify.updateListFile_Audio(page);
		assertGrid(page.gridViewFile, 0, 3, -1);

		Dvd_Data.DATA[19] = 1;
		// Video and photo use their own ends and file arrays: video folder 1 spans 4 to 7, photo
		// folder 1 spans 2 to 6.
		notify.updateListFile_Video(page);
		assertGrid(page.gridViewFile, 4, 3, -1);
		assertEquals(Dvd_Data.VIDEO_FILES, page.gridViewFile.strs);
		Dvd_Data.DATA[17] = 2;
		Dvd_Data.DATA[19] = 1;
		notify.updateListFile_Photo(page);
		assertGrid(page.gridViewFile, 2, 4, -1);
		assertEquals(Dvd_Data.PHOTO_FILES, page.gridViewFile.strs);
	}

	@Test
	public void playingListFocusesThePlayingFolderAndTrack() {
		Page_List page = listPage();
		// With DATA[17] and DATA[18] at 1, playing folder 2 is shown (files 5 to 9), DATA[14]
		// gives focus 1, and the folder grid's focus moves to 2.
		Dvd_Data.DATA[17] = Dvd_Data.DATA[18] = 1;
		Dvd_Data.DATA[19] = 2;
		Dvd_Data.DATA[14] = 1;
		page.gridViewFolder.mIndexFocus = -1;
		notify.updateListFile_Audio(page);
		assertGrid(page.gridViewFile, 5, 4, 1);
		assertEquals(2, page.gridViewFolder.mIndexFocus);

		// setListFile shows the folder it is given; focus comes back only for folder 2, the one
		// named in DATA[19].
		page.gridViewFolder.mIndexFocus = 1;
		notify.setListFile(page, 1);
		assertGrid(page.gridViewFile, 3, 2, -1);
		page.gridViewFolder.mIndexFocus = 2;
		notify.setListFile(page, 2);
		assertGrid(page.gridViewFile, 5, 4, 1);

		// With DATA[18] at 0, setListFile(page, 0) leaves the grid where it was.
		Dvd_Data.DATA[18] = 0;
		notify.setListFile(page, 0);
		assertEquals(5, page.gridViewFile.mBegin);

		Dvd_Data.DATA[18] = 1;
		// A null folder grid does not stop the file grid from updating.
		page.gridViewFolder = null;
		notify.updateListFile_Audio(page);
		assertGrid(page.gridViewFile, 5, 4, 1);
	}
}
