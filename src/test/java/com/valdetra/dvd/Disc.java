package com.valdetra.dvd;

import com.valdetra.host.HeadUnit;

/** A disc loaded into the DVD module stand-in, as the head unit reports one: one folder of files, the first playing. */
final class Disc {
	private Disc() {
	}

	/** type: 1 audio, 3 video (the module's media types). */
	static void load(HeadUnit.Module dvd, int type, String... files) {
		dvd.set(6, 0, new int[] { 1 });
		for (int i = 0; i < files.length; i++) {
			dvd.set(type - 1, i, null, files[i]);
		}
		dvd.set(type + 2, 0, new int[] { files.length }, "Folder");
		push(dvd, 29, 1);
		push(dvd, 20, 0);
		push(dvd, 17, type);
		push(dvd, 18, type);
		push(dvd, type + 2, files.length);
		push(dvd, type + 5, 1);
	}

	static void push(HeadUnit.Module module, int code, int... ints) {
		module.push(code, ints, null, null);
	}

	static void pushStr(HeadUnit.Module module, int code, String str) {
		module.push(code, null, null, new String[] { str });
	}

	/** How many cmds of that code the module received. */
	static int count(HeadUnit.Module module, int code) {
		synchronized (module) {
			return (int) module.cmds.stream().filter(c -> c[0] == code).count();
		}
	}
}
