package com.valdetra.ctrl;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.TextView;

/** A text or labelled button; its focus shows in a highlight colour. */
public class JText extends TextView {
	public JText(Context context) {
		super(context);
		setTextColor(new ColorStateList(new int[][] { { android.R.attr.state_selected }, {} },
				new int[] { Color.YELLOW, Color.WHITE }));
	}

	public void setFocus(boolean bFocus) {
		setSelected(bFocus);
	}
}
