/*
 * Callbacks a page object takes from its activity: resume and pause, a refresh on registration,
 * clock, OSD-time and brake updates, and disc and sound notifications.
 */
package com.valdetra.dvd.act;

public interface InterfacePage {

	void resume();

	void pause();

	void updateNotify();

	void updateSystemTime();

	void updateOsdTimeEnable();

	void handleBrakeState();

	void onNotify_Dvd(int updateCode, int[] intValues, float[] floatValues, String[] strValues);

	void onNotify_Sound(int updateCode, int[] intValues, float[] floatValues, String[] strValues);

}
