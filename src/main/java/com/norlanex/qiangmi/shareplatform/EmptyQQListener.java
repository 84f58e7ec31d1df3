package com.norlanex.qiangmi.shareplatform;

/**
 * All three callbacks are empty, so the outcome of the QZone share is discarded.
 */
class EmptyQQListener implements com.tencent.tauth.b {
	
	final TencentProxy proxy;
	
	EmptyQQListener(TencentProxy tencentproxy) {
		super();
		proxy = tencentproxy;
	}
	
	@Override
	public void a(Object response) {
	}

	@Override
	public void a(com.tencent.tauth.d e) {
	}

	@Override
	public void a() {
	}
}
