/*
 * Lets the user pick one equalizer mode from a set of checkboxes that behave as a single choice. A
 * click checks the box at once and posts a shared runnable with a 500 delay that sends the chosen
 * control id to IpcObj. init() and notify updates read the current mode's control id back from
 * IpcObj and check the matching box. Sound notifications and touches are forwarded to IpcObj and
 * the activity.
 */
package com.valdetra.dvd.page;

import android.view.MotionEvent;
import android.view.View;

import com.valdetra.app.App;
import com.valdetra.ctrl.JCheckBox;
import com.valdetra.ctrl.JPage;
import com.valdetra.dvd.act.ActDvd;
import com.valdetra.dvd.data.FinalDvdCtrl;

public class Page_Set_Eq extends Page_ActDvd {
	/**
	 * Id of the box currently checked, or -1 when none is checked yet.
	 */
	private int idCheckLast = -1;
	/**
	 * One instance is reused for every click, so when it runs it applies whichever id was set
	 * last.
	 */
	Runnable_SetEq mRunnable_SetEq = new Runnable_SetEq();

	public Page_Set_Eq(JPage page, ActDvd act) {
		super(page, act);
	}

	@Override
	public void init() {
		updateSetEqMode();
	}

	@Override
	public void updateNotify() {
		App.getApp().mIpcObj.updateNotify_EqMode();
	}

	public class Runnable_SetEq implements Runnable {
		int id;

		public void SetId(int id) {
			this.id = id;
		}

		@Override
		public void run() {
			App.getApp().mIpcObj.setEqByIdCtrl(id);
		}
	}

	public void updateSetEqMode() {
		final int id = App.getApp().mIpcObj.getCtrlId_EqMode();
		// A control id of zero or below means there is no mode to show, and the boxes are left as
		// they are.
		if (id > 0) {
			ToggleCheck(id);
		}
	}

	/**
	 * Checks the box for id and unchecks the previous one, so at most one stays checked. A
	 * repeated id or a missing box changes nothing.
	 */
	public void ToggleCheck(int id) {
		JCheckBox box = (JCheckBox) getPage().getChildViewByid(id);

		if (box != null) {
			if (idCheckLast != id) {
				if (idCheckLast > 0) {
					final JCheckBox boxLast = ((JCheckBox) getPage()
							.getChildViewByid(idCheckLast));
					if (boxLast != null) {
						boxLast.setChecked(false);
					}
				}
				box.setChecked(true);
				idCheckLast = id;
			}
		}
	}

	@Override
	public void ResponseClick(View v) {
		final int id = v.getId();
		switch (id) {
		case FinalDvdCtrl.SetEq_CheckBox_User:
		case FinalDvdCtrl.SetEq_CheckBox_Pop:
		case FinalDvdCtrl.SetEq_CheckBox_Standard:
		case FinalDvdCtrl.SetEq_CheckBox_Hall:
		case FinalDvdCtrl.SetEq_CheckBox_Rock:
		case FinalDvdCtrl.SetEq_CheckBox_Jazz:
		case FinalDvdCtrl.SetEq_CheckBox_Soft:
		case FinalDvdCtrl.SetEq_CheckBox_Cinema:
		case FinalDvdCtrl.SetEq_CheckBox_Classic: {
			ToggleCheck(id);
			mRunnable_SetEq.SetId(id);
			// The hardware call is delayed by 500 while the check mark updates at once.
			App.getApp().postRunnable_Ui(true, mRunnable_SetEq, 500);
		}
			break;
		}
	}

	@Override
	public void dispatchTouchEvent(MotionEvent event) {
		actDvd.checkHideOsd(event.getAction());
	}

	@Override
	public void onNotify_Sound(int updateCode, int[] ints, float[] floats,
			String[] strs) {
		App.getApp().mIpcObj.onNotify_Sound(this, updateCode, ints, floats,
				strs);
	}
}
