/*
 * Drives the audio playback page. init looks up the pager, focus markers, ID3 and state labels and
 * the seek bar, and later calls refresh them. Label refreshes pull strings from App's mIpcObj.
 * Notifications from the DVD and sound modules are passed back to mIpcObj together with this page,
 * so it can update the views. The seek bar moves the elapsed-time label while dragging and sends a
 * seek only on release.
 */
package com.valdetra.dvd.page;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.valdetra.app.App;
import com.valdetra.ctrl.JPage;
import com.valdetra.ctrl.JSeekBar;
import com.valdetra.ctrl.JText;
import com.valdetra.ctrl.JView;
import com.valdetra.dvd.R;
import com.valdetra.dvd.act.ActDvd;
import com.valdetra.util.FuncUtils;

public class Page_Audio extends Page_ActDvd {

	private ViewPager mViewPager;
	private JView mViewFocus1;
	private JView mViewFocus2;

	public JText mTxtFileName;
	public JText mTxtId3Title;
	public JText mTxtId3Artist;
	public JText mTxtId3Album;
	public JText mTxtPlayState;

	public JText mTxtEqMode;
	public JText mTxtCycleMode;
	public JText mTxtCurrentTime;
	public JText mTxtTotalTime;
	public JSeekBar mSeekBar;

	public Page_Audio(JPage page, ActDvd actDvd) {
		super(page, actDvd);
	}

	@Override
	public void init() {
		mViewPager = (ViewPager) getPage().getChildViewByid(R.id.page_audio_pager);
		mViewFocus1 = (JView) getPage().getChildViewByid(R.id.page_audio_focus1);
		mViewFocus2 = (JView) getPage().getChildViewByid(R.id.page_audio_focus2);

		mTxtFileName = (JText) getPage().getChildViewByid(R.id.page_audio_info_text_filename);
		mTxtId3Title = (JText) getPage().getChildViewByid(R.id.page_audio_info_text_linename00);
		mTxtId3Artist = (JText) getPage().getChildViewByid(R.id.page_audio_info_text_linename01);
		mTxtId3Album = (JText) getPage().getChildViewByid(R.id.page_audio_info_text_linename02);
		mTxtPlayState = (JText) getPage().getChildViewByid(R.id.page_audio_info_text_statebtn);
		mTxtEqMode = (JText) getPage().getChildViewByid(R.id.page_audio_info_text_eqstate);
		mTxtCycleMode = (JText) getPage().getChildViewByid(R.id.page_audio_info_text_cyclestate);
		mTxtCurrentTime = (JText) getPage().getChildViewByid(R.id.page_audio_info_text_currenttime);
		mTxtTotalTime = (JText) getPage().getChildViewByid(R.id.page_audio_info_text_totaltime);
		mSeekBar = (JSeekBar) getPage().getChildViewByid(R.id.page_audio_info_seekbar);

		// Sets the focus markers for the pager's starting item once the views are known.
		updateMenuFocus();
	}

	@Override
	public void ResponseClick(View v) {
		switch (v.getId()) {
		case R.id.page_audio_info_seekbar:
			JSeekBar seek = (JSeekBar) v;
			int time = seek.getValue();
			// The bar value is taken as seconds and formatted for the time label.
			String str = FuncUtils.formatDuration_Sec(time);
			if (mTxtCurrentTime != null) {
				mTxtCurrentTime.setText(str);
			}
			// While the finger is down only the label moves; the seek is sent once bClickDown is
			// false, so a drag produces one seek instead of one per step.
			if (!seek.bClickDown) {
				App.getApp().mIpcObj.Seek(time);
			}
			break;
		}
	}

	public void updatePlayState() {
		String playstate = App.getApp().mIpcObj.getStr_PlayState();
		// An empty string leaves the previous label text in place.
		if (!TextUtils.isEmpty(playstate) && mTxtPlayState != null) {
			mTxtPlayState.setText(playstate);
		}
	}

	public void updateSetEqMode() {
		String eqstate = App.getApp().mIpcObj.getStr_Eq();
		if (!TextUtils.isEmpty(eqstate) && mTxtEqMode != null) {
			mTxtEqMode.setText(eqstate);
		}
	}

	public void updateCycleMode() {
		String cyclestate = App.getApp().mIpcObj.getStr_Cycle(0);
		if (!TextUtils.isEmpty(cyclestate) && mTxtCycleMode != null) {
			mTxtCycleMode.setText(cyclestate);
		}
	}

	@Override
	public void updateNotify() {
		// The refresh logic lives in mIpcObj, not in this page.
		App.getApp().mIpcObj.updateNotify_Audio();
	}

	@Override
	public void viewPageScrolled(ViewPager viewpage) {
		// Only this page's own pager changes the focus markers; other pagers are ignored.
		if (viewpage == mViewPager) {
			updateMenuFocus();
		}
	}

	public void updateMenuFocus() {
		if (mViewPager != null) {
			int page = mViewPager.getCurrentItem();
			// Item 1 marks the first focus view and item 2 the second; any other item, including
			// 0, leaves both markers as they were.
			switch (page) {
			case 1:
				if (mViewFocus1 != null) {
					mViewFocus1.setFocus(true);
				}
				if (mViewFocus2 != null) {
					mViewFocus2.setFocus(false);
				}
				break;
			case 2:
				if (mViewFocus1 != null) {
					mViewFocus1.setFocus(false);
				}
				if (mViewFocus2 != null) {
					mViewFocus2.setFocus(true);
				}
				break;
			}
		}
	}

	@Override
	public void pause() {
		// EnableGainSpec and DisableGainSpec are called before the base resume and pause.
		App.getApp().DisableGainSpec();
		super.pause();
	}

	@Override
	public void resume() {
		App.getApp().EnableGainSpec();
		super.resume();
	}

	@Override
	public void onNotify_Dvd(int updateCode, int[] value, float[] flts, String[] strs) {
		// Passes this page so mIpcObj can write its results into this page's views.
		App.getApp().mIpcObj.onNotify_Dvd(this, updateCode, value, flts, strs);

	}

	@Override
	public void onNotify_Sound(int updateCode, int[] value, float[] flts,
			String[] strs) {
		App.getApp().mIpcObj.onNotify_Sound(this, updateCode, value, flts, strs);
	}

}
