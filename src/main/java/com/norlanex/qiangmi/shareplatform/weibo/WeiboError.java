package com.norlanex.qiangmi.shareplatform.weibo;

/**
 * 微博请求的错误信息
 */
public class WeiboError {
	private String message;

	/**
	 * Never null; a null message reads as an unknown error.
	 */
	public static WeiboError parse(String message) {
		WeiboError weiboError = new WeiboError();
		weiboError.message = message;
		return weiboError;
	}

	@Override
	public String toString() {
		// A null message prints 未知错误, so toString never shows the word null.
		return "微博错误: " + (message == null ? "未知错误" : message);
	}
}
