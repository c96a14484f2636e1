/*
 * Holds the process-wide DVD state that Dvd_CB and Dvd_Handler write and that pages read. It keeps
 * a 50-slot int table indexed by update code, one UiNotifyEvent per code, the ID3 and OSD strings,
 * the media file lists and the proxy to the remote module. Listeners subscribe per code through
 * addNotify and removeNotify. Some queries read the cached table, while the has* checks ask the
 * proxy directly.
 */
package com.valdetra.dvd.ipcself;

import com.valdetra.ipc.RemoteModuleProxy;
import com.valdetra.ipcself.Conn;
import com.valdetra.util.IUiNotify;
import com.valdetra.util.TimeLock;
import com.valdetra.util.UiNotifyEvent;

import java.util.Locale;

public class Dvd_Data {

	public static RemoteModuleProxy PROXY = new RemoteModuleProxy();
	/**
	 * Slot n holds the last int received for update code n.
	 */
	public static int[] DATA = new int[50];
	public static UiNotifyEvent[] NOTIFY_EVENTS = new UiNotifyEvent[50];

	public static boolean sEnterListManual = false;

	public static String mStrOsdInfo;
	public static int mOsdType;
	public static int mOsdSubTitleType;
	public static int mOsdInfo;
	public static int mOsdShowTime;

	public static String sId3Album;
	public static String sId3Artist;
	public static String sId3Title;
	public static String sTrackTitle;
	public static int sDvdModule = 0;// 0-默认 1-8288
	public static boolean isShowOsdInfo = true;

	// 资源文件夹列表
	public static int sAudioFolderCnt;
	public static int sVideoFolderCnt;
	public static int sPhotoFolderCnt;
	// 资源文件列表
	public static int sAudioFileCnt;
	public static int sVideoFileCnt;
	public static int sPhotoFileCnt;
	/**
	 * Capacities are fixed: 10240 file names per media type and 2048 folders, and each *_FILE_ENDS
	 * array has one slot per folder.
	 */
	public static String[] AUDIO_FILES = new String[10240];
	public static String[] PHOTO_FILES = new String[10240];
	public static String[] VIDEO_FILES = new String[10240];

	public static String[] AUDIO_FOLDERS = new String[2048];
	public static String[] PHOTO_FOLDERS = new String[2048];
	public static String[] VIDEO_FOLDERS = new String[2048];

	public static int[] AUDIO_FILE_ENDS = new int[2048];
	public static int[] PHOTO_FILE_ENDS = new int[2048];
	public static int[] VIDEO_FILE_ENDS = new int[2048];

	// 标识
	public static boolean sLockPlayTime = false;
	public static TimeLock LOCK_PLAY_TIME = new TimeLock();

	public static boolean isLoadError;

	static {
		for (int i = 0; i < 50; i++) {
			NOTIFY_EVENTS[i] = new UiNotifyEvent(i);
		}
		// Slot 20 starts at 1 rather than 0 before any update arrives.
		DATA[20] = 1;
	}

	/**
	 * Returns an empty string when Conn.mInterfaceApp is null; otherwise the text comes from that
	 * object.
	 */
	public static String updateOsdInfos(int[] ints) {
		String strInfo = "";
		if(Conn.mInterfaceApp != null){
			strInfo = Conn.mInterfaceApp.updateOsdInfo_Dvd(ints);
		}
		return strInfo;
	}

	public static String updateAngle(int angle,int allangle){
		// For example, angle 2 of 4 gives "Angle:2/4"; Locale.US keeps the digits in ASCII
		// whatever the device locale.
		return String.format(Locale.US, "Angle:%d/%d", angle,allangle);
	}

	public static boolean isModule8288(){
		return sDvdModule ==1;
	}

	//播放状态判断
	public static boolean isPlaying(){
		// True only when the cached code-31 value is exactly 1.
		return DATA[31] == 1;
	}

	public static boolean hasDEVICE() {
		// Each has* check queries the proxy with a default of 0, so any nonzero reply counts as
		// present.
		return PROXY.getI(6, 0) !=0;
	}

	public static boolean hasDVD() {
		return PROXY.getI(8, 0) !=0;
	}

	public static boolean hasSD() {
		return PROXY.getI(9, 0) !=0;
	}

	public static boolean hasUSB() {
		return PROXY.getI(10, 0) !=0;
	}

	public boolean isMediaTypeAudio() {
		// Code 18 holds the media type: 1 is audio, 2 is photo and 3 is video.
		return DATA[18] == 1;
	}

	public boolean isMediaTypePhoto() {
		return DATA[18] == 2;
	}

	public boolean isMediaTypeVideo() {
		return DATA[18] == 3;
	}

	public static void addNotify(IUiNotify iNotify, int[] iCodes,
			boolean bUpdate) {
		if (iCodes != null) {
			// Every code must lie in 0..49 or the array index throws; a null array is a no-op, and
			// bUpdate is passed on unchanged.
			for (int iCode : iCodes) {
				NOTIFY_EVENTS[iCode].addNotify(iNotify, bUpdate);
			}
		}
	}

	public static void removeNotify(IUiNotify iNotify, int[] iCodes) {
		if (iCodes != null) {
			for (int iCode : iCodes) {
				NOTIFY_EVENTS[iCode].removeNotify(iNotify);
			}
		}
	}

}
