package com.valdetra.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class ImageFactory {
	/**
	 * Decodes the file, halved as often as needed to fit w x h. Null when the file is missing or
	 * no image.
	 */
	public static Bitmap GetImage(String path, int w, int h) {
		if (path == null || !new File(path).isFile()) {
			return null;
		}
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		if (opts.outWidth <= 0 || opts.outHeight <= 0) {
			return null;
		}
		int sample = 1;
		if (w > 0 && h > 0) {
			while (opts.outWidth / sample > w || opts.outHeight / sample > h) {
				sample *= 2;
			}
		}
		opts.inJustDecodeBounds = false;
		opts.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, opts);
	}
}
