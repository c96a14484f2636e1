/*
 * Builds one layout item from the attributes of the Markup's current element, so the caller must
 * move the Markup there first. Type and id names are looked up in maps. Geometry strings are
 * parsed and scaled. Lists are split on separators. Text comes from a string key when one is
 * given, else as literal text.
 */
package com.valdetra.util;

import android.graphics.Rect;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.valdetra.app.App;
import com.valdetra.ctrl.UiManager;

/**
 * One item of a raw page layout, read from the current Markup element. Views built from it keep
 * it as their tag. Positions are given in design pixels and scaled by App.mScale.
 */
public class UiItem {
	// control types, by the names that layouts give (App.mCtrlType)
	public static final int Page = 1;
	public static final int Group = 2;
	public static final int Text = 3;
	public static final int Button = 4;
	public static final int View = 5;
	public static final int SeekBar = 6;
	public static final int CheckBox = 7;
	public static final int GridView = 8;
	public static final int ViewPager = 9;
	public static final int CameraTexture = 10;

	private int mType;
	private Rect[] mRects;
	private int[] mPara;
	private String[] mStrDrawableExtra;
	private FrameLayout.LayoutParams mLayoutParams;
	public int mId;
	public String mStrDrawable;
	public String mStrText;
	public String[] mStrPages;
	public float mTextSize;
	public boolean mVisible;
	public int mGravity;

	public UiItem(Markup markup, UiManager ui) {
		// Missing or unknown type and id names become -1 through value().
		mType = value(App.mCtrlType, markup.GetAttr("type"));
		mId = value(ui.mCtrlId, markup.GetAttr("id"));
		String rect = markup.GetAttr("rect");
		// "fill" matches the parent both ways. Otherwise rect is "left,top,right,bottom". With
		// App.mScale 1.5, "10,20,110,60" becomes Rect(15,30,165,90): a 150x60 item at margins
		// 15,30. Without rect the params stay null.
		if ("fill".equals(rect)) {
			mLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		} else if (rect != null) {
			Rect r = parseRect(rect);
			mLayoutParams = new FrameLayout.LayoutParams(r.width(), r.height());
			mLayoutParams.leftMargin = r.left;
			mLayoutParams.topMargin = r.top;
		}
		String rects = markup.GetAttr("rects");
		if (rects != null) {
			// Semicolon-separated quadruples, each parsed like rect.
			String[] parts = rects.split(";");
			mRects = new Rect[parts.length];
			for (int i = 0; i < parts.length; i++) {
				mRects[i] = parseRect(parts[i]);
			}
		}
		String para = markup.GetAttr("para");
		if (para != null) {
			String[] parts = para.split(",");
			mPara = new int[parts.length];
			for (int i = 0; i < parts.length; i++) {
				mPara[i] = App.myParseInt(parts[i]);
			}
		}
		String extra = markup.GetAttr("drawextra");
		if (extra != null) {
			mStrDrawableExtra = extra.split(",");
		}
		String pages = markup.GetAttr("pages");
		if (pages != null) {
			mStrPages = pages.split(",");
		}
		mStrDrawable = markup.GetAttr("draw");
		String str = markup.GetAttr("str");
		// A "str" key takes precedence over literal "text".
		mStrText = str != null ? App.getApp().getString(str) : markup.GetAttr("text");
		// The size is scaled but not rounded, unlike rect coordinates.
		mTextSize = App.myParseInt(markup.GetAttr("size")) * App.mScale;
		// Only the literal "0" hides the item. A missing attribute means visible.
		mVisible = !"0".equals(markup.GetAttr("visible"));
		// Any align other than "left", or none, centers.
		mGravity = "left".equals(markup.GetAttr("align")) ? Gravity.START | Gravity.CENTER_VERTICAL : Gravity.CENTER;
	}

	private static int value(java.util.Map<String, Integer> map, String name) {
		Integer v = name != null ? map.get(name) : null;
		return v != null ? v : -1;
	}

	private static Rect parseRect(String str) {
		String[] v = str.split(",");
		// Needs at least four comma-separated numbers. Fewer throws
		// ArrayIndexOutOfBoundsException.
		return new Rect(scale(v[0]), scale(v[1]), scale(v[2]), scale(v[3]));
	}

	private static int scale(String v) {
		// Rounds to the nearest pixel, so 15 at scale 1.5 gives 23 (22.5 rounded up).
		return Math.round(App.myParseInt(v) * App.mScale);
	}

	public int getType() {
		return mType;
	}

	public Rect[] getRect() {
		return mRects;
	}

	public int[] getPara() {
		return mPara;
	}

	public FrameLayout.LayoutParams getLayoutParams() {
		return mLayoutParams;
	}

	public String[] getStrDrawableExtra() {
		return mStrDrawableExtra;
	}
}
