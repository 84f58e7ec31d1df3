/*
 * Feeds a fixed grid of share options, pairing each position with a label and icon from the share
 * screen's arrays and reusing rows through a view holder.
 */
package com.norlanex.qiangmi.activitys;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlanex.qiangmi.R;

class ShareGridAdapter extends BaseAdapter {

	final ShareActivity outer;
	ShareGridAdapter(ShareActivity outer){
		this.outer = outer;
	}
	
	@Override
	public int getCount() {
		// Each position indexes labels and icons, so both arrays need at least eight entries.
		return 8;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShareGridViewHolder holder;
		// A new row is inflated and its views looked up once; a recycled row reuses the holder
		// stored in its tag.
		if (convertView == null) {
			holder = new ShareGridViewHolder(this);
			convertView = LayoutInflater.from(outer).inflate(R.layout.share_grid_list_item, null);
			holder.textView = (TextView) convertView.findViewById(R.id.mytxt);
			holder.imageView = (ImageView) convertView.findViewById(R.id.myimg);
			convertView.setTag(holder);
		} else
			holder = (ShareGridViewHolder) convertView.getTag();
		holder.textView.setText(outer.labels[position]);
		holder.imageView.setImageResource(outer.icons[position]);

		return convertView;
	}

}
