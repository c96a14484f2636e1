/*
 * A keypad dialog for typing a track number of up to four digits, always shown zero-padded to four
 * places. Digit buttons append to mNum; Del removes the last digit, and a long press on Del clears
 * it. OK selects track mNum - 1, turning the 1-based entry into a 0-based index, only when
 * something above zero was entered, and dismisses the dialog in every case.
 */
package com.valdetra.dvd.page;

import android.view.MotionEvent;
import android.view.View;

import com.valdetra.app.App;
import com.valdetra.ctrl.JPage;
import com.valdetra.ctrl.JText;
import com.valdetra.dvd.act.ActDvd;
import com.valdetra.dvd.data.FinalDvdCtrl;

import java.util.Locale;

public class Page_Set_Track extends Page_ActDvd {
	JText mTxtInputTrack;
	/**
	 * The entered number, from 0 to 9999.
	 */
	int mNum = 0;

	public Page_Set_Track(JPage jpage, ActDvd act) {
		super(jpage, act);
	}

	@Override
	public void init() {
		super.init();
		mTxtInputTrack = (JText) getPage().getChildViewByid(FinalDvdCtrl.SetTrack_Txt_Num);
	}

	public void clearNum() {
		mNum = 0;
		if (mTxtInputTrack != null) {
			mTxtInputTrack.setText("0000");
		}
	}

	/** Appends a digit, keeping the input at most four digits long. */
	public void addNum(int num) {
		// At 1000 or more the number already has four digits. Example: 123 then 4 gives 1234,
		// shown as "1234", and a further 5 is ignored.
		if (mNum >= 1000)
			return;
		int num_pre = mNum;
		mNum *= 10;
		mNum += num;
		// Typing 0 while mNum is 0 leaves the value unchanged, so the text is not rewritten.
		if (num_pre != mNum && mTxtInputTrack != null) {
			mTxtInputTrack.setText(String.format(Locale.US, "%04d", mNum));
		}
	}

	@Override
	public void ResponseClick(View v) {
		final int id = v.getId();
		switch (id) {
		case FinalDvdCtrl.SetTrack_Ok:
			// An entry of 0 selects nothing but still closes the dialog.
			if (mNum > 0) {
				App.getApp().mIpcObj.SelectTrack(mNum - 1);
			}
			getPage().getDialog().dismiss();
			break;

		case FinalDvdCtrl.SetTrack_0:
		case FinalDvdCtrl.SetTrack_1:
		case FinalDvdCtrl.SetTrack_2:
		case FinalDvdCtrl.SetTrack_3:
		case FinalDvdCtrl.SetTrack_4:
		case FinalDvdCtrl.SetTrack_5:
		case FinalDvdCtrl.SetTrack_6:
		case FinalDvdCtrl.SetTrack_7:
		case FinalDvdCtrl.SetTrack_8:
		case FinalDvdCtrl.SetTrack_9: {
			// The digit is the offset from SetTrack_0, so this only gives 0 to 9 if the ten button
			// ids are consecutive.
			addNum(id - FinalDvdCtrl.SetTrack_0);
		}
			break;

		case FinalDvdCtrl.SetTrack_Del: {
			if (mNum != 0) {
				// Integer division drops the last digit: 1234 becomes 123, shown as "0123".
				mNum /= 10;
				if (mTxtInputTrack != null) {
					mTxtInputTrack.setText(String.format(Locale.US, "%04d", mNum));
				}
			}
		}
			break;
		}
	}

	@Override
	public boolean ResponseLongClick(View v) {
		final int id = v.getId();
		switch (id) {
		case FinalDvdCtrl.SetTrack_Del:
			clearNum();
			break;
		default:
			break;
		}
		// Returns false for every view, including after a clear.
		return false;
	}

	@Override
	public void dispatchTouchEvent(MotionEvent event) {
		actDvd.checkHideOsd(event.getAction());
	}

}
