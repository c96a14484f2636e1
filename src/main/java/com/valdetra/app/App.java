/*
 * Sets up the DVD player application: before the base class starts, it opens the "dvd_data"
 * preferences, reads per-customer and platform settings from raw XML resources, and looks up
 * hidden screen-control methods by reflection. Afterwards it registers broadcast receivers,
 * obtains the screen controller and initializes IPC. Most state is static and shared with other
 * classes: the MID array, image-set presets written into Page_Set_Img, feature flags, and the
 * mInterfaceDvd listener list. OSD codes from the player arrive as int arrays, are stored in
 * Dvd_Data and turned into localized tip strings, while show and hide tips reach every registered
 * listener through runnables posted to the UI.
 */
package com.valdetra.app;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;

import com.valdetra.app.ipc.IpcObj;
import com.valdetra.broadcast.Receiver;
import com.valdetra.broadcast.Receiver_TimeUpdate;
import com.valdetra.dvd.act.InterfaceDvd;
import com.valdetra.dvd.ipcself.Dvd_Data;
import com.valdetra.dvd.page.Page_Set_Img;
import com.valdetra.util.FuncUtils;
import com.valdetra.util.Markup;
import com.valdetra.util.MySharePreference;
import com.valdetra.util.SignalListener;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class App extends MyApplication {
	/**
	 * Number of user steps for the image settings; getVal_3188 and getValInt_3188 center the scale
	 * on RANGE / 2, which is 10.
	 */
	public static final int RANGE = 20;
	public static final int MID_Bright = 0;
	public static final int MID_Contrast = 1;
	public static final int MID_Color = 2;
	/**
	 * Per-setting centre values indexed by MID_Bright, MID_Contrast and MID_Color; stays null
	 * unless ReadMID finds a "MID" item, and the 3188 conversions then return 0.
	 */
	public static int[] MID = null;
	
	/**
	 * Filled by InitScreenController with the "screen" system service; the reflected methods below
	 * are looked up by getMethod before this runs.
	 */
	public static Object mScreenManager;	
	public static Method screenManager_getController;
	
	public static Object mScreenController;
	/**
	 * Object returned by getVideoBrightness; setBright_8700 and setContrast_8700 change its "luma"
	 * and "contrast" int fields and pass the same object back to setVideoBrightness.
	 */
	public static Object mScreenBrightness;
	public static Method screenController_getVideoBrightness;
	public static Method screenController_setVideoBrightness;
	
	public static App getApp() {
		return (App) App.myApp;
	}
	
	/**
	 * Config and reflection run before super.preCreateApplication(), so MID, the platform code and
	 * the image presets are already set when the base class continues.
	 */
	@Override
	public void preCreateApplication() {
		MySharePreference.init(App.this, "dvd_data");
		ReadConf();
		getMethod();
		super.preCreateApplication();
	}
	/**
	 * InitScreenController depends on the Method fields that getMethod filled during
	 * preCreateApplication; ReadConf has also written the Page_Set_Img presets before initPara is
	 * called here.
	 */
	@Override
	public void createApplication() {
		super.createApplication();
		InitBroadCast();
		InitScreenController();
		mIpcObj.initIpc();
		Page_Set_Img.initPara();
	}
	public IpcObj mIpcObj = new IpcObj();
	private Receiver mReceiver = new Receiver();
	private Receiver_TimeUpdate mReceiver_TimeUpdate = new Receiver_TimeUpdate();
	/**
	 * Registers two receivers on this application context: one for a single custom action and one
	 * for system clock and timezone changes, which includes the per-minute ACTION_TIME_TICK.
	 */
	public void InitBroadCast() {
		IntentFilter iFilter = new IntentFilter();
		iFilter.addAction("com.fyt.systemui.remove");
		// The highest priority places this receiver ahead of lower-priority receivers for the same
		// ordered broadcast.
		iFilter.setPriority(Integer.MAX_VALUE);		
		this.registerReceiver(mReceiver, iFilter);
		IntentFilter iFilterTime = new IntentFilter();
		iFilterTime.addAction(Intent.ACTION_TIME_CHANGED);
		iFilterTime.addAction(Intent.ACTION_TIME_TICK);
		iFilterTime.addAction(Intent.ACTION_TIMEZONE_CHANGED);
		iFilterTime.setPriority(Integer.MAX_VALUE);
		this.registerReceiver(mReceiver_TimeUpdate, iFilterTime);
	}
	/**
	 * Looks methods up by name among declared methods; if either class cannot be loaded,
	 * Class.forName throws, the empty catch ends the search, and every Method not yet found stays
	 * null, which makes the screen controls below do nothing.
	 */
	public void getMethod() {
		try {
			Class<?> class_ScreenManager = Class.forName("android.hardware.screen.ScreenManager");
			if (class_ScreenManager != null) {
				Method[] methods = class_ScreenManager.getDeclaredMethods();
				for (Method method: methods) {
					String strName = method.getName();
					// The first method named getController is kept and the loop stops, so any
					// overloads are ignored.
					if (strName.equals("getController")) {
						screenManager_getController = method;
						break;
					}
				}
			}
			
			Class<?> class_ScreenController = Class.forName("android.hardware.screen.ScreenManager$ScreenController");
			if (class_ScreenController != null) {
				// This loop does not stop early; if a name is overloaded, the last matching
				// declared method is the one kept.
				for (Method method: class_ScreenController.getDeclaredMethods()) {
					String strName = method.getName();
					if (strName.equals("getVideoBrightness")) {
						screenController_getVideoBrightness = method;
					} else if (strName.equals("setVideoBrightness")) {
						screenController_setVideoBrightness = method;
					}
				}
			}
			
		} catch (Exception e) {}
	}
	/**
	 * Each step is guarded, so a missing method or a failed invoke leaves mScreenController or
	 * mScreenBrightness null instead of throwing.
	 */
	public void InitScreenController() {
		if (screenManager_getController != null) {
			mScreenManager =  getSystemService("screen");
			try {
				// Requests the controller with argument 1 on the service object.
				mScreenController = screenManager_getController.invoke(mScreenManager, 1);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (mScreenController != null) {
			if (screenController_getVideoBrightness != null) {
				try {
					// The brightness object is fetched only once here; later setters change and
					// resend this cached instance without reading it again.
					mScreenBrightness = screenController_getVideoBrightness.invoke(mScreenController);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void requestAppIdRight() {
		mIpcObj.requestAppIdRight();	
	}
	
	public void setBright_8700(int val) {
		if (mScreenBrightness != null) {
			// The user value is scaled before it is stored as luma, e.g. 10 becomes 10 * 2 + 100 =
			// 120 and 0 becomes 100.
			val = val * 2 + 100;
			try {
				mScreenBrightness.getClass().getDeclaredField("luma").setInt(mScreenBrightness, val);
				if (mScreenController != null) {
					if (screenController_setVideoBrightness != null) {
						// Both luma and contrast live in the one object, so each call sends the
						// current value of both fields.
						screenController_setVideoBrightness.invoke(mScreenController, mScreenBrightness);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();				
			}
		}
	}
	
	public void setContrast_8700(int val) {
		if (mScreenBrightness != null) {
			try {
				// Unlike brightness, contrast is written unchanged, with no scaling.
				mScreenBrightness.getClass().getDeclaredField("contrast").setInt(mScreenBrightness, val);
				if (mScreenController != null) {
					if (screenController_setVideoBrightness != null) {
						screenController_setVideoBrightness.invoke(mScreenController, mScreenBrightness);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();				
			}
		}
	}
	
	/**
	 * Persists the current user image values and mode from Page_Set_Img under four fixed keys in
	 * the preferences opened in preCreateApplication.
	 */
	public void saveImageSet() {
		MySharePreference.saveIntValue("bright_user", Page_Set_Img.mBright_User);
		MySharePreference.saveIntValue("contrast_user", Page_Set_Img.mContrast_User);
		MySharePreference.saveIntValue("color_user", Page_Set_Img.mColor_User);
		MySharePreference.saveIntValue("image_mode", Page_Set_Img.mSetImgMode);
	}
	/**
	 * Returns true only when the directory lists at least one entry; listFiles returns null for a
	 * missing path or one that is not a directory, which counts as not mounted.
	 */
	public static boolean isMountedCdRom() {
		boolean bRet= false;
		File file=new File("/storage/cdrom");
		File[] files=file.listFiles();
		if (files!=null) {
			if (files.length>0) {
				bRet=true;
			}
		} 
		return bRet;
	}
	
	/**
	 * Scans the items of a raw XML resource for one named "MID" and parses its comma-separated
	 * value into a new MID array sized to the number of parts, e.g. "128,128,128" gives three
	 * entries.
	 */
	public void ReadMID(String mid) {
		try {
			// getIdentifier returns 0 when no such resource exists, so nothing is read and MID
			// keeps its previous value.
			int id = mResources.getIdentifier(mid, "raw", mPkgName);
			if (id > 0) {
				String strXml = FuncUtils.readStrFromStream(mResources.openRawResource(id));
				Markup mMarkup = new Markup();
				mMarkup.ReadXML(strXml);
				if (mMarkup.IntoItem()) {
					while (true) {
						String strTemp = mMarkup.GetAttr("name");
						if (strTemp != null && strTemp.equals("MID")) {
							strTemp = mMarkup.GetAttr("value");
							if (strTemp != null) {
								String strArray[] = strTemp.split(",");
								int iLen = strArray.length;
								// Replaces MID on every match, so if several items are named
								// "MID", the last one wins.
								MID = new int[iLen];
								for (int i = 0; i < iLen; i++) {
									MID[i] = MyApplication.myParseInt(strArray[i]);
								}
							}
						}
						// NextItem returning false ends the walk; ExitItem is then called once to
						// leave the item level entered by IntoItem.
						if (mMarkup.NextItem() == false) {
							break;
						}	
					} 
					mMarkup.ExitItem();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void ReadConf() {
		// Picks the MID resource by customer id; any id not listed falls back to the same file as
		// id 2.
		switch(mIdCustomer) {
		case 2:
			ReadMID("mid_syu");
			break;
		case 4:
			ReadMID("mid_yg");
			break;
		case 27:
			ReadMID("mid_xjl");
			break;	
		case 12:
			ReadMID("mid_yl");
			break;	
		case 7:
			ReadMID("mid_rl");
			break;	
		case 6:
			ReadMID("mid_zyc");
			break;	
		case 15:
			ReadMID("mid_kq");
			break;	
		case 18:
			ReadMID("mid_zat");
			break;
		case 10:
			ReadMID("mid_cxj");
			break;						
		default:
			ReadMID("mid_syu");
			break;	
		}
		
		try {
			// Second pass over "conf_platform": each item's name selects which setting its value
			// updates, and unknown names are skipped.
			int id = mResources.getIdentifier("conf_platform", "raw", mPkgName);
			if (id > 0) {
				String strXml = FuncUtils.readStrFromStream(mResources.openRawResource(id));
				Markup mMarkup = new Markup();
				mMarkup.ReadXML(strXml);
				if (mMarkup.IntoItem()) {
					while (true) {
						String strTemp = mMarkup.GetAttr("name");
						if (strTemp != null) {
							if (strTemp.equals("platform")) {
								strTemp = mMarkup.GetAttr("value");
								if (strTemp != null) {
									// Known platform strings map to codes 1 to 5; any other value
									// leaves mConf_PlatForm unchanged.
									if (strTemp.equals("E7")) {
										mConf_PlatForm = 1;
									} else if (strTemp.equals("3188")) {
										mConf_PlatForm = 2;
									} else if (strTemp.equals("8700")) {
										mConf_PlatForm = 3;
									} else if (strTemp.equals("786")) {
										mConf_PlatForm = 4;	
									} else if (strTemp.equals("Sophia")) {
										mConf_PlatForm = 5;	
									}
								}								
								
							} else if (strTemp.equals("old_service")) {
								strTemp = mMarkup.GetAttr("value");
								if (strTemp != null && strTemp.equals("1")) {
									// These flags are only ever set to true here, never reset, so
									// a value other than "1" keeps whatever was already set.
									mIsOldService = true;
								}
							} else if (strTemp.equals("ImgSet_Standard")) {
								strTemp = mMarkup.GetAttr("value");
								if (strTemp != null) {
									String strTemp2[] = strTemp.split(",");
									int iLen = strTemp2.length;
									// Needs at least three parts, read in the order bright, color,
									// contrast, e.g. "50,60,70" sets Bright 50, Color 60, Contrast
									// 70; fewer parts leave the preset unchanged.
									if (iLen >= 3) {
										Page_Set_Img.Bright_Standard = MyApplication.myParseInt(strTemp2[0]);
										Page_Set_Img.Color_Standard = MyApplication.myParseInt(strTemp2[1]);
										Page_Set_Img.Contrast_Standard = MyApplication.myParseInt(strTemp2[2]);
									}
								}	
							} else if (strTemp.equals("ImgSet_Soft")) {
								strTemp = mMarkup.GetAttr("value");
								if (strTemp != null) {
									String strTemp2[] = strTemp.split(",");
									int iLen = strTemp2.length;
									if (iLen >= 3) {
										Page_Set_Img.Bright_Soft = MyApplication.myParseInt(strTemp2[0]);
										Page_Set_Img.Color_Soft = MyApplication.myParseInt(strTemp2[1]);
										Page_Set_Img.Contrast_Soft = MyApplication.myParseInt(strTemp2[2]);
									}
								}	
							} else if (strTemp.equals("ImgSet_Fancy")) {
								strTemp = mMarkup.GetAttr("value");
								if (strTemp != null) {
									String strTemp2[] = strTemp.split(",");
									int iLen = strTemp2.length;
									if (iLen >= 3) {
										Page_Set_Img.Bright_Fancy = MyApplication.myParseInt(strTemp2[0]);
										Page_Set_Img.Color_Fancy = MyApplication.myParseInt(strTemp2[1]);
										Page_Set_Img.Contrast_Fancy = MyApplication.myParseInt(strTemp2[2]);
									}
								}	
							} else if (strTemp.equals("TouchPrevNext")) {
								strTemp = mMarkup.GetAttr("value");
								if (strTemp != null && strTemp.equals("1")) {
									mTouchPrevNext = true;
								}	
							} else if (strTemp.equals("UseLogoAsBk")) {
								strTemp = mMarkup.GetAttr("value");
								if (strTemp != null && strTemp.equals("1")) {
									bUseLogoAsBk = true;
								}	
							}								
						}
						if (mMarkup.NextItem() == false) {
							break;
						}	
					} 
					mMarkup.ExitItem();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}		
	
	/**
	 * A single runnable instance is reused, so two calls before it runs show only the last tip and
	 * time.
	 */
	public void handleShowTip(String tip, int time) {
		if (mRunnable_handleShowTip != null) {
			mRunnable_handleShowTip.setTip(tip, time);
			postRunnable_Ui(true, mRunnable_handleShowTip);
		}
	}
	Runnable_handleShowTip mRunnable_handleShowTip = new Runnable_handleShowTip();
	class Runnable_handleShowTip implements Runnable {
		String tip; int timeShow;
		public void setTip(String tip, int timeShow) {
			this.tip = tip; this.timeShow = timeShow;
		}
		@Override
		public void run() {
			// Every registered listener shows the tip, then TipHide is posted with time * 1000 as
			// the delay, e.g. 3 becomes 3000.
			for (InterfaceDvd interfacePlayer: mInterfaceDvd) {
				interfacePlayer.showTip(tip);
			}
			postRunnable_Ui(true, TipHide, timeShow*1000);
		}
	}
	/**
	 * Works like handleShowTip, but for the track text, with TrackHide posted afterwards.
	 */
	public void handleShowTrack(String track, int time) {
		if (mRunnable_handleShowTrack != null) {
			mRunnable_handleShowTrack.setTrack(track, time);
			postRunnable_Ui(true, mRunnable_handleShowTrack);
		}
	}
	Runnable_handleShowTrack mRunnable_handleShowTrack = new Runnable_handleShowTrack();
	class Runnable_handleShowTrack implements Runnable {
		String track; int timeShow;
		public void setTrack(String track, int timeShow) {
			this.track = track; this.timeShow = timeShow;
		}
		@Override
		public void run() {
			for (InterfaceDvd interfacePlayer: mInterfaceDvd) {
				interfacePlayer.showTrack(track);
			}
			postRunnable_Ui(true, TrackHide, timeShow*1000);
		}
	}
	
	/**
	 * Expects at least four ints: OSD type, subtitle or sub-type, info code and show time; any
	 * further entries are ignored.
	 */
	@Override
	public String updateOsdInfo_Dvd(int info[]) {
		String ret = "";
		if (info == null) return ret;
		// A null or short array returns an empty string and leaves Dvd_Data untouched.
		if (info.length < 4) return ret;
		// The four values are stored in Dvd_Data before the type is checked, so an unknown type
		// still updates them and returns "".
		Dvd_Data.mOsdType = info[0];
		Dvd_Data.mOsdSubTitleType = info[1];
		Dvd_Data.mOsdInfo = info[2];
		Dvd_Data.mOsdShowTime = info[3];
		
		switch (Dvd_Data.mOsdType) {
		case 0:
			ret = updatePlayInfo(Dvd_Data.mOsdInfo);
			break;
		case 1:
			ret = updateVolInfo(Dvd_Data.mOsdInfo);
			break;
		case 2:
			ret = updateZoomInfo(Dvd_Data.mOsdInfo);
			break;
		case 3:
			ret = updateFFInfo(Dvd_Data.mOsdInfo);
			break;
		case 4:
			ret = updateFBInfo(Dvd_Data.mOsdInfo);
			break;
		case 5:
			ret = updateRepInfo(Dvd_Data.mOsdInfo);
			break;
		case 6:
			ret = updateReplayRandom(Dvd_Data.mOsdInfo);
			break;
		case 7:
			ret = updateIntro(Dvd_Data.mOsdInfo);
			break;
		case 8:
			// Shows the sub-type number before the language name, e.g. sub-type 2 with info 0x2
			// gives "2." plus the English string; an unknown language code gives just "2.".
			ret = "" + Dvd_Data.mOsdSubTitleType + "." + updateOsdSubtitle(Dvd_Data.mOsdInfo);
			break;
		case 9:
			// Builds the text directly from the numbers, e.g. sub-type 1 and info 4 give
			// "Angle:1/4".
			ret = "Angle:" + Dvd_Data.mOsdSubTitleType + "/" + Dvd_Data.mOsdInfo;
			break;
		case 10:
			ret = "Audio:" + Dvd_Data.mOsdSubTitleType + "." + updateOsdSubtitle(Dvd_Data.mOsdInfo);
			break;
		default:
			break;
		}
		return ret;
	}
	
    /**
     * Maps a language code to its localized name; used for both subtitle and audio OSD, and any
     * unlisted code gives "".
     */
    private String updateOsdSubtitle(int info) {
    	String ret = "";
    	switch (info) {
		case 0x2:
			ret = getString("str_tip_ids_english");
			break;
		case 0x3:
			ret = getString("str_tip_ids_chinese");
			break;
		case 0x1d:
			ret = getString("str_tip_ids_japan");
			break;
		case 0x1e:
			ret = getString("str_tip_ids_french");
			break;
		case 0x1f:
			ret = getString("str_tip_ids_spanish");
			break;
		case 0x20:
			ret = getString("str_tip_ids_portuguese");
			break;
		case 0x21:
			ret = getString("str_tip_ids_latin");
			break;
		case 0x22:
			ret = getString("str_tip_ids_german");
			break;
		case 0xba:
			ret = getString("str_tip_ids_polish");
			break;
		case 0xbb:
			ret = getString("str_tip_ids_czech");
			break;
		case 0xbc:
			ret = getString("str_tip_ids_hungarian");
			break;
		case 0xbd:
			ret = getString("str_tip_ids_icelandic");
			break;
		case 0xbe:
			ret = getString("str_tip_ids_hindi");
			break;
		case 0xbf:
			ret = getString("str_tip_ids_dutch");
			break;
		case 0xc0:
			ret = getString("str_tip_ids_turkish");
			break;
		case 0xc1:
			ret = getString("str_tip_ids_danish");
			break;
		case 0xc2:
			ret = getString("str_tip_ids_swedish");
			break;
		case 0xc3:
			ret = getString("str_tip_ids_finnish");
			break;
		case 0xc4:
			ret = getString("str_tip_ids_greek");
			break;
		case 0xc5:
			ret = getString("str_tip_ids_norwegian");
			break;
		case 0xc6:
			ret = getString("str_tip_ids_korean");
			break;
		case 0xc7:
			ret = getString("str_tip_ids_thai");
			break;
		case 0xc8:
			ret = getString("str_tip_ids_italian");
			break;
		case 0xc9:
			ret = getString("str_tip_ids_russian");
			break;
		case 0xca:
			ret = getString("str_tip_ids_indonesian");
			break;
		case 0xcb:
			ret = getString("str_tip_ids_indonesian_new");
			break;
		case 0xcc:
			ret = getString("str_tip_ids_arabic");
			break;
		case 0xcd:
			ret = getString("str_tip_ids_hebrew_new");
			break;
		case 0xce:
			ret = getString("str_tip_ids_hebrew");
			break;
		case 0xcf:
			ret = getString("str_tip_ids_romanian");
			break;
		case 0xd0:
			ret = getString("str_tip_ids_bulgrian");
			break;
		case 0xd1:
			ret = getString("str_tip_ids_croatian");
			break;
		case 0xd2:
			ret = getString("str_tip_ids_estonian");
			break;
		case 0xd3:
			ret = getString("str_tip_ids_lithuanian");
			break;
		case 0xd4:
			ret = getString("str_tip_ids_latvian");
			break;
		case 0xd5:
			ret = getString("str_tip_ids_brazil");
			break;
		case 0xd6:
			ret = getString("str_tip_ids_slovenian");
			break;
		case 0x15d:
			ret = getString("str_tip_ids_tchinese");
			break;
		default:
			break;
		}
		return ret;
	}
	/**
	 * Intro and random-play tips take only 0 (off) and 1 (on); anything else yields "".
	 */
	private String updateIntro(int info) {
    	String ret = "";
    	switch (info) {
		case 0x0:
			ret = getString("str_tip_intro_off");
			break;
			
		case 0x1:
			ret = getString("str_tip_intro_on");
			break;
			
		default:
			break;
		}
		return ret;
	}
	private String updateReplayRandom(int info) {
    	String ret = "";
    	switch (info) {
		case 0x0:
			ret = getString("str_tip_random_off");
			break;
			
		case 0x1:
			ret = getString("str_tip_random_on");
			break;
			
		default:
			break;
		}
		return ret;
	}
	/**
	 * Several codes share one string: 0x0 and 0x10 both mean idle, and 0x3, 0x4 and 0x14 all mean
	 * disc repeat.
	 */
	private String updateRepInfo(int info) {
    	String ret = "";
    	switch (info) {
		case 0x0:
		case 0x10:
			ret = getString("str_tip_repeat_idle");
			break;
			
		case 0x1:
			ret = getString("str_tip_repeat_track");
			break;
			
		case 0x2:
			ret = getString("str_tip_repeat_directory");
			break;
			
		case 0x3:
		case 0x4:
		case 0x14:
			ret = getString("str_tip_repeat_disc");
			break;
			
		case 0x11:
			ret = getString("str_tip_repeat_chapter");
			break;
			
		case 0x13:
			ret = getString("str_tip_repeat_list");
			break;
		default:
			break;
		}
		return ret;
	}
	/**
	 * Only the five values 0x2, 0x4, 0x8, 0x10 and 0x20 map to speed steps 1 to 5; any other value
	 * gives "".
	 */
	private String updateFBInfo(int info) {
    	String ret = "";
    	switch (info) {
		case 0x2:
			ret = getString("str_tip_backward_1");
			break;
		case 0x4:
			ret = getString("str_tip_backward_2");
			break;
		case 0x8:
			ret = getString("str_tip_backward_3");
			break;
		case 0x10:
			ret = getString("str_tip_backward_4");
			break;
		case 0x20:
			ret = getString("str_tip_backward_5");
			break;
		default:
			break;
		}
		return ret;
	}
	private String updateFFInfo(int info) {
    	String ret = "";
    	switch (info) {
		case 0x2:
			ret = getString("str_tip_forward_1");
			break;
		case 0x4:
			ret = getString("str_tip_forward_2");
			break;
		case 0x8:
			ret = getString("str_tip_forward_3");
			break;
		case 0x10:
			ret = getString("str_tip_forward_4");
			break;
		case 0x20:
			ret = getString("str_tip_forward_5");
			break;
		default:
			break;
		}
		return ret;
	}
	/**
	 * Zoom codes 0x2 through 0x8 map in order to zoom steps 1 to 7.
	 */
	private String updateZoomInfo(int info) {
    	String ret = "";
    	switch (info) {
		case 0x2:
			ret = getString("str_tip_zoom_1");
			break;
		case 0x3:
			ret = getString("str_tip_zoom_2");
			break;
		case 0x4:
			ret = getString("str_tip_zoom_3");
			break;
		case 0x5:
			ret = getString("str_tip_zoom_4");
			break;
		case 0x6:
			ret = getString("str_tip_zoom_5");
			break;
		case 0x7:
			ret = getString("str_tip_zoom_6");
			break;
		case 0x8:
			ret = getString("str_tip_zoom_7");
			break;
		default:
			break;
		}
		return ret;
	}
	/**
	 * Channel and vocal modes 0 to 8 each have their own string; the same channel strings are also
	 * reachable from the play codes 0x4f to 0x54 in updatePlayInfo.
	 */
	private String updateVolInfo(int info) {
    	String ret = "";
    	switch (info) {
		case 0x0:
			ret = getString("str_tip_channel_null");
			break;
			
		case 0x1:
			ret = getString("str_tip_vocal_cancel");
			break;
			
		case 0x2:
			ret = getString("str_tip_vocal_auto_cancel");
			break;
			
		case 0x3:
			ret = getString("str_tip_mono_mix");
			break;
			
		case 0x4:
			ret = getString("str_tip_stereo");
			break;
			
		case 0x5:
			ret = getString("str_tip_mono_l");
			break;
			
		case 0x6:
			ret = getString("str_tip_mono_r");
			break;
			
		case 0x7:
			ret = getString("str_tip_auto_l");
			break;
			
		case 0x8:
			ret = getString("str_tip_auto_r");
			break;
			
		default: break;
		}
		return ret;
	}
	
	/**
	 * Returns true only for code 0x9a when the customer id is 34, which blanks the initialize tip
	 * for that customer alone.
	 */
	public boolean ignoreOsdInfo(int info) {
		switch (info) {
		case 0x9a://154
			switch(mIdCustomer) {
			case 34:
				return true;
			default: break;				
			}
			break;
		default: break;
		}		
		return false;
	}
	
    private String updatePlayInfo(int info) {
    	String ret = "";
    	
    	// The ignore check runs before the switch, so a suppressed code returns "" even though it
    	// has a case below.
    	if (ignoreOsdInfo(info)) {
    		return ret;
    	}
    	
    	switch (info) {
    	case 0x4f:
    		ret = getString("str_tip_mono_l");
    		break;
    	case 0x50:
    		ret = getString("str_tip_mono_r");
    		break;
    	case 0x51:
    		ret = getString("str_tip_mono_mix");
    		break;
    	case 0x52:
    		ret = getString("str_tip_stereo");
    		break;
    	case 0x53:
    		ret = getString("str_tip_auto_l");
    		break;
    	case 0x54:
    		ret = getString("str_tip_auto_r");
    		break;
		case 0x86:
			ret = getString("str_tip_no_disc");
    		break;
		case 0x9a:
			ret = getString("str_tip_initialize");
			break;
		case 0xa2:
			ret = getString("str_tip_pre_stop");
			break;
		// Five different codes all produce the same "not supported" tip.
		case 0x9b:
		case 0xa5:
		case 0xa6:
		case 0xa7:
		case 0xa8:
			ret = getString("str_tip_no_supported");
			break;
		case 0xf0:
			ret = getString("str_tip_stop");
			break;
		case 0x8a:
		case 0x8b:
			ret = getString("str_tip_play");
			break;
		case 0x8c:
			ret = getString("str_tip_pause");
			break;
		case 0x8d:
			ret = getString("str_tip_forward");
			break;
		case 0x8e:
			ret = getString("str_tip_backward");
			break;
		case 0x8f:
			ret = getString("str_tip_invalid");
			break;
		case 0x90:
			ret = getString("str_tip_next");
			break;
		case 0x91:
			ret = getString("str_tip_prev");
			break;
    	case 0x9c:
    		ret = getString("str_tip_resume");
    		break;
    		
    	case 0x95:
			ret = getString("str_tip_pbc_on");
			break;
    	
    	case 0x97:
    		ret = getString("str_tip_pbc_off");
			break;
    	
    	case 0x99:
    		ret = getString("str_tip_root_menu");
    		break;
    	
    	case 0x78:
    		ret = getString("str_tip_repeat_cancel");
    		break;
    	case 0x79:
    		ret = getString("str_tip_repeat_a");
    		break;
    	case 0x7a:
    		ret = getString("str_tip_repeat_ab");
    		break;
    		
    	case 0x7f:
			ret = getString("str_tip_title");
			break;
    		
    	case 0xb9://185
    		ret = getString("str_tip_zoom_off");
    		break;
    	case 0xae:
    		ret = getString("str_tip_subt_off");
    		break;
    		
    	default:
    		break;
    	}
		return ret;
	}

	/**
	 * Posted to the UI by mSignalListener so that listeners are notified on that path rather than
	 * on the caller's thread.
	 */
	Runnable mRunnable_OnSignalNtscOrPal = new Runnable() {

		@Override
		public void run() {
			for (InterfaceDvd interfacePlayer : mInterfaceDvd) {
				interfacePlayer.onSignalNtscOrPal();
			}
		}
    	
    };
    
	/**
	 * Of the five callbacks, only NTSC/PAL changes cause any action; the others are left empty.
	 */
	public SignalListener mSignalListener = new SignalListener() {

		@Override
		public void onSignal() {
		}

		@Override
		public void onNoSignal() {
		}

		@Override
		public void onSignalNtscOrPal() {
			postRunnable_Ui(true, mRunnable_OnSignalNtscOrPal);
		}

		@Override
		public void onStopPreview() {
		}

		@Override
		public void onResumeDisplay() {
		}
    	
    };
    
    public static int mVideoChannel = 3;
	
    public static boolean mTouchPrevNext = false;
    /**
     * Shared static list that the show and hide runnables iterate; listeners must be added here to
     * receive tips.
     */
    public static ArrayList<InterfaceDvd> mInterfaceDvd = new ArrayList<InterfaceDvd>();
    
    public static boolean bEnableSpec = false;
    
    /**
     * The flag is set before the IPC call, so it already reads true even if that call fails.
     */
    public void EnableGainSpec() {
    	bEnableSpec = true;
    	mIpcObj.EnableGainSpec();
    }
    
    public void DisableGainSpec() {
    	bEnableSpec = false;
    	mIpcObj.DisableGainSpec();
    }
    
    public static boolean bUseLogoAsBk = false;
    public static BitmapDrawable bmpLogo = null;
    /**
     * Static so it can be posted from the tip runnable as the delayed hide; it hides the tip on
     * every registered listener.
     */
    public static Runnable TipHide = new Runnable() {

		@Override
		public void run() {
			for (InterfaceDvd interfacePlayer: mInterfaceDvd) {
				interfacePlayer.hideTip();
			}
		}
    };
    
    /**
     * The delayed counterpart of the track runnable, clearing the track text on all listeners.
     */
    public static Runnable TrackHide = new Runnable() {

		@Override
		public void run() {
			for (InterfaceDvd interfacePlayer: mInterfaceDvd) {
				interfacePlayer.hideTrack();
			}
		}
    };
    
    public static long mSeekTime = 0;
    
    // Maps a user level (0..RANGE) to a raw value around the configured MID, 4 per step
    public static int getVal_3188(int input, int index) {
		if (MID != null && index < MID.length) {
			// Each step from the centre moves the value by 4, e.g. with MID 128: input 10 gives
			// 128, 0 gives 88 and 20 gives 168.
			return MID[index] - (RANGE / 2 - input) * 2 * 2; 
		} else {
			// An index beyond MID or a missing MID gives 0 instead of throwing.
			return 0;
		}
	}
	
	// Inverse of getVal_3188, treating the byte as unsigned
	public static int getValInt_3188(byte input, int index) {
		if (MID != null && index < MID.length) {
			int cmp = 0;
			// Both branches produce the unsigned value 0 to 255, so a byte of -88 becomes 168.
			if ((input & 0x80) == 0) {
				cmp = input;
			} else {
				cmp =  (0xff & input);
			}
			// Integer division truncates toward zero, e.g. MID 128 and raw 168 give (128 - 168) /
			// 4 = -10 and a result of 20, while a raw 130 gives 0 and a result of 10.
			int tmp = (MID[index] - cmp) / 2 / 2;
			return (RANGE / 2 - tmp);
		} else {
			return 0;
		}
	}
    
}
