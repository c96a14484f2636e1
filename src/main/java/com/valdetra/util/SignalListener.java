package com.valdetra.util;

/**
 * Video signal events of the camera input.
 */
public interface SignalListener {
	void onSignal();

	void onNoSignal();

	void onSignalNtscOrPal();

	void onStopPreview();

	void onResumeDisplay();
}
