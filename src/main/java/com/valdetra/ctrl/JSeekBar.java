package com.valdetra.ctrl;

import android.content.Context;
import android.widget.SeekBar;

/**
 * Each change the user makes and the release of the thumb reach the page as a click; bClickDown
 * is true while the thumb is held.
 */
public class JSeekBar extends SeekBar implements SeekBar.OnSeekBarChangeListener {
	public boolean bClickDown = false;
	private JPage mPage;

	public JSeekBar(Context context, JPage page) {
		super(context);
		mPage = page;
		setOnSeekBarChangeListener(this);
	}

	public int getValue() {
		return getProgress();
	}

	public void setProgressMax(int max) {
		setMax(max);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (fromUser) {
			mPage.onClick(this);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		bClickDown = true;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		bClickDown = false;
		mPage.onClick(this);
	}
}
