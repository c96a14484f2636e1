/*
 * Drives one back key press through the started activity and checks three effects together: the
 * activity finishes, the main module's last code 0 command carries {0}, and the image fields are
 * written to the "dvd_data" preferences.
 */
package com.valdetra.dvd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.valdetra.AppCase;
import com.valdetra.dvd.page.Page_Set_Img;

import org.junit.Test;

/** The back key saves the image settings, releases the app id and closes the screen. */
public class BackKeyExitTest extends AppCase {
	@Test
	public void backKeySavesReleasesAndCloses() {
		start();
		main().push(0, new int[] { 4 }, null, null);
		// 17 and 0 are set just before the key, so the stored ints can be told apart from the -1
		// read defaults below.
		Page_Set_Img.mBright_User = 17;
		Page_Set_Img.mSetImgMode = 0;
		act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(act.isFinishing());
		assertArrayEquals(new int[] { 0 }, lastCmd(main(), 0));
		SharedPreferences prefs = act.getSharedPreferences("dvd_data", Context.MODE_PRIVATE);
		assertEquals(17, prefs.getInt("bright_user", -1));
		assertEquals(0, prefs.getInt("image_mode", -1));
	}
}
