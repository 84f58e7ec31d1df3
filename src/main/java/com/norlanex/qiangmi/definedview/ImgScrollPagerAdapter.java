package com.norlanex.qiangmi.definedview;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ae;
import android.view.View;

/**
 * Adapter for an endless loop: more than one item reports Integer.MAX_VALUE pages, and each
 * position is reduced modulo the item count.
 */
class ImgScrollPagerAdapter extends ae {
	final MyImgScroll imgScroll;

	ImgScrollPagerAdapter(MyImgScroll imgScroll) {
		this.imgScroll = imgScroll;
	}

	@Override
	public int a() {
		// A single item gives exactly one page, so it cannot be swiped. Zero items still reports
		// Integer.MAX_VALUE and would divide by zero below.
		return imgScroll.items.size() == 1 ? imgScroll.items.size()
				: Integer.MAX_VALUE;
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

		// Views are reused, so before a view is added again it must be detached, or addView throws
		// because it already has a parent.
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
	public void a(View view, int position, Object object) {

	}

	@Override
	public void b(View view) {

	}

	@Override
	public void c() {
		super.c();
	}

	@Override
	public Parcelable b() {
		return null;
	}

	@Override
	public void a(Parcelable state, ClassLoader loader) {

	}

}
