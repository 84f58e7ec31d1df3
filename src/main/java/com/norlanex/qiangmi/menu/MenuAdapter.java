/*
 * Adapter that builds one cell per MenuItem for MenuView, binding its icon, title and badge, with
 * every cell given an equal share of the screen width. refresh asks the owning MenuView to rebind
 * its existing children through getView.
 */
package com.norlanex.qiangmi.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.utils.ScreenUtils;

import java.util.List;

public class MenuAdapter extends BaseAdapter {
	private List items;
	private MenuView menuView;
	private int itemWidth;
	private Context context;

	public MenuAdapter(Context context, List items, MenuView menuView) {
		this.context = context;
		this.items = items;
		this.menuView = menuView;

		// Width is fixed at construction, e.g. a 1080 px screen and 4 items gives 270 px each; an
		// empty list would divide by zero.
		itemWidth = ScreenUtils.getScreenWidth(context) / items.size();
	}

	public MenuItem getMenuItem(int position) {
		return (MenuItem) items.get(position);
	}

	public void refresh() {
		menuView.refresh();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getMenuItem(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		// Only a new cell is inflated and its child views cached in a ViewHolder tag; a recycled
		// view reuses its holder.
		if(convertView == null) {
			holder = new ViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.menu_option_item, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.option_item_icon);
			holder.name = (TextView) convertView.findViewById(R.id.option_item_name);
			holder.num = (TextView) convertView.findViewById(R.id.option_item_num);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Layout params are set on every bind, so cells rebound by MenuView.refresh keep the equal
		// width.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.MATCH_PARENT);
		convertView.setLayoutParams(params);

		MenuItem option = getMenuItem(position);
		holder.name.setVisibility(View.VISIBLE);

		// The icon is looked up by name from the tag and enabled state, e.g. tag home gives
		// menu_home_blue or menu_home_grey; getIdentifier returns 0 when no such drawable exists.
		if(option.isEnabled()){
			holder.icon.setImageResource(context.getResources().getIdentifier("menu_" + option.getTag()+ "_blue", "drawable", context.getPackageName()));
			holder.name.setTextColor(context.getResources().getColor(R.color.blue));
		}else{
			holder.icon.setImageResource(context.getResources().getIdentifier("menu_" + option.getTag()+ "_grey", "drawable", context.getPackageName()));
			holder.name.setTextColor(context.getResources().getColor(R.color.color_3));
		}
		// The badge view is shown only for a positive count.
		if(option.getBadgeNum() > 0){
			holder.num.setVisibility(View.VISIBLE);
		}else{
			holder.num.setVisibility(View.GONE);
		}

		holder.name.setText(option.getTitle());

		return convertView;
	}
}
