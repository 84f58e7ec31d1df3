/*
 * Handles the submit-order reply: it closes the loading dialog, toasts the success text, and on
 * failure either sends the user to login or reopens the top-up dialog.
 */
package com.norlanex.qiangmi.activitys;

import android.content.Intent;
import android.util.Log;

import com.norlanex.qiangmi.api.Callback;
import com.norlanex.qiangmi.utils.ToastUtil;

class PayResultCallback implements Callback {

	final PayOptionClickListener outer;
	
	PayResultCallback(PayOptionClickListener outer){
		this.outer = outer;
	}
	@Override
	public void onResult(Object... param) {
		
		outer.outer.loadingDialog.dismiss(); // 隐藏对话框
		if ((Boolean) param[0]) {
			ToastUtil.showShort(
					outer.outer, (String) param[1]);
		} else { // 响应失败

		
			// On failure param[1] is an Integer code: 2 and 3 share the login path, 1 marks the
			// balance short and sends message 2, and other codes do nothing.
			if (param.length == 2) {
				Log.d("order", "param[1]=="+param[1]);
				
				switch ((Integer) param[1]) {
				case 2 : // 登录过期退出登录
				case 3 :
					outer.outer.loggedIn = false;
					Intent intent = new Intent(
							outer.outer,
							LoginActivity.class);
					intent.putExtra("source", 1);
					outer.outer.startActivity(intent);
					break;
				case 1 : // 余额不足或出错
					outer.outer.enoughBalance = false;
					outer.outer.handler.sendEmptyMessage(2);
					break;
				}
			}
		}
	}
}
