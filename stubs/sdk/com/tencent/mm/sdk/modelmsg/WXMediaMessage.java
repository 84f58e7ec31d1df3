/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk.modelmsg.WXMediaMessage): a shared message, its
 * texts, its media object and its thumbnail. setThumbImage keeps the thumbnail as JPEG bytes.
 */
package com.tencent.mm.sdk.modelmsg;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class WXMediaMessage {
	public String title;
	public String description;
	public byte[] thumbData;
	public String mediaTagName;
	public String messageAction;
	public IMediaObject mediaObject;

	public WXMediaMessage() {
	}

	/**
	 * Stores bitmap as JPEG bytes in thumbData. The bitmap itself is not kept.
	 */
	public final void setThumbImage(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
		thumbData = out.toByteArray();
	}

	/** The content of a message: a web page, an image, and so on. */
	public interface IMediaObject {
	}
}
