/*
 * Maps each menu button on the video page to one playback command on App.getApp().mIpcObj, such as
 * Prev, PlayPause or Eject. Clicks are forwarded as they are, and this page keeps no state of its
 * own.
 */
package com.valdetra.dvd.page;

import android.view.View;

import com.valdetra.app.App;
import com.valdetra.ctrl.JPage;
import com.valdetra.dvd.R;
import com.valdetra.dvd.act.ActDvd;

public class Page_Video_Menu extends Page_ActDvd {

	public Page_Video_Menu(JPage pg, ActDvd act) {
		super(pg, act);
	}

	@Override
	public void ResponseClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.page_videoplay_set_btn_pre:
			App.getApp().mIpcObj.Prev();
			break;
		case R.id.page_videoplay_set_btn_rew:
			App.getApp().mIpcObj.FastBack();
			break;
		case R.id.page_videoplay_set_btn_play:
			App.getApp().mIpcObj.PlayPause();
			break;
		case R.id.page_videoplay_set_btn_stop:
			App.getApp().mIpcObj.Stop();
			break;
		case R.id.page_videoplay_set_btn_ff:
			App.getApp().mIpcObj.FastForward();
			break;
		case R.id.page_videoplay_set_btn_next:
			App.getApp().mIpcObj.Next();
			break;
		case R.id.page_videoplay_set_btn_eject:
			App.getApp().mIpcObj.Eject();
			break;
		case R.id.page_videoplay_set_btn_root:
			App.getApp().mIpcObj.Title();
			break;
		case R.id.page_videoplay_set_btn_sound:
			App.getApp().mIpcObj.Sound();
			break;
		case R.id.page_videoplay_set_btn_repeat:
			App.getApp().mIpcObj.Repeat();
			break;
		case R.id.page_videoplay_set_btn_subt:
			App.getApp().mIpcObj.SubT();
			break;
		case R.id.page_videoplay_set_btn_menu:
			App.getApp().mIpcObj.Menu();
			break;
		case R.id.page_videoplay_set_btn_zoom:
			App.getApp().mIpcObj.Zoom();
			break;
		case R.id.page_videoplay_set_btn_angle:
			App.getApp().mIpcObj.Angle();
			break;
		// Passes the list page from actDvd.getPageList() to jumpListVideo instead of sending a
		// playback command.
		case R.id.page_videoplay_set_upset:{
			App.getApp().mIpcObj.jumpListVideo(actDvd.getPageList());
		}
			break;
		// Any other id is ignored and no command is sent.
		default:
			break;
		}
	}
}
