/*
 * Array length checks and frequency conversion between decimal strings and ints scaled by 100.
 */
package com.valdetra.util;

import java.util.Locale;

public class IpcUtil {
	public static boolean intsOk(int[] ints, int count) {
		return ints != null && ints.length >= count;
	}
	
	public static boolean strsOk(Object[] strs, int count) {
		return strs != null && strs.length >= count;
	}
	
	public static int freqStr2Int(String strFreq) {
		return (int) (Float.valueOf(strFreq) * 100);
	}
	
	/**
	 * From 5000 up, 8750 prints as "87.50"; lower values print as plain integers, e.g. 1000 as
	 * "1000".
	 */
	public static String int2freqStr(int iFreq) {
		String s;
		if (iFreq < 5000) {
			s = String.format(Locale.US, "%d", iFreq);
		} else {
			s = String.format(Locale.US, "%02d.%02d", (iFreq / 100), (iFreq % 100));
		}
		return s;
	}
}
