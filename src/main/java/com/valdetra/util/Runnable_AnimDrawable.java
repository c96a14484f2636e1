package com.valdetra.util;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.valdetra.app.App;

/**
 * Steps the view's background through the frames of the drawable, one frame every intervalMs,
 * until stopRun(). With a null view or drawable it does nothing.
 */
public class Runnable_AnimDrawable implements Runnable {
	private View mView;
	private AnimationDrawable mDrawable;
	private int mIntervalMs;
	private int mIndex = 0;
	private boolean bRunning = true;

	public Runnable_AnimDrawable(View view, AnimationDrawable drawable, int intervalMs) {
		mView = view;
		mDrawable = drawable;
		mIntervalMs = intervalMs;
	}

	public void stopRun() {
		bRunning = false;
	}

	@Override
	public void run() {
		if (!bRunning || mView == null || mDrawable == null) {
			return;
		}
		int cnt = mDrawable.getNumberOfFrames();
		if (cnt <= 0) {
			return;
		}
		mView.setBackground(mDrawable.getFrame(mIndex));
		mIndex = (mIndex + 1) % cnt;
		App.getApp().postRunnable_Ui(true, this, mIntervalMs);
	}
}
