package com.valdetra.util;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * The listeners of one update code. They are called on the UI thread: directly when the event
 * fires there, else through HANDLER_UI. Each call carries the arrays of the last update.
 */
public class UiNotifyEvent {
	public static final Handler HANDLER_UI = new Handler(Looper.getMainLooper());

	private final int mCode;
	private final ArrayList<IUiNotify> mNotifies = new ArrayList<IUiNotify>();
	private int[] mInts;
	private float[] mFlts;
	private String[] mStrs;

	public UiNotifyEvent(int code) {
		mCode = code;
	}

	/** With bUpdate the new listener gets the current event at once. */
	public void addNotify(IUiNotify notify, boolean bUpdate) {
		ArrayList<IUiNotify> list = new ArrayList<IUiNotify>();
		synchronized (this) {
			if (notify == null || mNotifies.contains(notify)) {
				return;
			}
			mNotifies.add(notify);
			list.add(notify);
		}
		if (bUpdate) {
			deliver(list);
		}
	}

	public synchronized void removeNotify(IUiNotify notify) {
		mNotifies.remove(notify);
	}

	public void updateNotify() {
		ArrayList<IUiNotify> list;
		synchronized (this) {
			list = new ArrayList<IUiNotify>(mNotifies);
		}
		deliver(list);
	}

	public void updateNotify(int[] ints, float[] flts, String[] strs) {
		synchronized (this) {
			mInts = ints;
			mFlts = flts;
			mStrs = strs;
		}
		updateNotify();
	}

	private void deliver(final ArrayList<IUiNotify> list) {
		final int[] ints;
		final float[] flts;
		final String[] strs;
		synchronized (this) {
			ints = mInts;
			flts = mFlts;
			strs = mStrs;
		}
		Runnable run = new Runnable() {
			@Override
			public void run() {
				for (IUiNotify notify : list) {
					notify.onNotify(mCode, ints, flts, strs);
				}
			}
		};
		if (Looper.myLooper() == Looper.getMainLooper()) {
			run.run();
		} else {
			HANDLER_UI.post(run);
		}
	}
}
