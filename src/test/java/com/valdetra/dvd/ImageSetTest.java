/*
 * Opens the image dialog from the video page and follows a slider drag and a preset click to main
 * module command 36. It then pauses the activity, clears the statics and checks that initPara
 * reads the saved settings back.
 */
package com.valdetra.dvd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.valdetra.AppCase;
import com.valdetra.ctrl.JPage;
import com.valdetra.ctrl.JSeekBar;
import com.valdetra.dvd.data.FinalDvdCtrl;
import com.valdetra.dvd.page.Page_Set_Img;

import org.junit.Test;

/** Image settings on the 8288 module, through the video page's image button, saved on pause. */
public class ImageSetTest extends AppCase {
	@Test
	public void sliderAndPresetReach8288AndComeBackAfterRestart() {
		// Updates 24, 17 and 20 are pushed before start so the activity opens on the video page.
		dvd().push(24, new int[] { 1 }, null, null);
		dvd().push(17, new int[] { 3 }, null, null);
		dvd().push(20, new int[] { 0 }, null, null);
		start();
		assertEquals(FinalDvdCtrl.Page_Video, act.mPageCurrent.getId());
		act.mPageCurrent.getChildViewByid(R.id.page_videoplay_btn_videolist).performClick();
		idle();
		assertTrue(act.ui.mDlgs.get(FinalDvdCtrl.Page_Set_Img).isShowing());
		JPage page = act.ui.mPages.get(FinalDvdCtrl.Page_Set_Img);
		assertEquals("10", ((TextView) page.getChildViewByid(FinalDvdCtrl.SetImg_Txt_Bright)).getText().toString());
		assertTrue(page.getChildViewByid(FinalDvdCtrl.SetImg_CheckBox_Standard).isSelected());

		JSeekBar bright = (JSeekBar) page.getChildViewByid(FinalDvdCtrl.SetImg_SeekBar_Bright);
		// The seek bar is driven through its listener calls in the order a touch makes them; the
		// command is already there after the stop call, with no idling.
		bright.onStartTrackingTouch(bright);
		bright.setProgress(15);
		bright.onProgressChanged(bright, 15, true);
		bright.onStopTrackingTouch(bright);
		assertArrayEquals(new int[] { 3, 9, 6, 6 }, lastCmd(main(), 36));
		assertEquals("15", ((TextView) page.getChildViewByid(FinalDvdCtrl.SetImg_Txt_Bright)).getText().toString());
		// Moving a slider leaves the preset: the user box becomes selected.
		assertTrue(page.getChildViewByid(FinalDvdCtrl.SetImg_CheckBox_User).isSelected());
		assertFalse(page.getChildViewByid(FinalDvdCtrl.SetImg_CheckBox_Standard).isSelected());

		main().cmds.clear();
		page.getChildViewByid(FinalDvdCtrl.SetImg_CheckBox_Fancy).performClick();
		// Presets send after a delay: nothing at 400 ms, then {3, 7, 8, 7} by 600 ms, with the
		// Fancy values 12 and 14 shown on the controls.
		idleFor(400);
		assertNull(lastCmd(main(), 36));
		idleFor(200);
		assertArrayEquals(new int[] { 3, 7, 8, 7 }, lastCmd(main(), 36));
		assertEquals(14, ((JSeekBar) page.getChildViewByid(FinalDvdCtrl.SetImg_SeekBar_Color)).getProgress());
		assertEquals("12", ((TextView) page.getChildViewByid(FinalDvdCtrl.SetImg_Txt_Bright)).getText().toString());
		assertTrue(page.getChildViewByid(FinalDvdCtrl.SetImg_CheckBox_Fancy).isSelected());
		assertFalse(page.getChildViewByid(FinalDvdCtrl.SetImg_CheckBox_User).isSelected());

		// Pause saves the settings. Zeroing the statics before initPara shows the values come from
		// storage: mode Fancy, current values 12 and 14, and user values 15 and 10 from the
		// earlier drag.
		controller.pause();
		Page_Set_Img.mSetImgMode = Page_Set_Img.SetImg_Standard;
		Page_Set_Img.mBright_User = Page_Set_Img.mColor_User = Page_Set_Img.mContrast_User = 0;
		Page_Set_Img.mBright = Page_Set_Img.mColor = Page_Set_Img.mContrast = 0;
		Page_Set_Img.initPara();
		assertEquals(Page_Set_Img.SetImg_Fancy, Page_Set_Img.mSetImgMode);
		assertEquals(12, Page_Set_Img.mBright);
		assertEquals(14, Page_Set_Img.mColor);
		assertEquals(15, Page_Set_Img.mBright_User);
		assertEquals(10, Page_Set_Img.mColor_User);
	}
}
