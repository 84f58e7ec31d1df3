/*
 * Caches one menu cell's icon, title and badge views between getView calls.
 */
package com.norlanex.qiangmi.menu;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	final MenuAdapter adapter;

	ViewHolder(MenuAdapter adapter) {
		this.adapter = adapter;
	}

	ImageView icon;
	TextView name;
	TextView num;
}
