package com.valdetra.app;

import android.app.Application;
import android.content.ContentResolver;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

import com.valdetra.dvd.act.InterfaceDvd;
import com.valdetra.util.FuncUtils;
import com.valdetra.util.InterfaceApp;
import com.valdetra.util.Markup;
import com.valdetra.util.UiNotifyEvent;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;

/**
 * Base of the application: on create it sets the statics below from the system and from the raw
 * configuration (conf_client, conf_screen), then runs preCreateApplication and createApplication.
 */
public abstract class MyApplication extends Application implements InterfaceApp {
	public static MyApplication myApp;
	public static String mPkgName;
	public static Resources mResources;
	public static ContentResolver mContentResolver;
	public static DisplayMetrics mDispayMetrics;
	/** Screen pixels per design pixel of the layouts (conf_screen). */
	public static float mScale = 1f;
	public static int mIdCustomer;
	public static int mConf_PlatForm;
	public static boolean mIsOldService;
	public static HashMap<String, Integer> mCtrlType = new HashMap<String, Integer>();

	@Override
	public void onCreate() {
		super.onCreate();
		myApp = this;
		mPkgName = getPackageName();
		mResources = getResources();
		mContentResolver = getContentResolver();
		mDispayMetrics = mResources.getDisplayMetrics();
		mIdCustomer = myParseInt(readConf("conf_client").get("customer"));
		HashMap<String, String> screen = readConf("conf_screen");
		int width = myParseInt(screen.get("width"));
		int height = myParseInt(screen.get("height"));
		if (width > 0 && height > 0) {
			mScale = Math.min(1f * mDispayMetrics.widthPixels / width, 1f * mDispayMetrics.heightPixels / height);
		}
		preCreateApplication();
		createApplication();
	}

	/** The name/value items of a raw configuration file; empty when it is missing. */
	private HashMap<String, String> readConf(String name) {
		HashMap<String, String> map = new HashMap<String, String>();
		try {
			Markup markup = new Markup();
			markup.ReadXML(FuncUtils.readStrFromStream(mResources.openRawResource(getIdRes(name, "raw"))));
			if (markup.IntoItem()) {
				do {
					map.put(markup.GetAttr("name"), markup.GetAttr("value"));
				} while (markup.NextItem());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
	}

	public void preCreateApplication() {
	}

	public void createApplication() {
	}

	public static int myParseInt(String str) {
		try {
			return Integer.parseInt(str.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	/** Puts the public static int fields of the class into the map by name. */
	public static void PutHashMap(HashMap<String, Integer> map, Class<?> cls) {
		for (Field field : cls.getFields()) {
			if (Modifier.isStatic(field.getModifiers()) && field.getType() == int.class) {
				try {
					map.put(field.getName(), field.getInt(null));
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static void startThread(String name, Runnable run, boolean bDaemon, int priority) {
		Thread thread = new Thread(run, name);
		thread.setDaemon(bDaemon);
		thread.setPriority(priority);
		thread.start();
	}

	@Override
	public void postRunnable_Ui(boolean bDelay, Runnable run) {
		postRunnable_Ui(bDelay, run, 0L);
	}

	/** With bDelay a run of the same runnable still waiting is moved to the new time. */
	public void postRunnable_Ui(boolean bDelay, Runnable run, long delayMs) {
		if (bDelay) {
			UiNotifyEvent.HANDLER_UI.removeCallbacks(run);
		}
		UiNotifyEvent.HANDLER_UI.postDelayed(run, delayMs);
	}

	public void removeRunnable_Ui(Runnable run) {
		UiNotifyEvent.HANDLER_UI.removeCallbacks(run);
	}

	private int getIdRes(String name, String type) {
		return mResources.getIdentifier(name, type, mPkgName);
	}

	/** The text of the string resource of that name, or "" when there is none. */
	public String getString(String resName) {
		int id = getIdRes(resName, "string");
		return id != 0 ? getString(id) : "";
	}

	public String[] getStringArray(String resName) {
		int id = getIdRes(resName, "array");
		return id != 0 ? mResources.getStringArray(id) : null;
	}

	public int getIdDrawable(String resName) {
		return getIdRes(resName, "drawable");
	}

	public int getIdStyle(String resName) {
		return getIdRes(resName, "style");
	}

	public int getIdAnim(String resName) {
		return getIdRes(resName, "anim");
	}

	public int getOrientation() {
		return mResources.getConfiguration().orientation;
	}

	/** True while one of the DVD activities is resumed. */
	@Override
	public boolean isAppTop() {
		for (InterfaceDvd dvd : App.mInterfaceDvd) {
			if (dvd.isTop()) {
				return true;
			}
		}
		return false;
	}

	/** The main module is connected: the app id is claimed again, now that it can be sent. */
	@Override
	public void onConnected_Main() {
		requestAppIdRight();
	}

	@Override
	public void phoneState(int type, int state) {
	}

	@Override
	public void showLog(String strLog) {
		Log.d(mPkgName, strLog);
	}
}
