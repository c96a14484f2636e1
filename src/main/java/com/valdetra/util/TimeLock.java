package com.valdetra.util;

import android.os.SystemClock;

/** Lets a thing happen again only when enough time has passed since it was locked. */
public class TimeLock {
	/** Uptime in ms when the lock was last set; -1 while it was never set. */
	private long mLockTime = -1;

	/** True when at least ms have passed since the lock was last set, or it was never set. */
	public boolean unlock(int ms) {
		return mLockTime < 0 || SystemClock.uptimeMillis() - mLockTime >= ms;
	}
}
