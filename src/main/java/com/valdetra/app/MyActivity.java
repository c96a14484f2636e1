package com.valdetra.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.valdetra.ctrl.JPage;
import com.valdetra.ctrl.UiManager;
import com.valdetra.util.UiItem;

/**
 * Base of the activities: on create it fills the control types, the control ids and the page
 * map of ui, then runs createActivity. ui calls InitPage for each page it builds and
 * createUiItemOtherWay for item types it does not know.
 */
public class MyActivity extends Activity {
	public UiManager ui = new UiManager(this);
	/** The page shown as the content, set by jumpPage. */
	public JPage mPage;
	private boolean mTop = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		InitCtrlType();
		InitCtrlId();
		InitMapPage();
		createActivity(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mTop = true;
	}

	@Override
	protected void onPause() {
		mTop = false;
		super.onPause();
	}

	public boolean isTop() {
		return mTop;
	}

	public void createActivity(Bundle savedInstanceState) {
	}

	public void InitCtrlType() {
		App.PutHashMap(App.mCtrlType, UiItem.class);
	}

	public void InitCtrlId() {
	}

	public void InitMapPage() {
	}

	public void InitPage(JPage page) {
	}

	public View createUiItemOtherWay(JPage page, UiItem item) {
		return null;
	}

	public void jumpPage(int pageId) {
		mPage = ui.loadPage(true, pageId);
		setContentView(mPage);
	}
}
