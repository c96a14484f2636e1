/*
 * Small helpers: reading a stream into text, formatting seconds as clock text, taking the first
 * string or int of a ModuleObject with a default, and building ACTION_VIEW intents for local media
 * files.
 */
package com.valdetra.util;

import android.content.Intent;
import android.net.Uri;

import com.valdetra.ipc.ModuleObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class FuncUtils {
	/**
	 * Reads the whole stream as UTF-8 text and closes it.
	 */
	public static String readStrFromStream(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// Reads in 4096-byte chunks until read returns -1. The finally block closes the stream
			// even when a read throws.
			byte[] buf = new byte[4096];
			int len;
			while ((len = in.read(buf)) != -1) {
				out.write(buf, 0, len);
			}
			// Decoding once at the end keeps a multibyte character whole when a chunk boundary
			// splits it.
			return new String(out.toByteArray(), StandardCharsets.UTF_8);
		} finally {
			in.close();
		}
	}

	/**
	 * "mm:ss", or "h:mm:ss" from one hour up. Negative values count as 0.
	 */
	public static String formatDuration_Sec(int sec) {
		if (sec < 0) {
			sec = 0;
		}
		// Example: 3725 gives h=1, m=62%60=2, s=5, so the result is "1:02:05". 245 gives "04:05".
		int h = sec / 3600;
		int m = sec / 60 % 60;
		int s = sec % 60;
		if (h > 0) {
			// Locale.US keeps ASCII digits whatever the device locale is.
			return String.format(Locale.US, "%d:%02d:%02d", h, m, s);
		}
		return String.format(Locale.US, "%02d:%02d", m, s);
	}

	/**
	 * Returns strs[0], or dflt when obj is null or IpcUtil.strsOk rejects strs for one element.
	 */
	public static String get(ModuleObject obj, String dflt) {
		if (obj != null && IpcUtil.strsOk(obj.strs, 1)) {
			return obj.strs[0];
		}
		return dflt;
	}

	/**
	 * The int twin of the method above: ints[0], or dflt.
	 */
	public static int get(ModuleObject obj, int dflt) {
		if (obj != null && IpcUtil.intsOk(obj.ints, 1)) {
			return obj.ints[0];
		}
		return dflt;
	}

	public static Intent getVideoFileIntent(String path) {
		return getFileIntent(path, "video/*");
	}

	public static Intent getAudioFileIntent(String path) {
		return getFileIntent(path, "audio/*");
	}

	public static Intent getPhotoFileIntent(String path) {
		return getFileIntent(path, "image/*");
	}

	// Started from the application context, so it needs a new task
	private static Intent getFileIntent(String path, String type) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(path)), type);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}
}
