/*
 * Stand-in for the JNI binding to the head unit's vehicle bus, a device that is not rebuilt here.
 * It writes to no bus: it keeps a copy of each frame written, so that a run can see what was sent.
 */
package com.valdetra.jni;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ControlNative {
	/** Every frame written, in order; each holds the len bytes that were sent. */
	public static final List<byte[]> FRAMES = Collections.synchronizedList(new ArrayList<byte[]>());

	private static final ControlNative INSTANCE = new ControlNative();

	public static ControlNative getInstance() {
		return INSTANCE;
	}

	public void fyt_vehicle_write(byte[] data, int len) {
		FRAMES.add(Arrays.copyOf(data, len));
	}
}
