/*
 * Fills in a title bar inside an activity or view through fixed ids: a back area on the left, a
 * title or custom view in the middle, and an icon, a pair of icons or a text button on the right.
 * Each method looks up its views by id, and most skip their work when a checked view is missing.
 * setLeftBackFinish wires the back area to close the activity.
 */
package com.norlanex.qiangmi.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.base.BaseActivity;

public class TitleBarUtil {
	/**
	 * Hides the single right icon and shows two icons in its place. Tags 1 and 2 let one shared
	 * listener tell the icons apart through getTag.
	 */
	public static void setRightIcons(Activity ctx, int res1, int res2,
			OnClickListener listener) {
		ImageView rightIv = (ImageView) ctx.findViewById(R.id.right_iv);
		rightIv.setVisibility(View.GONE);
		ImageView rightFirstIv = (ImageView) ctx
				.findViewById(R.id.right_first_iv);
		rightFirstIv.setVisibility(View.VISIBLE);
		rightFirstIv.setTag(1);
		ImageView rightSecondIv = (ImageView) ctx
				.findViewById(R.id.right_second_iv);
		rightSecondIv.setVisibility(View.VISIBLE);
		rightSecondIv.setTag(2);
		if (rightFirstIv != null && rightSecondIv != null) {
			rightFirstIv.setImageResource(res1);
			rightSecondIv.setImageResource(res2);
			rightFirstIv.setOnClickListener(listener);
			rightSecondIv.setOnClickListener(listener);
		}
	}

	public static void setRightIconWithTagFromActivity(Activity ctx, int res,
			boolean hasTag, OnClickListener listener) {
		setRightIconWithTag(ctx.getWindow().getDecorView(), res, hasTag,
				listener);
	}

	/**
	 * Only the icon is checked for null. The listener goes on the whole left layout, so a tap
	 * anywhere in it counts.
	 */
	public static void setLeftBack(Activity ctx, OnClickListener listener) {
		ImageView leftIv = (ImageView) ctx.findViewById(R.id.left_iv);
		LinearLayout leftLayout = (LinearLayout) ctx.findViewById(R.id.left);
		if (leftIv != null) {
			leftIv.setImageResource(R.drawable.arrow_back);
			leftLayout.setOnClickListener(listener);
		}
	}

	/**
	 * Each call adds another TextView to the middle area, so calling it twice shows both titles.
	 */
	public static void setTitle(Activity ctx, String title) {
		LinearLayout midLayout = (LinearLayout) ctx.findViewById(R.id.middle);
		if (midLayout != null) {
			TextView tvTitle = new TextView(ctx);
			tvTitle.setText(title);
			tvTitle.setTextColor(Color.WHITE);
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			midLayout.addView(tvTitle);
		}
	}

	/**
	 * Replaces the right icon with a text button in 15 sp; nothing changes unless both views are
	 * found.
	 */
	public static void setRightText(Activity ctx, String text,
			OnClickListener listener) {
		ImageView rightIv = (ImageView) ctx.findViewById(R.id.right_iv);
		Button rightTv = (Button) ctx.findViewById(R.id.right_btn_tv);
		if (rightIv != null && rightTv != null) {
			rightIv.setVisibility(View.GONE);
			rightTv.setText(text);
			rightTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			rightTv.setVisibility(View.VISIBLE);
			rightTv.setOnClickListener(listener);
		}
	}

	public static void setTitleInView(Context context, View layout,
			String title) {
		LinearLayout midLayout = (LinearLayout) layout.findViewById(R.id.middle);
		if (midLayout != null) {
			TextView tvTitle = new TextView(context);
			tvTitle.setText(title);
			tvTitle.setTextColor(Color.WHITE);
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			midLayout.addView(tvTitle);
		}
	}

	/**
	 * The tag view is shown next to the icon only when hasTag is true. A null listener leaves any
	 * earlier listener in place.
	 */
	public static void setRightIconWithTag(View view, int res, boolean hasTag,
			OnClickListener listener) {
		ImageView rightIv = (ImageView) view.findViewById(R.id.right_iv);
		TextView rightTagIv = (TextView) view.findViewById(R.id.right_tag_iv);
		if (rightIv != null) {
			rightIv.setImageResource(res);
			if (hasTag) {
				rightTagIv.setVisibility(View.VISIBLE);
			} else {
				rightTagIv.setVisibility(View.GONE);
			}
			if (listener != null) {
				rightIv.setOnClickListener(listener);
			}
		}
	}

	/**
	 * Searches the whole window's view tree for the middle area.
	 */
	public static void addToActivityMiddle(View view, Activity ctx) {
		addToMiddle(view, ctx.getWindow().getDecorView());
	}
	
	public static void addToMiddle(View view, View parent) {
		LinearLayout midLayout = (LinearLayout) parent.findViewById(R.id.middle);
		if (midLayout != null) {
			midLayout.addView(view);
		}
	}
	
	/**
	 * With toFinish false, only the icon changes and any existing listener stays; with true, a tap
	 * finishes ctx.
	 */
	public static void setLeftBackFinish(BaseActivity ctx, boolean toFinish) {
		ImageView leftIv = (ImageView) ctx.findViewById(R.id.left_iv);
		LinearLayout leftLayout = (LinearLayout) ctx.findViewById(R.id.left);
		if (leftIv != null) {
			leftIv.setImageResource(R.drawable.arrow_back);
			if (toFinish) {
				leftLayout.setOnClickListener(new FinishClickListener(ctx));
			}
		}
	}
	
}
