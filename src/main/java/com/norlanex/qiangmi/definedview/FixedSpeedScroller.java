/*
 * A Scroller that ignores any requested scroll duration and uses its own, 500 ms unless changed.
 * It can replace a ViewPager's internal scroller so that page changes run at this fixed speed.
 */
package com.norlanex.qiangmi.definedview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.Scroller;

import java.lang.reflect.Field;

public class FixedSpeedScroller extends Scroller {

	private int duration = 500;
    Context context;

	public FixedSpeedScroller(Context context) {
		super(context);
        this.context = context;
	}

	public void setDuration(int time) {
		duration = time;
	}

	public void attachToViewPager(ViewPager viewpager,int duration) {
		try {
			Field mScroller;
			// Uses reflection on ViewPager's private mScroller field; if the lookup or assignment
			// fails, the exception is dropped and the pager keeps its own scroller.
			mScroller = ViewPager.class.getDeclaredField("mScroller");
			mScroller.setAccessible(true);
			setDuration(duration);
			mScroller.set(viewpager, this);
		} catch (Exception e) {
		}
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		super.startScroll(startX, startY, dx, dy, this.duration);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy) {
		super.startScroll(startX, startY, dx, dy, duration);
	}
}
