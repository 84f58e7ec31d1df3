/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk.modelmsg.WXWebpageObject): a web page as the
 * media object of a shared message.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
	public String webpageUrl;

	public WXWebpageObject() {
	}
}
