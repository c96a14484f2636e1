/*
 * Receives update callbacks from the remote DVD module and routes each code from 0 to 49 into the
 * shared state in Dvd_Data, either through a Dvd_Handler method or by writing it directly. Each
 * code expects its payload in one slot: strings for the ID3 and track-title codes, ints for the
 * rest. A payload that fails the IpcUtil length check is dropped for every code except unlisted
 * ones, which still notify. Dvd_Conn registers the single instance for every code once the remote
 * link is up.
 */
package com.valdetra.dvd.ipcself;

import android.os.RemoteException;

import com.valdetra.ipc.IModuleCallback;
import com.valdetra.util.IpcUtil;

public class Dvd_CB extends IModuleCallback.Stub {
	private static Dvd_CB INSTANCE = new Dvd_CB();

	public static Dvd_CB getInstance() {
		return INSTANCE;
	}

	private Dvd_CB() {};


	@SuppressWarnings("static-access")
	@Override
	public void update(int updateCode, int[] ints, float[] flts, String[] strs)
			throws RemoteException {
		// Codes outside 0..49 are ignored, because DATA and NOTIFY_EVENTS have 50 slots.
		if (updateCode >= 0 && updateCode < 50) {
			switch (updateCode) {
			case 0:
				if (IpcUtil.strsOk(strs, 1)) {
					Dvd_Handler.id3Title(updateCode, strs[0]);
				}
				break;
			case 1:
				if (IpcUtil.strsOk(strs, 1)) {
					Dvd_Handler.id3Artist(updateCode, strs[0]);
				}
				break;
			case 2:
				if (IpcUtil.strsOk(strs, 1)) {
					Dvd_Handler.id3Album(updateCode, strs[0]);
				}
				break;
			case 12:
				// A play-time value is kept only when the flag is off and
				// LOCK_PLAY_TIME.unlock(1000) returns true; otherwise it is dropped and no
				// listener hears of it.
				if (!Dvd_Data.sLockPlayTime // 锁定时不更新播放时间
						&& Dvd_Data.LOCK_PLAY_TIME.unlock(1000)) {
					if (IpcUtil.intsOk(ints, 1)) {
						Dvd_Handler.update(updateCode, ints[0]);
					}
				}
				break;
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 13:
			case 14:
			case 15:
			case 17:
			case 18:
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
			case 26:
			case 27:
			case 28:
			case 31:
			case 32:
			case 36:
			case 38:
				if (IpcUtil.intsOk(ints, 1)) {
					Dvd_Handler.update(updateCode, ints[0]);
				}
				break;
			case 16:
				if (IpcUtil.strsOk(strs, 1)) {
					Dvd_Handler.trackTitle(updateCode, strs[0]);
				}
				break;
			case 29:
				if (IpcUtil.intsOk(ints, 1)) {
					Dvd_Handler.deviceOnDvd(updateCode, ints[0]);
				}
				break;
			case 24: //用于判断是否为8288
				if (IpcUtil.intsOk(ints, 1)) {
					// Code 24 stores the module kind without notifying anyone; a value of 1 also
					// turns OSD info on, and any other value turns it off.
					Dvd_Data.sDvdModule = ints[0];
					if (ints[0] == 1) {
						Dvd_Data.isShowOsdInfo = true;
					} else {
						Dvd_Data.isShowOsdInfo = false;
					}
				}
			break;
			case 33:
				// OSD info needs at least four ints, which are formatted together rather than
				// stored in DATA.
				if(IpcUtil.intsOk(ints, 4)){
					Dvd_Handler.OsdInfo(updateCode, ints);
				}
				break;
			case 34:
				if(IpcUtil.intsOk(ints, 1)){
					Dvd_Handler.UpdateRandom(updateCode, ints[0]);
				}
				break;
			case 35:
				if(IpcUtil.intsOk(ints, 1)){
					Dvd_Handler.touchState(updateCode, ints[0]);
				}
				break;
			default:
				// Unlisted codes store ints[0] when it is present, but their listeners are
				// notified in every case and receive the raw arrays.
				if (IpcUtil.intsOk(ints, 1) && updateCode < 50) {
					Dvd_Data.DATA[updateCode] = ints[0];
				}
				Dvd_Data.NOTIFY_EVENTS[updateCode].updateNotify(ints, flts, strs);
				break;
			}
		}
	}
}
