/*
 * Tencent UI listener handed to the Qzone share; its completion, error and cancel callbacks all do
 * nothing, so the outcome is dropped.
 */
package com.norlanex.qiangmi.shareplatform;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class EmptyQQListener implements IUiListener {
	
	final TencentProxy proxy;
	
	EmptyQQListener(TencentProxy tencentproxy) {
		super();
		proxy = tencentproxy;
	}
	
	@Override
	public void onComplete(Object response) {
	}

	@Override
	public void onError(UiError e) {
	}

	@Override
	public void onCancel() {
	}
}
