/*
 * Shows an animated progress view while the disc ejects. init loads the animation from the first
 * drawable path stored on the view's UiItem tag. resume posts a Runnable_AnimDrawable through App,
 * and pause stops it.
 */
package com.valdetra.dvd.page;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.valdetra.app.App;
import com.valdetra.ctrl.JPage;
import com.valdetra.dvd.R;
import com.valdetra.dvd.act.ActDvd;
import com.valdetra.util.Runnable_AnimDrawable;
import com.valdetra.util.UiItem;

public class Page_Eject extends Page_ActDvd {

	public View mProgEject;
	private AnimationDrawable mAnimationDrawable;
	private Runnable_AnimDrawable mRunnable_AnimDrawable = null;

	public Page_Eject(JPage page, ActDvd actDvd) {
		super(page, actDvd);
	}

	@Override
	public void init() {
		mProgEject = getPage().getChildViewByid(R.id.page_eject_btn_prog);
		if (mProgEject != null) {
			UiItem item = (UiItem) mProgEject.getTag();
			String[] str = item.getStrDrawableExtra();
			// With no drawable path, the background is set to null and later runs are given a null
			// drawable.
			if (str != null && str.length > 0) {
				mAnimationDrawable = (AnimationDrawable) actDvd.ui.getDrawableFromPath(str[0]);
			}
			mProgEject.setBackground(mAnimationDrawable);
		}
	}

	public void startAnim() {
		// Stopping first keeps at most one runnable alive, so repeated resumes don't stack
		// animations.
		stopAnim();
		mRunnable_AnimDrawable = new Runnable_AnimDrawable(
				mProgEject, mAnimationDrawable, 300);
		App.getApp().postRunnable_Ui(false, mRunnable_AnimDrawable);
	}

	public void stopAnim() {
		if (mRunnable_AnimDrawable != null) {
			// The field is cleared so a second stopAnim does nothing.
			mRunnable_AnimDrawable.stopRun();
			mRunnable_AnimDrawable = null;
		}
	}

	@Override
	public void pause() {
		stopAnim();
	}

	@Override
	public void resume() {
		startAnim();
	}
}
