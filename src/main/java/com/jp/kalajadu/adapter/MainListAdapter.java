/*
 * Shows each string of a title array as one list row, inflating the listmainitem layout and
 * keeping its title TextView in a ViewHolder stored as the row's tag, so recycled rows skip the
 * lookup. The one-argument constructor and setItem let a caller show one title and replace it in
 * place.
 */
package com.jp.kalajadu.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jp.kalajadu.DataPagesubHeader;
import com.jp.kalajadu.R;

public class MainListAdapter extends BaseAdapter {

	private Activity activity;
	private String[] namearray;
	private LayoutInflater inflater = null;

	public MainListAdapter(Activity a, String[] title) {
		activity = a;
		namearray = title;
		inflater = (LayoutInflater) a
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Starts with one empty slot, so the list shows exactly one row, with null text until setItem
	 * sets it.
	 */
	public MainListAdapter(Activity a) {
		activity = a;
		inflater = (LayoutInflater) a
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		namearray = new String[1];
	}

	public void setItem(String title) {
		// Only slot 0 is written, so on an adapter built from a title array this overwrites the
		// first title; nothing here notifies the list of the change.
		namearray[0] = title;
	}

	public int getCount() {
		return namearray.length;
	}

	public Object getItem(int position) {
		// This returns the boxed position, not the title, so callers wanting the text must index
		// their own array.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		ViewHolder holder;
		// A null convertView means there is no row to reuse, so a new row is inflated and its
		// holder is saved as the tag for later reuse.
		if (convertView == null) {
			vi = inflater.inflate(R.layout.listmainitem, parent, false);
			holder = new ViewHolder();
			holder.txttitlemain = vi.findViewById(R.id.txttitlemain);
			vi.setTag(holder);
		} else {
			holder = (ViewHolder) vi.getTag();
		}
		// Titles shown outside the sub-header page are limited to two lines
		if (!(activity instanceof DataPagesubHeader)) {
			holder.txttitlemain.setLines(2);
		}
		// The list passes positions 0 to getCount() - 1, which keeps this index inside namearray.
		holder.txttitlemain.setText(namearray[position]);
		return vi;
	}

	private class ViewHolder {
		TextView txttitlemain;
	}
}
