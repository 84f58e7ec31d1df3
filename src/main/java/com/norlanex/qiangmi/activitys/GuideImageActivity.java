/*
 * Shows four introductory pages in a ViewPager with a row of dot indicators, where the disabled
 * dot marks the current page. initPages must run before initDots, because the dot array is sized
 * from the page list. Each dot is taken from the dots layout by index, so that layout needs at
 * least as many children as there are pages. onPageSelected forwards to selectPage, which moves
 * the disabled state from the old dot to the new one.
 */
package com.norlanex.qiangmi.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.adapter.GuidePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * app引导页
 */
public class GuideImageActivity extends Activity implements ViewPager.OnPageChangeListener {

	private ViewPager viewPager;
	private GuidePagerAdapter pagerAdapter;
	private List pageViews;
	private ImageView[] dots;
	private int currentPage;

	private void initPages() {
		LayoutInflater inflater = LayoutInflater.from(this);
		this.pageViews = new ArrayList();
		pageViews.add(inflater.inflate(R.layout.guide_image_page_one, null));
		pageViews.add(inflater.inflate(R.layout.guide_image_page_two, null));
		pageViews.add(inflater.inflate(R.layout.guide_image_page_three, null));
		pageViews.add(inflater.inflate(R.layout.guide_image_page_four, null));
		this.pagerAdapter = new GuidePagerAdapter(pageViews, this);
		this.viewPager = (ViewPager) findViewById(R.id.viewpager);
		this.viewPager.setAdapter(this.pagerAdapter);
		this.viewPager.setOnPageChangeListener(this);
	}

	private void initDots() {
		LinearLayout dotsLayout = (LinearLayout) findViewById(R.id.guide_image_page_ll);
		this.dots = new ImageView[pageViews.size()];
		for (int i = 0; i < pageViews.size(); i++) {
			this.dots[i] = ((ImageView) dotsLayout.getChildAt(i));
			this.dots[i].setEnabled(true);
		}
		this.currentPage = 0;
		// Page 0 is shown first, so its dot starts disabled while the rest stay enabled.
		this.dots[this.currentPage].setEnabled(false);
	}

	/**
	 * Ignores positions outside 0 to 3 for four pages, and ignores a repeat of the current page.
	 * Moving from 0 to 2 disables dot 2, re-enables dot 0 and sets currentPage to 2.
	 */
	private void selectPage(int newPosition) {
		if ((newPosition < 0) || (newPosition > pageViews.size() - 1)
				|| (this.currentPage == newPosition)) {
			return;
		}
		this.dots[newPosition].setEnabled(false);
		this.dots[this.currentPage].setEnabled(true);
		this.currentPage = newPosition;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		selectPage(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide_main);

		initPages();
		initDots();
	}
}
