/*
 * Bar count is the view width divided by bar width plus gap, at least 1; for example width 300,
 * bar width 4 and gap 2 give 50 bars. Sampling starts with a post on attach and stops on detach.
 * Levels are clamped to 0..100. Each bar is drawn with mBar or, without it, as a flat rectangle in
 * mPaint's colour, and mTop, when given, is a cap in a strip mSpace pixels high above the bar.
 */
package com.valdetra.dvd.ctrl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.valdetra.app.App;

/**
 * Spectrum bars: while shown, the level from mIpcObj.getElectricValue() is sampled every 100 ms
 * and the bars move one step to the left, the newest on the right. A level of 100 fills the
 * height.
 */
public class JSpecView extends View implements Runnable {
	private final float mBarWidth;
	private final int mSpace;
	private final int mHeight;
	private final Drawable mBar;
	private final Drawable mTop;
	private final float[] mLevels;
	private final Paint mPaint = new Paint();

	public JSpecView(Context context, float barWidth, int space, int width, int height, Drawable bar, Drawable top) {
		super(context);
		mBarWidth = Math.max(1, barWidth);
		mSpace = space;
		mHeight = height;
		mBar = bar;
		mTop = top;
		mLevels = new float[Math.max(1, (int) (width / (mBarWidth + space)))];
		mPaint.setColor(Color.rgb(0x4F, 0xC3, 0xF7));
	}

	@Override
	public void run() {
		if (isShown()) {
			// Shifts every level one slot left, dropping the oldest, so the last slot is free for
			// the new sample.
			System.arraycopy(mLevels, 1, mLevels, 0, mLevels.length - 1);
			mLevels[mLevels.length - 1] = Math.min(100, Math.max(0, App.getApp().mIpcObj.getElectricValue()));
			invalidate();
		}
		// Rescheduled even while hidden, so sampling resumes as soon as the view shows again; only
		// the removeCallbacks on detach ends the loop.
		postDelayed(this, 100);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		post(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(this);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (int i = 0; i < mLevels.length; i++) {
			int left = (int) (i * (mBarWidth + mSpace));
			// For example, height 80 and level 25 put the top at 60, so the bar fills the lowest
			// 20 pixels.
			Rect r = new Rect(left, (int) (mHeight * (1 - mLevels[i] / 100)), (int) (left + mBarWidth), mHeight);
			if (mBar != null) {
				mBar.setBounds(r);
				mBar.draw(canvas);
			} else {
				canvas.drawRect(r, mPaint);
			}
			if (mTop != null) {
				mTop.setBounds(r.left, r.top - mSpace, r.right, r.top);
				mTop.draw(canvas);
			}
		}
	}
}
