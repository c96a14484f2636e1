/*
 * Maps the audio control bar's buttons to playback commands on App's mIpcObj, opens the audio file
 * list and shows the radio-box menu dialog.
 */
package com.valdetra.dvd.page;

import android.app.Dialog;
import android.view.View;

import com.valdetra.app.App;
import com.valdetra.ctrl.JPage;
import com.valdetra.dvd.R;
import com.valdetra.dvd.act.ActDvd;

public class Page_Audio_Menu extends Page_ActDvd {

	public Page_Audio_Menu(JPage page, ActDvd actDvd) {
		super(page, actDvd);
	}

	@Override
	public void ResponseClick(View v) {
		switch (v.getId()) {
		case R.id.page_audio_menu_btn_prev:
			App.getApp().mIpcObj.Prev();
			break;
		case R.id.page_audio_menu_btn_fastback:
			App.getApp().mIpcObj.FastBack();
			break;
		case R.id.page_audio_menu_btn_playpause:
			App.getApp().mIpcObj.PlayPause();
			break;
		case R.id.page_audio_menu_btn_stop:
			App.getApp().mIpcObj.Stop();
			break;
		case R.id.page_audio_menu_btn_fastforward:
			App.getApp().mIpcObj.FastForward();
			break;
		case R.id.page_audio_menu_btn_next:
			App.getApp().mIpcObj.Next();
			break;
		case R.id.page_audio_menu_btn_exit:
			// The exit button ejects the disc rather than closing the page.
			App.getApp().mIpcObj.Eject();
			break;
		case R.id.page_audio_menu_btn_list:
			// The list target comes from the activity's page list.
			App.getApp().mIpcObj.jumpListAudio(actDvd.getPageList());
			break;
		case R.id.page_audio_menu_btn_repeat:
			App.getApp().mIpcObj.Repeat();
			break;
		case R.id.page_audio_menu_btn_menu:
			Dialog dlgmenu = actDvd.ui.getPopDlg(
					R.id.radiobox_menu,
					App.getApp().getIdStyle("style_dialogimage"),
					true);
			if (dlgmenu != null) {
				// The menu page is registered with the activity before the dialog shows, so its
				// callbacks are wired when it appears; a null dialog does nothing.
				JPage page = actDvd.ui.getPage(R.id.pageid_radiobox_menu);
				actDvd.addInterface(page);
				dlgmenu.show();
			}
			break;
		}
	}
}
