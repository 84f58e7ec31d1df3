/*
 * Pager adapter over a public list of page views. It attaches each view when the pager creates its
 * page and detaches it when the page is destroyed.
 */
package com.norlanex.qiangmi.definedview;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import java.util.List;

public class ListGroupPagerAdapter extends PagerAdapter {
	/**
	 * A change to this list takes effect only after notifyDataSetChanged, which then asks
	 * getItemPosition about each attached page.
	 */
	public List items;
	final MyListGroupView listGroup;

	public ListGroupPagerAdapter(MyListGroupView listGroup, List items) {
		this.listGroup = listGroup;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void startUpdate(View view) {

	}

	@Override
	public Object instantiateItem(View view, int position) {
		((ViewPager) view).addView((View) items.get(position), 0);
		// The key returned is the view itself, matching the identity check in isViewFromObject.
		return items.get(position);
	}

	@Override
	public void destroyItem(View view, int position, Object object) {
		((ViewPager) view).removeView((View) object);
	}

	/**
	 * A page no longer in the list is dropped, so replaced pages leave the pager.
	 */
	@Override
	public int getItemPosition(Object object) {
		// Example: a page still at index 2 keeps position 2, while a page that is not found gives
		// -1.
		int position = items.indexOf(object);
		return position < 0 ? POSITION_NONE : position;
	}

	@Override
	public void finishUpdate(View view) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}
}
