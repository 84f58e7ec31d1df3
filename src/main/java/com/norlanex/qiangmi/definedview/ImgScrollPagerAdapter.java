/*
 * Adapter for a looping image carousel that reports a huge page count and reuses the item views,
 * taking each position modulo the item count.
 */
package com.norlanex.qiangmi.definedview;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;

class ImgScrollPagerAdapter extends PagerAdapter {
	final MyImgScroll imgScroll;

	ImgScrollPagerAdapter(MyImgScroll imgScroll) {
		this.imgScroll = imgScroll;
	}

	@Override
	public int getCount() {
		// One image gives a single page with no looping; items must be non-empty, because every
		// position is taken modulo its size.
		return imgScroll.items.size() == 1 ? imgScroll.items.size()
				: Integer.MAX_VALUE;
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

		// A view can have only one parent, so once every item is attached, the view for this
		// position is detached before being added again.
		if (((ViewPager) view).getChildCount() == imgScroll.items.size()) {
			((ViewPager) view)
					.removeView((View) imgScroll.items.get(position
							% imgScroll.items.size()));
		}

		((ViewPager) view).addView(
				(View) imgScroll.items.get(position % imgScroll.items.size()),
				0);

		return imgScroll.items.get(position % imgScroll.items.size());
	}

	@Override
	public void destroyItem(View view, int position, Object object) {

	}

	@Override
	public void finishUpdate(View view) {

	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {

	}

}
