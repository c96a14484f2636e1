/*
 * Drives the CD page end to end. The DVD module reports page 6, the test scans a temporary folder
 * into CdFileManager_8700, and each media button must start an ACTION_VIEW intent on the first
 * file of its list with the matching MIME type. After the lists are cleared, the video button
 * starts nothing and shows the "str_tip_emptylist" toast. The eject button sends an empty code 0
 * command to the DVD module.
 */
package com.valdetra.dvd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.valdetra.AppCase;
import com.valdetra.app.App;
import com.valdetra.ctrl.JPage;
import com.valdetra.util.CdFileManager_8700;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;

/** The CD page opens the first scanned video, audio or photo file, toasts when empty, ejects. */
public class CdPageTest extends AppCase {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void buttonsOpenFirstFileToastWhenEmptyAndEject() throws Exception {
		// The page value is pushed before start so the activity opens on page 6; idleFor and
		// waitFor give it time to switch.
		dvd().push(20, new int[] { 6 }, null, null);
		start();
		idleFor(16000);
		waitFor(() -> act.mPageCurrent.getId() == 6);

		File root = tmp.getRoot();
		new File(root, "Movies").mkdir();
		File movie = new File(root, "Movies/clip.MP4");
		File song = new File(root, "song.mp3");
		File photo = new File(root, "photo.jpg");
		// notes.txt has no media extension, so each list holds exactly one file; the upper-case
		// MP4 inside a subfolder is still found as video.
		for (File f : new File[] { movie, song, photo, new File(root, "notes.txt") }) {
			f.createNewFile();
		}
		CdFileManager_8700.scan(root.getPath(), root.list());
		assertEquals(1, CdFileManager_8700.VideoList.size());
		assertEquals(1, CdFileManager_8700.AudioList.size());
		assertEquals(1, CdFileManager_8700.PhotoList.size());

		JPage page = act.mPageCurrent;
		ShadowApplication app = Shadows.shadowOf(App.getApp());
		page.getChildViewByid(R.id.page_cd_button_video).performClick();
		checkIntent(app.getNextStartedActivity(), movie, "video/*");
		page.getChildViewByid(R.id.page_cd_button_audio).performClick();
		checkIntent(app.getNextStartedActivity(), song, "audio/*");
		page.getChildViewByid(R.id.page_cd_button_photo).performClick();
		checkIntent(app.getNextStartedActivity(), photo, "image/*");

		CdFileManager_8700.clearList();
		String empty = App.getApp().getString("str_tip_emptylist");
		// The toast must be absent before the click, so the later check shows this click produced
		// it.
		assertFalse(toastShows(empty));
		page.getChildViewByid(R.id.page_cd_button_video).performClick();
		idle();
		assertNull(app.getNextStartedActivity());
		assertTrue(toastShows(empty));

		page.getChildViewByid(R.id.page_cd_button_eject).performClick();
		assertArrayEquals(new int[0], lastCmd(dvd(), 0));
	}

	/**
	 * Each started intent must view the file URI with the given MIME type and carry
	 * FLAG_ACTIVITY_NEW_TASK.
	 */
	private static void checkIntent(Intent intent, File file, String type) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.fromFile(file), intent.getData());
		assertEquals(type, intent.getType());
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	/**
	 * Looks through the windows held by Robolectric's window manager for a group whose first child
	 * is a TextView showing the text, which is how a toast view is found.
	 */
	private static boolean toastShows(String text) {
		WindowManager wm = (WindowManager) App.getApp().getSystemService(Context.WINDOW_SERVICE);
		for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
			if (v instanceof ViewGroup && ((ViewGroup) v).getChildAt(0) instanceof TextView
					&& text.equals(((TextView) ((ViewGroup) v).getChildAt(0)).getText().toString())) {
				return true;
			}
		}
		return false;
	}
}
