/*
 * Applies single decoded updates from Dvd_CB to Dvd_Data and fires the UiNotifyEvent for that
 * code. update and OsdInfo notify on every call. The other methods compare the new value with the
 * cached one and notify only on a change, so repeated identical reports cause no refresh. Every
 * method assumes updateCode lies in 0..49.
 */
package com.valdetra.dvd.ipcself;

public class Dvd_Handler {

	public static void update(int updateCode, int value) {
		Dvd_Data.DATA[updateCode] = value;
		Dvd_Data.NOTIFY_EVENTS[updateCode].updateNotify();
	}

	// 特殊处理
	public static void deviceOnDvd(int updateCode, int value) {
		// Notifies only on a change: the same value sent twice notifies once.
		if (Dvd_Data.DATA[updateCode] != value) {
			Dvd_Data.DATA[updateCode] = value;
			Dvd_Data.NOTIFY_EVENTS[updateCode].updateNotify();
		}
	}

	public static void UpdateRandom(int updateCode, int value){
		if(Dvd_Data.DATA[updateCode]!=value){
			Dvd_Data.DATA[updateCode] = value;
			Dvd_Data.NOTIFY_EVENTS[updateCode].updateNotify();
		}
	}
	public static void trackTitle(int updateCode, String value) {
		// A null value clears the cached title and notifies only if one was set. A non-null value
		// notifies when it differs by equals, so "A" followed by "A" notifies once.
		if (value == null) {
			if (Dvd_Data.sTrackTitle != null) {
				Dvd_Data.sTrackTitle = value;
				Dvd_Data.NOTIFY_EVENTS[updateCode].updateNotify();
			}
			return;
		}
		if (!value.equals(Dvd_Data.sTrackTitle)) {
			Dvd_Data.sTrackTitle = value;
			Dvd_Data.NOTIFY_EVENTS[updateCode].updateNotify();
		}
	}

	/**
	 * Follows the same null and change rules as trackTitle, applied to the ID3 title.
	 */
	public static void id3Title(int updateCode, String value) {
		if (value == null) {
			if (Dvd_Data.sId3Title != null) {
				Dvd_Data.sId3Title = value;
				Dvd_Data.NOTIFY_EVENTS[updateCode].updateNotify();
			}
			return;
		}
		if (!value.equals(Dvd_Data.sId3Title)) {
			Dvd_Data.sId3Title = value;
			Dvd_Data.NOTIFY_EVENTS[updateCode].updateNotify();
		}
	}

	public static void id3Artist(int updateCode, String value) {
		if (value == null) {
			if (Dvd_Data.sId3Artist != null) {
				Dvd_Data.sId3Artist = value;
				Dvd_Data.NOTIFY_EVENTS[updateCode].updateNotify();
			}
			return;
		}
		if (!value.equals(Dvd_Data.sId3Artist)) {
			Dvd_Data.sId3Artist = value;
			Dvd_Data.NOTIFY_EVENTS[updateCode].updateNotify();
		}
	}

	public static void id3Album(int updateCode, String value) {
		if (value == null) {
			if (Dvd_Data.sId3Album != null) {
				Dvd_Data.sId3Album = value;
				Dvd_Data.NOTIFY_EVENTS[updateCode].updateNotify();
			}
			return;
		}
		if (!value.equals(Dvd_Data.sId3Album)) {
			Dvd_Data.sId3Album = value;
			Dvd_Data.NOTIFY_EVENTS[updateCode].updateNotify();
		}
	}
	
	public static void OsdInfo(int updateCode, int[] value) {
		// The cached string is replaced and listeners are notified even when the text is
		// unchanged.
		Dvd_Data.mStrOsdInfo = Dvd_Data.updateOsdInfos(value);
		Dvd_Data.NOTIFY_EVENTS[updateCode].updateNotify();
	}
	
	public static void touchState(int updateCode, int value) {
		if (Dvd_Data.DATA[updateCode] != value) {
			Dvd_Data.DATA[updateCode] = value;
			Dvd_Data.NOTIFY_EVENTS[updateCode].updateNotify();
		}
	}
}
