/*
 * Callback for a notification code carrying optional int, float and string values.
 */
package com.valdetra.util;

public interface IUiNotify {
	public void onNotify(int code,int[] intValue,float[] floatValue,String[] strValue);
}
