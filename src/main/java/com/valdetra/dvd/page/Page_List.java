/*
 * Drives the disc's list page, with a folder grid and a file grid, and hands folder, file, button
 * and notify events to the shared IpcObj. While the page is resumed, a runnable checks once a
 * second how long it has been since the last touch. After five idle seconds, if playback is not
 * stopped, it jumps to the play screen. resume() starts that chain, while pause(), a file click or
 * the jump itself ends it. A file click either selects the track at once or records where to go
 * and switches the list's media type first.
 */
package com.valdetra.dvd.page;

import android.view.MotionEvent;
import android.view.View;

import com.valdetra.app.App;
import com.valdetra.app.ipc.IpcObj;
import com.valdetra.ctrl.JGridView;
import com.valdetra.ctrl.JPage;
import com.valdetra.ctrl.JText;
import com.valdetra.dvd.act.ActDvd;
import com.valdetra.dvd.data.FinalDvdCtrl;
import com.valdetra.dvd.ipcself.Dvd_Data;

public class Page_List extends Page_ActDvd {
	public JGridView gridViewFolder, gridViewFile;
	/**
	 * Set by resume() and by every touch, and the idle check measures from it; it stays -1 until
	 * the first resume.
	 */
	public long mTimeResume = -1L;
	/**
	 * Holds the running auto-jump chain, or null after pause() or a file click.
	 */
	Runnable_JumpPlay mRunnableJumpPlay = null;

	/** Jumps to playback after 5 seconds without touch, unless stopped. */
	public class Runnable_JumpPlay implements Runnable {
		public boolean bRunning = true;

		public void stopRun() {
			bRunning = false;
		}

		@Override
		public void run() {
			// Once stopped, a tick neither jumps nor posts itself again, so the one-second chain
			// ends here.
			if (bRunning) {
				// Example: the last touch at t=0 fails the test on the ticks near 1 to 4 s and
				// passes on the first tick at or past 5000 ms.
				if (System.currentTimeMillis() - mTimeResume >= 5000
						&& !App.getApp().mIpcObj.isStop()) {
					// Stopped before jumping so that the tick posted just below returns at once
					// instead of jumping a second time.
					stopRun();
					jumpPlay();
				}
				// Posted even after a jump, but that next tick ends the chain because bRunning is
				// already false.
				App.getApp().postRunnable_Ui(true, this, 1000);
			}
		}
	}

	public Page_List(JPage jpage, ActDvd act) {
		super(jpage, act);
	}

	@Override
	public void init() {
		gridViewFolder = (JGridView) getPage().getChildViewByid(FinalDvdCtrl.List_GridViewFolder);
		gridViewFile = (JGridView) getPage().getChildViewByid(FinalDvdCtrl.List_GridViewFile);
	}

	@Override
	public void updateNotify() {
		App.getApp().mIpcObj.updateNotify_List();
	}

	@Override
	public void ResponseClick(View v) {
		final int id = v.getId();
		switch (id) {
		case FinalDvdCtrl.List_Btn_Audio:
			App.getApp().mIpcObj.FuncAudio(this);
			break;
		case FinalDvdCtrl.List_Btn_Photo:
			App.getApp().mIpcObj.FuncPhoto(this);
			break;
		case FinalDvdCtrl.List_Btn_Video:
			App.getApp().mIpcObj.FuncVideo(this);
			break;
		case FinalDvdCtrl.List_Btn_Eject:
			App.getApp().mIpcObj.Eject();
			break;
		case FinalDvdCtrl.List_Btn_JumpPlay:
			jumpPlay();
			break;
		}
	}

	public void jumpPlay() {
		// Clears the shared Dvd_Data.sEnterListManual flag before playback is requested.
		Dvd_Data.sEnterListManual = false;
		App.getApp().mIpcObj.FuncPlay(actDvd);
	}

	public void setFileBeginEnd(String[] strs, int begin, int end) {
		if (gridViewFile != null) {
			gridViewFile.setStrs(strs, begin, end);
		}
	}

	public void setFolderBeginEnd(String[] strs, int begin, int end) {
		if (gridViewFolder != null) {
			gridViewFolder.setStrs(strs, begin, end);
		}
	}

	/**
	 * Focuses only the pressed item page and unfocuses the rest; GridPressed calls this for every
	 * page in the grid.
	 */
	public void pressGridItem(JGridView gridView, JPage page, JPage pagePressed) {
		boolean bfocus = page == pagePressed;
		page.setFocus(bfocus);
		JText txt = (JText) page.getChildViewByid(FinalDvdCtrl.ListItem_Txt_Name);
		if (txt != null) {
			txt.setFocus(bfocus);
		}
	}

	@Override
	public void InitGridItem(JGridView gridview, JPage page, int position) {
		// position is relative to the visible window; the array index adds mBegin, so mBegin 20
		// and position 3 read strs[23] and show "24.  " plus the name.
		boolean bfocus = position == gridview.mIndexFocus;
		page.setFocus(bfocus);
		JText txt = (JText) page.getChildViewByid(FinalDvdCtrl.ListItem_Txt_Name);
		if (txt != null) {
			final int index = gridview.mBegin + position;
			// While IpcObj reports an item click and mTrackUnSupport is nonzero, every row built
			// here shows the fixed text instead of its name.
			if (App.getApp().mIpcObj.isClickItem(this)
					&& IpcObj.mTrackUnSupport != 0) {
				txt.setText("TRACK UNSUPPORT");
			} else {
				txt.setText((index + 1) + ".  " + gridview.strs[index]);
			}
			txt.setFocus(bfocus);
		}
	}

	@Override
	public void GridClick(JGridView gridview) {
		final int id = gridview.getId();
		final int position = gridview.getPosition();
		switch (id) {
		case FinalDvdCtrl.List_GridViewFolder: {
			App.getApp().mIpcObj.setListFile(this, position);
		}
			break;
		case FinalDvdCtrl.List_GridViewFile: {
			// A file click cancels the pending auto-jump; only the next resume() starts a new
			// chain.
			if (mRunnableJumpPlay != null) {
				mRunnableJumpPlay.stopRun();
				mRunnableJumpPlay = null;
			}

			boolean sel = false;

			// 点击列表
			if (gridview.strs == Dvd_Data.AUDIO_FILES) {
				sel = IpcObj.isMediaTypeAudio();
				IpcObj.mSelectTypeWillBe = 1; // 播放音频
			} else if (gridview.strs == Dvd_Data.PHOTO_FILES) {
				sel = IpcObj.isMediaTypePhoto();
				IpcObj.mSelectTypeWillBe = 2; // 播放相片
			} else if (gridview.strs == Dvd_Data.VIDEO_FILES) {
				sel = IpcObj.isMediaTypeVideo();
				IpcObj.mSelectTypeWillBe = 3; // 播放视频
			}

			// If the disc is already in the list's media type, the absolute index is selected
			// directly. Otherwise the index and target type are stored in IpcObj and the list is
			// switched.
			if (sel) {
				App.getApp().mIpcObj.SelectTrack(gridview.mBegin + position);
			} else {
				IpcObj.mSelectPosWillBe = gridview.mBegin + position;

				switch (IpcObj.mSelectTypeWillBe) {
				case 1:
					IpcObj.switchList2Audio();
					break;
				case 2:
					IpcObj.switchList2Photo();
					break;
				case 3:
					IpcObj.switchList2Video();
					break;
				default:
					break;
				}
			}
		}
			break;
		}
	}

	@Override
	public void GridPressed(JGridView gridView, JPage page, boolean press) {
		// Ignores presses before the grid has item pages; releases (press false) change nothing.
		if (gridView.mPageInfos == null) {
			return;
		}
		if (press) {
			for (JPage pageTmp : gridView.mPageInfos) {
				pressGridItem(gridView, pageTmp, page);
			}
		}
	}

	public void TouchEvent(MotionEvent event) {
		mTimeResume = System.currentTimeMillis();
	}

	@Override
	public void resume() {
		mTimeResume = System.currentTimeMillis();

		// The old chain is stopped before a new one is made, so two one-second chains never run
		// together.
		if (mRunnableJumpPlay != null) {
			mRunnableJumpPlay.stopRun();
		}
		mRunnableJumpPlay = new Runnable_JumpPlay();
		App.getApp().postRunnable_Ui(true, mRunnableJumpPlay, 1000);
	}

	@Override
	public void pause() {
		if (mRunnableJumpPlay != null) {
			mRunnableJumpPlay.stopRun();
			mRunnableJumpPlay = null;
		}
	}

	@Override
	public void onNotify_Dvd(int type, int[] ints, float[] floats, String[] strs) {
		App.getApp().mIpcObj.onNotify_Dvd(this, type, ints, floats, strs);
	}
}
