package com.valdetra.util;

import android.content.Context;
import android.content.SharedPreferences;

public class MySharePreference {
	private static SharedPreferences sPref = null;

	public static void init(Context context, String name) {
		sPref = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public static int getIntValue(String key, int dflt) {
		return sPref.getInt(key, dflt);
	}

	// commit, not apply: the value is on disk before the process can go away
	public static void saveIntValue(String key, int value) {
		sPref.edit().putInt(key, value).commit();
	}
}
