/*
 * Opens the image dialog with getPopDlg(15, 0, true) and clicks presets under three mConf_PlatForm
 * values, checking where each preset goes: native frames, a main module code 36 command, or
 * neither.
 */
package com.valdetra.dvd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valdetra.AppCase;
import com.valdetra.app.App;
import com.valdetra.ctrl.JPage;
import com.valdetra.dvd.data.FinalDvdCtrl;
import com.valdetra.jni.ControlNative;

import org.junit.Test;

/** The image presets applied on the 3188 vehicle bus, the 8700 screen controller and Sophia. */
public class ImagePlatformTest extends AppCase {
	@Test
	public void presetsReachEachPlatform() {
		start();
		act.ui.getPopDlg(15, 0, true).show();
		JPage page = act.ui.mPages.get(FinalDvdCtrl.Page_Set_Img);
		// MID gives the centre of each of the three values used on the platform 2 path.
		App.MID = new int[] { 100, 150, 200 };
		ControlNative.FRAMES.clear();
		main().cmds.clear();

		// Platform 2 writes three two-byte frames through ControlNative.
		App.mConf_PlatForm = 2;
		page.getChildViewByid(FinalDvdCtrl.SetImg_CheckBox_Soft).performClick();
		idleFor(500);
		assertEquals(3, ControlNative.FRAMES.size());
		assertArrayEquals(new byte[] { 2, 92 }, ControlNative.FRAMES.get(0));
		assertArrayEquals(new byte[] { 4, (byte) 208 }, ControlNative.FRAMES.get(1));
		assertArrayEquals(new byte[] { 3, (byte) 142 }, ControlNative.FRAMES.get(2));

		// Platform 3 adds no frame and no code 36 command.
		App.mConf_PlatForm = 3;
		page.getChildViewByid(FinalDvdCtrl.SetImg_CheckBox_Standard).performClick();
		idleFor(500);
		assertTrue(ControlNative.FRAMES.size() == 3 && lastCmd(main(), 36) == null);

		// Platform 5 sends one code 36 command holding mode 3 and three values, and adds no native
		// frame.
		App.mConf_PlatForm = 5;
		page.getChildViewByid(FinalDvdCtrl.SetImg_CheckBox_Fancy).performClick();
		idleFor(500);
		assertArrayEquals(new int[] { 3, 108, 216, 158 }, lastCmd(main(), 36));
		assertEquals(3, ControlNative.FRAMES.size());
	}
}
