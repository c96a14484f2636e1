/*
 * Checks that setEqByIdCtrl and Ipc_New.getCtrlId_EqMode invert each other over the box id range,
 * with Sound_Data.DATA[10] read as the current mode, and that a call which changes nothing sends
 * nothing.
 */
package com.valdetra.dvd;

import static org.junit.Assert.assertEquals;

import com.valdetra.AppCase;
import com.valdetra.app.App;
import com.valdetra.app.ipc.Ipc_New;
import com.valdetra.dvd.data.FinalDvdCtrl;
import com.valdetra.sound.ipcself.Sound_Data;

import org.junit.Test;

/** Rules: EQ box ids and sound modes map both ways; an unknown id or the same mode sends nothing. */
public class EqRulesTest extends AppCase {
	@Test
	public void idsAndModesAreInverseAndOnlyChangesAreSent() {
		idle();
		for (int id = FinalDvdCtrl.SetEq_CheckBox_User; id <= FinalDvdCtrl.SetEq_CheckBox_Classic; id++) {
			// -1 is set before each id so the call never sees the target mode as already set.
			Sound_Data.DATA[10] = -1;
			App.getApp().mIpcObj.setEqByIdCtrl(id);
			int mode = lastCmd(sound(), 2)[0];
			Sound_Data.DATA[10] = mode;
			assertEquals(id, Ipc_New.getCtrlId_EqMode());
		}
		// Mode 9 maps to no box.
		Sound_Data.DATA[10] = 9;
		assertEquals(-1, Ipc_New.getCtrlId_EqMode());

		int sent = sound().cmds.size();
		// 108 is no box id and mode 5 already matches the Pop box, so neither call adds a command.
		App.getApp().mIpcObj.setEqByIdCtrl(108);
		Sound_Data.DATA[10] = 5;
		App.getApp().mIpcObj.setEqByIdCtrl(FinalDvdCtrl.SetEq_CheckBox_Pop);
		assertEquals(sent, sound().cmds.size());
	}
}
