/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi.WXAPIFactory). The IWXAPI it makes asks
 * the PackageManager whether WeChat (com.tencent.mm) is installed, accepts registerApp, and hands
 * sendReq's request (a sign-in or a share) to WeChat in an intent.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

public class WXAPIFactory {
	private static final String WECHAT_PACKAGE = "com.tencent.mm";

	private WXAPIFactory() {
	}

	/**
	 * appId is ignored in this stub, unlike the WeChat SDK, whose handle is made for that app id.
	 */
	public static IWXAPI createWXAPI(Context context, String appId) {
		return new LocalWXAPI(context.getApplicationContext());
	}

	private static final class LocalWXAPI implements IWXAPI {
		private final Context context;

		LocalWXAPI(Context context) {
			this.context = context;
		}

		/**
		 * Accepted; there is no WeChat to register with.
		 */
		@Override
		public boolean registerApp(String appId) {
			return true;
		}

		@Override
		public boolean isWXAppInstalled() {
			try {
				context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
				return true;
			} catch (PackageManager.NameNotFoundException e) {
				return false;
			}
		}

		/**
		 * Starts WeChat with the request (a sign-in's scope and state, or a share's scene and
		 * message) in the extras; false when WeChat is not installed.
		 */
		@Override
		public boolean sendReq(BaseReq req) {
			if (!isWXAppInstalled()) {
				return false;
			}
			Intent intent = new Intent().setPackage(WECHAT_PACKAGE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
					.putExtra("transaction", req.transaction);
			if (req instanceof SendAuth.Req) {
				intent.putExtra("scope", ((SendAuth.Req) req).scope)
						.putExtra("state", ((SendAuth.Req) req).state);
			}
			if (req instanceof SendMessageToWX.Req) {
				SendMessageToWX.Req share = (SendMessageToWX.Req) req;
				intent.putExtra("scene", share.scene).putExtra("title", share.message.title)
						.putExtra("description", share.message.description)
						.putExtra("thumbData", share.message.thumbData);
				if (share.message.mediaObject instanceof WXWebpageObject) {
					intent.putExtra("webpageUrl", ((WXWebpageObject) share.message.mediaObject).webpageUrl);
				}
			}
			context.startActivity(intent);
			return true;
		}
	}
}
