/*
 * Builds a placeholder overlay that starts hidden: a RelativeLayout with a centered column holding
 * an image and a no-data text, with a refresh icon to the left of the text. showWithMessage
 * optionally replaces the text, attaches the overlay to a parent and makes it visible. After that,
 * hide and show only toggle visibility. The retry listener sits on the inner column, so taps on
 * the empty area around the column do not reach it.
 */
package com.norlanex.qiangmi.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.norlanex.qiangmi.R;

public class EmptyView {
	Context context;

	ViewGroup rootView;

	LinearLayout container;

	ImageView imageView;

	TextView textView;

	View.OnClickListener clickListener;

	/**
	 * Serves both as the overlay's view id and as the id looked up under parentGroup, so a child
	 * there with id 1 receives the overlay instead of parentGroup itself.
	 */
	private int containerId = 1;

	private boolean attached;
	/**
	 * Field initializers run before the constructor body, so this is already true when buildView
	 * reads it.
	 */
	private boolean showRefresh = true;
	/**
	 * Zero keeps the default image set in buildView.
	 */
	private int imageResId;
	private ViewGroup contentParent;
	ViewGroup parentGroup;
	Activity activity;

	public EmptyView(Activity context) {
		this.activity = context;
		this.context = context;
		// buildView adds its views to rootView, so rootView must exist before the call.
		rootView = new RelativeLayout(context);
		buildView();
	}

	public void buildView() 
	{
		rootView.setVisibility(View.GONE);
		rootView.setId(containerId);
		container = new LinearLayout(context);
		container.setOrientation(LinearLayout.VERTICAL);
		container.setGravity(Gravity.CENTER);
		imageView = new ImageView(context);
		imageView.setImageResource(R.drawable.tbc_tip);
		container.setBackgroundResource(R.drawable.empty_background);
		container.setFocusable(false);
		container.addView(imageView);
		LinearLayout textLayout = new LinearLayout(context);
		textLayout.setGravity(Gravity.CENTER);
		textLayout.setOrientation(LinearLayout.HORIZONTAL);
		textView = new TextView(context);
		textView.setText(context.getString(R.string.no_data));
		textView.setTextSize(18);
		textView.setTextColor(Color.BLACK);
		
		if (showRefresh) 
		{
			Resources res = context.getResources();
			Drawable drawable = res.getDrawable(R.drawable.button_refresh);
			//必须设置图片大小，否则不显示
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); 
			textView.setCompoundDrawables(drawable, null, null, null); //设置左图标 ，leftimg左上右下  
		}

		textLayout.addView(textView);
		RelativeLayout.LayoutParams params = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Centers the column inside the full-size overlay; the 20 dp margins are converted to
		// pixels for the screen.
		params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		params.topMargin = ScreenUtils.dip2px(context, 20);
		params.bottomMargin = ScreenUtils.dip2px(context, 20);
		container.addView(textLayout);
		rootView.addView(container, params);
	}

	public void setRetryListener(View.OnClickListener listener) {
		clickListener = listener;
		container.setOnClickListener(listener);
	}

	/**
	 * The attach target is chosen in a fixed order: contentParent first, then the activity's
	 * content view, then parentGroup. Only the first one present is used on each call.
	 */
	public void showWithMessage(String message) 
	{
		if (message != null) {
			textView.setText(message);
		}
		
		if(imageResId != 0)
		{
			imageView.setImageResource(imageResId);
		}

		if (contentParent != null) 
		{
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
					android.view.ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

			// On an empty parent, index -1 gives null, so the overlay is simply added.
			int count = contentParent.getChildCount();
			View child = contentParent.getChildAt(count - 1);

			// When the overlay is already the last child, removing and re-adding it keeps it as
			// the topmost child.
			if (child == rootView) {
				contentParent.removeView(rootView);
			}
			contentParent.addView(rootView, params);


			attached = true;
		} 
		else if (activity != null) 
		{
			//如果视图没有添加到activity内容视图中，添加到内容视图
			if(!attached)
			{
				ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
						android.view.ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				
				activity.addContentView(rootView, params);
				attached = true;
			}
		} 
		else if (parentGroup != null) 
		{
			if (!attached) {
				ViewGroup group = (ViewGroup) parentGroup
						.findViewById(containerId);

				ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				if (group != null) {
					group.addView(rootView, params);
				} else {
					parentGroup.addView(rootView, params);
				}
				attached = true;
			}
		}
		
		rootView.setVisibility(View.VISIBLE);

	}

	/**
	 * Reflects visibility only; an overlay made visible by show without ever being attached still
	 * reports true.
	 */
	public boolean isShowing() {
		return rootView.getVisibility() == View.VISIBLE;
	}
	
	/**
	 * The overlay stays attached, so a later show displays it in the same place.
	 */
	public void hide()
	{
		try 
		{
			rootView.setVisibility(View.GONE);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void show()
	{
		try 
		{
			rootView.setVisibility(View.VISIBLE);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

}
