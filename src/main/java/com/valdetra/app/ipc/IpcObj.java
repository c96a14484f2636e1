/*
 * Facade that the DVD pages and activity call for playback control, list handling, status queries
 * and notification dispatch. Most methods forward to one Ipc_New instance or its static helpers,
 * and the notify overloads go to that instance's mNotify. The image and eq setters carry their own
 * logic: they store brightness, contrast and colour in Page_Set_Img, then apply them along a path
 * chosen by App.mIsOldService and App.mConf_PlatForm. The public static fields hold selection and
 * device state shared across the app.
 */
package com.valdetra.app.ipc;

import com.valdetra.app.App;
import com.valdetra.dvd.act.ActDvd;
import com.valdetra.dvd.data.FinalDvdCtrl;
import com.valdetra.dvd.page.Page_Audio;
import com.valdetra.dvd.page.Page_List;
import com.valdetra.dvd.page.Page_Set_Eq;
import com.valdetra.dvd.page.Page_Set_Img;
import com.valdetra.dvd.page.Page_Video;
import com.valdetra.jni.ControlNative;
import com.valdetra.sound.ipcself.Sound_Data;

public class IpcObj 
{

	public static final int TYPE_AUDIO = 0;
	public static final int TYPE_VIDEO = 1;
	/**
	 * Pending and current selection position and type all start at -1; of these, only SelectTrack
	 * below writes mSelectPos.
	 */
	public static int mSelectPosWillBe = -1;
	public static int mSelectTypeWillBe = -1;
	public static int mSelectPos = -1;
	public static int mSelectType = -1;
	public static int mTrackUnSupport = 0;
	public static boolean mHasDevice = false;
	/**
	 * Created along with this object, but its own setup runs only when initIpc here is called.
	 */
	Ipc_New mIpc_New = new Ipc_New();
	
	public IpcObj() 
	{		
	}
	
	public void initIpc()
	{
		mIpc_New.initIpc();
	}
	
	public int getCtrlId_EqMode()
	{
		return Ipc_New.getCtrlId_EqMode();
	}
	
	public String getStr_Eq()
	{
		return Ipc_New.getStr_Eq();
	}
	
	public String getStr_PlayState()
	{
		return Ipc_New.getStr_PlayState(); 
	}
	
	public String getStr_Cycle(int id)
	{
		return Ipc_New.getStr_Cycle(id); 
	}
	
	public void updateNotify_Video()
	{
		mIpc_New.updateNotify_Video();
	}
	
	public void updateNotify_Audio()
	{
		mIpc_New.updateNotify_Audio();
	}
	
	public void updateNotify_List()
	{
		mIpc_New.updateNotify_List();
	}
	
	public void updateNotify_EqMode()
	{
		mIpc_New.updateNotify_EqMode();
	}
	
	public boolean isErrPage()
	{
		return mIpc_New.isErrPage();
	}
	
	public int getDvdPage()
	{
		return mIpc_New.getDvdPage();
	}
	
	public int getFixPage(int id_DvdPage, int iCurPage)
	{
		return mIpc_New.getFixPage(id_DvdPage, iCurPage);
	}
	
	public int getRightAppId()
	{
		return mIpc_New.getRightAppId();
	}
	
	public boolean isRightAppId()
	{
		return mIpc_New.isRightAppId();
	}
	
	public void requestAppIdNull()
	{
		mIpc_New.requestAppIdNull();
	}
	
	public void requestAppIdRight()
	{
		mIpc_New.requestAppIdRight();
	}
	
	public void startDisplay()
	{
		mIpc_New.startDisplay();
	}
	
	public void stopDisplay()
	{
		mIpc_New.stopDisplay();
	}
	
	public void C_SET_SEEK(int value)
	{
		mIpc_New.C_SET_SEEK(value);
	}
	
	/**
	 * Transport and disc commands from here down to Angle forward directly, with no argument
	 * checks or state of their own.
	 */
	public void Prev()
	{
		mIpc_New.Prev();		
	}
	
	public void Next()
	{
		mIpc_New.Next();
	}
	
	public void PlayPause()
	{
		mIpc_New.PlayPause();
	}
	
	public void Stop()
	{
		mIpc_New.Stop();
	}
	
	public void FastBack()
	{
		mIpc_New.FastBack();
	}
	
	public void FastForward()
	{
		mIpc_New.FastForward();
	}
	
	public void Eject()
	{
		mIpc_New.Eject();
	}
	
	public void Repeat()
	{
		mIpc_New.Repeat();
	}
	
	public void Title()
	{
		mIpc_New.Title();
	}
	
	public void SubT()
	{
		mIpc_New.SubT();
	}
	
	public void Sound()
	{
		mIpc_New.Sound();
	}
	
	public void Menu()
	{
		mIpc_New.Menu();
	}
	
	public void Zoom()
	{
		mIpc_New.Zoom();
	}
	
	public void Angle()
	{
		mIpc_New.Angle();
	}
	
	public void HandleTrack(int position)
	{
		mIpc_New.HandleTrack(position);
	}
	
	/**
	 * Records the index in the shared static before forwarding, so the new position is already set
	 * when Ipc_New handles the selection.
	 */
	public void SelectTrack(int idx)
	{
		mSelectPos = idx;
		mIpc_New.SelectTrack(idx);
	}
	
	public void sendPos2Dvd(int x, int y)
	{
		mIpc_New.sendPos2Dvd(x, y);
	}
	
	public void Seek(int val)
	{
		mIpc_New.Seek(val);
	}
	
	public void showVol()
	{
		mIpc_New.showVol();
	}
	
	public boolean isPlayList()
	{
		return mIpc_New.isPlayList();
	}
	
	public boolean getDvdLoadErr()
	{
		return mIpc_New.getDvdLoadErr();
	}
	
	public int getFolderMaxCnt()
	{
		return mIpc_New.getFolderMaxCnt();
	}
	
	public int getPhotoFileCnt()
	{
		return mIpc_New.getPhotoFileCnt();
	}
	
	public int getVideoFileCnt()
	{
		return mIpc_New.getVideoFileCnt();
	}
	
	public int getBeginFolder(int idx)
	{
		return mIpc_New.getBeginFolder(idx);
	}
	
	public int getEndFolder(int idx)
	{
		return mIpc_New.getEndFolder(idx);
	}
	
	public int getPlayTime()
	{
		return mIpc_New.getPlayTime();
	}
	
	public int getTouchState()
	{
		return mIpc_New.getTouchState();
	}
	
	public float getElectricValue()
	{
		return mIpc_New.getElectricValue();
	}
	
	public void jumpListAudio(Page_List page)
	{
		mIpc_New.jumpListAudio(page);
	}
	
	public void jumpListVideo(Page_List page)
	{
		mIpc_New.jumpListVideo(page);
	}
	
	public boolean isMoveTask2Back()
	{
		return mIpc_New.isMoveTask2Back();
	}
	
	public int getOsdTimeOn()
	{
		return mIpc_New.getOsdTimeOn();
	}
	
	public int getBrakeState()
	{
		return mIpc_New.getBrakeState();
	}

	/**
	 * Returns true when Ipc_New has applied the image itself, which makes the platform switches in
	 * setBright, setContrast and setColor skip; on the old service it reports false, so those
	 * switches run.
	 */
	public boolean setImage_8288() {
		if (App.mIsOldService) {
			return false;
		}
		return mIpc_New.setImage_8288();
	}

	/**
	 * Takes no value; the setters below call it only after storing the new setting in
	 * Page_Set_Img.
	 */
	public void setImage_Sophia()
	{
		if (App.mIsOldService) {
			return;
		}
		mIpc_New.setImage_Sophia();
	}

	/**
	 * midType MID_Bright, MID_Contrast and MID_Color select register 0x02, 0x03 and 0x04; any other
	 * type writes nothing.
	 */
	public void setImage_3188(int value, int midType)
	{
		// The default branch returns before any write, so index is always 0x02, 0x03 or 0x04 when
		// the write runs.
		byte index = 0, data = 0;
		switch (midType) {
		case App.MID_Bright:
			index = 0x02;
			break;
		case App.MID_Contrast:
			index = 0x03;
			break;
		case App.MID_Color:
			index = 0x04;
			break;
		default:
			return;
		}
		
		// App.getVal_3188 converts the UI value for this type, and the cast keeps only its low 8
		// bits, so a result of 300 would be sent as 44.
		data = (byte)App.getVal_3188(value, midType);
		
		// Sends the register and value as one two-byte write, with the length matching the array.
		ControlNative.getInstance().fyt_vehicle_write(new byte[]{index, data}, 2);		
	}

	/**
	 * Stores the value first, so a later setImage replays it even when no path below applies it.
	 */
	public void setBright(int value)
	{
		Page_Set_Img.mBright = value;
		if(setImage_8288())
			return;
		
		// Platform 2 writes a register, platform 3 goes through App's 8700 setter and platform 5
		// uses the Sophia path; on any other platform the value is only stored.
		switch(App.mConf_PlatForm)
		{
		case 2:
			setImage_3188(Page_Set_Img.mBright, App.MID_Bright);
			
			break;			
		case 3:
			App.getApp().setBright_8700(Page_Set_Img.mBright);
			
			break;
		case 5:
			setImage_Sophia();
			break;
		}
	}

	/**
	 * Same flow as setBright, applied to contrast and including the platform 3 path.
	 */
	public void setContrast(int value)
	{
		Page_Set_Img.mContrast = value;
		if(setImage_8288())
			return;
		
		switch(App.mConf_PlatForm)
		{
		case 2:
			setImage_3188(Page_Set_Img.mContrast, App.MID_Contrast);
			
			break;			
		case 3:
			App.getApp().setContrast_8700(Page_Set_Img.mContrast);
			
			break;
		case 5:
			setImage_Sophia();
			break;
		}
	}

	/**
	 * Same flow as setBright, but with no platform 3 case, so on that platform colour is only
	 * stored.
	 */
	public void setColor(int value)
	{
		Page_Set_Img.mColor = value;
		if(setImage_8288())
			return;
		
		switch(App.mConf_PlatForm)
		{
		case 2:
			setImage_3188(Page_Set_Img.mColor, App.MID_Color);
			
			break;			
		case 5:
			setImage_Sophia();
			break;
		}
	}

	/**
	 * Does nothing on the old service; otherwise Ipc_New applies the given mode.
	 */
	public void setEq(int mode)
	{
		if (App.mIsOldService) {
			return;
		}
		mIpc_New.setEq(mode);
	}

	/**
	 * Replays all three stored values in this order; each setter calls setImage_8288 again, so
	 * that call runs once per setter.
	 */
	public void setImage()
	{
		setBright(Page_Set_Img.mBright);
		setColor(Page_Set_Img.mColor);
		setContrast(Page_Set_Img.mContrast);
	}
	
	public boolean isStop()
	{
		return mIpc_New.isStop();
	}
	
	public void FuncAudio(Page_List page)
	{
		mIpc_New.FuncAudio(page);
	}
	
	public void FuncPhoto(Page_List page)
	{
		mIpc_New.FuncPhoto(page);
	}
	
	public void FuncVideo(Page_List page)
	{
		mIpc_New.FuncVideo(page);
	}
	
	public void FuncPlay(ActDvd act)
	{
		mIpc_New.FuncPlay(act);
	}
	
	/**
	 * Goes straight to Ipc_New's mNotify helper, as isClickItem and the onNotify overloads also
	 * do.
	 */
	public void setListFile(Page_List page, int curCycle)
	{
		mIpc_New.mNotify.setListFile(page, curCycle);
	}
	
	public boolean isClickItem(Page_List page)
	{
		return mIpc_New.mNotify.isClickItem(page);
	}
	
	public boolean isListFix()
	{
		return mIpc_New.isListFix();
	}
	
	/**
	 * These static helpers read and switch the list media type without needing an IpcObj instance.
	 */
	public static boolean isMediaTypeAudio()
	{
		return Ipc_New.isMediaTypeAudio();
	}
	
	public static boolean isMediaTypePhoto()
	{
		return Ipc_New.isMediaTypePhoto();
	}
	
	public static boolean isMediaTypeVideo()
	{
		return Ipc_New.isMediaTypeVideo();
	}
	
	public static void switchList2Audio()
	{
		Ipc_New.switchList2Audio();
	}
	
	public static void switchList2Photo()
	{
		Ipc_New.switchList2Photo();
	}
	
	public static void switchList2Video()
	{
		Ipc_New.switchList2Video();
	}
	
	/**
	 * Maps an eq checkbox control id to a mode number and sends it only if it differs from the
	 * current mode; for example Rock gives 2, and if DATA[10] already holds 2 nothing is sent.
	 */
	public void setEqByIdCtrl(int idCtrlMode)
	{
		if (App.mIsOldService) {			
			return;
		}
		
		// Sound_Data.DATA[10] holds the current eq mode
		int mode= Sound_Data.DATA[10];	
		// An unrecognised id leaves mode equal to the current value, so the comparison below sends
		// nothing.
		switch (idCtrlMode)
		{
		case FinalDvdCtrl.SetEq_CheckBox_User:
			mode = 0;
			break;
		case FinalDvdCtrl.SetEq_CheckBox_Pop:
			mode = 5;
			break;
		case FinalDvdCtrl.SetEq_CheckBox_Standard:
			mode = 1;
			break;
		case FinalDvdCtrl.SetEq_CheckBox_Hall:
			mode = 6;
			break;
		case FinalDvdCtrl.SetEq_CheckBox_Rock:
			mode = 2;
			break;
		case FinalDvdCtrl.SetEq_CheckBox_Jazz:
			mode = 7;
			break;
		case FinalDvdCtrl.SetEq_CheckBox_Soft:
			mode = 3;
			break;		
		case FinalDvdCtrl.SetEq_CheckBox_Cinema:
			mode = 8;
			break;		
		case FinalDvdCtrl.SetEq_CheckBox_Classic:
			mode = 4;
			break;
		}
		if(mode!=Sound_Data.DATA[10])	
		{
			setEq(mode);
		}
	}
	
	/**
	 * The overload is picked by page type at compile time, and each passes the update code and
	 * value arrays through to mNotify.
	 */
	public void onNotify_Dvd(Page_Video page, int updateCode, int[] intValues, float[] floatValues, String[] strValues)
	{
		mIpc_New.mNotify.onNotify_Dvd(page, updateCode, intValues, floatValues, strValues);
	}
	
	public void onNotify_Dvd(Page_List page, int updateCode, int[] intValues, float[] floatValues, String[] strValues)
	{
		mIpc_New.mNotify.onNotify_Dvd(page, updateCode, intValues, floatValues, strValues);
	}
	
	public void onNotify_Dvd(Page_Audio page, int updateCode, int[] intValues, float[] floatValues, String[] strValues)
	{
		mIpc_New.mNotify.onNotify_Dvd(page, updateCode, intValues, floatValues, strValues);
	}
	
	public void onNotify_Sound(Page_Set_Eq page, int updateCode, int[] intValues, float[] floatValues, String[] strValues)
	{
		mIpc_New.mNotify.onNotify_Sound(page, updateCode, intValues, floatValues, strValues);
	}
	
	public void onNotify_Sound(Page_Audio page, int updateCode, int[] intValues, float[] floatValues, String[] strValues)
	{
		mIpc_New.mNotify.onNotify_Sound(page, updateCode, intValues, floatValues, strValues);
	}
	
	/**
	 * Unlike the image and eq setters, these forward without checking App.mIsOldService.
	 */
	public void EnableGainSpec()
	{
		mIpc_New.EnableGainSpec();
	}
	
	public void DisableGainSpec()
	{
		mIpc_New.DisableGainSpec();
	}
}
