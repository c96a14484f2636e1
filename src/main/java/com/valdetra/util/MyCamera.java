/*
 * One lazily made instance holds a single Camera. It is opened on the first setPreview and
 * released by shutDown. Every instance method is synchronized, so opening, stopping and release
 * never interleave.
 */
package com.valdetra.util;

import android.hardware.Camera;
import android.view.SurfaceHolder;

/**
 * The video input shown through camera 0 (platform 5).
 */
public class MyCamera {
	private static MyCamera sInstance = null;
	private Camera mCamera = null;

	public static synchronized MyCamera getInstance() {
		if (sInstance == null) {
			sInstance = new MyCamera();
		}
		return sInstance;
	}

	public synchronized void setPreview(SurfaceHolder holder) {
		try {
			// The camera opens only once. Later calls just rebind the surface and restart the
			// preview.
			if (mCamera == null) {
				mCamera = Camera.open(0);
			}
			mCamera.setPreviewDisplay(holder);
			mCamera.startPreview();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public synchronized void stopPreview() {
		if (mCamera != null) {
			try {
				// This keeps the camera open, so setPreview can resume without reopening it.
				mCamera.stopPreview();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public synchronized void shutDown() {
		if (mCamera != null) {
			try {
				mCamera.stopPreview();
				mCamera.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Cleared even when release threw, so the next setPreview opens a fresh camera.
			mCamera = null;
		}
	}

	public synchronized boolean isCameraOpen() {
		return mCamera != null;
	}
}
