package com.valdetra.ctrl;

import android.content.Context;
import android.view.View;

/** A plain view whose focus shows in its background's active state. */
public class JView extends View {
	public JView(Context context) {
		super(context);
	}

	public void setFocus(boolean bFocus) {
		setSelected(bFocus);
	}
}
