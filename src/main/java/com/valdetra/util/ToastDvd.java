/*
 * Custom toast that puts a green text view in a window through WindowManager rather than the
 * platform Toast. The constructor builds the views on the UI thread and fills the window
 * parameters; show posts a RunnableShow that sets the text, adds the layout if it is not already
 * attached, and, for a positive duration, posts the hide runnable after that delay. mView records
 * what is on screen, so handleShow and handleHide both decide from it whether to add or remove.
 */
package com.valdetra.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdetra.app.App;

public class ToastDvd {
	private static ToastDvd sInstance = null;
	private LinearLayout mLayout;
	private float mHorizontalMargin;
	private TextView mTextView;
	private float mVerticalMargin;
	private WindowManager mWM;
	private View mView;
	private int mX;
	private int mY;
	private int mDuration = 2000;
	private int mGravity = Gravity.CENTER;
	private WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();

	public ToastDvd() {
		// mLayout and mTextView stay null until this runnable runs, and RunnableShow and
		// handleShow read them, so any show must run after it.
		App.getApp().postRunnable_Ui(false, new Runnable() {
			@Override
			public void run() {
				mLayout = new LinearLayout(App.getApp());
				mTextView = new TextView(App.getApp());
				mTextView.setMaxWidth((int) (600 * App.mScale));
				mTextView.setMaxHeight((int) (360 * App.mScale));
				mTextView.setTextColor(Color.GREEN);
				mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25 * App.mScale);
				mTextView.setGravity(Gravity.CENTER);
				mLayout.setBackgroundResource(App.getApp().getIdDrawable("toast_bg"));
				mLayout.addView(mTextView);
				
			}
		});
		
		mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		// Not focusable or touchable, so the toast never takes input from the screen below.
		mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		mParams.format = PixelFormat.TRANSLUCENT;
		mParams.windowAnimations = android.R.style.Animation_Toast;
		mParams.type = WindowManager.LayoutParams.TYPE_TOAST;
		mParams.setTitle("Toast");

		mWM = ((WindowManager) App.getApp().getApplicationContext().getSystemService(Context.WINDOW_SERVICE));
	}

	public static ToastDvd getInstance() {
		if (sInstance == null) {
			sInstance = new ToastDvd();
		}
		return sInstance;
	}

	/**
	 * Show the view for the specified duration.
	 */
	public void show(CharSequence text, int duration) {
		App.getApp().postRunnable_Ui(false, new RunnableShow(text, duration));
	}
	
	public class RunnableShow implements Runnable {

		private CharSequence text;
		private int duration;
		
		public RunnableShow(CharSequence text, int duration) {
			super();
			this.text = text;
			this.duration = duration;
		}
		
		@Override
		public void run() {
			mTextView.setText(this.text);
			mDuration = this.duration;
			handleShow();
			// A duration of zero or less posts no hide, so the toast stays until handleHide is
			// called.
			if(mDuration>0){
				App.getApp().postRunnable_Ui(true, mRunnable_Hide,mDuration);
			}
		}
    }
	
	/**
	 * Add the layout to the window if it isn't showing yet.
	 */
	private void handleShow() {
		// If the layout is already attached only the text changes; otherwise it is removed from
		// any earlier parent before being added, since a view cannot be added twice.
		if (mView != mLayout) {
			handleHide();
			mView = mLayout;
			mParams.gravity = mGravity;
			// With the default CENTER neither fill applies, and no weight is set.
			if ((mGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.FILL_HORIZONTAL) {
				mParams.horizontalWeight = 1.0F;
			}

			if ((mGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.FILL_VERTICAL) {
				mParams.verticalWeight = 1.0F;
			}
			mParams.x = mX;
			mParams.y = mY;
			mParams.verticalMargin = mVerticalMargin;
			mParams.horizontalMargin = mHorizontalMargin;
			if (mView.getParent() != null) {
				mWM.removeView(mView);
			}
			mWM.addView(mView, mParams);
		}
	}
	
	public Runnable mRunnable_Hide = new Runnable (){

		@Override
		public void run() {
			handleHide();
		}
		
	};
	
	public void handleHide() {
		// Clearing mView lets the next handleShow attach the layout again.
		if (mView != null) {
			if (mView.getParent() != null) {
				mWM.removeView(mView);
			}
			mView = null;
		}
	}
}
