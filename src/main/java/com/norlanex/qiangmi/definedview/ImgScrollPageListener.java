/*
 * Keeps the dot indicators in step with the looping image pager by mapping each page position back
 * to an item index.
 */
package com.norlanex.qiangmi.definedview;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

class ImgScrollPageListener implements ViewPager.OnPageChangeListener {
	final MyImgScroll imgScroll;

	private final LinearLayout layout;
	private final int indicatorViewId;
	private final int normalImg;
	private final int selectImg;
	ImgScrollPageListener(MyImgScroll imgScroll, LinearLayout layout, int indicatorViewId, int normalImg, int selectImg) {
		this.imgScroll = imgScroll;
		this.layout = layout;
		this.indicatorViewId = indicatorViewId;
		this.normalImg = normalImg;
		this.selectImg = selectImg;
	}
	
	@Override
	public void onPageSelected(int position) {
		// Example: with 3 items, page 7 maps to index 1.
		imgScroll.curIndex = position % imgScroll.items.size();
		// The old dot is reset before the new one is lit. The layout needs one child per item,
		// each holding indicatorViewId.
		layout.getChildAt(imgScroll.prevIndex).findViewById(indicatorViewId)
				.setBackgroundResource(normalImg);
		layout.getChildAt(imgScroll.curIndex).findViewById(indicatorViewId)
				.setBackgroundResource(selectImg);
		imgScroll.prevIndex = imgScroll.curIndex;
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

}
