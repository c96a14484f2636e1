package com.valdetra.ctrl;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/** The surface that shows the video input; its holder is null until the surface exists. */
public class JCameraTexture extends SurfaceView implements SurfaceHolder.Callback {
	private SurfaceHolder mHolder;

	public JCameraTexture(Context context) {
		super(context);
		getHolder().addCallback(this);
	}

	public SurfaceHolder getSurfaceHolder() {
		return mHolder;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		mHolder = holder;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		mHolder = null;
	}
}
