/*
 * Readers for JSONObject fields: each first checks that the key exists and returns null, or -1 for
 * getInt, when it does not; JSON type errors are printed and mapped to the same fallback, so
 * callers cannot tell a missing key from a malformed one.
 */
package com.valdetra.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtils {

	JSONUtils() {
	}

	/**
	 * Returns null rather than a partial array if any element is not an int or the value is not an
	 * array.
	 */
	public static int[] jsonToIntArray(JSONObject jsonObject, String name) {
		if (!jsonObject.has(name)) {
			return null;
		}
		try {
			// 获取代表该属性的JsonArray并遍历处理它
			JSONArray array = jsonObject.getJSONArray(name);
			// 判断节点内容，避免json内容为空导致NPE
			if (array == null || array.length() == 0) {
				return null;
			}
			int intArray[] = new int[array.length()];
			for (int i = 0; i < intArray.length; i++) {
				intArray[i] = array.getInt(i);
			}
			return intArray;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static String[] jsonToStrArray(JSONObject jsonObject, String name) {
		if (!jsonObject.has(name)) {
			return null;
		}
		try {
			JSONArray array = jsonObject.getJSONArray(name);
			// 判断节点内容，避免json内容为空导致NPE
			if (array == null || array.length() == 0) {
				return null;
			}
			String strArray[] = new String[array.length()];
			for (int i = 0; i < strArray.length; i++) {
				strArray[i] = array.getString(i);
			}
			return strArray;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	// 获取某个属性的String值
	public static String getStr(JSONObject jsonObject, String name) {
		if (!jsonObject.has(name)) {
			return null;
		}
		String res = null;
		try {
			res = jsonObject.getString(name);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return res;
	}

	// 获取某个属性的int值
	public static int getInt(JSONObject jsonObject, String name) {
		// A stored -1 is indistinguishable from a missing or non-int field.
		if (!jsonObject.has(name)) {
			return -1;
		}
		int res = -1;
		try {
			res = jsonObject.getInt(name);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return res;
	}

}
