/*
 * Shows a loading screen with a frame animation on its progress view. init() reads the drawable
 * path from the first extra string in that view's UiItem tag and loads it through the activity's
 * ui. resume() optionally swaps in the logo background and starts the animation; pause() stops it.
 * startAnim stops any running animation runnable before posting a new one, so at most one is
 * active.
 */
package com.valdetra.dvd.page;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.valdetra.app.App;
import com.valdetra.app.MyActivity;
import com.valdetra.ctrl.JPage;
import com.valdetra.dvd.data.FinalDvdCtrl;
import com.valdetra.page.Page;
import com.valdetra.util.Runnable_AnimDrawable;
import com.valdetra.util.UiItem;

public class Page_Load extends Page {
	private MyActivity actDvd;
	public View mProgLoad;
	/**
	 * Stays null when the tag has no extra drawable strings.
	 */
	private AnimationDrawable mAnimationDrawable;
	private Runnable_AnimDrawable mRunnable_AnimDrawable = null;

	public Page_Load(JPage jpage, MyActivity act) {
		super(jpage);
		actDvd = act;
	}

	@Override
	public void init() {
		mProgLoad = getPage().getChildViewByid(FinalDvdCtrl.Load_Prog);
		if (mProgLoad != null) {
			UiItem item = (UiItem) mProgLoad.getTag();
			final String[] str = item.getStrDrawableExtra();
			// Only the first extra path is used; an empty or null array leaves no animation
			// loaded.
			if (str != null && str.length > 0) {
				mAnimationDrawable = (AnimationDrawable) actDvd.ui
						.getDrawableFromPath(str[0]);
			}
		}
	}

	public void startAnim() {
		// Stopping first keeps a repeated resume() from leaving an older runnable animating the
		// same view.
		stopAnim();
		mRunnable_AnimDrawable = new Runnable_AnimDrawable(mProgLoad,
				mAnimationDrawable, 80);
		App.getApp().postRunnable_Ui(false, mRunnable_AnimDrawable);
	}

	public void stopAnim() {
		if (mRunnable_AnimDrawable != null) {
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
		// App.bUseLogoAsBk decides whether the page takes App.bmpLogo as its background, each time
		// it resumes.
		if (App.bUseLogoAsBk) {
			getPage().setBackground(App.bmpLogo);
		}
		startAnim();
	}
}
