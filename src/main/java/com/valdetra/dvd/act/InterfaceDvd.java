/*
 * Calls the rest of the program can make on the disc player activity: top-of-stack check, page
 * jumps, tip and track overlays, camera and signal events, clock and brake updates, and disc and
 * sound notifications.
 */
package com.valdetra.dvd.act;

public interface InterfaceDvd {

	boolean isTop();

	void updateSystemTime();

	void updateOsdTimeEnable();
	
	void handleBrakeState();

	void moveTaskToBack();

	void jumpFixPage(int page);
	
	void showTip(String content);
	
	void hideTip();
	
	void showTrack(String content);
	
	void hideTrack();
	
	void initCamera();
	
	void onSignalNtscOrPal();

	void onNotify_Dvd(int updateCode, int[] intValues, float[] floatValues, String[] strValues);

	void onNotify_Sound(int updateCode, int[] intValues, float[] floatValues, String[] strValues);
}
