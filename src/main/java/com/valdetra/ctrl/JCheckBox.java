package com.valdetra.ctrl;

import android.content.Context;

/** A labelled box; the page decides what a click checks, so a click does not toggle it. */
public class JCheckBox extends JText {
	public JCheckBox(Context context) {
		super(context);
	}

	public void setChecked(boolean bChecked) {
		setSelected(bChecked);
	}
}
