package com.norlanex.qiangmi.definedview;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ae;
import android.view.View;

import java.util.List;

/**
 * Plain pager over a fixed list of views, one page per item.
 */
public class ListGroupPagerAdapter extends ae {
	public List items;
	final MyListGroupView listGroup;

	public ListGroupPagerAdapter(MyListGroupView listGroup, List items) {
		this.listGroup = listGroup;
		this.items = items;
	}

	@Override
	public int a() {
		return items.size();
	}

	@Override
	public boolean a(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public void a(View view) {

	}

	@Override
	public Object a(View view, int position) {
		((ViewPager) view).addView((View) items.get(position), 0);
		return items.get(position);
	}

	@Override
	public void a(View view, int position, Object object) {
		((ViewPager) view).removeView((View) items.get(position));
	}

	@Override
	public void b(View view) {
	}

	@Override
	public Parcelable b() {
		return null;
	}

	@Override
	public void a(Parcelable state, ClassLoader loader) {
	}
}
