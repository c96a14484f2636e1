/*
 * Holds one type constant, 1000, which is above FinalDvdCtrl's 1 to 120 range.
 */
package com.valdetra.dvd.data;

public class FinalDvdType {
	public static final int SpecView = 1000;
}
