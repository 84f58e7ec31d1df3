/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk.modelmsg.SendMessageToWX): the share request,
 * with its message and scene (0 a chat, 1 moments).
 */
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class SendMessageToWX {

	private SendMessageToWX() {
	}

	public static class Req extends BaseReq {
		public WXMediaMessage message;
		public int scene;
	}
}
