/*
 * A one-column grid whose adapter reports mCount rows and builds each row as an item page loaded
 * fresh from idItemPage, reusing any row view the grid hands back. The owning page's notify fills
 * every row each time it is shown, hears a click after mPosition and mIndexFocus are set, and
 * hears touches on rows. Until setStrs is called mCount is 0, so the grid shows nothing.
 */
package com.valdetra.ctrl;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.util.ArrayList;

/**
 * A scrolling grid of item pages that shows strs from mBegin to the end given to setStrs. The
 * owning page fills each item (InitGridItem) and hears clicks (GridClick) and presses
 * (GridPressed).
 */
public class JGridView extends GridView {
	public int mIndexFocus = -1;
	public int mBegin = 0;
	public String[] strs;
	public ArrayList<JPage> mPageInfos = new ArrayList<JPage>();
	private int mCount = 0;
	private int mPosition = -1;
	private final BaseAdapter mAdapter;

	public JGridView(Context context, final UiManager ui, final JPage page, final int idItemPage) {
		super(context);
		setNumColumns(1);
		final View.OnTouchListener press = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getActionMasked();
				// Moves are skipped, so GridPressed gets true for a down and false for every other
				// action, such as an up or a cancel.
				if (page.getNotify() != null && action != MotionEvent.ACTION_MOVE) {
					page.getNotify().GridPressed(JGridView.this, (JPage) v, action == MotionEvent.ACTION_DOWN);
				}
				// Returning false leaves the touch to the grid, so clicks and scrolling still
				// work.
				return false;
			}
		};
		mAdapter = new BaseAdapter() {
			@Override
			public int getCount() {
				return mCount;
			}

			@Override
			public Object getItem(int position) {
				return null;
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				JPage item = (JPage) convertView;
				// A page is built only when the grid has no view to reuse; mPageInfos therefore
				// holds one entry per built row view, not one per row.
				if (item == null) {
					item = ui.loadPage(false, idItemPage);
					item.setOnTouchListener(press);
					mPageInfos.add(item);
				}
				if (page.getNotify() != null) {
					// InitGridItem also runs for reused pages, so it must set everything a row
					// shows.
					page.getNotify().InitGridItem(JGridView.this, item, position);
				}
				return item;
			}
		};
		setAdapter(mAdapter);
		setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				mPosition = position;
				mIndexFocus = position;
				if (page.getNotify() != null) {
					page.getNotify().GridClick(JGridView.this);
				}
			}
		});
	}

	/** Position of the last clicked item, counted from mBegin. */
	public int getPosition() {
		return mPosition;
	}

	public void setStrs(String[] strs, int begin, int end) {
		this.strs = strs;
		mBegin = begin;
		// For example, begin 3 and end 10 give 7 rows; an end below begin, or null strs, gives 0
		// rows.
		mCount = strs == null ? 0 : Math.max(0, end - begin);
		notifyDataSetChanged();
	}

	public void scrollToPosition(int position) {
		setSelection(position);
	}

	public void notifyDataSetChanged() {
		mAdapter.notifyDataSetChanged();
	}
}
