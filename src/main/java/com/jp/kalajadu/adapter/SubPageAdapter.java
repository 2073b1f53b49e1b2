/*
 * Binds each string of the given title array to one list row, reusing rows through a ViewHolder
 * kept in the row's tag, and always shows titles on two lines.
 */
package com.jp.kalajadu.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jp.kalajadu.R;

public class SubPageAdapter extends BaseAdapter {

	private Activity activity;
	private LayoutInflater inflater = null;
	/**
	 * Package-private, so other classes in this package can reach the array; getCount reads its
	 * length on each call, so the array must be non-null before the list asks for rows.
	 */
	String[] namearray;

	public SubPageAdapter(Activity a, String[] title) {
		activity = a;
		namearray = title;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return namearray.length;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		ViewHolder holder;
		if (convertView == null) {
			vi = inflater.inflate(R.layout.listmainitem, parent, false);
			holder = new ViewHolder();
			holder.txttitlemain = vi.findViewById(R.id.txttitlemain);
			vi.setTag(holder);
		} else {
			holder = (ViewHolder) vi.getTag();
		}
		// Set on every bind, whether the row is new or recycled, so each row shows two lines of
		// title.
		holder.txttitlemain.setLines(2);
		holder.txttitlemain.setText(namearray[position]);
		return vi;
	}

	public class ViewHolder {
		TextView txttitlemain;
	}
}
