/*
 * Small popup showing one tappable text, which SearchLayout uses as the other choice in its
 * two-option type selector.
 */
package com.norlanex.qiangmi.definedview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.utils.ScreenUtils;

public class TextSelectPop extends PopupWindow {
	private Context context;
	private View contentView;
	private TextView selectText;
	
	public TextSelectPop(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	private void initView() {
		
		contentView = LayoutInflater.from(context).inflate(R.layout.textselect_layout, null);
		selectText = (TextView) contentView.findViewById(R.id.text_select1);

		// The size is given in dp and converted to pixels: 50 by 40 dp.
		this.setWidth(ScreenUtils.dip2px(context, 50.0F));
		this.setHeight(ScreenUtils.dip2px(context, 40.0F));
		// A non-null background with outside touch enabled lets a touch outside close the popup;
		// being focusable lets it receive the back key.
		this.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.setContentView(contentView);

		
	}
	
	public String getSelectedText() {
		return selectText.getText().toString();
	}
	
	public void setOnSelectClickListener(View.OnClickListener listener) {
		// Null is ignored, so an existing listener is never cleared this way.
		if (listener != null) {
			selectText.setOnClickListener(listener);
		}
	}

	public void setText(String text) {
		this.selectText.setText(text);
	}
}
