/*
 * Pages are read from raw XML through Markup: loadPage looks up the raw name mapped to the page
 * id, applies the root item's layout and background to the page, then addItems walks the items
 * depth first, nesting each group's children in its FrameLayout. mMapPage and mCtrlId must be
 * filled before any page is loaded. A kept page is put in mPages before its layout is parsed, so a
 * nested loadPage for the same id returns that page instead of building it again. Dialogs wrap
 * kept pages and are cached per page id in mDlgs.
 */
package com.valdetra.ctrl;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valdetra.app.App;
import com.valdetra.app.MyActivity;
import com.valdetra.util.FuncUtils;
import com.valdetra.util.Markup;
import com.valdetra.util.UiItem;

import java.util.HashMap;

/**
 * Builds the pages of an activity from the raw layouts named in mMapPage: each item becomes a
 * control of its type with the id from mCtrlId and its UiItem as tag. Pages kept in mPages are
 * built once; their notify is set by MyActivity.InitPage and initialised once.
 */
public class UiManager {
	public MyActivity mAct;
	public Context mContext;
	public SparseArray<JPage> mPages = new SparseArray<JPage>();
	public SparseArray<String> mMapPage = new SparseArray<String>();
	public HashMap<String, Integer> mCtrlId = new HashMap<String, Integer>();
	public SparseArray<Dialog> mDlgs = new SparseArray<Dialog>();

	public UiManager(MyActivity act) {
		mAct = act;
		mContext = act;
	}

	public JPage getPage(int pageId) {
		return mPages.get(pageId);
	}

	/** bKeep: reuse and keep the page in mPages; otherwise a new copy is built (grid items). */
	public JPage loadPage(boolean bKeep, int pageId) {
		// When the page is not kept the cache is not read either, so each such call yields a
		// separate page.
		JPage page = bKeep ? mPages.get(pageId) : null;
		if (page != null) {
			return page;
		}
		page = new JPage(mContext);
		page.setId(pageId);
		if (bKeep) {
			mPages.put(pageId, page);
		}
		// Any failure while reading or parsing the layout is only printed; the page is still
		// returned, possibly with no children, and still passes through InitPage.
		try {
			int id = App.mResources.getIdentifier(mMapPage.get(pageId), "raw", App.mPkgName);
			Markup markup = new Markup();
			markup.ReadXML(FuncUtils.readStrFromStream(App.mResources.openRawResource(id)));
			UiItem item = new UiItem(markup, this);
			page.setTag(item);
			page.setLayoutParams(item.getLayoutParams());
			page.setBackground(getDrawable(item.mStrDrawable));
			addItems(page, page, markup);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// For a kept page this runs only on its first load, because later loads return at the
		// cache check; each grid row copy runs it again.
		mAct.InitPage(page);
		if (page.getNotify() != null) {
			page.getNotify().init();
		}
		return page;
	}

	private void addItems(JPage page, ViewGroup parent, Markup markup) {
		if (!markup.IntoItem()) {
			return;
		}
		do {
			UiItem item = new UiItem(markup, this);
			View view = createView(page, item);
			// Types createView does not handle go to the activity; if neither gives a view the
			// item is skipped.
			if (view == null) {
				view = mAct.createUiItemOtherWay(page, item);
			}
			if (view != null) {
				view.setId(item.mId);
				view.setTag(item);
				if (item.mStrDrawable != null) {
					view.setBackground(getDrawable(item.mStrDrawable));
				}
				view.setVisibility(item.mVisible ? View.VISIBLE : View.GONE);
				parent.addView(view, item.getLayoutParams());
				// The recursion descends into the group's items and its ExitItem returns the
				// markup to this level before NextItem moves on to the siblings.
				if (item.getType() == UiItem.Group) {
					addItems(page, (ViewGroup) view, markup);
				}
			}
		} while (markup.NextItem());
		markup.ExitItem();
	}

	private View createView(JPage page, UiItem item) {
		switch (item.getType()) {
		case UiItem.Group:
			return new FrameLayout(mContext);
		case UiItem.Text:
		case UiItem.Button:
		case UiItem.CheckBox: {
			// Only plain Text items get no listeners; buttons and check boxes send clicks and long
			// clicks through the page to its notify.
			JText text = item.getType() == UiItem.CheckBox ? new JCheckBox(mContext) : new JText(mContext);
			text.setText(item.mStrText);
			text.setGravity(item.mGravity);
			// Sizes are in pixels; 0 or less keeps the TextView default.
			if (item.mTextSize > 0) {
				text.setTextSize(TypedValue.COMPLEX_UNIT_PX, item.mTextSize);
			}
			if (item.getType() != UiItem.Text) {
				text.setOnClickListener(page);
				text.setOnLongClickListener(page);
			}
			return text;
		}
		case UiItem.View:
			return new JView(mContext);
		case UiItem.SeekBar: {
			JSeekBar bar = new JSeekBar(mContext, page);
			// The first parameter is the maximum; without parameters the SeekBar default stays.
			if (item.getPara() != null) {
				bar.setMax(item.getPara()[0]);
			}
			return bar;
		}
		case UiItem.GridView:
			// The first name in mStrPages must be a key of mCtrlId; it gives the page id each row
			// is built from.
			return new JGridView(mContext, this, page, mCtrlId.get(item.mStrPages[0]));
		case UiItem.ViewPager:
			return createViewPager(page, item);
		case UiItem.CameraTexture:
			return new JCameraTexture(mContext);
		default:
			return null;
		}
	}

	/**
	 * The pages named in the item stand at positions 1..n, between two empty edge positions that
	 * send the pager back to the nearest page.
	 */
	private ViewPager createViewPager(final JPage page, UiItem item) {
		// For example, three named pages give five positions: 0 and 4 are empty views and the
		// pages sit at 1 to 3.
		final View[] views = new View[item.mStrPages.length + 2];
		for (int i = 0; i < views.length; i++) {
			views[i] = i == 0 || i == views.length - 1 ? new View(mContext)
					: loadPage(true, mCtrlId.get(item.mStrPages[i - 1]));
		}
		final ViewPager pager = new ViewPager(mContext);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return views.length;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				container.addView(views[position]);
				return views[position];
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		pager.setCurrentItem(1);
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Landing on position 0 jumps to 1 and landing on the last jumps to the one before
				// it; that jump selects a real page again, and only then does the notify hear of
				// it.
				if (position == 0 || position == views.length - 1) {
					pager.setCurrentItem(position == 0 ? 1 : views.length - 2);
				} else if (page.getNotify() != null) {
					page.getNotify().viewPageScrolled(pager);
				}
			}
		});
		return pager;
	}

	/** Loads the page once into a dialog of the given style and keeps the dialog in mDlgs. */
	public Dialog getPopDlg(int pageId, int style, boolean bCancelable) {
		Dialog dlg = mDlgs.get(pageId);
		if (dlg == null) {
			JPage page = loadPage(true, pageId);
			dlg = new Dialog(mContext, style);
			dlg.setContentView(page, page.getLayoutParams());
			page.setDialog(dlg);
			mDlgs.put(pageId, dlg);
		}
		// The cancelable flag is set on every call, also for a cached dialog.
		dlg.setCancelable(bCancelable);
		return dlg;
	}

	/** A drawable by resource name; with a twin named name_p, that twin shows the active states. */
	public Drawable getDrawable(String name) {
		int id = name == null ? 0 : App.mResources.getIdentifier(name, "drawable", App.mPkgName);
		if (id == 0) {
			return null;
		}
		// For example "btn" with a "btn_p" resource shows btn_p when pressed or selected and btn
		// otherwise; the empty state set matches any state, so it has to be added last.
		int idActive = App.mResources.getIdentifier(name + "_p", "drawable", App.mPkgName);
		if (idActive == 0) {
			return App.mResources.getDrawable(id, null);
		}
		StateListDrawable states = new StateListDrawable();
		Drawable active = App.mResources.getDrawable(idActive, null);
		states.addState(new int[] { android.R.attr.state_pressed }, active);
		states.addState(new int[] { android.R.attr.state_selected }, active);
		states.addState(new int[0], App.mResources.getDrawable(id, null));
		return states;
	}

	public Drawable getDrawableFromPath(String name) {
		return getDrawable(name);
	}
}
