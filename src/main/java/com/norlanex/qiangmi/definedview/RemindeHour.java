/*
 * Shows a dialog with three reminder rows, each pairing a layout with a checkbox, and reports the
 * chosen RemindHourEnum value to a RemindHourListener. The dialog opens as soon as the object is
 * constructed, and any click on a row or box ends by dismissing it.
 */
package com.norlanex.qiangmi.definedview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.utils.RemindHourEnum;

public class RemindeHour implements View.OnClickListener {

	private AlertDialog dialog;
	private LinearLayout remind5Layout;
	private LinearLayout remind15Layout;
	private LinearLayout remind30Layout;

	private CheckBox remind5Box;
	private CheckBox remind15Box;
	private CheckBox remind30Box;
	
	private RemindHourListener listener;
	
	public RemindeHour(Context context){
		// show() runs before setContentView so the custom layout is installed on the shown dialog,
		// and the findViewById lookups below only find views once that layout is set.
		dialog = new AlertDialog.Builder(context).create();
		
		dialog.show();
		dialog.setContentView(R.layout.activity_bidding_dialog);
		dialog.setCanceledOnTouchOutside(true);
		
		remind5Layout = (LinearLayout)dialog.findViewById(R.id.bidding_remind_5_ll);
		remind15Layout = (LinearLayout)dialog.findViewById(R.id.bidding_remind_15_ll);
		remind30Layout = (LinearLayout)dialog.findViewById(R.id.bidding_remind_30_ll);
		
		remind5Box = (CheckBox)dialog.findViewById(R.id.bidding_remind_5_cb);
		remind15Box = (CheckBox)dialog.findViewById(R.id.bidding_remind_15_cb);
		remind30Box = (CheckBox)dialog.findViewById(R.id.bidding_remind_30_cb);
		
		remind5Layout.setOnClickListener(this);
		remind15Layout.setOnClickListener(this);
		remind30Layout.setOnClickListener(this);
		
		remind5Box.setOnClickListener(this);
		remind15Box.setOnClickListener(this);
		remind30Box.setOnClickListener(this);
	}
	
	public void setListener(RemindHourListener l) {
		this.listener = l;
	}
	
	/**
	 * setListener must be called before any click, since listener is used without a null check. A
	 * row click checks its box and then notifies, while a box click notifies without touching the
	 * check state here. Every path, the default included, ends in dismiss.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bidding_remind_5_ll:
			remind5Box.setChecked(true);
			listener.onHourSelected(RemindHourEnum.REMIND_5);
			break;
		case R.id.bidding_remind_15_ll:
			remind15Box.setChecked(true);
			listener.onHourSelected(RemindHourEnum.REMIND_15);
			break;
		case R.id.bidding_remind_30_ll:
			remind30Box.setChecked(true);
			listener.onHourSelected(RemindHourEnum.REMIND_30);
			break;
		case R.id.bidding_remind_5_cb:
			listener.onHourSelected(RemindHourEnum.REMIND_5);
			break;
		case R.id.bidding_remind_15_cb:
			listener.onHourSelected(RemindHourEnum.REMIND_15);
			break;
		case R.id.bidding_remind_30_cb:
			listener.onHourSelected(RemindHourEnum.REMIND_30);
			break;
		default:
			break;
		}
		dialog.dismiss();
	}

}
