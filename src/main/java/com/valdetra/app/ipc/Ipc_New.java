/*
 * Connects the DVD player UI to its IPC modules (DVD, Main, Sound, Sys) and turns module state
 * into page changes, list fetches and UI callbacks. initIpc opens the connections and registers
 * four IUiNotify listeners for the code arrays declared at the top. When a code arrives, its
 * listener reads the shared static arrays (Dvd_Data.DATA, Main_Data.DATA, Sound_Data.DATA), may
 * start worker threads that copy file and folder lists into Dvd_Data, and then calls every
 * InterfaceDvd in App.mInterfaceDvd. The remaining methods send numbered commands through the
 * modules' PROXY objects or map current DATA values to resource strings, control ids and page ids.
 * initIpc must run before any notification or updateNotify_* call can do anything.
 */
package com.valdetra.app.ipc;

import android.text.TextUtils;

import com.valdetra.app.App;
import com.valdetra.dvd.act.ActDvd;
import com.valdetra.dvd.act.InterfaceDvd;
import com.valdetra.dvd.data.FinalDvdCtrl;
import com.valdetra.dvd.ipcself.Dvd_Conn;
import com.valdetra.dvd.ipcself.Dvd_Data;
import com.valdetra.dvd.ipcself.Dvd_Handler;
import com.valdetra.dvd.page.Page_List;
import com.valdetra.dvd.page.Page_Set_Img;
import com.valdetra.ipc.ModuleObject;
import com.valdetra.ipcself.Conn;
import com.valdetra.ipcself.ConnSys;
import com.valdetra.main.ipcself.Main_Data;
import com.valdetra.main.ipcself.Main_Handler;
import com.valdetra.sound.ipcself.Sound_Conn;
import com.valdetra.sound.ipcself.Sound_Data;
import com.valdetra.sys.ipcself.Sys_Data;
import com.valdetra.util.CdFileManager_8700;
import com.valdetra.util.FuncUtils;
import com.valdetra.util.IUiNotify;
import com.valdetra.util.IpcUtil;
import com.valdetra.util.MyCamera;
import com.valdetra.util.ToastDvd;

public class Ipc_New {
	/**
	 * DVD codes registered in initIpc and replayed by updateNotify_List. Codes 3 to 8 make
	 * notify_Dvd read a file or folder count from Dvd_Data.DATA at the same index and fetch the
	 * list.
	 */
	public static final int[] NOTIFYCODE_Dvd_List = { 
		6, 
		7, 
		8, 
		3, 
		4, 
		5, 
		14, 
		19, 
		18, 
		21, 
	};
	/**
	 * Replayed by updateNotify_Audio. Codes 13, 12, 16, 31 and 32 also appear in
	 * NOTIFYCODE_Dvd_Video, so initIpc registers them twice.
	 */
	public static final int[] NOTIFYCODE_Dvd_Audio = { 
		13, 
		12, 
		16, 
		0, 
		1, 
		2, 
		31, 
		36, 
		32, 
	};
	public static final int[] NOTIFYCODE_Dvd_Video = { 
		13, 
		12, 
		16, 
		33, 
		31, 
		32, 
	};

	/**
	 * Code 24 is handled inside notify_Sound itself and is not passed on to the UI interfaces.
	 */
	public static final int[] NOTIFYCODE_Sound = { 
		24, 
	};
	/**
	 * Code 10 is the Sound_Data.DATA index that getStr_Eq and getCtrlId_EqMode read.
	 * updateNotify_EqMode replays it.
	 */
	public static final int[] NOTIFYCODE_Sound_Audio = { 
		10, 
	};
	public static final int[] NOTIFYCODE_Sound_Video = { 
		10, 
		2, 
		3, 
	};

	/**
	 * notify_Main handles 7, 26, 68 and 70. Code 12 has no case there, so a notification for it
	 * has no effect.
	 */
	public static final int[] NOTIFYCODE_Main_Video = { 
		12, 
		7, 
		26, 
		68, 
		70, 
	};
	/**
	 * Registered with false, unlike most arrays. In notify_Main, each of these codes can call
	 * saveImageSet depending on ints[0].
	 */
	public static final int[] NOTIFYCODE_Main_Video_Will = { 
		43, 
		61, 
		50, 
	};

	/**
	 * In notify_Sys, code 0 carries a package name in strs[0].
	 */
	public static final int[] NOTIFYCODE_Sys_Will = {
		0, 
	};

	/**
	 * notify_Dvd handles both codes through its page-jump branch for 17, 18 and 20.
	 */
	public static final int[] NOTIFYCODE_ActDvd_Will = {
		20, 
		17, 
	};
	public static final int[] NOTIFYCODE_ActDvd = {
		29, 
		38, 
		39, 
	};
	
	/**
	 * Null until initIpc runs. mConnSys is set later in the same method.
	 */
	public Conn mConn = null;
	public ConnSys mConnSys = null;
	/**
	 * Used by FuncAudio, FuncVideo and FuncPhoto to refill a Page_List after the module switches
	 * lists.
	 */
	public Ipc_NewNotifyPage mNotify = new Ipc_NewNotifyPage();
	
	/**
	 * The DVD and Sound observers are attached to mConn before any listener is registered. Call
	 * this once at startup, before the updateNotify_* methods.
	 */
	public void initIpc() {
		mConn = new Conn(App.getApp(), App.getApp());
		mConn.addObserver(Dvd_Conn.getInstance());
		mConn.addObserver(Sound_Conn.getInstance());
		
		Dvd_Data.addNotify(notify_Dvd, NOTIFYCODE_ActDvd_Will, false);
		Dvd_Data.addNotify(notify_Dvd, NOTIFYCODE_ActDvd, true);
		
		Dvd_Data.addNotify(notify_Dvd, NOTIFYCODE_Dvd_List, true);
		Dvd_Data.addNotify(notify_Dvd, NOTIFYCODE_Dvd_Audio, true);
		Dvd_Data.addNotify(notify_Dvd, NOTIFYCODE_Dvd_Video, true);
		
		Main_Data.addNotify(notify_Main, NOTIFYCODE_Main_Video, true);
		Main_Data.addNotify(notify_Main, NOTIFYCODE_Main_Video_Will, false);
		
		Sound_Data.addNotify(notify_Sound, NOTIFYCODE_Sound_Audio, true);
		Sound_Data.addNotify(notify_Sound, NOTIFYCODE_Sound_Video, true);
		Sound_Data.addNotify(notify_Sound, NOTIFYCODE_Sound, true);
		
		mConnSys = new ConnSys(App.getApp(), App.getApp());
		Sys_Data.addNotify(notify_Sys, NOTIFYCODE_Sys_Will, false);
	}
	
	/**
	 * Replays the video-related codes with null payloads, so the listeners and UI re-read the
	 * current DATA values instead of waiting for the module to report them.
	 */
	public void updateNotify_Video() {
		for (int updateCode : NOTIFYCODE_Dvd_Video) {
			notify_Dvd.onNotify(updateCode, null, null, null);
		}
		for (int updateCode : NOTIFYCODE_Main_Video) {
			notify_Main.onNotify(updateCode, null, null, null);
		}
	}
	
	/**
	 * Replays the DVD audio codes, then the EQ code, so the EQ label refreshes together with the
	 * audio page.
	 */
	public void updateNotify_Audio() {
		for (int updateCode : NOTIFYCODE_Dvd_Audio) {
			notify_Dvd.onNotify(updateCode, null, null, null);
		}
		
		updateNotify_EqMode();
	}
	
	public void updateNotify_EqMode() {
		for (int updateCode : NOTIFYCODE_Sound_Audio) {
			notify_Sound.onNotify(updateCode, null, null, null);
		}
	}
	
	/**
	 * Replaying codes 3 to 8 calls the count methods again. Each one starts a fetch thread, but
	 * the thread returns at once when the stored count already equals the reported one.
	 */
	public void updateNotify_List() {
		for (int updateCode : NOTIFYCODE_Dvd_List) {
			notify_Dvd.onNotify(updateCode, null, null, null);
		}
	}
	
	/**
	 * Maps Dvd_Data.DATA[32] to a repeat-mode string. For value 5 the result also depends on
	 * DATA[38]: with 5 and 3 it gives "str_audio_rep_title", with 5 and 1 it gives
	 * "str_audio_rep_all". Values outside 1 to 5 leave strRes empty, so "" is returned without a
	 * resource lookup.
	 */
	public static String getStr_Cycle(int type) {
		String strRes = "";
		switch ( Dvd_Data.DATA[32] ) {
		case 1:
			strRes = "str_audio_rep_off";
			break;
		case 2:
			strRes = "str_audio_rep_all";
			break;
		case 3:
			strRes = "str_audio_rep_one";
			break;
		case 4:
			strRes = "str_audio_rep_folder";
			break;
		case 5:
			if ( Dvd_Data.DATA[38] == 3 ) {
				strRes = "str_audio_rep_title";
			} else {
				strRes = "str_audio_rep_all";
			}
			break;
		}
		return !TextUtils.isEmpty(strRes) ? App.getApp().getString(strRes) : "";
	}
	
	public static String getStr_PlayState() {
		// Starts at "str_tip_play", so an unlisted state, or an unlisted speed in states 4 and 5,
		// still yields the play string.
		String strRes = "str_tip_play";
		switch ( Dvd_Data.DATA[31] ) {
		case 1:
			strRes = "str_tip_play";
			break;
		case 2:
			strRes = "str_tip_pause";
			break;
		case 3:
			strRes = "str_tip_stop";
			break;
		case 4:
			// State 4 picks one of six backward strings from DATA[36]. For example, DATA[31]=4 and
			// DATA[36]=12 gives "str_tip_backward_6".
			switch ( Dvd_Data.DATA[36] ) {
			case 6:
				strRes = "str_tip_backward_1";
				break;
			case 7:
				strRes = "str_tip_backward_2";
				break;
			case 8:
				strRes = "str_tip_backward_3";
				break;
			case 9:
				strRes = "str_tip_backward_4";
				break;
			case 10:
				strRes = "str_tip_backward_5";
				break;
			case 12:
				strRes = "str_tip_backward_6";
				break;
			}
			break;
		case 5:
			// State 5 reads DATA[36] the same way with its own set of values. For example, 11
			// gives "str_tip_forward_6".
			switch ( Dvd_Data.DATA[36] ) {
			case 1:
				strRes = "str_tip_forward_1";
				break;
			case 2:
				strRes = "str_tip_forward_2";
				break;
			case 3:
				strRes = "str_tip_forward_3";
				break;
			case 4:
				strRes = "str_tip_forward_4";
				break;
			case 5:
				strRes = "str_tip_forward_5";
				break;
			case 11:
				strRes = "str_tip_forward_6";
				break;
			}
			break;
		}

		return !TextUtils.isEmpty(strRes) ? App.getApp().getString(strRes) : "";
	}
	
	/**
	 * Maps Sound_Data.DATA[10] values 0 to 8 to EQ preset names. Any other value keeps the
	 * "str_standard" default.
	 */
	public static String getStr_Eq() {
		String strRes = "str_standard";
		switch ( Sound_Data.DATA[10] ) {
		case 0:
			strRes = "str_user";
			break;
		case 1:
			strRes = "str_standard";
			break;
		case 2:
			strRes = "str_rock";
			break;
		case 3:
			strRes = "str_soft";
			break;
		case 4:
			strRes = "str_classic";
			break;
		case 5:
			strRes = "str_pop";
			break;
		case 6:
			strRes = "str_hall";
			break;
		case 7:
			strRes = "str_jazz";
			break;
		case 8:
			strRes = "str_cinema";
			break;
		}

		return !TextUtils.isEmpty(strRes) ? App.getApp().getString(strRes) : "";
	}
	
	/**
	 * Same index and value range as getStr_Eq, but returns the matching checkbox id from
	 * FinalDvdCtrl. Any value outside 0 to 8 gives -1, so callers must handle -1.
	 */
	public static int getCtrlId_EqMode() {
		int idCtrl = -1;
		switch ( Sound_Data.DATA[10] ) {
		case 0:
			idCtrl = FinalDvdCtrl.SetEq_CheckBox_User;
			break;
		case 1:
			idCtrl = FinalDvdCtrl.SetEq_CheckBox_Standard;
			break;
		case 2:
			idCtrl = FinalDvdCtrl.SetEq_CheckBox_Rock;
			break;
		case 3:
			idCtrl = FinalDvdCtrl.SetEq_CheckBox_Soft;
			break;
		case 4:
			idCtrl = FinalDvdCtrl.SetEq_CheckBox_Classic;
			break;
		case 5:
			idCtrl = FinalDvdCtrl.SetEq_CheckBox_Pop;
			break;
		case 6:
			idCtrl = FinalDvdCtrl.SetEq_CheckBox_Hall;
			break;
		case 7:
			idCtrl = FinalDvdCtrl.SetEq_CheckBox_Jazz;
			break;
		case 8:
			idCtrl = FinalDvdCtrl.SetEq_CheckBox_Cinema;
			break;
		}
		return idCtrl;
	}
	
	/**
	 * DATA[18] holds the media type of the shown list. Values 1, 2 and 3 are the same ones used by
	 * isListFix, getBeginFolder and the switchList2* commands.
	 */
	public static boolean isMediaTypeAudio() {
		return Dvd_Data.DATA[18] == 1;
	}
	public static boolean isMediaTypePhoto() {
		return Dvd_Data.DATA[18] == 2;
	}
	public static boolean isMediaTypeVideo() {
		return Dvd_Data.DATA[18] == 3;
	}
	
	public int getRightAppId() {
		return 4;
	}
	/**
	 * Main_Data.DATA[0] holds the current app id. This app's id is the fixed value 4.
	 */
	public boolean isRightAppId() {
		return Main_Data.DATA[0] == getRightAppId();
	}
	/**
	 * Requests id 0 only while this app holds the id, so an id owned by another app is left alone.
	 */
	public void requestAppIdNull(){
		if ( isRightAppId() ) {
			Main_Handler.requestAppId(0);
		}
	}
	public void requestAppIdRight(){
		Main_Handler.requestAppIdByOnTop(getRightAppId());
	}

	/**
	 * Page id 3 is also the id that getFixPage treats as a load error.
	 */
	public boolean isErrPage() {
		return Dvd_Data.DATA[20] == 3;
	}
	public int getDvdPage() {
		return Dvd_Data.DATA[20];
	}

	/**
	 * True only when the list was entered manually and the current media type (DATA[18] 1, 2 or 3)
	 * has at least one file. Any other media type gives false.
	 */
	public boolean isListFix() {
		boolean bRet = false;
		if ( Dvd_Data.sEnterListManual ) {
			switch (Dvd_Data.DATA[18]) {
			case 1:
				if ( Dvd_Data.sAudioFileCnt > 0 ) {
					bRet = true;
				}
				break;
			case 2:
				if ( Dvd_Data.sPhotoFileCnt > 0 ) {
					bRet = true;
				}
				break;

			case 3:
				if ( Dvd_Data.sVideoFileCnt > 0 ) {
					bRet = true;
				}
				break;
			}
		}
		return bRet;
	}
	
	/**
	 * Returns true and moves every UI interface to the background only when page id is 1 and
	 * PROXY.getI(6, 1) returns 0. The manual-list flag is cleared first. Otherwise it returns
	 * false and does nothing.
	 */
	public boolean isMoveTask2Back() {
		boolean bRet = true;
		if ( Dvd_Data.DATA[20] == 1 
				&& Dvd_Data.PROXY.getI(6, 1) == 0 ) {
			Dvd_Data.sEnterListManual = false;
			for (InterfaceDvd interfaceDvd : App.mInterfaceDvd) {
				interfaceDvd.moveTaskToBack();
			}
		} else {
			bRet = false;
		}
		return bRet;
	}
	
	/**
	 * Maps a module page id to a UI page, falling back to the load page, and also drives the CD
	 * scan state: page 6 starts the scan once, and any other page stops it and resets it so the
	 * next visit to page 6 scans again. Page id 3 also sets the load-error flag.
	 */
	public int getFixPage(int id_DvdPage, int iCurPage) {
		// Unknown page ids return the load page.
		int iPage = FinalDvdCtrl.Page_Load;
 		switch (id_DvdPage) {
 		case 0: {
 			int iType = Dvd_Data.DATA[17];
 			// When sDvdModule is 4, page id 0 always maps to the video page, whatever DATA[17]
 			// holds.
 			if ( Dvd_Data.sDvdModule == 4 ) {
 				iPage = FinalDvdCtrl.Page_Video;
 			} else {
 				// (1 audio)(2 photo)(3 video)
 				switch (iType) {
 				case 1:
 					iPage = FinalDvdCtrl.Page_Audio;
 					break;
 				case 2:
 				case 3:
 					iPage = FinalDvdCtrl.Page_Video;
 					break;
 				default:
 					// For an unrecognised play type, the caller's current page is kept if it is
 					// positive. Otherwise the load page is used.
 					if ( iCurPage > 0 ) {
 						iPage = iCurPage;
 					}
 					break;
 				}
 			}
 			break;
 		}
 		case 1:
 			iPage = FinalDvdCtrl.Page_Load;
 			break;
 		case 2:
 			// Page id 2 shows the eject page only when no device is present.
 			if ( Dvd_Data.hasDEVICE() ) {
 				iPage = FinalDvdCtrl.Page_Load;
 			} else {
 				iPage = FinalDvdCtrl.Page_Eject;
 			}
 			break;
 		case 3:
 			Dvd_Data.isLoadError = true;
 			iPage = FinalDvdCtrl.Page_Video;
 			break;
 		case 4:
 			iPage = FinalDvdCtrl.Page_List;
 			break;
 		case 5:
 			iPage = FinalDvdCtrl.Page_Video;
 			break;
 		case 6:
 			// The state is read before the block below can change it. So the first call with state
 			// 0 returns the load page, and only after scanFile sets state 2 does id 6 give the CD
 			// page.
 			if ( CdFileManager_8700.bStateFileScan == 2 ) {
 				iPage = FinalDvdCtrl.Page_CD;
 			} else {
 				iPage = FinalDvdCtrl.Page_Load;
 			}
 			break;
 		default:
 			break;
 		}

		// The scan runnable is only created when App.mConf_PlatForm is 3. On other platforms the
		// state still moves from 0 to 1, so getFixPage then keeps returning the load page for id 6
		// until CdFileManager_8700.scanFile changes it.
		if ( id_DvdPage == 6 ) {
			// start the CD file scan once when entering this page
			if ( CdFileManager_8700.bStateFileScan == 0 ) {
				CdFileManager_8700.bStateFileScan = 1;
				if ( App.mConf_PlatForm == 3 ) {
					// Any previous runnable is stopped before it is replaced, so an old instance
					// that is still reposting itself exits at its bRunning check.
					if ( mRunnable_ScanCd != null ) {
						mRunnable_ScanCd.stopRun();
						mRunnable_ScanCd = null;
					}
					mRunnable_ScanCd = new Runnable_ScanCd();
					App.getApp().postRunnable_Ui(false, mRunnable_ScanCd);
				}
			}
		} else {
			// Leaving page 6 stops a pending scan and resets the state to 0, so the next visit
			// starts a new scan.
			if ( mRunnable_ScanCd != null ) {
				mRunnable_ScanCd.stopRun();
				mRunnable_ScanCd = null;
			}
			CdFileManager_8700.bStateFileScan = 0;
		}

		return iPage;
	}
	/**
	 * Both display methods send Main command 22 with first argument 3; only the second argument
	 * differs (3 here, 0 in stopDisplay).
	 */
	public void startDisplay() {
		Main_Data.PROXY.cmd(22, 3, 3);
	}
	public void stopDisplay() {
		Main_Data.PROXY.cmd(22, 3, 0);
	}
	
	public void C_SET_SEEK(int value) {
		Dvd_Data.PROXY.cmd(4, value);
	}
	public void Prev() {
		Dvd_Data.PROXY.cmd(6);
	}
	public void Next() {
		Dvd_Data.PROXY.cmd(7);
	}
	public void PlayPause() {
		// The flag makes sure only one of the two commands is sent: either the track restart or
		// command 5.
		boolean bSelectTrack = false;
		
		// This special case applies only to the 8288 module.
		if ( Dvd_Data.isModule8288() ) {
			switch ( Dvd_Data.DATA[38] ) {
			case 1:
			case 4:
				// stopped in these cycle modes: play/pause has to restart the track
				if ( Dvd_Data.DATA[31] == 3 ) {
					bSelectTrack = true;
					SelectTrack(Dvd_Data.DATA[14]);
				}
				break;
			}
		}
		
		if ( !bSelectTrack ) {
			Dvd_Data.PROXY.cmd(5);
		}
	}
	public void Stop() {
		Dvd_Data.PROXY.cmd(17);
	}
	public void FastBack() {
		Dvd_Data.PROXY.cmd(8);
	}
	public void FastForward() {
		Dvd_Data.PROXY.cmd(9);
	}
	public void Eject() {
		Dvd_Data.PROXY.cmd(0);
	}
	public void Repeat() {
		Dvd_Data.PROXY.cmd(19);
	}
	public void Title() {
		Dvd_Data.PROXY.cmd(15);
	}
	public void SubT() {
		Dvd_Data.PROXY.cmd(16);
	}
	public void Sound() {
		Dvd_Data.PROXY.cmd(13);
	}
	public void Menu() {
		Dvd_Data.PROXY.cmd(14);
	}
	public void Zoom() {
		Dvd_Data.PROXY.cmd(12);
	}
	public void Angle() {
		Dvd_Data.PROXY.cmd(23);
	}
	
	/**
	 * Goes through Dvd_Handler with code 14 instead of sending a proxy command directly.
	 */
	public void HandleTrack(int position) {
		Dvd_Handler.update(14, position);
	}
	/**
	 * Copying DATA[18] into DATA[17] makes isPlayList true afterwards. mSelectType records the
	 * media type of the track being played.
	 */
	public void SelectTrack(int position) {
		Dvd_Data.DATA[17] = Dvd_Data.DATA[18];		// 模拟一个播放的列表
		Dvd_Data.sEnterListManual = false;
		IpcObj.mSelectType = Dvd_Data.DATA[18];
		Dvd_Data.PROXY.cmd(1, position);
	}
	/**
	 * Integer math with the multiply done first. For example, a 1024x600 screen touched at (512,
	 * 300) sends (400, 240).
	 */
	public void sendPos2Dvd(int x, int y) {
		// scale the touch point to the module's 800x480 coordinate space
		Dvd_Data.PROXY.cmd(3, x*800/App.mDispayMetrics.widthPixels, y*480/App.mDispayMetrics.heightPixels);
	}
	/**
	 * The time is stored in App.mSeekTime before the seek command goes out.
	 */
	public void Seek(int value) {
		App.mSeekTime = System.currentTimeMillis();
		C_SET_SEEK(value);
	}
	
	public void setEq(int setMode) {
		Sound_Data.PROXY.cmd(2, setMode);
	}
	/**
	 * Sends Sound command 0 with -6.
	 */
	public void showVol() {
		Sound_Data.PROXY.cmd(0, -6);
	}
	
	/**
	 * True when the shown list type (DATA[18]) equals the playing type (DATA[17]).
	 */
	public boolean isPlayList() {
		return Dvd_Data.DATA[17] == Dvd_Data.DATA[18];
	}
	public boolean getDvdLoadErr() {
		return Dvd_Data.isLoadError;
	}
	
	/**
	 * Posted 2000 ms after the device disappears. hasDEVICE is checked again when it runs, so a
	 * device that returns within the delay keeps the task in front.
	 */
	private Runnable mRunnable_moveTask2Back = new Runnable() {
		@Override
		public void run() {
			if ( !Dvd_Data.hasDEVICE() ) {
				Dvd_Data.sEnterListManual = false;
				for (InterfaceDvd interfaceDvd : App.mInterfaceDvd) {
					interfaceDvd.moveTaskToBack();
				}
			}
		}
	};
	/**
	 * Reads DATA[20] when it runs, not when it is posted, so a delayed post uses the latest page
	 * id. Ids 1 and 2 are ignored.
	 */
	private Runnable mRunnable_jumpFixPage = new Runnable() {
		@Override
		public void run() {
			int id = Dvd_Data.DATA[20];
			switch (id) {
			case 1:
			case 2:
				break;
			default:
				for (InterfaceDvd interfaceDvd : App.mInterfaceDvd) {
					interfaceDvd.jumpFixPage(id);
				}
				break;
			}
		}
	};
	/**
	 * Page id 3 is delayed by 2000 ms. Every other id is posted without a delay.
	 */
	public void jumpFixPage() {
		int id = Dvd_Data.DATA[20];
		switch (id) {
		case 3:
			App.getApp().postRunnable_Ui(true, mRunnable_jumpFixPage, 2000L);
			break;
		default:
			App.getApp().postRunnable_Ui(true, mRunnable_jumpFixPage);
			break;
		}
	}
	/**
	 * Does nothing when there are no audio files, so FuncAudio's empty-list toast is never reached
	 * from here.
	 */
	public void jumpListAudio(Page_List page_List) {
		if ( Dvd_Data.sAudioFileCnt > 0 ) {
			FuncAudio(page_List);
			Dvd_Data.sEnterListManual = true;
			for (InterfaceDvd interfaceDvd : App.mInterfaceDvd) {
				interfaceDvd.jumpFixPage(4);
			}
		}
	}
	public void jumpListVideo(Page_List page_List) {
		boolean bNoVideo = false;
		// When DATA[12] is 0, photos take priority and videos are used only if there are no
		// photos. Otherwise only videos are considered.
		if ( Dvd_Data.DATA[12] == 0 ) {
			if ( Dvd_Data.sPhotoFileCnt > 0 ) {
				FuncPhoto(page_List);
			} else if ( Dvd_Data.sVideoFileCnt > 0 ) {
				FuncVideo(page_List);
			} else {
				bNoVideo = true;
			}
		} else {
			if ( Dvd_Data.sVideoFileCnt > 0 ) {
				FuncVideo(page_List);
			} else {
				bNoVideo = true;
			}
		}

		// The manual-list flag is set and every interface jumps to page 4 only when a list was
		// actually opened. Otherwise a 1500 ms empty-list toast is shown.
		if ( !bNoVideo ) {
			Dvd_Data.sEnterListManual = true;
			for (InterfaceDvd interfaceDvd : App.mInterfaceDvd) {
				interfaceDvd.jumpFixPage(4);
			}
		} else {
			ToastDvd.getInstance().show(App.getApp().getString("str_tip_emptylist"), 1500);
		}
	}

	/**
	 * Kept in a field so getFixPage can stop the current scan when the page changes.
	 */
	Runnable_ScanCd mRunnable_ScanCd = null;
	/**
	 * Reposts itself every 1000 ms while the CD-ROM is not mounted. After 15 retries (about 15
	 * seconds) it calls scanFile even if the CD-ROM never mounted. stopRun takes effect at the
	 * next tick through the bRunning check.
	 */
	public class Runnable_ScanCd implements Runnable {
		public boolean bRunning = true;
		public int iCntRetry = 0;
		public void stopRun() {
			bRunning = false;
		}
		@Override
		public void run() {
			if ( bRunning ) {
				// wait for the CD-ROM to be mounted, retrying up to 15 times
				if ( !App.isMountedCdRom() && iCntRetry < 15 ) {
					++iCntRetry;
					App.getApp().postRunnable_Ui(true, Runnable_ScanCd.this, 1000L);
				} else {
					bRunning = false;
					CdFileManager_8700.scanFile();
				}
			}
		}
	}
	
	/**
	 * Accepts counts from 0 to 10239. Each accepted call starts a new low-priority "Get_DvdList"
	 * thread; out-of-range counts are ignored.
	 */
	public void audioFileCnt(int value) {
		if ( value >= 0 && value < 1024*10 ) {
			App.startThread("Get_DvdList", new Runnable_getAudioList(value), false, Thread.MIN_PRIORITY);
		}
	}
	public void photoFileCnt(int value) {
		if ( value >= 0 && value < 1024*10 ) {
			App.startThread("Get_DvdList", new Runnable_getPhotoList(value), false, Thread.MIN_PRIORITY);
		}
	}
	public void videoFileCnt(int value) {
		if ( value >= 0 && value < 1024*10 ) {
			App.startThread("Get_DvdList", new Runnable_getVideoList(value), false, Thread.MIN_PRIORITY);
		}
	}
	/**
	 * Folder counts are limited to 0 to 2047, matching getFolderMaxCnt.
	 */
	public void audioFolderCnt(int value) {
		if ( value >= 0 && value < 2048 ) {
			App.startThread("Get_DvdList", new Runnable_getAudioFolder(value), false, Thread.MIN_PRIORITY);
		}
	}
	public void photoFolderCnt(int value) {
		if ( value >= 0 && value < 2048 ) {
			App.startThread("Get_DvdList", new Runnable_getPhotoFolder(value), false, Thread.MIN_PRIORITY);
		}
	}
	public void videoFolderCnt(int value) {
		if ( value >= 0 && value < 2048 ) {
			App.startThread("Get_DvdList", new Runnable_getVideoFolder(value), false, Thread.MIN_PRIORITY);
		}
	}
	/**
	 * Equals the folder-count limit used by the three *FolderCnt methods.
	 */
	public int getFolderMaxCnt() {
		return 2048;
	}
	public int getPhotoFileCnt() {
		return Dvd_Data.sPhotoFileCnt;
	}
	public int getVideoFileCnt() {
		return Dvd_Data.sVideoFileCnt;
	}
	
	/**
	 * Fetches folders one at a time, starting from the number already stored, so earlier entries
	 * are not fetched again. A count of 0 resets the list. A smaller nonzero count leaves the
	 * stored count as it is, because the loop only counts upward.
	 */
	public class Runnable_getAudioFolder implements Runnable {
		int mCnt = 0;
		public Runnable_getAudioFolder(int cnt) {
			mCnt = cnt;
		}
		@Override
		public void run() {
			if ( Dvd_Data.sAudioFolderCnt != mCnt ) {
				if ( mCnt == 0 ) {
					Dvd_Data.sAudioFolderCnt = 0;
				}
				while ( Dvd_Data.sAudioFolderCnt < mCnt ) {
					// Each ModuleObject gives a folder name and an int stored at the same index in
					// AUDIO_FILE_ENDS. The count is raised only after both arrays are written, so
					// the UI never reads an unfilled slot.
					ModuleObject obj = Dvd_Data.PROXY.get(3, Dvd_Data.sAudioFolderCnt);
					Dvd_Data.AUDIO_FOLDERS[Dvd_Data.sAudioFolderCnt] = FuncUtils.get(obj, null);
					Dvd_Data.AUDIO_FILE_ENDS[Dvd_Data.sAudioFolderCnt] = FuncUtils.get(obj, 0);
					++Dvd_Data.sAudioFolderCnt;
					// One UI refresh is posted per fetched entry, so the list grows on screen
					// while the fetch continues.
					App.getApp().postRunnable_Ui(true, mRunnable_updateAudioFolder);
				}
			}
		}
	}
	
	/**
	 * Same as Runnable_getAudioFolder, using proxy get code 4 and the photo folder arrays.
	 */
	public class Runnable_getPhotoFolder implements Runnable {
		int mCnt = 0;
		public Runnable_getPhotoFolder(int cnt) {
			mCnt = cnt;
		}
		@Override
		public void run() {
			if ( Dvd_Data.sPhotoFolderCnt != mCnt ) {
				if ( mCnt == 0 ) {
					Dvd_Data.sPhotoFolderCnt = 0;
				}
				while ( Dvd_Data.sPhotoFolderCnt < mCnt ) {
					ModuleObject obj = Dvd_Data.PROXY.get(4, Dvd_Data.sPhotoFolderCnt);
					Dvd_Data.PHOTO_FOLDERS[Dvd_Data.sPhotoFolderCnt] = FuncUtils.get(obj, null);
					Dvd_Data.PHOTO_FILE_ENDS[Dvd_Data.sPhotoFolderCnt] = FuncUtils.get(obj, 0);
					++Dvd_Data.sPhotoFolderCnt;
					App.getApp().postRunnable_Ui(true, mRunnable_updatePhotoFolder);
				}
			}
		}
	}
	
	/**
	 * Same as Runnable_getAudioFolder, using proxy get code 5 and the video folder arrays.
	 */
	public class Runnable_getVideoFolder implements Runnable {
		int mCnt = 0;
		public Runnable_getVideoFolder(int cnt) {
			mCnt = cnt;
		}
		@Override
		public void run() {
			if ( Dvd_Data.sVideoFolderCnt != mCnt ) {
				if ( mCnt == 0 ) {
					Dvd_Data.sVideoFolderCnt = 0;
				}
				while ( Dvd_Data.sVideoFolderCnt < mCnt ) {
					ModuleObject obj = Dvd_Data.PROXY.get(5, Dvd_Data.sVideoFolderCnt);
					Dvd_Data.VIDEO_FOLDERS[Dvd_Data.sVideoFolderCnt] = FuncUtils.get(obj, null);
					Dvd_Data.VIDEO_FILE_ENDS[Dvd_Data.sVideoFolderCnt] = FuncUtils.get(obj, 0);
					++Dvd_Data.sVideoFolderCnt;
					App.getApp().postRunnable_Ui(true, mRunnable_updateVideoFolder);
				}
			}
		}
	}
	
	/**
	 * Same incremental scheme as the folder fetchers, but only one string per file, from getS with
	 * code 0.
	 */
	public class Runnable_getAudioList implements Runnable {
		int mCnt = 0;
		public Runnable_getAudioList(int cnt) {
			mCnt = cnt;
		}
		@Override
		public void run() {
			if ( Dvd_Data.sAudioFileCnt != mCnt ) {
				if ( mCnt == 0 ) {
					Dvd_Data.sAudioFileCnt = 0;
				}
				while ( Dvd_Data.sAudioFileCnt < mCnt ) {
					Dvd_Data.AUDIO_FILES[Dvd_Data.sAudioFileCnt] = Dvd_Data.PROXY.getS(0, Dvd_Data.sAudioFileCnt);
					++Dvd_Data.sAudioFileCnt;
					App.getApp().postRunnable_Ui(true, mRunnable_updateAudioList);
				}
			}
		}
	}
	
	/**
	 * Photo file names come from getS with code 1.
	 */
	public class Runnable_getPhotoList implements Runnable {
		int mCnt = 0;
		public Runnable_getPhotoList(int cnt) {
			mCnt = cnt;
		}
		@Override
		public void run() {
			if ( Dvd_Data.sPhotoFileCnt != mCnt ) {
				if ( mCnt == 0 ) {
					Dvd_Data.sPhotoFileCnt = 0;
				}
				while ( Dvd_Data.sPhotoFileCnt < mCnt ) {
					Dvd_Data.PHOTO_FILES[Dvd_Data.sPhotoFileCnt] = Dvd_Data.PROXY.getS(1, Dvd_Data.sPhotoFileCnt);
					++Dvd_Data.sPhotoFileCnt;
					App.getApp().postRunnable_Ui(true, mRunnable_updatePhotoList);
				}
			}
		}
	}
	
	/**
	 * Video file names come from getS with code 2.
	 */
	public class Runnable_getVideoList implements Runnable {
		int mCnt = 0;
		public Runnable_getVideoList(int cnt) {
			mCnt = cnt;
		}
		@Override
		public void run() {
			if ( Dvd_Data.sVideoFileCnt != mCnt ) {
				if ( mCnt == 0 ) {
					Dvd_Data.sVideoFileCnt = 0;
				}
				while ( Dvd_Data.sVideoFileCnt < mCnt ) {
					Dvd_Data.VIDEO_FILES[Dvd_Data.sVideoFileCnt] = Dvd_Data.PROXY.getS(2, Dvd_Data.sVideoFileCnt);
					++Dvd_Data.sVideoFileCnt;
					App.getApp().postRunnable_Ui(true, mRunnable_updateVideoList);
				}
			}
		}
	}
	
	/**
	 * The six update runnables pass onNotify_Dvd the same code (3 to 8) that reported the count,
	 * so interfaces refresh the matching list.
	 */
	public Runnable mRunnable_updateAudioList = new Runnable() {
		@Override
		public void run() {
			for (InterfaceDvd dvd : App.mInterfaceDvd) {
				dvd.onNotify_Dvd(3, null, null, null);
			}
		}
	};
	public Runnable mRunnable_updatePhotoList = new Runnable() {
		@Override
		public void run() {
			for (InterfaceDvd dvd : App.mInterfaceDvd) {
				dvd.onNotify_Dvd(4, null, null, null);
			}
		}
	};
	public Runnable mRunnable_updateVideoList = new Runnable() {
		@Override
		public void run() {
			for (InterfaceDvd dvd : App.mInterfaceDvd) {
				dvd.onNotify_Dvd(5, null, null, null);
			}
		}
	};

	public Runnable mRunnable_updateAudioFolder = new Runnable() {
		@Override
		public void run() {
			for (InterfaceDvd dvd : App.mInterfaceDvd) {
				dvd.onNotify_Dvd(6, null, null, null);
			}
		}
	};
	public Runnable mRunnable_updatePhotoFolder = new Runnable() {
		@Override
		public void run() {
			for (InterfaceDvd dvd : App.mInterfaceDvd) {
				dvd.onNotify_Dvd(7, null, null, null);
			}
		}
	};
	public Runnable mRunnable_updateVideoFolder = new Runnable() {
		@Override
		public void run() {
			for (InterfaceDvd dvd : App.mInterfaceDvd) {
				dvd.onNotify_Dvd(8, null, null, null);
			}
		}
	};

	private IUiNotify notify_Dvd = new IUiNotify() {
		@Override
		public void onNotify(int updateCode, int[] ints, float[] flts, String[] strs) {
			// For codes 3 to 8, the count is read from Dvd_Data.DATA at the index equal to the
			// code.
			switch (updateCode) {
			case 3:
				audioFileCnt(Dvd_Data.DATA[updateCode]);
				break;
			case 4:
				photoFileCnt(Dvd_Data.DATA[updateCode]);
				break;
			case 5:
				videoFileCnt(Dvd_Data.DATA[updateCode]);
				break;
			case 6:
				audioFolderCnt(Dvd_Data.DATA[updateCode]);
				break;
			case 7:
				photoFolderCnt(Dvd_Data.DATA[updateCode]);
				break;
			case 8:
				videoFolderCnt(Dvd_Data.DATA[updateCode]);
				break;
			case 17:
			case 18:
			case 20:
				// Page-related codes are acted on only while a device is known to be present. Page
				// ids 1 and 2 just clear the manual-list flag; id 4 jumps after 1000 ms.
				if ( IpcObj.mHasDevice ) {
					switch ( Dvd_Data.DATA[20] ) {
					case 1:
					case 2:
						Dvd_Data.sEnterListManual = false;
						break;
					case 4:
						App.getApp().postRunnable_Ui(true, mRunnable_jumpFixPage, 1000L);
						break;
					default:
						jumpFixPage();
						break;
					}
				}
				break;
			case 26:
			case 29: {
				// Any pending or current track selection is cleared before device presence is
				// compared.
				IpcObj.mSelectTypeWillBe = -1;
				IpcObj.mSelectPosWillBe = -1;
				
				IpcObj.mSelectPos = -1;
				IpcObj.mSelectType = -1;
				
				boolean bHasDevice = Dvd_Data.hasDEVICE();
				// Acts only when presence changes. Removal forces page id 2; a returning device
				// turns id 2 into 1. Every interface then jumps, and on removal the task is moved
				// back 2000 ms later.
				if ( IpcObj.mHasDevice != bHasDevice ) {
					IpcObj.mHasDevice = bHasDevice;
					if ( !IpcObj.mHasDevice ) {
						Dvd_Data.DATA[20] = 2;
					} else {
						if ( Dvd_Data.DATA[20] == 2 ) {
							Dvd_Data.DATA[20] = 1;
						}
					}
					for (InterfaceDvd interfaceDvd : App.mInterfaceDvd) {
						interfaceDvd.jumpFixPage(Dvd_Data.DATA[20]);
					}
					if ( !IpcObj.mHasDevice ) {
						App.getApp().postRunnable_Ui(true, mRunnable_moveTask2Back, 2000L);
					}
				}
				break;
			}
			default:
				break;
			}
			
			// a pending track selection is played once the list of that media type is active
			if ( updateCode == 18 ) {
				if ( IpcObj.mSelectTypeWillBe == Dvd_Data.DATA[18] ) {
					if ( IpcObj.mSelectPosWillBe >= 0 ) {
						App.getApp().mIpcObj.SelectTrack(IpcObj.mSelectPosWillBe);
					}
					// Both pending fields are cleared even when the position is negative, so a
					// pending selection is tried at most once.
					IpcObj.mSelectTypeWillBe = -1;
					IpcObj.mSelectPosWillBe = -1;
				}
			}

			// Every code, handled above or not, reaches the interfaces afterwards, so they see any
			// DATA[20] rewrite made above.
			for (InterfaceDvd interfaceDvd : App.mInterfaceDvd) {
				interfaceDvd.onNotify_Dvd(updateCode, ints, flts, strs);
			}
		}
	};
	private IUiNotify notify_Sound = new IUiNotify() {
		@Override
		public void onNotify(int updateCode, int[] ints, float[] flts, String[] strs) {
			// Code 24 is consumed here. It enables gain spec only when App.bEnableSpec is set, the
			// app is on top and the value is 0. All other codes go to the interfaces.
			switch (updateCode) {
			case 24:
				if ( App.bEnableSpec && App.getApp().isAppTop() ) {
					if ( Sound_Data.DATA[updateCode] == 0 ) {
						EnableGainSpec();
					}
				}
				break;

			default:
				for (InterfaceDvd interfaceDvd : App.mInterfaceDvd) {
					interfaceDvd.onNotify_Sound(updateCode, ints, flts, strs);
				}
				break;
			}
		}
	};
	private IUiNotify notify_Main = new IUiNotify() {
		@Override
		public void onNotify(int updateCode, int[] ints, float[] flts, String[] strs) {
			// Codes 7 and 26 reach only the interface that is on top. Nothing is forwarded for
			// other codes.
			switch (updateCode) {
			case 7: {
				for (InterfaceDvd interfaceDvd : App.mInterfaceDvd) {
					if ( interfaceDvd.isTop() ) {
						interfaceDvd.handleBrakeState();
					}
				}
				break;
			}
			case 26: {
				for (InterfaceDvd interfaceDvd : App.mInterfaceDvd) {
					if ( interfaceDvd.isTop() ) {
						interfaceDvd.updateOsdTimeEnable();
					}
				}
				break;
			}
			// Only on platform 5. ints[1] of 0 shuts the camera down; 1 starts camera init only
			// when ints[0] matches App.mVideoChannel.
			case 68: {
				if ( App.mConf_PlatForm == 5 ) {
					if ( IpcUtil.intsOk(ints, 2) ) {
						switch ( ints[1] ) {
						case 0:
							MyCamera.getInstance().shutDown();
							break;
						case 1:
							if ( ints[0] == App.mVideoChannel ) {
								for (InterfaceDvd interfaceDvd : App.mInterfaceDvd) {
									interfaceDvd.initCamera();
								}
							}
							break;
						}
					}
				}
				break;
			}
			case 70:
				if ( App.mConf_PlatForm == 5 ) {
					App.getApp().mSignalListener.onSignalNtscOrPal();
				}
				break;
			case 43:
				if ( IpcUtil.intsOk(ints, 1) ) {
					if ( ints[0] == 0 ) {
						App.getApp().saveImageSet();
					}
				}
				break;
			case 50:
				if ( IpcUtil.intsOk(ints, 1) ) {
					if ( ints[0] == 0 ) {
						App.getApp().saveImageSet();
					}
				}
				break;
			// Unlike codes 43 and 50, any value except -1 saves the image settings.
			case 61:
				if ( IpcUtil.intsOk(ints, 1) ) {
					if ( ints[0] != -1 ) {
						App.getApp().saveImageSet();
					}
				}
				break;
			}
		}
	};
	
	private IUiNotify notify_Sys = new IUiNotify() {
		@Override
		public void onNotify(int updateCode, int[] ints, float[] flts, String[] strs) {
			switch (updateCode) {
			case 0:
				if ( IpcUtil.strsOk(strs, 1) ) {
					// The app id is released only when the notified package is this app.
					if ( strs[0].equals(App.mPkgName) ) {
						App.getApp().mIpcObj.requestAppIdNull();
					}
				}
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * The module is switched to the audio list before the page is refilled. A null page only
	 * switches the list.
	 */
	public void FuncAudio(Page_List page_List) {
		if ( Dvd_Data.sAudioFileCnt > 0 ) {
			switchList2Audio();
			if ( page_List != null ) {
				mNotify.updateListFolder_Audio(page_List);
				mNotify.updateListFile_Audio(page_List);
			}
		} else {
			ToastDvd.getInstance().show(App.getApp().getString("str_tip_emptylist"), 1500);
		}
	}
	public void FuncVideo(Page_List page_List) {
		if ( Dvd_Data.sVideoFileCnt > 0 ) {
			switchList2Video();
			if ( page_List != null ) {
				mNotify.updateListFolder_Video(page_List);
				mNotify.updateListFile_Video(page_List);
			}
		} else {
			ToastDvd.getInstance().show(App.getApp().getString("str_tip_emptylist"), 1500);
		}
	}
	public void FuncPhoto(Page_List page_List) {
		if ( Dvd_Data.sPhotoFileCnt > 0 ) {
			switchList2Photo();
			if ( page_List != null ) {
				mNotify.updateListFolder_Photo(page_List);
				mNotify.updateListFile_Photo(page_List);
			}
		} else {
			ToastDvd.getInstance().show(App.getApp().getString("str_tip_emptylist"), 1500);
		}
	}
	
	/**
	 * Sends command 2 with media type 1, 2 or 3, the same values that DATA[17] and DATA[18] use.
	 */
	public static void switchList2Audio() {
		Dvd_Data.PROXY.cmd(2, 1);
	}
	public static void switchList2Photo() {
		Dvd_Data.PROXY.cmd(2, 2);
	}
	public static void switchList2Video() {
		Dvd_Data.PROXY.cmd(2, 3);
	}
	
	public int getTouchState() {
		return Dvd_Data.DATA[35];
	}
	public int getOsdTimeOn() {
		return Main_Data.DATA[26];
	}
	public int getBrakeState() {
		return Main_Data.DATA[7];
	}
	public int getPlayTime() {
		return Dvd_Data.DATA[12];
	}
	/**
	 * Sends the channel and the three scaled image values only on the 8288 module. On other
	 * modules it sends nothing and returns false.
	 */
	public boolean setImage_8288() {
		boolean bOk = true;
		if ( Dvd_Data.isModule8288() ) {
			Main_Data.PROXY.cmd(
				36, 
				new int[]{
					App.mVideoChannel, 
					getImageValue(Page_Set_Img.mBright), 
					getImageValue(Page_Set_Img.mColor), 
					getImageValue(Page_Set_Img.mContrast), 
				}, 
				null, 
				null
			);
		} else {
			bOk = false;
		}
		return bOk;
	}
	public void setImage_Sophia() {
		Main_Data.PROXY.cmd(
			36, 
			new int[]{
				App.mVideoChannel, 
				App.getVal_3188(Page_Set_Img.mBright, App.MID_Bright), 
				App.getVal_3188(Page_Set_Img.mColor, App.MID_Color), 
				App.getVal_3188(Page_Set_Img.mContrast, App.MID_Contrast), 
			}, 
			null, 
			null
		);
	}
	/**
	 * Integer scaling by 12/20. For example, 20 gives 12, 10 gives 6 and 7 gives 4 (84/20
	 * truncated).
	 */
	public static int getImageValue(int value) {
		return value * 12 / 20;
	}
	/**
	 * Returns 0 while nothing is playing, so the spectrum stays at rest.
	 */
	public float getElectricValue() {
		return !Dvd_Data.isPlaying() ? 0 : Sound_Data.getSpectrumValue();
	}
	/**
	 * A folder begins at the end value stored for the previous folder, and folder 0 begins at 0.
	 * For example, with ends {5, 12}, folder 1 has begin 5 and end 12.
	 */
	public int getBeginFolder(int position) {
		int begin = 0;
		if (position > 0) {
			int mediaType = Dvd_Data.DATA[18];
			switch (mediaType) {
			case 1:
				begin = Dvd_Data.AUDIO_FILE_ENDS[position - 1];
				break;
			case 2:
				begin = Dvd_Data.PHOTO_FILE_ENDS[position - 1];
				break;
			case 3:
				begin = Dvd_Data.VIDEO_FILE_ENDS[position - 1];
				break;
			default:
				break;
			}
		}
		return begin;
	}
	/**
	 * position must be below the folder count already fetched, because it indexes the ends array
	 * directly. An unknown media type returns 0.
	 */
	public int getEndFolder(int position) {
		int end = 0;
		int mediaType = Dvd_Data.DATA[18];
		switch (mediaType) {
		case 1:
			end = Dvd_Data.AUDIO_FILE_ENDS[position];
			break;
		case 2:
			end = Dvd_Data.PHOTO_FILE_ENDS[position];
			break;
		case 3:
			end = Dvd_Data.VIDEO_FILE_ENDS[position];
			break;
		default:
			break;
		}
		return end;
	}

	/**
	 * If the shown list is the playing one, a stopped track is restarted from mSelectPos or
	 * DATA[14]. Otherwise the selection is queued and the module switches to the playing type. The
	 * code-18 branch in notify_Dvd then plays it once DATA[18] matches.
	 */
	public void FuncPlay(ActDvd actDvd) {
		if ( Dvd_Data.DATA[18] == Dvd_Data.DATA[17] ) {
			if ( Dvd_Data.DATA[31] == 3 ) {
				if ( IpcObj.mSelectPos != -1 ) {
					SelectTrack(IpcObj.mSelectPos);
				} else {
					SelectTrack(Dvd_Data.DATA[14]);
				}
			}
		} else {
			if ( IpcObj.mSelectPos != -1 ) {
				IpcObj.mSelectPosWillBe = IpcObj.mSelectPos;
			} else {
				IpcObj.mSelectPosWillBe = Dvd_Data.DATA[14];
			}
			IpcObj.mSelectTypeWillBe = Dvd_Data.DATA[17];
			switch (Dvd_Data.DATA[17]) {
			case 1:
				switchList2Audio();
				break;
			case 2:
				switchList2Photo();
				break;
			case 3:
				switchList2Video();
				break;
			}
		}

		// Page id 0 is set directly before the jump, without waiting for the module to report it.
		Dvd_Data.DATA[20] = 0;
		actDvd.jumpFixPage(Dvd_Data.DATA[20]);
	}
	/**
	 * Same stopped value 3 that PlayPause and FuncPlay check.
	 */
	public boolean isStop() {
		return Dvd_Data.DATA[31] == 3;
	}

	/**
	 * Sound command 21: 0 disables, 1 enables. notify_Sound calls EnableGainSpec for code 24.
	 */
	public void DisableGainSpec() {
		Sound_Data.PROXY.cmd(21, 0);
	}
	public void EnableGainSpec() {
		Sound_Data.PROXY.cmd(21, 1);
	}

}
