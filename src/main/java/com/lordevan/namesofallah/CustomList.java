/*
 * Turns two index-aligned string lists into list rows, each showing the id and name at one
 * position; NameList builds it over the lists it fills from the database.
 */
package com.lordevan.namesofallah;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomList extends ArrayAdapter<String> {
	Context context;
	ArrayList<String> name;
	ArrayList<String> id;
	TextView tvId;
	TextView tvName;

	public CustomList(Context context, int textViewResourceId,
			ArrayList<String> name,ArrayList<String> id) {
		super(context, textViewResourceId, name);
		this.context = context;
		this.name = name;
		this.id=id;
	}

	/**
	 * The row count comes from the name list given to the superclass, so id must hold at least as
	 * many entries; each call inflates a new row rather than reusing convertView.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater;
		View view;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);		
		view = inflater.inflate(R.layout.custom_list, parent, false);
		tvName = (TextView) view.findViewById(R.id.tvName);
		tvName.setText(id.get(position)+" | "+name.get(position));
		return view;
	}

}
