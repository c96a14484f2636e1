/*
 * Keeps the DVD list, video, audio and EQ pages in step with the shared Dvd_Data state when
 * numbered notifications arrive. Each onNotify overload switches on the code and reads from
 * Dvd_Data or App; the ints, floats and strings arguments are never read. For the list page, each
 * folder's files are a slice of a flat array bounded by cumulative end indexes. Focus in the
 * folder and file grids follows DATA[19] and DATA[14] only while DATA[17] equals DATA[18]. Loading
 * files can recurse through setCurrentPlayTrack, which may move the folder focus and reload the
 * files.
 */
package com.valdetra.app.ipc;

import android.text.TextUtils;
import android.view.View;

import com.valdetra.app.App;
import com.valdetra.dvd.ipcself.Dvd_Data;
import com.valdetra.dvd.page.Page_Audio;
import com.valdetra.dvd.page.Page_List;
import com.valdetra.dvd.page.Page_Set_Eq;
import com.valdetra.dvd.page.Page_Video;
import com.valdetra.util.FuncUtils;

public class Ipc_NewNotifyPage {

    /**
     * Loads the slice and then recomputes which file is focused. The update and clear paths come
     * through here, so focus is redone after each reload.
     */
    public void setFileBeginEnd(Page_List listPage, String[] items, int begin, int end) {
        listPage.setFileBeginEnd(items, begin, end);
        setCurrentPlayTrack(listPage);
    }

    public void setFolderBeginEnd(Page_List listPage, String[] items, int begin, int end) {
        listPage.setFolderBeginEnd(items, begin, end);
        setCurrentPlayFolder(listPage);
    }


	/**
	 * The end arrays are cumulative, so folder f spans ENDS[f-1] up to ENDS[f], and folder 0
	 * starts at 0. For example, ends {3, 7} give folder 1 the range 3..7. Unlike setFileBeginEnd,
	 * this leaves focus untouched.
	 */
	public void setListFile_Audio(Page_List listPage, int folder) {
		int end = Dvd_Data.AUDIO_FILE_ENDS[folder];
		int begin = 0;
		if (folder > 0) {
			begin = Dvd_Data.AUDIO_FILE_ENDS[folder - 1];
		}
		listPage.setFileBeginEnd(Dvd_Data.AUDIO_FILES, begin, end);
	}


	public void setListFile_Photo(Page_List listPage, int folder) {
		int end = Dvd_Data.PHOTO_FILE_ENDS[folder];
		int begin = 0;
		if (folder > 0) {
			begin = Dvd_Data.PHOTO_FILE_ENDS[folder - 1];
		}
		listPage.setFileBeginEnd(Dvd_Data.PHOTO_FILES, begin, end);
	}


	public void setListFile_Video(Page_List listPage, int folder) {
		int end = Dvd_Data.VIDEO_FILE_ENDS[folder];
		int begin = 0;
		if (folder > 0) {
			begin = Dvd_Data.VIDEO_FILE_ENDS[folder - 1];
		}
		listPage.setFileBeginEnd(Dvd_Data.VIDEO_FILES, begin, end);
	}
	
	
	/**
	 * If no media type matches, no slice is loaded, but the focus steps below still run. File
	 * focus is set only when DATA[17] equals DATA[18] and the focused folder is the playing one
	 * (DATA[19]).
	 */
	public void setListFile(Page_List listPage, int folder) {
		if (Ipc_New.isMediaTypeAudio()) {
			setListFile_Audio(listPage, folder);
		} else if (Ipc_New.isMediaTypePhoto()) {
			setListFile_Photo(listPage, folder);
		} else if (Ipc_New.isMediaTypeVideo()) {
			setListFile_Video(listPage, folder);
		}
		
		if (!isListTypePlay()) {
			return;
		}
		
		if (!isFileListPlay(listPage)) {
			// It resets only when a focus is set, which skips a redundant scroll and refresh.
			if (listPage.gridViewFile.mIndexFocus != -1) {
				listPage.gridViewFile.mIndexFocus = -1;
				listPage.gridViewFile.scrollToPosition(0);
				listPage.gridViewFile.notifyDataSetChanged();
			}
			return;
		}
		
		// Focus moves to DATA[14] here without notifyDataSetChanged, unlike setCurrentPlayTrack.
		int value = Dvd_Data.DATA[14];
		listPage.gridViewFile.mIndexFocus = value;
		listPage.gridViewFile.scrollToPosition(value);
	}

	
	/**
	 * It defaults to folder 0's range. DATA[19] is used as the folder index only when DATA[17] is
	 * 1 and DATA[19] lies in 0..2047. For example, DATA[19] = 2 with ends {3, 7, 10} yields 7..10.
	 */
	public void updateListFile_Audio(Page_List listPage) {
		int begin = 0;
		int end = Dvd_Data.AUDIO_FILE_ENDS[0];
		
		if (Dvd_Data.DATA[17] == 1) {
			int value = Dvd_Data.DATA[19];
			if (value >= 0 && value < 2048) {
				if (value > 0) {
					begin = Dvd_Data.AUDIO_FILE_ENDS[value - 1];
				}
				end = Dvd_Data.AUDIO_FILE_ENDS[value];
			}
		}
		
		setFileBeginEnd(listPage, Dvd_Data.AUDIO_FILES, begin, end);
	}

	
	/**
	 * This is the same scheme as the audio version, but it applies only when DATA[17] is 2.
	 */
	public void updateListFile_Photo(Page_List listPage) {
		int begin = 0;
		int end = Dvd_Data.PHOTO_FILE_ENDS[0];

		if (Dvd_Data.DATA[17] == 2) {
			int value = Dvd_Data.DATA[19];
			if (value >= 0 && value < 2048) {
				if (value > 0) {
					begin = Dvd_Data.PHOTO_FILE_ENDS[value - 1];
				}
				end = Dvd_Data.PHOTO_FILE_ENDS[value];
			}
		}
		
		setFileBeginEnd(listPage, Dvd_Data.PHOTO_FILES, begin, end);
	}
	
	
	/**
	 * This is the same scheme again, applied when DATA[17] is 3.
	 */
	public void updateListFile_Video(Page_List listPage) {
		int begin = 0;
		int end = Dvd_Data.VIDEO_FILE_ENDS[0];

		if (Dvd_Data.DATA[17] == 3) {
			int value = Dvd_Data.DATA[19];
			if (value >= 0 && value < 2048) {
				if (value > 0) {
					begin = Dvd_Data.VIDEO_FILE_ENDS[value - 1];
				}
				end = Dvd_Data.VIDEO_FILE_ENDS[value];
			}
		}
		
		setFileBeginEnd(listPage, Dvd_Data.VIDEO_FILES, begin, end);
	}
	
	
	/**
	 * Folders always list from index 0 up to the stored folder count.
	 */
	public void updateListFolder_Audio(Page_List listPage) {
		setFolderBeginEnd(listPage, Dvd_Data.AUDIO_FOLDERS, 0, Dvd_Data.sAudioFolderCnt);
	}

	
	public void updateListFolder_Photo(Page_List listPage) {
		setFolderBeginEnd(listPage, Dvd_Data.PHOTO_FOLDERS, 0, Dvd_Data.sPhotoFolderCnt);
	}
	
	
	public void updateListFolder_Video(Page_List listPage) {
		setFolderBeginEnd(listPage, Dvd_Data.VIDEO_FOLDERS, 0, Dvd_Data.sVideoFolderCnt);
	}


	/**
	 * It loads null items with an empty range, and the file-focus logic in setFileBeginEnd still
	 * runs afterwards.
	 */
	public void clearListFile(Page_List listPage) {
		setFileBeginEnd(listPage, null, 0, 0);
	}
	

	public void clearListFolder(Page_List listPage) {
		setFolderBeginEnd(listPage, null, 0, 0);
	}
	
	
	/**
	 * When DATA[17] and DATA[18] differ, both focus methods clear focus and scroll to the top.
	 */
	public boolean isListTypePlay() {
		return Dvd_Data.DATA[17] == Dvd_Data.DATA[18];
	}
	
	
	/**
	 * This matches a pending selection (mSelectPos not -1) of type DATA[17] against the absolute
	 * file index, mBegin + DATA[14]. For example, mBegin 20 and DATA[14] 5 match mSelectPos 25.
	 */
	public boolean isClickItem(Page_List listPage) {
		return IpcObj.mSelectPos != -1 && IpcObj.mSelectType == Dvd_Data.DATA[17]
				&& listPage.gridViewFile != null && listPage.gridViewFile.mBegin + Dvd_Data.DATA[14] == IpcObj.mSelectPos;
	}

	
	/**
	 * Folder focus is relative to the grid's mBegin, so the absolute folder index is mIndexFocus +
	 * mBegin. That value is compared with DATA[19]. The result is false when there is no folder
	 * grid.
	 */
	public boolean isFileListPlay(Page_List listPage) {
        if (listPage.gridViewFolder != null
				&& listPage.gridViewFolder.mIndexFocus + listPage.gridViewFolder.mBegin == Dvd_Data.DATA[19]) {
            return true;
        } else {
            return false;
        }
	}
	
	
	/**
	 * Without a file grid it does nothing. Otherwise it clears focus when not playing this list
	 * type, or syncs folder and files first and then focuses DATA[14] within the current slice.
	 */
	public void setCurrentPlayTrack(Page_List listPage) {
		if (listPage.gridViewFile == null) {
			return;
		}

		if (!isListTypePlay()) {
            listPage.gridViewFile.mIndexFocus = -1;
            listPage.gridViewFile.scrollToPosition(0);
            listPage.gridViewFile.notifyDataSetChanged();
			return;
		}
		
		// The folder focus moves first, then the files of folder DATA[19] are reloaded. That
		// reload calls back into this method. The nested call skips this branch only if the folder
		// focus now matches DATA[19]; without a folder grid there is no focus to move.
		if (listPage.gridViewFolder != null && !isFileListPlay(listPage)) {
			setCurrentPlayFolder(listPage);
			if (Ipc_New.isMediaTypeAudio()) {
				updateListFile_Audio(listPage);
			} else if (Ipc_New.isMediaTypePhoto()) {
				updateListFile_Photo(listPage);
			} else if (Ipc_New.isMediaTypeVideo()) {
				updateListFile_Video(listPage);
			}
		}
		
		// DATA[14] is an index within the loaded slice, not within the whole file array.
		int value = Dvd_Data.DATA[14];
        listPage.gridViewFile.mIndexFocus = value;
        listPage.gridViewFile.scrollToPosition(value);

        listPage.gridViewFile.notifyDataSetChanged();
	}

	
	/**
	 * Folder focus is set straight to DATA[19], and the grid is refreshed in both branches.
	 */
	public void setCurrentPlayFolder(Page_List listPage) {
		if (listPage.gridViewFolder == null) {
			return;
		}
		
		if (Dvd_Data.DATA[17] == Dvd_Data.DATA[18]) {
			int value = Dvd_Data.DATA[19];
            listPage.gridViewFolder.mIndexFocus = value;
            listPage.gridViewFolder.scrollToPosition(value);
		} else {
            listPage.gridViewFolder.mIndexFocus = -1;
            listPage.gridViewFolder.scrollToPosition(0);
		}

        listPage.gridViewFolder.notifyDataSetChanged();
	}

	
	/**
	 * Codes 3 to 5 reload files only for their own media type, and codes 6 to 8 reload folders
	 * before files. Code 18 reloads both lists for the current type, or clears them when no type
	 * matches.
	 */
	public void onNotify_Dvd(Page_List listPage, int what, int[] ints, float[] floats, String[] strings) {
		switch (what) {
		case 3:
			if (Ipc_New.isMediaTypeAudio()) {
				updateListFile_Audio(listPage);
			}
			break;
		case 4:
			if (Ipc_New.isMediaTypePhoto()) {
				updateListFile_Photo(listPage);
			}
			break;
		case 5:
			if (Ipc_New.isMediaTypeVideo()) {
				updateListFile_Video(listPage);
			}
			break;
		case 6:
			if (Ipc_New.isMediaTypeAudio()) {
				updateListFolder_Audio(listPage);
				updateListFile_Audio(listPage);
			}
			break;
		case 7:
			if (Ipc_New.isMediaTypePhoto()) {
				updateListFolder_Photo(listPage);
				updateListFile_Photo(listPage);
			}
			break;
		case 8:
			if (Ipc_New.isMediaTypeVideo()) {
				updateListFolder_Video(listPage);
				updateListFile_Video(listPage);
			}
			break;
		case 19:
			if (Ipc_New.isMediaTypeAudio()) {
				updateListFile_Audio(listPage);
			} else if (Ipc_New.isMediaTypePhoto()) {
				updateListFile_Photo(listPage);
			} else if (Ipc_New.isMediaTypeVideo()) {
				updateListFile_Video(listPage);
			}
			
			// The file reload may already have moved the folder focus, but this applies it even
			// when the nested check skipped it.
			setCurrentPlayFolder(listPage);
			break;
		case 18:
			if (Ipc_New.isMediaTypeAudio()) {
				updateListFolder_Audio(listPage);
				updateListFile_Audio(listPage);
			} else if (Ipc_New.isMediaTypePhoto()) {
				updateListFolder_Photo(listPage);
				updateListFile_Photo(listPage);
			} else if (Ipc_New.isMediaTypeVideo()) {
				updateListFolder_Video(listPage);
				updateListFile_Video(listPage);
			} else {
				clearListFolder(listPage);
				clearListFile(listPage);
			}
			break;
		case 17:
			setCurrentPlayTrack(listPage);
			setCurrentPlayFolder(listPage);
			
			// It clears mSelectPos before jumping, so a later notification for the same track does
			// not jump again.
			if (isClickItem(listPage)) {
		    	IpcObj.mSelectPos = -1;
		    	App.getApp().mIpcObj.mIpc_New.jumpFixPage();
			}
			break;
		case 14:
			setCurrentPlayTrack(listPage);
			
			if (isClickItem(listPage)) {
		    	IpcObj.mSelectPos = -1;
		    	App.getApp().mIpcObj.mIpc_New.jumpFixPage();
			}
			break;
		case 21:
			// With what being 21, this copies DATA[21] and redraws the file grid.
			IpcObj.mTrackUnSupport = Dvd_Data.DATA[what];
	        if (listPage.gridViewFile != null) {
	        	listPage.gridViewFile.notifyDataSetChanged();
	        }
			break;
		}
	}

	
	public void onNotify_Dvd(Page_Video videoPage, int what, int[] ints, float[] floats, String[] strings) {
		switch (what) {
		case 12:
			// Progress updates are ignored for 1500 ms after App.mSeekTime, and while the seek bar
			// is held down. On this page a missing seek bar does not block the time text.
			if (System.currentTimeMillis() - App.mSeekTime >= 1500) {
				int value = Dvd_Data.DATA[what];
				if (videoPage.mSeekBar == null || !videoPage.mSeekBar.bClickDown) {
					if (videoPage.mTxtCurrentTime != null) {
						videoPage.mTxtCurrentTime.setText(FuncUtils.formatDuration_Sec(value));
					}
					if (videoPage.mSeekBar != null) {
						videoPage.mSeekBar.setProgress(value);
					}
				}
			}
			break;
		case 13:
			int value = Dvd_Data.DATA[what];
			if (videoPage.mTxtTotalTime != null) {
				videoPage.mTxtTotalTime.setText(FuncUtils.formatDuration_Sec(value));
			}
			if (videoPage.mSeekBar != null) {
				videoPage.mSeekBar.setProgressMax(value);
			}
			break;
		case 16:
			if (videoPage.mTxtTrack != null) {
	            String value_chapter = Dvd_Data.sTrackTitle;
	            if (TextUtils.isEmpty(value_chapter)) {
	            	videoPage.mTxtTrack.setVisibility(View.GONE);
	            } else {
	            	// The two inline markers are swapped for localized chapter and menu strings
	            	// before the track is shown.
	            	value_chapter = value_chapter.replace("/^_^ChApTeR^_^/", App.getApp().getString("str_tip_chapter"));
	            	value_chapter = value_chapter.replace("/^-^LiSt^_^/", App.getApp().getString("str_tip_menu"));
	            	App.getApp().handleShowTrack(value_chapter, 5);
	            }
			}
			break;
		case 33:
			// The OSD text is shown only when non-empty, for Dvd_Data.mOsdShowTime.
			if (!TextUtils.isEmpty(Dvd_Data.mStrOsdInfo)) {
				App.getApp().handleShowTip(Dvd_Data.mStrOsdInfo, Dvd_Data.mOsdShowTime);
			}
			break;
		case 32:
			// A tip is shown only when the cycle string is non-empty.
			String strCycle = Ipc_New.getStr_Cycle(1);
        	if (!TextUtils.isEmpty(strCycle)) {
        		App.getApp().handleShowTip(strCycle, 2);
        	}
			break;
		}
	}
	
	
	public void onNotify_Dvd(Page_Audio audioPage, int what, int[] ints, float[] floats, String[] strings) {
		switch (what) {
		case 16:
			// The switch body shares one scope, so cases 0 to 2 reuse this variable without
			// declaring it.
			String value = Dvd_Data.sTrackTitle;
			// A null or blank title falls back to a fixed placeholder, while cases 0 to 2 fall
			// back to localized unknown strings.
			if (value == null || value.trim().equals("")) {
				value = "1/12 TRACK 01";
			}
			if (audioPage.mTxtFileName != null) {
				audioPage.mTxtFileName.setText(value);
			}
			break;
		case 0:
			value = Dvd_Data.sId3Title;
			if (value == null || value.trim().equals("")) {
				value = App.getApp().getString("str_unknown_title");
			}
			if (audioPage.mTxtId3Title != null) {
	            audioPage.mTxtId3Title.setText(value);
			}
			break;
		case 1:
			value = Dvd_Data.sId3Artist;
			if (value == null || value.trim().equals("")) {
				value = App.getApp().getString("str_unknown_artist");
			}
			if (audioPage.mTxtId3Artist != null) {
	            audioPage.mTxtId3Artist.setText(value);
			}
			break;
		case 2:
			value = Dvd_Data.sId3Album;
			if (value == null || value.trim().equals("")) {
				value = App.getApp().getString("str_unknown_album");
			}
			if (audioPage.mTxtId3Album != null) {
	            audioPage.mTxtId3Album.setText(value);
			}
			break;
		case 12:
			if (System.currentTimeMillis() - App.mSeekTime >= 1500) {
				int value_i = Dvd_Data.DATA[what];
				// Unlike the video page, the time text here updates only when the seek bar exists
				// and is not pressed.
				if (audioPage.mSeekBar != null && !audioPage.mSeekBar.bClickDown) {
					if (audioPage.mTxtCurrentTime != null) {
						audioPage.mTxtCurrentTime.setText(FuncUtils.formatDuration_Sec(value_i));
					}
					if (audioPage.mSeekBar != null) {
						audioPage.mSeekBar.setProgress(value_i);
					}
				}
			}
			break;
		case 13:
			// DATA[13] sets both the total-time label and the seek bar maximum, so a later
			// progress value from code 12 is on the same scale.
			int value_i = Dvd_Data.DATA[what];
			if (audioPage.mTxtTotalTime != null) {
				audioPage.mTxtTotalTime.setText(FuncUtils.formatDuration_Sec(value_i));
			}
			if (audioPage.mSeekBar != null) {
				audioPage.mSeekBar.setProgressMax(value_i);
			}
			break;
		case 32:
			audioPage.updateCycleMode();
			break;
		// Codes 31 and 36 both only refresh the play state.
		case 31:
		case 36:
			audioPage.updatePlayState();
			break;
		}
	}
	
	
	/**
	 * Of all sound notification codes, only 10 is handled, and it refreshes the EQ mode.
	 */
	public void onNotify_Sound(Page_Set_Eq page, int what, int[] ints, float[] floats, String[] strings) {
		switch (what) {
		case 10:
			page.updateSetEqMode();
			break;
		}
	}
	
	/**
	 * This matches the Page_Set_Eq overload: only code 10 refreshes the audio page's EQ mode, and
	 * other codes are ignored.
	 */
	public void onNotify_Sound(Page_Audio page, int what, int[] ints, float[] floats, String[] strings) {
		switch (what) {
		case 10:
			page.updateSetEqMode();
			break;
		}
	}
}
