/*
 * Handles the change-password reply: when result[0] is true it shows a success toast and closes
 * the activity held by the save listener; a false result does nothing here.
 */
package com.norlanex.qiangmi.activitys;

import com.norlanex.qiangmi.api.Callback;
import com.norlanex.qiangmi.utils.ToastUtil;

class ChangePasswordResultCallback implements Callback {

	final SaveClickListener parent;

	ChangePasswordResultCallback(SaveClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onResult(Object... result) {
		boolean success = (Boolean) result[0];
		if (success) {
			ToastUtil.showShort(parent.activity, "修改密码成功");
			parent.activity.finish();
		}
	}
}
