package com.valdetra.ctrl;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.valdetra.page.Page;

/**
 * A page built from a raw layout. Clicks and touches on its controls go to its notify page.
 */
public class JPage extends FrameLayout implements View.OnClickListener, View.OnLongClickListener {
	private Page mNotify;
	private Dialog mDialog;
	private boolean mFocus;

	public JPage(Context context) {
		super(context);
	}

	public View getChildViewByid(int id) {
		return findViewById(id);
	}

	public Page getNotify() {
		return mNotify;
	}

	public void setNotify(Page notify) {
		mNotify = notify;
	}

	public Dialog getDialog() {
		return mDialog;
	}

	public void setDialog(Dialog dialog) {
		mDialog = dialog;
	}

	public void setFocus(boolean bFocus) {
		mFocus = bFocus;
		setSelected(bFocus);
	}

	/** The focus set by setFocus stays shown when a grid resets its items' selected state. */
	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected || mFocus);
	}

	@Override
	public void onClick(View v) {
		if (mNotify != null) {
			mNotify.ResponseClick(v);
		}
	}

	@Override
	public boolean onLongClick(View v) {
		return mNotify != null && mNotify.ResponseLongClick(v);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (mNotify != null) {
			mNotify.dispatchTouchEvent(event);
		}
		return super.dispatchTouchEvent(event);
	}
}
