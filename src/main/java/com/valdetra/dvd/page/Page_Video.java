/*
 * Drives the video playback page. init() binds the child views, and an on-screen overlay (bottom
 * bar, settings strip, track label) is shown or hidden with animations. When the overlay is
 * hidden, a clock takes its place; the clock's visibility and its 12/24-hour format follow the IPC
 * and system settings. A touch either toggles the overlay, forwards scaled coordinates through
 * Dvd_Data.PROXY or steps tracks at the screen edges, and each release arms a 10-second auto-hide.
 * State refreshes are posted as runnables through App.postRunnable_Ui. The camera preview is
 * attached by a self-reposting runnable that waits for the texture's surface, and pause() tears
 * the display down.
 */
package com.valdetra.dvd.page;

import android.app.Dialog;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.valdetra.app.App;
import com.valdetra.ctrl.JCameraTexture;
import com.valdetra.ctrl.JPage;
import com.valdetra.ctrl.JSeekBar;
import com.valdetra.ctrl.JText;
import com.valdetra.ctrl.JView;
import com.valdetra.dvd.R;
import com.valdetra.dvd.act.ActDvd;
import com.valdetra.dvd.ipcself.Dvd_Data;
import com.valdetra.util.FuncUtils;
import com.valdetra.util.MyCamera;
import com.valdetra.util.UiItem;
import com.valdetra.util.UiNotifyEvent;

import java.util.Calendar;

public class Page_Video extends Page_ActDvd {
	/**
	 * Patterns for DateFormat.format: 'h' gives the unpadded 12-hour hour and 'k' the 24-hour
	 * hour. setTimeFormat() copies one of them into mTimeFormat.
	 */
	private static final String M12 = "h:mm";
	private static final String M24 = "k:mm";
	public JCameraTexture mCameraTexture;
	private ViewPager mViewPager;
	private JView mViewFocus1;
	private JView mViewFocus2;
	private View mGroupSet;
	
	private View mGroupBottom;
	private View mGroupOsdTime;

	public JSeekBar mSeekBar;
	public JText mTxtCurrentTime;
	public JText mTxtTotalTime;
	public JText mTxtOsdTimeCur;
	public JText mTxtOsdTimeAmpm;

	public Animation mAnimOutSet;
	public Animation mAnimInSet;
	
	public Animation mAnimInBottom;
	public Animation mAnimOutBottom;
	public Animation mAnimInOsdTime;
	public Animation mAnimOutOsdTime;

	public JText mTxtVideoBrake;
	
	public JText mTxtVideoIndex;

	public JText mTxtTrack;
	public JText mTxtTip;

	public JText mTxtTipErr;
	
	/**
	 * init() clears this when the brake text's layout width is not MATCH_PARENT.
	 * After that, showSystemUI() and hideSystemUi() do nothing.
	 */
	public boolean mShowHideSystemUi = true;

	/**
	 * Set by setTimeFormat() and null until init() calls it. mRunnable_updateSysTime formats the
	 * clock with it.
	 */
	private String mTimeFormat;

	/**
	 * Registered in init() on Settings.System, so any system setting change, including the
	 * 12/24-hour choice, re-runs setTimeFormat() on the handler passed in.
	 */
	class FormatChangeObserver extends ContentObserver {
		public FormatChangeObserver(Handler handler) {
			super(handler);
		}

		@Override
		public void onChange(boolean selfChange) {
			setTimeFormat();
		}
	}

	/**
	 * A brake state of 0 shows the brake label and any other value hides it. init() runs this
	 * directly, while handleBrakeState() posts it.
	 */
	public Runnable mRunnable_handleBrakeState = new Runnable() {
		@Override
		public void run() {
			int iData = App.getApp().mIpcObj.getBrakeState();
			if (mTxtVideoBrake != null) {
				if (iData == 0) {
					mTxtVideoBrake.setVisibility(View.VISIBLE);
				} else {
					mTxtVideoBrake.setVisibility(View.GONE);
				}
			}
		}
	};
	/**
	 * Builds the clock text from mTimeFormat and doubles a leading '0', so '0:05' is shown as
	 * '00:05'. The AM/PM label is filled even in 24-hour mode, where setTimeFormat() has hidden
	 * it.
	 */
	public Runnable mRunnable_updateSysTime = new Runnable() {
		@Override
		public void run() {
			if (mTxtOsdTimeCur != null) {
				CharSequence s = DateFormat.format(mTimeFormat, Calendar.getInstance());
				if(s.subSequence(0, 1).equals("0")) {
					s = "0" + s;
				}
				mTxtOsdTimeCur.setText(s);
			}
			if (mTxtOsdTimeAmpm != null) {
				String s = (Calendar.getInstance().get(Calendar.AM_PM) == Calendar.AM) ? "AM" : "PM";
				mTxtOsdTimeAmpm.setText(s);
			}
		}
	};
	/**
	 * The clock is hidden when the OSD-time setting is 0. Otherwise it is shown only while the
	 * bottom bar is not visible, so the clock and the bar take turns. If there is no bottom bar
	 * view, the clock's visibility is left as it is.
	 */
	public Runnable mRunnable_updateOsdTimeEnable = new Runnable() {
		@Override
		public void run() {
			if (mGroupOsdTime != null) {
				int enable = App.getApp().mIpcObj.getOsdTimeOn();
				if (enable == 0) {
					mGroupOsdTime.setVisibility(View.GONE);
				} else {
					if (mGroupBottom != null) {
						if (mGroupBottom.getVisibility() != View.VISIBLE) {
							mGroupOsdTime.setVisibility(View.VISIBLE);
						}else {
							mGroupOsdTime.setVisibility(View.GONE);
						}
					}
				}
			}
		}
	};
	/**
	 * Posted with a 10-second delay by checkHideOsd() and checkHideTask(). It animates the overlay
	 * out only if the bar is still visible when it fires.
	 */
	public Runnable mRunnable_HideOsd = new Runnable() {
		@Override
		public void run() {
			if (mGroupBottom != null && mGroupBottom.getVisibility() == View.VISIBLE) {
				hideOSDAnim();
			}
		}
	};

	public Page_Video(JPage pg, ActDvd act) {
		super(pg, act);
	}

	@Override
	public void init() {
		// Lookups may yield null, and most later uses check the field first.
		mCameraTexture = (JCameraTexture) getPage().getChildViewByid(R.id.page_videoplay_surface);
		if (mCameraTexture != null) {
			mCameraTexture.setAlpha(1F);
		}
		mViewPager = (ViewPager) getPage().getChildViewByid(R.id.page_videoplay_viewpage);
		mViewFocus1 = (JView) getPage().getChildViewByid(R.id.page_videoplay_img_focus1);
		mViewFocus2 = (JView) getPage().getChildViewByid(R.id.page_videoplay_img_focus2);
		mTxtOsdTimeCur = (JText) getPage().getChildViewByid(R.id.page_videoplay_txt_time_cur);
		mTxtOsdTimeAmpm = (JText) getPage().getChildViewByid(R.id.page_videoplay_txt_time_cur_ampm);
		mTxtCurrentTime = (JText) getPage().getChildViewByid(R.id.page_videoplay_txt_time);
		mTxtTotalTime = (JText) getPage().getChildViewByid(R.id.page_videoplay_txt_time_all);
		mSeekBar = (JSeekBar) getPage().getChildViewByid(R.id.page_videoplay_seekBar1);
		mGroupSet = getPage().getChildViewByid(R.id.page_videoplay_layout_set);
		mGroupBottom = getPage().getChildViewByid(R.id.page_videoplay_layout_bottom);
		mGroupOsdTime = getPage().getChildViewByid(R.id.page_videoplay_layout_time_cur);
		mTxtVideoIndex = (JText) getPage().getChildViewByid(R.id.page_videoplay_img_videotrack);
		mTxtVideoBrake = (JText) getPage().getChildViewByid(R.id.page_videoplay_txt_videobrake);
		if(mTxtVideoBrake!=null){
			// The tag is read as a UiItem holding the layout params that decide whether this page
			// drives the system UI.
			UiItem u = (UiItem) mTxtVideoBrake.getTag();
			FrameLayout.LayoutParams lp = u.getLayoutParams();
			if (lp != null && lp.width != FrameLayout.LayoutParams.MATCH_PARENT) {
				mShowHideSystemUi = false;
			}
		}
		mTxtTrack = (JText) getPage().getChildViewByid(R.id.page_videoplay_img_videotrack);
		mTxtTip = (JText) getPage().getChildViewByid(R.id.page_videoplay_img_videotip);
		mTxtTipErr = (JText) getPage().getChildViewByid(R.id.page_videoplay_img_video_err);
		initAnim();
		updateMenuFocus();
		hideTip();
		// Runs synchronously so the brake label is correct before the page first shows.
		// setTimeFormat() then fills mTimeFormat for the clock runnable.
		mRunnable_handleBrakeState.run();
		App.mContentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, new FormatChangeObserver(UiNotifyEvent.HANDLER_UI));
		setTimeFormat();
	}

	@Override
	public void updateNotify() {
		App.getApp().mIpcObj.updateNotify_Video();
	}

	/**
	 * Toggles the AM/PM label only when its visibility differs. For example, switching the system
	 * to 24-hour selects 'k:mm' and hides the label.
	 */
	public void setTimeFormat() {
		if (DateFormat.is24HourFormat(App.getApp())) {
			mTimeFormat = M24;
			if (mTxtOsdTimeAmpm != null && mTxtOsdTimeAmpm.getVisibility() == View.VISIBLE) {
				mTxtOsdTimeAmpm.setVisibility(View.GONE);
			}
		} else {
			mTimeFormat = M12;
			if (mTxtOsdTimeAmpm != null && mTxtOsdTimeAmpm.getVisibility() != View.VISIBLE) {
				mTxtOsdTimeAmpm.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Each out animation sets its group to GONE when it ends. The bottom and settings in
	 * animations have no listener, so callers must make those views VISIBLE first; an animation on
	 * a GONE view does not run. The clock's in animation also makes it VISIBLE when it ends.
	 */
	private void initAnim() {
		mAnimInBottom = AnimationUtils.loadAnimation(App.getApp(), App.getApp().getIdAnim("bottom_in"));
		mAnimOutBottom = AnimationUtils.loadAnimation(App.getApp(), App.getApp().getIdAnim("bottom_out"));
		mAnimInOsdTime = AnimationUtils.loadAnimation(App.getApp(), App.getApp().getIdAnim("head_in"));
		mAnimOutOsdTime = AnimationUtils.loadAnimation(App.getApp(), App.getApp().getIdAnim("head_out"));
		mAnimInSet = AnimationUtils.loadAnimation(App.getApp(), App.getApp().getIdAnim("layoutset_in"));
		mAnimOutSet = AnimationUtils.loadAnimation(App.getApp(), App.getApp().getIdAnim("layoutset_out"));
		mAnimOutBottom.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				mGroupBottom.setVisibility(View.GONE);
			}
		});
		mAnimInOsdTime.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				mGroupOsdTime.setVisibility(View.VISIBLE);
			}
		});
		mAnimOutOsdTime.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				mGroupOsdTime.setVisibility(View.GONE);
			}
		});
		mAnimOutSet.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				mGroupSet.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * These refresh methods post their runnables instead of touching views directly, and resume()
	 * calls all three.
	 */
	@Override
	public void handleBrakeState() {
		App.getApp().postRunnable_Ui(true, mRunnable_handleBrakeState);
	}
	@Override
	public void updateSystemTime() {
		App.getApp().postRunnable_Ui(true, mRunnable_updateSysTime);
	}
	@Override
	public void updateOsdTimeEnable() {
		App.getApp().postRunnable_Ui(true, mRunnable_updateOsdTimeEnable);
	}

	public void showSystemUI() {
		if (mShowHideSystemUi) {
			getPage().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
		}
	}

	public void hideSystemUi() {
		if (mShowHideSystemUi) {
			getPage().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
		}
	}

	@Override
	public void viewPageScrolled(ViewPager view) {
		if (view == mViewPager) {
			updateMenuFocus();
		}
	}

	/**
	 * ViewPager item 1 focuses the first indicator and item 2 the second. Item 0 or any other
	 * index leaves both indicators unchanged.
	 */
	public void updateMenuFocus() {
		if (mViewPager != null) {
			int pos = mViewPager.getCurrentItem();
			switch (pos) {
			case 1:
				if (mViewFocus1 != null) {
					mViewFocus1.setFocus(true);
				}
				if (mViewFocus2 != null) {
					mViewFocus2.setFocus(false);
				}
				break;
			case 2:
				if (mViewFocus1 != null) {
					mViewFocus1.setFocus(false);
				}
				if (mViewFocus2 != null) {
					mViewFocus2.setFocus(true);
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void ResponseClick(View view) {
		int id = view.getId();
		switch (id) {
		// Every value change updates the elapsed-time label. Seek is sent only when bClickDown is
		// false; while it is true, the label moves without seeking.
		case R.id.page_videoplay_seekBar1: {
			JSeekBar bar = (JSeekBar) view;
			int value = bar.getValue();
			String text = FuncUtils.formatDuration_Sec(value);
			if (mTxtCurrentTime != null) {
				mTxtCurrentTime.setText(text);
			}
			if (!bar.bClickDown) {
				App.getApp().mIpcObj.Seek(value);
			}
		}
			break;
		case R.id.page_videoplay_btn_videolist: {
			Dialog dlg = actDvd.ui.getPopDlg(R.id.page_list, App.getApp().getIdStyle("style_dialogimage"), true);
			if (dlg != null) {
				dlg.show();
			}
		}
			break;
		case R.id.page_videoplay_btn_set: {
			// The settings page is registered with actDvd.addInterface before its dialog shows,
			// and only when the dialog exists.
			Dialog dlg = actDvd.ui.getPopDlg(R.id.page_set, App.getApp().getIdStyle("style_dialogimage"), true);
			if (dlg != null) {
				JPage page = actDvd.ui.getPage(R.id.page_set);
				actDvd.addInterface(page);
				dlg.show();
			}
		}
			break;
		case R.id.page_videoplay_btn_track: {
			// The page's notify object is cast to Page_Set_Track, so that page must be bound to
			// one.
			Dialog dlg = actDvd.ui.getPopDlg(R.id.page_set_track, App.getApp().getIdStyle("style_dialogimage"), true);
			if (dlg != null) {
				JPage page = actDvd.ui.getPage(R.id.page_set_track);
				if (page != null) {
					Page_Set_Track notify = (Page_Set_Track) page.getNotify();
					if (notify != null) {
						notify.clearNum();
					}
				}
				dlg.show();
			}
		}
			break;
		default:
			break;
		}
	}

	/**
	 * Dismisses every showing dialog in actDvd.ui.mDlgs, then hides the track label and the system
	 * UI and slides the bar and settings strip out; their out-animation listeners set them GONE at
	 * the end. If the OSD-time setting is non-zero, the clock is made VISIBLE before its
	 * in-animation so that the animation can run.
	 */
	public void hideOSDAnim() {
		int size = actDvd.ui.mDlgs.size();
		if (size > 0) {
			for (int i = 0; i < size; i++) {
				Dialog dlg = actDvd.ui.mDlgs.valueAt(i);
				if (dlg != null && dlg.isShowing()) {
					dlg.dismiss();
				}
			}
		}
		hideTrack();
		hideSystemUi();
		if (mGroupSet != null) {
			mGroupSet.startAnimation(mAnimOutSet);
		}
		if (mGroupBottom != null) {
			mGroupBottom.startAnimation(mAnimOutBottom);
		}
		if (App.getApp().mIpcObj.getOsdTimeOn() != 0) {
			if (mGroupOsdTime != null) {
				mGroupOsdTime.setVisibility(View.VISIBLE);
				mGroupOsdTime.startAnimation(mAnimInOsdTime);
			}
		}
	}

	/**
	 * Reverses hideOSDAnim(): the bar and settings strip are made VISIBLE before their
	 * in-animations, and the clock slides out and is set GONE by its listener. showTrack() reveals
	 * the track label only when Dvd_Data.sTrackTitle is non-empty.
	 */
	public void showOSDAnim() {
		showTrack();
		showSystemUI();
		if (mGroupBottom != null) {
			mGroupBottom.setVisibility(View.VISIBLE);
			mGroupBottom.startAnimation(mAnimInBottom);
		}
		if (mGroupSet != null) {
			mGroupSet.setVisibility(View.VISIBLE);
			mGroupSet.startAnimation(mAnimInSet);
		}
		if (App.getApp().mIpcObj.getOsdTimeOn() != 0) {
			if (mGroupOsdTime != null) {
				mGroupOsdTime.startAnimation(mAnimOutOsdTime);
			}
		}
	}

	public void TouchEvent(MotionEvent event) {
		// Only ACTION_UP toggles the overlay. A visible bar is hidden; otherwise the touch
		// position decides what happens.
		int iAction = event.getAction();
		if (iAction == MotionEvent.ACTION_UP && mGroupBottom != null) {
			if (mGroupBottom.getVisibility() == View.VISIBLE) {
				hideOSDAnim();
			} else {
				int X = (int) event.getRawX();
				int Y = (int) event.getRawY();
				boolean bShowOsd = false;
				// When Dvd_Data.DATA[35] is non-zero, the touch is forwarded and the overlay opens
				// only from the top corners: within 100 px of either side and 50 px of the top.
				// For example, on a 1024x600 screen a tap at (950, 20) is sent as (742, 16), and
				// being 74 px from the right edge it opens the overlay.
				if (Dvd_Data.DATA[35] != 0) {
					// Forward the touch scaled to the 800x480 coordinate space
					Dvd_Data.PROXY.cmd(3, X * 800 / App.mDispayMetrics.widthPixels, Y * 480 / App.mDispayMetrics.heightPixels);
					if ((X < 100 || App.mDispayMetrics.widthPixels - X < 100) && Y < 50) {
						bShowOsd = true;
					}
				} else {
					// With touch prev/next on, the 200 px strips at the left and right edges step
					// tracks and only the middle opens the overlay. With it off, any tap opens the
					// overlay.
					if (App.mTouchPrevNext) {
						if (X < 200) {
							App.getApp().mIpcObj.Prev();
						} else if (App.mDispayMetrics.widthPixels - X < 200) {
							App.getApp().mIpcObj.Next();
						} else {
							bShowOsd = true;
						}
					} else {
						bShowOsd = true;
					}
				}
				if (bShowOsd) {
					showOSDAnim();
				}
			}
		}
		// Runs for every action, so pressing or moving cancels the pending auto-hide and releasing
		// or cancelling re-arms it.
		checkHideOsd(iAction);
	}

	/**
	 * Called from resume() so that an overlay left visible still auto-hides 10 seconds later.
	 */
	public void checkHideTask() {
		if (mGroupBottom != null) {
			if(mGroupBottom.getVisibility() == View.VISIBLE){
				App.getApp().postRunnable_Ui(true, mRunnable_HideOsd, 10 * 1000L);
			}
		}
	}

	/**
	 * ACTION_DOWN shares the default branch, so any action other than UP or CANCEL, such as
	 * ACTION_MOVE, removes the pending hide.
	 */
	public void checkHideOsd(int iAction) {
		switch (iAction) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			App.getApp().postRunnable_Ui(true, mRunnable_HideOsd, 10 * 1000L);
			break;
		case MotionEvent.ACTION_DOWN:
		default:
			App.getApp().removeRunnable_Ui(mRunnable_HideOsd);
			break;
		}
	}

	/**
	 * The bottom bar's visibility stands for the whole overlay, and a missing bar counts as
	 * hidden.
	 */
	public boolean isOsdShow() {
		if (mGroupBottom != null) {
			if (mGroupBottom.getVisibility() == View.VISIBLE) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	@Override
	public void resume() {
		int iVisibility = View.VISIBLE;
		if (mCameraTexture != null) {
			mCameraTexture.setVisibility(View.VISIBLE);
		}
		if (mGroupBottom != null) {
			iVisibility = mGroupBottom.getVisibility();
			if (iVisibility != View.VISIBLE) {
				hideSystemUi();
			} else {
				showSystemUI();
			}
		}
		App.getApp().mIpcObj.setImage();
		updateOsdTimeEnable();
		handleBrakeState();
		updateSystemTime();
		checkErrDisplay();
		checkHideTask();
	}

	@Override
	public void pause() {
		App.getApp().mIpcObj.stopDisplay();
		if (App.mConf_PlatForm == 5) {
			MyCamera.getInstance().stopPreview();
		}
		if (mCameraTexture != null) {
			mCameraTexture.setVisibility(View.GONE);
		}
	}

	/**
	 * The error label mirrors mIpcObj.isErrPage(), and nothing happens if the label is missing.
	 */
	public void checkErrDisplay() {
		if (mTxtTipErr == null)
			return;

		if (App.getApp().mIpcObj.isErrPage()) {
			mTxtTipErr.setVisibility(View.VISIBLE);
		} else {
			mTxtTipErr.setVisibility(View.GONE);
		}
	}

	public void hideTip() {
		if (mTxtTip != null) {
			mTxtTip.setVisibility(View.GONE);
		}
	}

	public void showTip(String tip) {
		if (mTxtTip != null) {
			mTxtTip.setText(tip);
			mTxtTip.setVisibility(View.VISIBLE);
		}
	}

	public void hideTrack() {
		if (mTxtTrack != null) {
			mTxtTrack.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows the label with its current text only when a track title is stored; with an empty title
	 * the label is left as it is.
	 */
	public void showTrack() {
		if (mTxtTrack != null && !TextUtils.isEmpty(Dvd_Data.sTrackTitle)) {
			mTxtTrack.setVisibility(View.VISIBLE);
		}
	}

	public void showTrack(String track) {
		if (mTxtTrack != null) {
			mTxtTrack.setText(track);
			mTxtTrack.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The latest camera-attach task. initCamera() stops the previous one so that only one retry
	 * chain keeps reposting.
	 */
	Runnable_initCamera mRunnable_initCamera = null;

	/**
	 * Calls setImage(), cancels any earlier attach task, then posts a fresh one.
	 */
	public void initCamera() {
		App.getApp().mIpcObj.setImage();
		if (mRunnable_initCamera != null) {
			mRunnable_initCamera.stopRun();
			mRunnable_initCamera = null;
		}
		mRunnable_initCamera = new Runnable_initCamera();
		App.getApp().postRunnable_Ui(false, mRunnable_initCamera);
	}

	/**
	 * When the camera is open, it is shut down, the calling thread sleeps 1 second and
	 * actDvd.initCamera() reopens it. Any exception, including an interrupted sleep, is only
	 * printed, and a closed camera is left alone.
	 */
	public void onSignalNtscOrPal() {
		if (MyCamera.getInstance().isCameraOpen()) {
			try {
				MyCamera.getInstance().shutDown();
				Thread.sleep(1000);
				actDvd.initCamera();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * stopRun() only clears bRunning. A copy already posted still runs once, then returns at the
	 * check without reposting, which ends its chain.
	 */
	public class Runnable_initCamera implements Runnable {
		public boolean bRunning = true;

		public void stopRun() {
			bRunning = false;
		}

		@Override
		public void run() {
			if (bRunning == false) {
				return;
			}
			// Without a texture view, the task ends without attaching a preview.
			if (mCameraTexture != null) {
				SurfaceHolder holder = mCameraTexture.getSurfaceHolder();
				// Retry until the surface is available
				if (holder == null) {
					App.getApp().postRunnable_Ui(true, this, 50L);
				} else {
					MyCamera.getInstance().setPreview(holder);
				}
			}
		}
	}

	@Override
	public void onNotify_Dvd(int updateCode, int[] ints, float[] flts, String[] strs) {
		App.getApp().mIpcObj.onNotify_Dvd(this, updateCode, ints, flts, strs);
	}

}
