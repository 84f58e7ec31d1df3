/*
 * Records a row's check box change. It forwards the position and state to the adapter's
 * checkListener when one is set, then stores 1 or -1 for the position in
 * TongdaoAdapter.checkedStates. It also fires for setChecked calls made while binding.
 */
package com.norlanex.qiangmi.adapter;

import android.widget.CompoundButton;

class TongdaoCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final TongdaoAdapter adapter;
	private final int position;

	TongdaoCheckedListener(TongdaoAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
		if (adapter.checkListener != null) {
			adapter.checkListener.onItemCheck(position, checked);
		}

		if (checked) {
			TongdaoAdapter.checkedStates.put(position, 1);
		} else {
			TongdaoAdapter.checkedStates.put(position, -1);
		}
	}
}
