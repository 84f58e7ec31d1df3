/*
 * Passes the tapped grid position straight to the share screen, which decides what each share
 * choice does.
 */
package com.norlanex.qiangmi.activitys;

import android.view.View;
import android.widget.AdapterView;

/**
 * 分享选项点击事件
 */
class ShareItemClickListener implements AdapterView.OnItemClickListener {

	final ShareActivity outer;
	ShareItemClickListener(ShareActivity outer){
		this.outer = outer;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		outer.handleShareChoice(position);
	}
}
