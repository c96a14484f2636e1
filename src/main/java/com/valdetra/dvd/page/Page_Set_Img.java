/*
 * Keeps the picture settings (brightness, color, contrast) and the four image modes in static
 * fields shared by every instance. initPara() loads the mode and user values from preferences and
 * then fills the current triple from the chosen mode. Moving a slider updates the current value,
 * sends it to IpcObj, and may fall back to User mode. Clicking a mode box checks it at once. After
 * a 500 delay the runnable loads that mode's preset into the sliders and calls setImage.
 */
package com.valdetra.dvd.page;

import android.view.MotionEvent;
import android.view.View;

import com.valdetra.app.App;
import com.valdetra.ctrl.JCheckBox;
import com.valdetra.ctrl.JPage;
import com.valdetra.ctrl.JSeekBar;
import com.valdetra.ctrl.JText;
import com.valdetra.dvd.act.ActDvd;
import com.valdetra.dvd.data.FinalDvdCtrl;
import com.valdetra.util.MySharePreference;

public class Page_Set_Img extends Page_ActDvd {
	public static final String Key_Image = "image_mode";
	public static final String Key_Bright = "bright_user";
	public static final String Key_Color = "color_user";
	public static final String Key_Contrast = "contrast_user";

	/** 用户 */
	public static final int SetImg_User = 0;
	/** 标准 */
	public static final int SetImg_Standard = 1;
	/** 柔和 */
	public static final int SetImg_Soft = 2;
	/** 鲜艳 */
	public static final int SetImg_Fancy = 3;

	/**
	 * Static, so the selected mode survives page re-creation and is shared by all pages.
	 */
	public static int mSetImgMode = SetImg_Standard;

	/**
	 * Preset triples; they stay 0 until assigned, and checkImageModeChange compares the current
	 * values against them.
	 */
	public static int Bright_Standard;
	public static int Color_Standard;
	public static int Contrast_Standard;
	public static int Bright_Soft;
	public static int Color_Soft;
	public static int Contrast_Soft;
	public static int Bright_Fancy;
	public static int Color_Fancy;
	public static int Contrast_Fancy;

	/**
	 * User-mode triple, copied from the current values on each slider change while in User mode.
	 */
	public static int mBright_User, mColor_User, mContrast_User;
	/**
	 * The values shown on the sliders and sent to IpcObj; initPara(int) fills them from the chosen
	 * mode.
	 */
	public static int mBright, mColor, mContrast;

	private int idCheckLast = -1;
	private JSeekBar mSeekBar_Bright, mSeekBar_Color, mSeekBar_Contrast;
	private JText mTxt_Bright, mTxt_Color, mTxt_Contrast;

	Runnable_SetImageMode mRunnable_SetImageMode = new Runnable_SetImageMode();

	public Page_Set_Img(JPage jpage, ActDvd act) {
		super(jpage, act);
	}

	@Override
	public void init() {
		mSeekBar_Bright = (JSeekBar) getPage().getChildViewByid(FinalDvdCtrl.SetImg_SeekBar_Bright);
		mSeekBar_Color = (JSeekBar) getPage().getChildViewByid(FinalDvdCtrl.SetImg_SeekBar_Color);
		mSeekBar_Contrast = (JSeekBar) getPage().getChildViewByid(FinalDvdCtrl.SetImg_SeekBar_Contrast);
		mTxt_Bright = (JText) getPage().getChildViewByid(FinalDvdCtrl.SetImg_Txt_Bright);
		mTxt_Color = (JText) getPage().getChildViewByid(FinalDvdCtrl.SetImg_Txt_Color);
		mTxt_Contrast = (JText) getPage().getChildViewByid(FinalDvdCtrl.SetImg_Txt_Contrast);
		updateBright();
		updateColor();
		updateContrast();
		updateSetImgMode();
	}

	public static void initPara() {
		// The user values default to the Standard presets, so
		// those must be set before this runs.
		mSetImgMode = MySharePreference.getIntValue(Key_Image, SetImg_Standard);
		mBright_User = MySharePreference.getIntValue(Key_Bright, Bright_Standard);
		mColor_User = MySharePreference.getIntValue(Key_Color, Color_Standard);
		mContrast_User = MySharePreference.getIntValue(Key_Contrast,
				Contrast_Standard);
		initPara(mSetImgMode);
	}

	/**
	 * Copies one mode's triple into the current values. Because default shares the Fancy branch,
	 * an unknown mode such as 7 gets the Fancy values.
	 */
	public static void initPara(int setMode) {
		switch (setMode) {
		case SetImg_User:
			mBright = mBright_User;
			mColor = mColor_User;
			mContrast = mContrast_User;
			break;
		case SetImg_Standard:
			mBright = Bright_Standard;
			mColor = Color_Standard;
			mContrast = Contrast_Standard;
			break;
		case SetImg_Soft:
			mBright = Bright_Soft;
			mColor = Color_Soft;
			mContrast = Contrast_Soft;
			break;
		default:
		case SetImg_Fancy:
			mBright = Bright_Fancy;
			mColor = Color_Fancy;
			mContrast = Contrast_Fancy;
			break;
		}
	}

	public void updateBright() {
		if (mSeekBar_Bright != null) {
			mSeekBar_Bright.setProgress(mBright);
		}
		if (mTxt_Bright != null) {
			mTxt_Bright.setText(mBright + "");
		}
	}

	public void updateColor() {
		if (mSeekBar_Color != null) {
			mSeekBar_Color.setProgress(mColor);
		}
		if (mTxt_Color != null) {
			mTxt_Color.setText(mColor + "");
		}
	}

	public void updateContrast() {
		if (mSeekBar_Contrast != null) {
			mSeekBar_Contrast.setProgress(mContrast);
		}
		if (mTxt_Contrast != null) {
			mTxt_Contrast.setText(mContrast + "");
		}
	}

	/**
	 * An unknown mode leaves id at -1, so no box changes.
	 */
	private void updateSetImgMode() {
		int id = -1;
		switch (mSetImgMode) {
		case SetImg_User:
			id = FinalDvdCtrl.SetImg_CheckBox_User;
			break;
		case SetImg_Standard:
			id = FinalDvdCtrl.SetImg_CheckBox_Standard;
			break;
		case SetImg_Soft:
			id = FinalDvdCtrl.SetImg_CheckBox_Soft;
			break;
		case SetImg_Fancy:
			id = FinalDvdCtrl.SetImg_CheckBox_Fancy;
			break;
		default:
			break;
		}
		if (id > 0) {
			ToggleCheck(id);
		}
	}

	public void ToggleCheck(int id) {
		JCheckBox box = (JCheckBox) getPage().getChildViewByid(id);

		if (box != null) {
			if (idCheckLast != id) {
				if (idCheckLast > 0) {
					final JCheckBox boxLast = ((JCheckBox) getPage()
							.getChildViewByid(idCheckLast));
					if (boxLast != null) {
						boxLast.setChecked(false);
					}
				}
				box.setChecked(true);
				idCheckLast = id;
			}
		}
	}

	/** Falls back to user mode once the values leave the current preset. */
	public void checkImageModeChange() {
		// Example: in Soft mode, moving brightness away from Bright_Soft makes setMode User, which
		// checks the User box. Once in User mode, it never switches back to a preset, even if the
		// values match one again.
		int setMode = mSetImgMode;
		switch (mSetImgMode) {
		case SetImg_Standard:
			if (mBright != Bright_Standard
					|| mColor != Color_Standard
					|| mContrast != Contrast_Standard) {
				setMode = SetImg_User;
			}
			break;
		case SetImg_Soft:
			if (mBright != Bright_Soft || mColor != Color_Soft
					|| mContrast != Contrast_Soft) {
				setMode = SetImg_User;
			}
			break;
		case SetImg_Fancy:
			if (mBright != Bright_Fancy || mColor != Color_Fancy
					|| mContrast != Contrast_Fancy) {
				setMode = SetImg_User;
			}
			break;
		default:
			break;
		}

		if (setMode != mSetImgMode) {
			mSetImgMode = setMode;
			updateSetImgMode();
		}

		// Runs on every call while in User mode, so the user triple follows the sliders, including
		// values that were just inherited from a preset.
		if (mSetImgMode == SetImg_User) {
			mBright_User = mBright;
			mColor_User = mColor;
			mContrast_User = mContrast;
		}
	}

	public class Runnable_SetImageMode implements Runnable {
		int id;

		public void SetId(int id) {
			this.id = id;
		}

		@Override
		public void run() {
			// An unrecognised id keeps the current mode, and choosing the mode that is already
			// active does nothing. Picking User brings back the saved user triple.
			int setMode = mSetImgMode;
			switch (id) {
			case FinalDvdCtrl.SetImg_CheckBox_User:
				setMode = Page_Set_Img.SetImg_User;
				break;
			case FinalDvdCtrl.SetImg_CheckBox_Standard:
				setMode = Page_Set_Img.SetImg_Standard;
				break;
			case FinalDvdCtrl.SetImg_CheckBox_Soft:
				setMode = Page_Set_Img.SetImg_Soft;
				break;
			case FinalDvdCtrl.SetImg_CheckBox_Fancy:
				setMode = Page_Set_Img.SetImg_Fancy;
				break;
			default:
				break;
			}

			// The sliders and text are refreshed only after initPara has replaced the current
			// triple, and then the hardware is told to apply the image.
			if (setMode != mSetImgMode) {
				mSetImgMode = setMode;
				initPara(mSetImgMode);
				updateBright();
				updateColor();
				updateContrast();
				App.getApp().mIpcObj.setImage();
			}

		}
	}

	@Override
	public void ResponseClick(View v) {
		final int id = v.getId();
		switch (id) {
		case FinalDvdCtrl.SetImg_SeekBar_Bright: {
			JSeekBar seekBar = (JSeekBar) v;
			int value = seekBar.getValue();
			// Skips unchanged values so a slider event at the same value sends no IPC call.
			// mBright is assigned before checkImageModeChange because that check reads it.
			if (value != mBright) {
				mBright = value;
				if (mTxt_Bright != null) {
					mTxt_Bright.setText(value + "");
				}
				checkImageModeChange();
				App.getApp().mIpcObj.setBright(value);
			}
		}
			break;
		case FinalDvdCtrl.SetImg_SeekBar_Color: {
			JSeekBar seekBar = (JSeekBar) v;
			int value = seekBar.getValue();
			if (value != mColor) {
				mColor = value;
				if (mTxt_Color != null) {
					mTxt_Color.setText(value + "");
				}
				checkImageModeChange();
				App.getApp().mIpcObj.setColor(value);
			}
		}
			break;
		case FinalDvdCtrl.SetImg_SeekBar_Contrast: {
			JSeekBar seekBar = (JSeekBar) v;
			int value = seekBar.getValue();
			if (value != mContrast) {
				mContrast = value;
				if (mTxt_Contrast != null) {
					mTxt_Contrast.setText(value + "");
				}
				checkImageModeChange();
				App.getApp().mIpcObj.setContrast(value);
			}
		}
			break;
		case FinalDvdCtrl.SetImg_CheckBox_User:
		case FinalDvdCtrl.SetImg_CheckBox_Standard:
		case FinalDvdCtrl.SetImg_CheckBox_Soft:
		case FinalDvdCtrl.SetImg_CheckBox_Fancy: {
			ToggleCheck(id);
			mRunnable_SetImageMode.SetId(id);
			// The box is checked at once; the mode change itself waits 500 in the shared runnable.
			App.getApp().postRunnable_Ui(true, mRunnable_SetImageMode, 500);
		}
			break;
		}
	}

	@Override
	public void dispatchTouchEvent(MotionEvent event) {
		actDvd.checkHideOsd(event.getAction());
	}

}
