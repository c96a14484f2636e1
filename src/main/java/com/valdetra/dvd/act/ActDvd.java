/*
 * Hosts the disc player's pages in one activity: goPage swaps which loaded page is visible inside
 * mPageMain, and the page objects that implement InterfacePage are kept in mInterfacePages so that
 * resume, pause, clock and brake updates and incoming disc and sound notifications are fanned out
 * to them. The page to show on resume comes from the shared IPC object through jumpFixPage. After
 * each such jump, checkVideoDisplay starts or stops video output depending on the current page,
 * the error flag and the brake state. Touch, tip, track and OSD calls are routed only to the list
 * or video page, and only when that page is current.
 */
package com.valdetra.dvd.act;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.valdetra.app.App;
import com.valdetra.app.MyActivity;
import com.valdetra.ctrl.JPage;
import com.valdetra.dvd.ctrl.JSpecView;
import com.valdetra.dvd.data.FinalDvdCtrl;
import com.valdetra.dvd.data.FinalDvdType;
import com.valdetra.dvd.ipcself.Dvd_Data;
import com.valdetra.dvd.page.Page_Audio;
import com.valdetra.dvd.page.Page_Audio_Menu;
import com.valdetra.dvd.page.Page_CD;
import com.valdetra.dvd.page.Page_Eject;
import com.valdetra.dvd.page.Page_List;
import com.valdetra.dvd.page.Page_Load;
import com.valdetra.dvd.page.Page_Set_Eq;
import com.valdetra.dvd.page.Page_Set_Img;
import com.valdetra.dvd.page.Page_Set_Track;
import com.valdetra.dvd.page.Page_Video;
import com.valdetra.dvd.page.Page_Video_Menu;
import com.valdetra.util.ImageFactory;
import com.valdetra.util.UiItem;

import java.util.ArrayList;

public class ActDvd extends MyActivity implements InterfaceDvd {
	public ViewGroup mPageMain;
	/**
	 * Page objects that receive broadcasts; goPage removes the outgoing page's object before
	 * adding the incoming page's one.
	 */
	public ArrayList<InterfacePage> mInterfacePages = new ArrayList<InterfacePage>();
	/**
	 * goPage sets mPageLast to the outgoing page and mPageCurrent to the incoming one.
	 */
	public JPage mPageCurrent, mPageLast;

	@Override
	public void createActivity(Bundle savedInstanceState) {
		super.createActivity(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		jumpPage(FinalDvdCtrl.Page_Main);
		// Portrait gets an opaque black window background; any other orientation keeps a
		// see-through one.
		if (App.getApp().getOrientation() == Configuration.ORIENTATION_PORTRAIT) {
			getWindow().setBackgroundDrawableResource(android.R.color.black);
		} else {
			getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		}
		// Container for the pages goPage loads; a page is added only if it is not already a child,
		// so revisiting a page reuses its view.
		mPageMain = new FrameLayout(this);
		mPage.addView(mPageMain);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Added to App's shared list of InterfaceDvd receivers; onDestroy takes it out again, so
		// each add is paired with a remove.
		App.mInterfaceDvd.add(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		App.mInterfaceDvd.remove(this);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// When enabled, the logo bitmap is reloaded on every resume, scaled to the screen's width
		// and height in pixels.
		if (App.bUseLogoAsBk) {
			App.bmpLogo = new BitmapDrawable(ImageFactory.GetImage("/mnt/sdcard/logo.bmp", App.mDispayMetrics.widthPixels, App.mDispayMetrics.heightPixels));
		}
		super.onResume();
		App.getApp().requestAppIdRight();
		// The page is chosen before resumePage runs, so the registered objects that get resumed
		// are those of the page jumpFixPage settled on.
		jumpFixPage(App.getApp().mIpcObj.getDvdPage());
		resumePage();
		overridePendingTransition(0, 0);
	}

	@Override
	protected void onPause() {
		super.onPause();
		overridePendingTransition(0, 0);
		// Image settings are saved on every pause, as Exit also does, before the registered pages
		// are paused.
		App.getApp().saveImageSet();
		pausePage();
	}

	/**
	 * Only the list, audio, video and EQ pages, as in addInterface, are mapped here; any other
	 * page is left in the list untouched.
	 */
	public void removeInterface(JPage tmp) {
		if (tmp != null) {
			InterfacePage interfacePage = null;
			switch (tmp.getId()) {
			case FinalDvdCtrl.Page_List:
				interfacePage = (Page_List) tmp.getNotify();
				break;
			case FinalDvdCtrl.Page_Audio:
				interfacePage = (Page_Audio) tmp.getNotify();
				break;
			case FinalDvdCtrl.Page_Video:
			case FinalDvdCtrl.Page_Video_NoSeekBar:
				interfacePage = (Page_Video) tmp.getNotify();
				break;
			case FinalDvdCtrl.Page_Set_Eq:
				interfacePage = (Page_Set_Eq) tmp.getNotify();
				break;
			}
			// Only an object already in the list is removed, so a second call for the same page
			// has no further effect.
			if (interfacePage != null) {
				if (mInterfacePages.contains(interfacePage))
					mInterfacePages.remove(interfacePage);
			}
		}
	}

	/**
	 * Mirror of removeInterface for the same four page kinds: duplicates are skipped, but
	 * updateNotify is called whenever the page maps, even if its object was already registered.
	 */
	public void addInterface(JPage tmp) {
		if (tmp != null) {
			InterfacePage interfacePage = null;
			switch (tmp.getId()) {
			case FinalDvdCtrl.Page_List:
				interfacePage = (Page_List) tmp.getNotify();
				break;
			case FinalDvdCtrl.Page_Audio:
				interfacePage = (Page_Audio) tmp.getNotify();
				break;
			case FinalDvdCtrl.Page_Video:
			case FinalDvdCtrl.Page_Video_NoSeekBar:
				interfacePage = (Page_Video) tmp.getNotify();
				break;
			case FinalDvdCtrl.Page_Set_Eq:
				interfacePage = (Page_Set_Eq) tmp.getNotify();
				break;
			}
			if (interfacePage != null) {
				if (!mInterfacePages.contains(interfacePage))
					mInterfacePages.add(interfacePage);
				interfacePage.updateNotify();
			}
		}
	}

	public void goPage(int i) {
		// While the list is fixed, every request lands on the list page.
		if (App.getApp().mIpcObj.isListFix()) {
			i = FinalDvdCtrl.Page_List;
		}
		// module 4 shows video on the page without seek bar
		if (Dvd_Data.sDvdModule == 4 && i == FinalDvdCtrl.Page_Video) {
			i = FinalDvdCtrl.Page_Video_NoSeekBar;
		}
		// Asking for the page already shown only resumes it again, with no view or registration
		// change. For example, while the list is fixed every call made when the list is current
		// ends here.
		if (mPageCurrent != null && mPageCurrent.getId() == i) {
			mPageCurrent.getNotify().resume();
			return;
		}

		// Order matters: the outgoing page leaves the broadcast list before the incoming one
		// joins, the old page is paused before the new one resumes, and only then are visibilities
		// swapped.
		mPageLast = mPageCurrent;
		if (mPageLast != null) {
			removeInterface(mPageLast);
		}
		JPage tmp = ui.loadPage(true, i);
		// The index check keeps a page that is already a child of mPageMain from being added
		// twice.
		if (mPageMain.indexOfChild(tmp) < 0) {
			mPageMain.addView(tmp);
		}
		mPageCurrent = tmp;
		addInterface(mPageCurrent);
		if (mPageLast != null) {
			mPageLast.getNotify().pause();
		}
		tmp.getNotify().resume();
		if (mPageLast != null) {
			mPageLast.setVisibility(View.GONE);
		}
		tmp.setVisibility(View.VISIBLE);
	}

	public Page_List getPageList() {
		JPage tmp = null;
		Page_List page = null;
		// Returns the list page even when another page is current, or null if it was never loaded.
		tmp = ui.mPages.get(FinalDvdCtrl.Page_List);
		if (tmp != null) {
			page = (Page_List) tmp.getNotify();
		}
		return page;
	}

	public Page_Video getPageVideo() {
		JPage tmp = null;
		Page_Video page = null;
		// The video page that goPage shows; null when it was never loaded.
		tmp = ui.mPages.get(Dvd_Data.sDvdModule == 4 ? FinalDvdCtrl.Page_Video_NoSeekBar : FinalDvdCtrl.Page_Video);
		if (tmp != null) {
			page = (Page_Video) tmp.getNotify();
		}
		return page;
	}

	/**
	 * Resumes every registered page object, not just the current page's.
	 */
	private void resumePage() {
		for (InterfacePage item : mInterfacePages) {
			item.resume();
		}
	}

	private void pausePage() {
		for (InterfacePage item : mInterfacePages) {
			item.pause();
		}
	}

	@Override
	public void updateSystemTime() {
		for (InterfacePage item : mInterfacePages) {
			item.updateSystemTime();
		}
	}

	@Override
	public void updateOsdTimeEnable() {
		for (InterfacePage item : mInterfacePages) {
			item.updateOsdTimeEnable();
		}
	}

	@Override
	public void handleBrakeState() {
		// Video output is re-evaluated first, since checkVideoDisplay reads the brake state, then
		// each registered page handles the change.
		checkVideoDisplay();
		for (InterfacePage item : mInterfacePages) {
			item.handleBrakeState();
		}
	}

	@Override
	public void InitCtrlId() {
		App.PutHashMap(ui.mCtrlId, FinalDvdCtrl.class);
	}

	@Override
	public void InitCtrlType() {
		// Base control types are registered first, then the disc-player types such as SpecView are
		// added to App.mCtrlType.
		super.InitCtrlType();
		App.PutHashMap(App.mCtrlType, FinalDvdType.class);
	}

	@Override
	public void InitMapPage() {
		// Pairs page ids with names in ui.mMapPage; Page_Main, Page_ItemFolder and Page_ItemFile
		// are listed here but get no page object in InitPage.
		ui.mMapPage.put(FinalDvdCtrl.Page_Main, "dvd_main");
		ui.mMapPage.put(FinalDvdCtrl.Page_Load, "dvd_load");
		ui.mMapPage.put(FinalDvdCtrl.Page_Eject, "dvd_eject");
		ui.mMapPage.put(FinalDvdCtrl.Page_List, "dvd_list");
		ui.mMapPage.put(FinalDvdCtrl.Page_Audio, "dvd_audio");
		ui.mMapPage.put(FinalDvdCtrl.Page_Video, "dvd_video");
		ui.mMapPage.put(FinalDvdCtrl.Page_Video_NoSeekBar, "dvd_video_noseekbar");
		ui.mMapPage.put(FinalDvdCtrl.Page_CD, "dvd_cd");
		ui.mMapPage.put(FinalDvdCtrl.Page_ItemFolder, "dvd_itemfolder");
		ui.mMapPage.put(FinalDvdCtrl.Page_ItemFile, "dvd_itemfile");
		ui.mMapPage.put(FinalDvdCtrl.Page_Audio_Menu1, "dvd_audio_menu1");
		ui.mMapPage.put(FinalDvdCtrl.Page_Audio_Menu2, "dvd_audio_menu2");
		ui.mMapPage.put(FinalDvdCtrl.Page_Video_Menu1, "dvd_video_menu1");
		ui.mMapPage.put(FinalDvdCtrl.Page_Video_Menu2, "dvd_video_menu2");
		ui.mMapPage.put(FinalDvdCtrl.Page_Set_Img, "dvd_set_img");
		ui.mMapPage.put(FinalDvdCtrl.Page_Set_Eq, "dvd_set_eq");
		ui.mMapPage.put(FinalDvdCtrl.Page_Set_Track, "dvd_set_track");
	}

	@Override
	public void jumpFixPage(int page) {
		// Nothing happens while the IPC object reports a move to background. Otherwise getFixPage
		// receives the requested page and the current id, or -1 when no page is shown yet, and its
		// answer goes through goPage, so the list-fix and module rules there still apply.
		if (!App.getApp().mIpcObj.isMoveTask2Back()) {
			int PAGE = -1;
			if (mPageCurrent != null) {
				PAGE = mPageCurrent.getId();
			}
			goPage(App.getApp().mIpcObj.getFixPage(page, PAGE));
			// Display and error overlay are checked after the switch because both depend on which
			// page is now current.
			checkVideoDisplay();
			checkErrDisplay();
		}
	}

	/**
	 * Output starts only when the current page is a video page, no error page is flagged and the
	 * brake state is non-zero, and then only if this activity is on top; every other case stops
	 * it. For example, brake state 0 on the video page stops output, and the list page always
	 * stops it and makes the system UI visible.
	 */
	public void checkVideoDisplay() {
		if (mPageCurrent != null) {
			boolean bStartDisp = false;
			switch (mPageCurrent.getId()) {
			case FinalDvdCtrl.Page_Video:
			case FinalDvdCtrl.Page_Video_NoSeekBar:
				Page_Video tmp = (Page_Video) mPageCurrent.getNotify();
				if (tmp != null) {
					tmp.checkHideTask();
				}
				int BrakeState = App.getApp().mIpcObj.getBrakeState();
				bStartDisp = !App.getApp().mIpcObj.isErrPage() && BrakeState != 0;
				break;
			default:
				mPageCurrent.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
				break;
			}
			if (bStartDisp) {
				// When the conditions hold but the activity is not on top, neither start nor stop
				// is called, so output is left as it was.
				if (isTop()) {
					App.getApp().mIpcObj.setImage();
					App.getApp().mIpcObj.startDisplay();
				}
			} else {
				App.getApp().mIpcObj.stopDisplay();
			}
		}
	}

	/**
	 * Only video pages have an error display to refresh; on other pages this does nothing.
	 */
	public void checkErrDisplay() {
		if (mPageCurrent != null) {
			switch (mPageCurrent.getId()) {
			case FinalDvdCtrl.Page_Video:
			case FinalDvdCtrl.Page_Video_NoSeekBar:
				Page_Video tmp = (Page_Video) mPageCurrent.getNotify();
				if (tmp != null) {
					tmp.checkErrDisplay();
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void InitPage(JPage page) {
		// Both video ids share Page_Video and each menu pair shares one class; Page_CD is built
		// without this activity, and ids not listed get no object set here, which is why callers
		// check getNotify for null.
		switch (page.getId()) {
		case FinalDvdCtrl.Page_List:
			page.setNotify(new Page_List(page, this));
			break;
		case FinalDvdCtrl.Page_Audio:
			page.setNotify(new Page_Audio(page, this));
			break;
		case FinalDvdCtrl.Page_Video:
		case FinalDvdCtrl.Page_Video_NoSeekBar:
			page.setNotify(new Page_Video(page, this));
			break;
		case FinalDvdCtrl.Page_CD:
			page.setNotify(new Page_CD(page));
			break;
		case FinalDvdCtrl.Page_Load:
			page.setNotify(new Page_Load(page, this));
			break;
		case FinalDvdCtrl.Page_Eject:
			page.setNotify(new Page_Eject(page, this));
			break;
		case FinalDvdCtrl.Page_Audio_Menu1:
		case FinalDvdCtrl.Page_Audio_Menu2:
			page.setNotify(new Page_Audio_Menu(page, this));
			break;
		case FinalDvdCtrl.Page_Video_Menu1:
		case FinalDvdCtrl.Page_Video_Menu2:
			page.setNotify(new Page_Video_Menu(page, this));
			break;
		case FinalDvdCtrl.Page_Set_Img:
			page.setNotify(new Page_Set_Img(page, this));
			break;
		case FinalDvdCtrl.Page_Set_Eq:
			page.setNotify(new Page_Set_Eq(page, this));
			break;
		case FinalDvdCtrl.Page_Set_Track:
			page.setNotify(new Page_Set_Track(page, this));
			break;
		}
	}

	@Override
	public void moveTaskToBack() {
		// Finishes the activity rather than moving the task back.
		finish();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The list page sees every touch before normal dispatch, whether or not a child view then
		// consumes it.
		if (mPageCurrent != null) {
			switch (mPageCurrent.getId()) {
			case FinalDvdCtrl.Page_List:
				Page_List tmpList = (Page_List) mPageCurrent.getNotify();
				if (tmpList != null) {
					tmpList.TouchEvent(event);
				}
				break;
			default:
				break;
			}
		}
		boolean result = false;
		// If normal dispatch throws, the event is reported as not handled.
		try {
			result = super.dispatchTouchEvent(event);
		} catch (Exception e) {
		}
		return result;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Video pages get only the touches that reach the activity itself, meaning those no view
		// consumed.
		if (mPageCurrent != null) {
			switch (mPageCurrent.getId()) {
			case FinalDvdCtrl.Page_Video:
			case FinalDvdCtrl.Page_Video_NoSeekBar:
				Page_Video tmp = (Page_Video) mPageCurrent.getNotify();
				if (tmp != null) {
					tmp.TouchEvent(event);
				}
				break;
			default:
				break;
			}
		}
		return super.onTouchEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed and leads to Exit; every other key goes to the base class.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Exit();
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	public void Exit() {
		// Unlike moveTaskToBack, this also saves image settings and clears the app id in the IPC
		// object before finishing.
		App.getApp().saveImageSet();
		App.getApp().mIpcObj.requestAppIdNull();
		finish();
	}

	public void checkHideOsd(int iAction) {
		// The action code is passed unchanged to the video page and ignored on any other page.
		if (mPageCurrent != null) {
			switch (mPageCurrent.getId()) {
			case FinalDvdCtrl.Page_Video:
			case FinalDvdCtrl.Page_Video_NoSeekBar:
				Page_Video pageVideo = (Page_Video) mPageCurrent.getNotify();
				if (pageVideo != null) {
					pageVideo.checkHideOsd(iAction);
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public View createUiItemOtherWay(JPage page, UiItem item) {
		View view = null;
		// Only SpecView items get a view here; any other type, or a SpecView without rect or para,
		// returns null.
		switch (item.getType()) {
		case FinalDvdType.SpecView:
			Rect[] rec = item.getRect();
			int[] para = item.getPara();
			if (rec != null && para != null) {
				FrameLayout.LayoutParams lp = item.getLayoutParams();
				// The first size argument is the layout width divided by 64, minus rec[0].top: a
				// width of 640 and a top of 2 give 10 - 2 = 8. The remaining arguments are the
				// top, width and height of rec[0].
				float tmpSize = 1.0f * lp.width / 64.0f;
				float tmpSpace = rec[0].top;
				view = new JSpecView(ui.mContext, tmpSize - tmpSpace, rec[0].top, rec[0].right - rec[0].left, rec[0].bottom - rec[0].top, null, null);
			}
			break;
		}
		return view;
	}

	@Override
	public void hideTip() {
		if (mPageCurrent != null) {
			switch (mPageCurrent.getId()) {
			case FinalDvdCtrl.Page_Video:
			case FinalDvdCtrl.Page_Video_NoSeekBar:
				Page_Video pageVideo = (Page_Video) mPageCurrent.getNotify();
				if (pageVideo != null) {
					pageVideo.hideTip();
				}
				break;
			default:
				break;
			}
		}

	}

	@Override
	public void showTip(String content) {
		if (mPageCurrent != null) {
			switch (mPageCurrent.getId()) {
			case FinalDvdCtrl.Page_Video:
			case FinalDvdCtrl.Page_Video_NoSeekBar:
				Page_Video pageVideo = (Page_Video) mPageCurrent.getNotify();
				if (pageVideo != null) {
					pageVideo.showTip(content);
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void hideTrack() {
		if (mPageCurrent != null) {
			switch (mPageCurrent.getId()) {
			case FinalDvdCtrl.Page_Video:
			case FinalDvdCtrl.Page_Video_NoSeekBar:
				Page_Video pageVideo = (Page_Video) mPageCurrent.getNotify();
				if (pageVideo != null) {
					// The track text is kept while the OSD is shown.
					if (!pageVideo.isOsdShow())
						pageVideo.hideTrack();
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void showTrack(String content) {
		if (mPageCurrent != null) {
			switch (mPageCurrent.getId()) {
			case FinalDvdCtrl.Page_Video:
			case FinalDvdCtrl.Page_Video_NoSeekBar:
				Page_Video pageVideo = (Page_Video) mPageCurrent.getNotify();
				if (pageVideo != null) {
					pageVideo.showTrack(content);
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void initCamera() {
		// Runs only when on top; it uses getPageVideo, so the video page is reached even when it
		// is not current, as long as it was loaded.
		if (isTop()) {
			Page_Video pageVideo = getPageVideo();
			if (pageVideo != null) {
				pageVideo.initCamera();
			}
		}
	}

	@Override
	public void onSignalNtscOrPal() {
		// Unlike initCamera there is no on-top check, so a loaded video page is told even while
		// the activity is not on top.
		Page_Video pageVideo = getPageVideo();
		if (pageVideo != null)
			pageVideo.onSignalNtscOrPal();
	}

	@Override
	public void onNotify_Dvd(int updateCode, int[] intValues, float[] floatValues, String[] strValues) {
		// Only registered page objects hear this, so a page that goPage has switched away from
		// does not.
		for (InterfacePage item : mInterfacePages) {
			item.onNotify_Dvd(updateCode, intValues, floatValues, strValues);
		}
	}

	@Override
	public void onNotify_Sound(int updateCode, int[] intValues, float[] floatValues, String[] strValues) {
		for (InterfacePage item : mInterfacePages) {
			item.onNotify_Sound(updateCode, intValues, floatValues, strValues);
		}
	}

}
