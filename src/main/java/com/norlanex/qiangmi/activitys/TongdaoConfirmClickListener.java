/*
 * Confirms the channel choice: with nothing selected, or state 0, it shows a toast and stays;
 * otherwise it returns the selected items and their ids to the caller and closes.
 */
package com.norlanex.qiangmi.activitys;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.norlanex.qiangmi.utils.ToastUtil;

import java.io.Serializable;

class TongdaoConfirmClickListener implements View.OnClickListener {
	
	final TongdaoActivity outer;
	TongdaoConfirmClickListener(TongdaoActivity outer){
		this.outer = outer;
	}

	@Override
	public void onClick(View v) {
		
		if (outer.selectedItems == null || outer.selectedItems.size() == 0
				|| outer.state == 0) {
			ToastUtil.showShort(outer, "你还没有选择任何通道");
			return;
		} else {
		
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < outer.selectedItems.size(); i++)
				sb.append(outer.selectedItems.get(i).getPlatname() + ",");
			String result = sb.toString();
			result = result
					.substring(0, result.length() - 1);
			// The launching intent is reused as the result, so its own extras travel back along
			// with name and ids.
			Intent intent = outer.getIntent();
			intent.putExtra("name",
					(Serializable) outer.selectedItems);
			intent.putExtra("ids",
					(Serializable) outer.selectedIds);

			outer.setResult(Activity.RESULT_OK, intent);
			outer.finish();
		}
	}

}
