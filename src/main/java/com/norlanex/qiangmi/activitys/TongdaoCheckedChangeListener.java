/*
 * Handles the select-all toggle: checked puts the adapter in mode 1 and selects every index of
 * data; unchecked uses mode 2 and clears the selection.
 */
package com.norlanex.qiangmi.activitys;

import android.widget.CompoundButton;

/**
 * 全选/反选按钮
 */
class TongdaoCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

	final TongdaoActivity outer;
	TongdaoCheckedChangeListener(TongdaoActivity outer){
		this.outer = outer;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {

			// Before the adapter exists the toggle changes nothing, leaving selectedIds as it was.
			if (outer.adapter != null) {
				outer.adapter.setCheckMode(1);
				outer.selectedIds.clear();
				for (int i = 0; i < outer.data.size(); i++)
					outer.selectedIds.add(i);
			}
		} else {
			if (outer.adapter != null) {
				outer.adapter.setCheckMode(2);
				outer.selectedIds.clear();
			}
		}
	}
}
