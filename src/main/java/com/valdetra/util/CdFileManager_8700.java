/*
 * Scans the CD mount point on a background thread and sorts every file it finds into audio, video
 * or photo lists. scanFile sets the state to scanning and empties the lists, then starts
 * mRunnable_Scan, which walks the tree recursively through scan, sorts each list by file name, and
 * posts to the UI thread to set the state to done and tell every DVD screen to jump to the current
 * page. Audio and video extension filters come from app resources when the class loads.
 */
package com.valdetra.util;

import android.text.TextUtils;

import com.valdetra.app.App;
import com.valdetra.dvd.act.InterfaceDvd;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 此类提供CD文件的遍历检索功能
 * 
 */
public class CdFileManager_8700 {

	public static final String ROOT_PATH = "/storage/cdrom";

	public static final String[] strFilterAudio = App.getApp()
			.getStringArray("audio_filter");

	public static final String[] strFilterVideo = App.getApp()
			.getStringArray("video_filter");

	// 扫描状态
	// 0 = 无效
	// 1 = 检索中
	// 2 = 检索完毕
	public static byte bStateFileScan = 0;

	public static int iCntFile = 0; // 检索到媒体文件总数

	public static ArrayList<String> VideoList = new ArrayList<String>();
	public static ArrayList<String> AudioList = new ArrayList<String>();
	public static ArrayList<String> PhotoList = new ArrayList<String>();
	
	/**
	 * Orders paths by the part from the last slash on, so "/x/b.mp3" sorts after "/y/a.mp3"
	 * whatever the folders; an empty name or one without a slash counts as equal.
	 */
	public static Comparator<String> comparator = new Comparator<String>() {
		
		@Override
		public int compare(String lName, String rName) {
			if (TextUtils.isEmpty(lName) || TextUtils.isEmpty(rName)) {
				return 0;
			}
			int lPos = lName.lastIndexOf("/");
			int rPos = rName.lastIndexOf("/");
			if (!(lPos >= 0 && rPos >= 0)) {
				return 0;
			}
			return lName.substring(lPos).compareTo(rName.substring(rPos));
		}
	};
	

	// 后台遍历所有文件
	public static Runnable mRunnable_Scan = new Runnable() {
		public void run() {
			File fRoot = new File(ROOT_PATH);
			// list() gives null if the mount point is missing or not a directory, and scan then
			// returns at once, leaving all lists empty.
			String[] strFileRoot = fRoot.list();
			scan(ROOT_PATH, strFileRoot);
			/*
			 * 按文件名排序
			 */
			Collections.sort(VideoList, comparator);
			Collections.sort(AudioList, comparator);
			Collections.sort(PhotoList, comparator);
			// The state turns to 2 only here, after all three lists are sorted.
			App.getApp().postRunnable_Ui(false, new Runnable() {
				public void run() {
					bStateFileScan = 2;
					for (InterfaceDvd idvd : App.mInterfaceDvd) {
						// 扫描完毕，通知各界面跳转到当前DVD页面
						idvd.jumpFixPage(App.getApp().mIpcObj.getDvdPage());
					}
				}
			});
		};
	};

	String[] fileList = null;

	private static boolean check(String name, String[] extensions) {
		if (extensions != null) {
			// The extension keeps its dot, e.g. "Song.MP3" gives ".mp3", so filter entries must
			// include the dot to match; names without a dot never match.
			int iIndex = name.lastIndexOf(".");
			if (iIndex >= 0) {
				name = name.toLowerCase();
				String ext = name.substring(iIndex);
				for (String end : extensions) {
					if (ext.equals(end)) {
						return true;
					}
				}
				return false;
			}
		}
		return false;
	}

	/**
	 * 是否视频文件
	 */
	public static boolean isVideo(String name) {
		return check(name, strFilterVideo);
	}

	/**
	 * 是否音频文件
	 */
	public static boolean isAudio(String name) {
		return check(name, strFilterAudio);
	}

	/**
	 * 是否是图片
	 */
	public static boolean isPhoto(String name) {
		name = name.toLowerCase();
		if (name.endsWith(".jpg") || name.endsWith(".png")
				|| name.endsWith(".bmp") || name.endsWith(".gif")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Depth-first walk that appends file paths to the lists; audio is tested before video, so a
	 * name in both filters lands only in AudioList.
	 */
	public static void scan(String strPath, String[] strFiles) {
		if (strFiles == null || strFiles.length == 0) {
			return;
		}
		for (int i = 0; i < strFiles.length; i++) {
			File f = new File(strPath + "/" + strFiles[i]);
			if (!f.exists()) {
				continue;
			}
			if (f.isDirectory()) {
				String strPathTmp = strPath + "/" + strFiles[i];
				scan(strPathTmp, new File(strPathTmp).list());
			} else {
				String s = f.getPath();
				if (isAudio(s)) {
					AudioList.add(s);
				} else if (isVideo(s)) {
					VideoList.add(s);
				} else if (isPhoto(s)) {
					PhotoList.add(s);
				}
			}
		}
	}

	/**
	 * 清除列表
	 */
	public static void clearList() {
		VideoList.clear();
		AudioList.clear();
		PhotoList.clear();
	}

	// 开始后台扫描
	public static void scanFile() {
		// Lists are emptied before the new thread starts, so old results never mix with new ones.
		// The state reads 1 (scanning) until the new scan is done.
		bStateFileScan = 1;
		clearList();
		App.startThread("scan-cdrom", mRunnable_Scan, true, Thread.MIN_PRIORITY);
	}
}
