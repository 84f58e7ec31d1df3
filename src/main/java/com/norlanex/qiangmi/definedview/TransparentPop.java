/*
 * Popup with a transparent background whose inner layout is filled by a PopContentInitializer and
 * slides in and out by animation. Style 1 shows its own block and a trans view, while any other
 * style uses the second content area. Closing runs the exit animation, and PopDismissAnimListener
 * dismisses the window when it ends.
 */
package com.norlanex.qiangmi.definedview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.norlanex.qiangmi.R;

public class TransparentPop extends PopupWindow {

	private Context context;

	private View contentView;

	private LinearLayout contentLayout;

	private PopContentInitializer initializer;

	private int width;
	private int height;

	private Animation enterAnim;
	private Animation exitAnim;

	private View transView;

	/**
	 * Any value other than 1 selects the second layout.
	 */
	private int style = 2;
	private boolean animated = true;

	public TransparentPop(int w, int h, Context context, int style, PopContentInitializer initializer) {
		super(context);
		this.width = w;
		this.height = h;
		this.context = context;
		this.initializer = initializer;

		this.style = style;
		initView();
	}

	private void initView() {
		contentView = LayoutInflater.from(context).inflate(R.layout.transparent_pop, null);
		if (style == 1) {
			LinearLayout layout = (LinearLayout) contentView.findViewById(R.id.tanspop_style1);
			layout.setVisibility(View.VISIBLE);
			// Style 1 hides the second content area so that only its own block shows.
			contentView.findViewById(R.id.style2_content).setVisibility(View.GONE);
			transView = contentView.findViewById(R.id.trans_view);

			contentLayout = (LinearLayout) contentView.findViewById(R.id.style1_content);
		} else {
			contentLayout = (LinearLayout) contentView.findViewById(R.id.style2_content);
		}

		// The initializer fills the chosen container before the window is sized and given its
		// content view; with a null initializer, the container stays as inflated.
		if (initializer != null) {
			initializer.initContent(contentLayout);
		}

		this.setWidth(width);
		this.setHeight(height);
		this.setContentView(contentView);
		this.setFocusable(true);
		this.setOutsideTouchable(true);

		// An empty drawable keeps the window see-through while still letting outside touches
		// dismiss it.
		this.setBackgroundDrawable(new BitmapDrawable());

		enterAnim = AnimationUtils.loadAnimation(context, R.anim.pop_translate_in);

		exitAnim = AnimationUtils.loadAnimation(context, R.anim.pop_translate_out);
		exitAnim.setAnimationListener(new PopDismissAnimListener(this));

	}

	public void playEnterAnimation() {
		contentLayout.startAnimation(enterAnim);
	}

	public void setContentBackground(int resId) {
		if (contentView != null) {
			contentView.setBackgroundResource(resId);
		}
	}

	public void setInAnimation(Animation enterAnim) {
		// Only the enter animation can be replaced; the exit animation keeps the dismiss listener
		// set in initView.
		this.enterAnim = enterAnim;
	}


	public void enableTouchDismiss(boolean enable) {
		// Passing false attaches nothing and leaves any listener set earlier in place.
		if (enable) {

			// transView exists only in style 1, so there a tap on it closes the popup; otherwise a
			// tap anywhere on the content view does.
			if (transView != null) {
				transView.setOnClickListener(new PopContentClickListener(this));
			} else {
				contentView.setOnClickListener(new PopOutsideClickListener(this));
			}


		}
	}

	public void dismissWithAnimation() {
		if (animated) {
			contentLayout.startAnimation(exitAnim);
		} else {
			dismiss();
		}
	}



}
