/*
 * Tests App.getVal_3188 and its inverse getValInt_3188 on a 0 to 20 level scale, then
 * Page_Set_Img.checkImageModeChange. That method keeps a preset while the current values match it;
 * otherwise it switches to user mode and copies the current values into the user fields.
 */
package com.valdetra.dvd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valdetra.AppCase;
import com.valdetra.app.App;
import com.valdetra.dvd.data.FinalDvdCtrl;
import com.valdetra.dvd.page.Page_Set_Img;

import org.junit.Test;

/** Rules: the 3188 value scale around MID and the fallback from a preset to user mode. */
public class ImageRulesTest extends AppCase {
	@Test
	public void val3188CentresOnMidFourPerLevel() {
		// Level 10 maps to MID[index] and each level adds 4: for a MID of 128, level 0 gives 128 -
		// 40 = 88 and level 20 gives 168.
		App.MID = new int[] { 128, 100, 200 };
		assertEquals(88, App.getVal_3188(0, 0));
		assertEquals(128, App.getVal_3188(10, 0));
		assertEquals(168, App.getVal_3188(20, 0));
		assertEquals(120, App.getVal_3188(15, 1));
		assertEquals(240, App.getVal_3188(20, 2));
		for (int index = 0; index < 3; index++) {
			for (int level = 0; level <= 20; level++) {
				assertEquals(level, App.getValInt_3188((byte) App.getVal_3188(level, index), index));
			}
		}
		// Inputs off the 4-step grid still map to a level.
		assertEquals(1, App.getValInt_3188((byte) 90, 0));
		assertEquals(10, App.getValInt_3188((byte) 130, 0));
		// An index outside 0 to 2, or a null MID, gives 0 both ways.
		assertEquals(0, App.getVal_3188(15, 3));
		assertEquals(0, App.getValInt_3188((byte) 128, 3));
		App.MID = null;
		assertEquals(0, App.getVal_3188(15, 0));
		assertEquals(0, App.getValInt_3188((byte) 128, 0));
	}

	@Test
	public void leavingPresetFallsBackToUserMode() {
		start();
		Page_Set_Img page = (Page_Set_Img) act.ui.loadPage(true, FinalDvdCtrl.Page_Set_Img).getNotify();
		// initPara(SetImg_Soft) loads the Soft values, so the check finds a match and keeps both
		// the mode and the user fields.
		Page_Set_Img.mSetImgMode = Page_Set_Img.SetImg_Soft;
		Page_Set_Img.mBright_User = Page_Set_Img.mColor_User = Page_Set_Img.mContrast_User = 1;
		Page_Set_Img.initPara(Page_Set_Img.SetImg_Soft);
		page.checkImageModeChange();
		assertEquals(Page_Set_Img.SetImg_Soft, Page_Set_Img.mSetImgMode);
		assertEquals(1, Page_Set_Img.mColor_User);

		// A color off the preset switches to user mode, selects the user box and copies all three
		// current values; 8 is the Soft brightness and contrast.
		Page_Set_Img.mColor = 13;
		page.checkImageModeChange();
		assertEquals(Page_Set_Img.SetImg_User, Page_Set_Img.mSetImgMode);
		assertTrue(page.getPage().getChildViewByid(FinalDvdCtrl.SetImg_CheckBox_User).isSelected());
		assertEquals(8, Page_Set_Img.mBright_User);
		assertEquals(13, Page_Set_Img.mColor_User);
		assertEquals(8, Page_Set_Img.mContrast_User);

		// In user mode each later change is copied straight into the user field.
		Page_Set_Img.mBright = 3;
		page.checkImageModeChange();
		assertEquals(3, Page_Set_Img.mBright_User);

		// Mode 7 is none of the known modes, so the check leaves the mode and the user fields
		// unchanged.
		Page_Set_Img.mSetImgMode = 7;
		Page_Set_Img.mBright = 5;
		page.checkImageModeChange();
		assertEquals(7, Page_Set_Img.mSetImgMode);
		assertEquals(3, Page_Set_Img.mBright_User);
	}
}
