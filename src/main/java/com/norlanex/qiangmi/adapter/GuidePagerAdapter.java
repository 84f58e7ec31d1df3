/*
 * Feeds a list of prepared guide page views to a ViewPager and wires the start button on the last
 * page. Pressing that button runs GuideStartClickListener. It first stores isFirstIn as false in
 * the "qiangmi_pref" preferences, then opens HomeActivity and finishes the guide activity. Each
 * page view also serves as its own key object.
 */
package com.norlanex.qiangmi.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.activitys.HomeActivity;

import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {
	private List pages;
	private Activity activity;

	public GuidePagerAdapter(List pages, Activity activity) {
		super();
		this.pages = pages;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return pages != null ? pages.size() : 0;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) pages.get(position), 0);

		// The last guide page carries the start button
		if (position == pages.size() - 1) {
			// Runs after addView because findViewById on the container only finds views of pages
			// already attached to it.
			Button button = (Button) container.findViewById(R.id.iv_start_qiangmi_btn);
			button.setOnClickListener(new GuideStartClickListener(this));
		}

		return pages.get(position);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) pages.get(position));
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// This works because instantiateItem returns the page view itself as the key.
		return view == object;
	}

	final void launchHome() {
		Intent intent = new Intent(activity, HomeActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}

	final void markFirstRunDone() {
		SharedPreferences sp = activity.getSharedPreferences("qiangmi_pref", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		edit.putBoolean("isFirstIn", false);
		// commit writes synchronously, so the flag is saved before launchHome finishes the
		// activity.
		edit.commit();
	}

	@Override
	public void startUpdate(View container) {

	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

}
