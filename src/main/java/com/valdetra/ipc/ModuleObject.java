/*
 * Carries the three arrays across a Binder call as a Parcelable. Parcel writes a null array as a
 * length of -1 and the create methods read that back as null, so a missing array stays null on the
 * other side.
 */
package com.valdetra.ipc;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The answer of a remote module to a query: any of the three arrays may be null.
 */
public class ModuleObject implements Parcelable {
	public int[] ints;
	public float[] flts;
	public String[] strs;

	public ModuleObject() {
	}

	public ModuleObject(int[] ints, float[] flts, String[] strs) {
		this.ints = ints;
		this.flts = flts;
		this.strs = strs;
	}

	public static final Parcelable.Creator<ModuleObject> CREATOR = new Parcelable.Creator<ModuleObject>() {
		@Override
		public ModuleObject createFromParcel(Parcel in) {
			ModuleObject obj = new ModuleObject();
			obj.readFromParcel(in);
			return obj;
		}

		@Override
		public ModuleObject[] newArray(int size) {
			return new ModuleObject[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The read side takes the arrays in this same order, ints, flts, strs; changing one order
		// without the other mixes up the fields.
		out.writeIntArray(ints);
		out.writeFloatArray(flts);
		out.writeStringArray(strs);
	}

	public void readFromParcel(Parcel in) {
		ints = in.createIntArray();
		flts = in.createFloatArray();
		strs = in.createStringArray();
	}
}
