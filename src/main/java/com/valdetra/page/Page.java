package com.valdetra.page;

import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.valdetra.ctrl.JGridView;
import com.valdetra.ctrl.JPage;

/**
 * The notify of a JPage: its controls call these hooks, which the page classes override as they
 * need.
 */
public class Page {
	private JPage mPage;

	public Page(JPage page) {
		mPage = page;
	}

	public JPage getPage() {
		return mPage;
	}

	/** Called once, after the page's controls are built. */
	public void init() {
	}

	public void resume() {
	}

	public void pause() {
	}

	public void ResponseClick(View v) {
	}

	public boolean ResponseLongClick(View v) {
		return false;
	}

	public void dispatchTouchEvent(MotionEvent event) {
	}

	public void viewPageScrolled(ViewPager viewPager) {
	}

	public void InitGridItem(JGridView gridView, JPage page, int position) {
	}

	public void GridClick(JGridView gridView) {
	}

	public void GridPressed(JGridView gridView, JPage page, boolean press) {
	}
}
