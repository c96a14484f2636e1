/*
 * Parses comma-separated rows into int arrays, feeds them to App.updateOsdInfo_Dvd, and checks the
 * text it returns. It also sets the static Dvd_Data and Sound_Data cells that Ipc_New's
 * getStr_PlayState, getStr_Cycle and getStr_Eq read, and checks their texts. Each row's input is
 * also its assert message, so a failure names the row.
 */
package com.valdetra.dvd;

import static org.junit.Assert.assertEquals;

import com.valdetra.AppCase;
import com.valdetra.app.App;
import com.valdetra.app.ipc.Ipc_New;
import com.valdetra.dvd.ipcself.Dvd_Data;
import com.valdetra.sound.ipcself.Sound_Data;

import org.junit.Test;

/** Rules: the OSD text of the module's OSD info, and the play state, repeat and EQ texts. */
public class TextRulesTest extends AppCase {
	@Test
	public void osdInfoTextOfEachType() {
		App app = App.getApp();
		// The first int picks the kind of text and the next two fill it: for example, 9,1,3 gives
		// Angle:1/3, 3,0,16 gives FF x16 and 8,2,1 only 2.; type 11 gives an empty string.
		String[][] cases = { { "0,0,140,3", "Pause" }, { "0,0,154,3", "Initializing" }, { "1,0,4,3", "Stereo" },
				{ "2,0,2,3", "Zoom 1" }, { "3,0,16,3", "FF x16" }, { "4,0,4,3", "FR x4" }, { "5,0,20,3", "Repeat disc" },
				{ "6,0,1,3", "Random on" }, { "7,0,0,3", "Intro off" }, { "8,2,2,3", "2.English" }, { "8,2,1,3", "2." },
				{ "9,1,3,3", "Angle:1/3" }, { "10,1,29,3", "Audio:1.Japanese" }, { "11,0,1,3", "" } };
		for (String[] c : cases) {
			assertEquals(c[0], c[1], app.updateOsdInfo_Dvd(ints(c[0])));
		}
		assertEquals("an unknown type still stores the info", 11, Dvd_Data.mOsdType);
		// A three-int array and null both give an empty string, and mOsdType stays 11 from the
		// last full row, so neither is stored.
		assertEquals("", app.updateOsdInfo_Dvd(new int[] { 0, 0, 140 }));
		assertEquals("", app.updateOsdInfo_Dvd(null));
		assertEquals(11, Dvd_Data.mOsdType);

		// Customer id 34 blanks the 154 text but keeps the 140 one; the static id is restored so
		// the tests after this one see the old value.
		int customer = App.mIdCustomer;
		App.mIdCustomer = 34;
		assertEquals("", app.updateOsdInfo_Dvd(ints("0,0,154,3")));
		assertEquals("Pause", app.updateOsdInfo_Dvd(ints("0,0,140,3")));
		App.mIdCustomer = customer;
	}

	@Test
	public void playStateRepeatAndEqTexts() {
		// Rows give DATA[31] and DATA[36]. State 4 with 8 gives FR x8 and with 12 gives FR x64,
		// state 5 with 1 gives FF x2 and with 11 gives FF x64, and 5 with 7 or state 0 read Play.
		String[][] states = { { "1,0", "Play" }, { "2,0", "Pause" }, { "3,0", "Stop" }, { "4,8", "FR x8" },
				{ "4,12", "FR x64" }, { "5,1", "FF x2" }, { "5,11", "FF x64" }, { "5,7", "Play" }, { "0,0", "Play" } };
		for (String[] s : states) {
			int[] v = ints(s[0]);
			Dvd_Data.DATA[31] = v[0];
			Dvd_Data.DATA[36] = v[1];
			assertEquals(s[0], s[1], Ipc_New.getStr_PlayState());
		}
		// Rows give DATA[32] and DATA[38]; only 5 depends on DATA[38] (3 gives title, 1 gives
		// all), and 0 or 6 give an empty string.
		String[][] cycles = { { "1,0", "Repeat off" }, { "2,0", "Repeat all" }, { "3,0", "Repeat one" },
				{ "4,0", "Repeat folder" }, { "5,3", "Repeat title" }, { "5,1", "Repeat all" }, { "0,0", "" },
				{ "6,3", "" } };
		for (String[] c : cycles) {
			int[] v = ints(c[0]);
			Dvd_Data.DATA[32] = v[0];
			Dvd_Data.DATA[38] = v[1];
			assertEquals(c[0], c[1], Ipc_New.getStr_Cycle(0));
		}
		// Index i is the value of Sound_Data.DATA[10]; both 1 and 9 read Standard.
		String[] eqs = { "User", "Standard", "Rock", "Soft", "Classic", "Pop", "Hall", "Jazz", "Cinema", "Standard" };
		for (int mode = 0; mode < eqs.length; mode++) {
			Sound_Data.DATA[10] = mode;
			assertEquals(eqs[mode], Ipc_New.getStr_Eq());
		}
	}

	/**
	 * Integer.parseInt throws on a space or an empty part, so the rows are written without them.
	 */
	private static int[] ints(String csv) {
		String[] parts = csv.split(",");
		int[] v = new int[parts.length];
		for (int i = 0; i < v.length; i++) {
			v[i] = Integer.parseInt(parts[i]);
		}
		return v;
	}
}
