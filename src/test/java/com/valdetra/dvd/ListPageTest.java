package com.valdetra.dvd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdetra.AppCase;
import com.valdetra.ctrl.JGridView;
import com.valdetra.ctrl.JPage;
import com.valdetra.dvd.data.FinalDvdCtrl;
import com.valdetra.dvd.ipcself.Dvd_Data;
import com.valdetra.host.HeadUnit;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The list page shows the disc's folders and files per media type and plays, switches and ejects from them. */
public class ListPageTest extends AppCase {
	/** An audio disc of two folders (3 and 2 files) and a video folder of 2 files, no photos; the list page asked for. */
	static void loadDisc(HeadUnit.Module dvd) throws InterruptedException {
		dvd.set(6, 0, new int[] { 1 });
		String[] audio = { "a1.mp3", "a2.mp3", "a3.mp3", "b1.mp3", "b2.mp3" };
		for (int i = 0; i < audio.length; i++) {
			dvd.set(0, i, null, audio[i]);
		}
		dvd.set(3, 0, new int[] { 3 }, "Folder A");
		dvd.set(3, 1, new int[] { 5 }, "Folder B");
		dvd.set(2, 0, null, "v1.avi");
		dvd.set(2, 1, null, "v2.avi");
		dvd.set(5, 0, new int[] { 2 }, "Movies");
		int[][] updates = { { 29, 1 }, { 17, 1 }, { 18, 1 }, { 19, 0 }, { 14, 0 }, { 31, 1 },
				{ 3, 5 }, { 4, 0 }, { 5, 2 }, { 6, 2 }, { 7, 0 }, { 8, 1 }, { 20, 4 } };
		for (int[] u : updates) {
			dvd.push(u[0], new int[] { u[1] }, null, null);
		}
		waitFor(() -> Dvd_Data.sAudioFileCnt == 5 && Dvd_Data.sAudioFolderCnt == 2
				&& Dvd_Data.sVideoFileCnt == 2 && Dvd_Data.sVideoFolderCnt == 1);
		idleFor(1000);
	}

	/** The texts the grid shows, item by item. */
	static String[] shown(JGridView grid) {
		String[] texts = new String[grid.getAdapter().getCount()];
		for (int i = 0; i < texts.length; i++) {
			JPage item = (JPage) grid.getAdapter().getView(i, null, grid);
			texts[i] = ((TextView) item.getChildViewByid(FinalDvdCtrl.ListItem_Txt_Name)).getText().toString();
		}
		return texts;
	}

	/** The index of the item the grid shows focused, or -1. */
	static int focused(JGridView grid) {
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if (grid.getAdapter().getView(i, null, grid).isSelected()) {
				return i;
			}
		}
		return -1;
	}

	/** The text of the toast window on screen, or null. */
	static String toast() {
		ShadowWindowManagerImpl wm = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
		for (View view : wm.getViews()) {
			if (view instanceof ViewGroup && ((ViewGroup) view).getChildAt(0) instanceof TextView) {
				return ((TextView) ((ViewGroup) view).getChildAt(0)).getText().toString();
			}
		}
		return null;
	}

	private void click(int id) {
		act.mPageCurrent.getChildViewByid(id).performClick();
		idle();
	}

	private JGridView grid(int id) {
		return (JGridView) act.mPageCurrent.getChildViewByid(id);
	}

	@Test
	public void listShowsPlaysSwitchesAndEjects() throws Exception {
		start();
		loadDisc(dvd());
		assertEquals(FinalDvdCtrl.Page_List, act.mPageCurrent.getId());
		JGridView folders = grid(FinalDvdCtrl.List_GridViewFolder);
		JGridView files = grid(FinalDvdCtrl.List_GridViewFile);
		assertArrayEquals(new String[] { "1.  Folder A", "2.  Folder B" }, shown(folders));
		assertArrayEquals(new String[] { "1.  a1.mp3", "2.  a2.mp3", "3.  a3.mp3" }, shown(files));
		assertEquals(0, focused(files));
		assertTrue("the playing folder and file stay highlighted once laid out",
				folders.getChildAt(0).isSelected() && files.getChildAt(0).isSelected());

		folders.performItemClick(folders.getAdapter().getView(1, null, folders), 1, 1);
		assertArrayEquals(new String[] { "4.  b1.mp3", "5.  b2.mp3" }, shown(files));
		// the playing track is in the other folder: no file of this one shows as playing
		assertEquals(-1, focused(files));
		files.performItemClick(files.getAdapter().getView(1, null, files), 1, 1);
		assertArrayEquals(new int[] { 4 }, lastCmd(dvd(), 1));

		click(FinalDvdCtrl.List_Btn_Photo);
		assertEquals("No files", toast());
		assertNull(lastCmd(dvd(), 2));

		click(FinalDvdCtrl.List_Btn_Video);
		assertArrayEquals(new int[] { 3 }, lastCmd(dvd(), 2));
		assertArrayEquals(new String[] { "1.  Movies" }, shown(folders));
		assertArrayEquals(new String[] { "1.  v1.avi", "2.  v2.avi" }, shown(files));
		// the module still lists audio: the video file plays once it has switched
		files.performItemClick(files.getAdapter().getView(1, null, files), 1, 1);
		assertArrayEquals(new int[] { 4 }, lastCmd(dvd(), 1));
		dvd().push(18, new int[] { 3 }, null, null);
		assertArrayEquals(new int[] { 1 }, lastCmd(dvd(), 1));

		click(FinalDvdCtrl.List_Btn_Audio);
		assertArrayEquals(new int[] { 1 }, lastCmd(dvd(), 2));
		click(FinalDvdCtrl.List_Btn_Eject);
		assertArrayEquals(new int[0], lastCmd(dvd(), 0));
		// the video file now plays: Play shows the video page
		click(FinalDvdCtrl.List_Btn_JumpPlay);
		assertEquals(FinalDvdCtrl.Page_Video, act.mPageCurrent.getId());
	}
}
