/*
 * Offers a chooser for a disc's video, audio and photo content. Each button opens the first entry
 * of the matching CdFileManager_8700 list through an Intent built by FuncUtils, or shows an
 * empty-list toast when that list is empty. A fourth button ejects the disc.
 */
package com.valdetra.dvd.page;

import android.content.Intent;
import android.view.View;

import com.valdetra.app.App;
import com.valdetra.ctrl.JPage;
import com.valdetra.dvd.R;
import com.valdetra.page.Page;
import com.valdetra.util.CdFileManager_8700;
import com.valdetra.util.FuncUtils;
import com.valdetra.util.ToastDvd;

public class Page_CD extends Page {

	public Page_CD(JPage page) {
		super(page);
	}

	public void jumpMovie() {
		// Only the first entry is opened; with an empty list the toast gets a duration argument of
		// 2000 and no activity starts.
		if (CdFileManager_8700.VideoList.size() != 0) {
			Intent intent = FuncUtils
					.getVideoFileIntent(CdFileManager_8700.VideoList.get(0));
			App.getApp().startActivity(intent);
		} else {
			ToastDvd.getInstance().show(
					App.getApp().getString("str_tip_emptylist"), 2000);
		}
	}

	public void jumpAudio() {
		// Follows the same first-entry and empty-list rule, using the audio list.
		if (CdFileManager_8700.AudioList.size() != 0) {
			Intent intent = FuncUtils
					.getAudioFileIntent(CdFileManager_8700.AudioList.get(0));
			App.getApp().startActivity(intent);
		} else {
			ToastDvd.getInstance().show(
					App.getApp().getString("str_tip_emptylist"), 2000);
		}
	}

	public void jumpPhoto() {
		if (CdFileManager_8700.PhotoList.size() != 0) {
			Intent intent = FuncUtils
					.getPhotoFileIntent(CdFileManager_8700.PhotoList.get(0));
			App.getApp().startActivity(intent);
		} else {
			ToastDvd.getInstance().show(
					App.getApp().getString("str_tip_emptylist"), 2000);
		}
	}

	@Override
	public void ResponseClick(View v) {
		switch (v.getId()) {
		case R.id.page_cd_button_video:
			jumpMovie();
			break;
		case R.id.page_cd_button_audio:
			jumpAudio();
			break;
		case R.id.page_cd_button_photo:
			jumpPhoto();
			break;
		case R.id.page_cd_button_eject:
			// Eject goes through the shared IPC object, as it does on the other DVD pages.
			App.getApp().mIpcObj.Eject();
			break;
		default:
			break;
		}
	}


}
