/*
 * Offers an eight-cell grid of share targets. A grid click listener passes the tapped position to
 * handleShareChoice, which sends WeChat, SMS, QQ, Tencent Weibo or email shares. Positions 3 and 5
 * have no case, so tapping them does nothing. The WeChat API and the Tencent client are created
 * once in init. onActivityResult passes every result on to the Tencent client.
 */
package com.norlanex.qiangmi.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.GridView;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.base.BaseActivity;
import com.norlanex.qiangmi.shareplatform.TencentProxy;
import com.norlanex.qiangmi.utils.BitmapUtils;
import com.norlanex.qiangmi.utils.TitleBarUtil;
import com.norlanex.qiangmi.utils.ToastUtil;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

public class ShareActivity extends BaseActivity {

	private GridView gridView;

	private IWXAPI wxApi;
	private String name;
	/**
	 * icons and labels line up by index with each other and with the positions in
	 * handleShareChoice; a new target needs an entry in both arrays and a case in the switch.
	 */
	int[] icons=new int[]{//设置九宫格要放的图片
			R.drawable.share_icon_weixin,
			R.drawable.share_icon_pengyouquan,
			R.drawable.share_icon_duanxin,
			R.drawable.share_icon_weibo,
			R.drawable.share_icon_qq,
			R.drawable.share_icon_renren,
			R.drawable.share_icon_qqweibo,
			R.drawable.share_icon_youjian
	};
	String[] labels=new String[]{//设置九宫格要放的文字
			 "微信好友","微信朋友圈","短信","新浪微博","QQ好友","人人网","腾讯微博","邮件"
	};
	private Tencent tencent;
	/**
	 * shareToWeChat copies scene into the request, so it has to be set before that call.
	 */
	private int scene = 0;//微信分享，0分享给好友，1分享到朋友圈
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_share);
		init();
	}
	
	private void init() {
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		name = getIntent().getStringExtra("name");
		// The Tencent client is kept so onActivityResult can pass results to it.
		tencent = TencentProxy.getInstance().init(this).getTencent();
		initGrid();	
		setListeners();
	}
	void handleShareChoice(int position){
		switch (position) {
		case 0:
			scene = 0;
			//微信好友分享
			shareToWeChat();
			break;
		case 1:
			scene = 1;
			//微信朋友圈分享
			shareToWeChat();
			break;
		case 2:
			//短信
			sendSms();
			break;

		case 4://QQ
			shareToQQ();
			break;
		case 6:
			shareToTencentWeibo();
			break;
		case 7:
			//邮件
			sendEmail("实现域名快速抢购，请下载抢米客户端，地址：shop.example");
			break;
		}
	}
	/**
	 * @Title: sendEmail
	 * @Description:邮件功能
	 */
	private void sendEmail(String content) {
              Intent intent = new Intent(Intent.ACTION_SEND); 
              intent.setType("message/rfc822");
              intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"service@mail.example"}); 
              intent.putExtra(Intent.EXTRA_SUBJECT, "抢米android客户端"); 
              intent.putExtra(Intent.EXTRA_TEXT, content); 
              // Request codes 1001 here and 1002 for SMS are also passed to the Tencent client in
              // onActivityResult, because it receives every result.
              startActivityForResult(Intent.createChooser(intent, "请选择邮件发送软件"),1001);
	}
	private String buildTransactionId(String type) { 
		// Example: type "text" at millisecond 12345 gives "text12345"; a null type gives only
		// "12345".
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : 
			type + System.currentTimeMillis(); 
		} 
	/**
	 * @Title: setListeners
	 * @Description:设置监听器
	 */
	private void setListeners() {
		gridView.setOnItemClickListener(new ShareItemClickListener(ShareActivity.this));
	}
	/**
	 * @Title: shareToTencentWeibo
	 * @Description:腾讯微博
	 */
	private void shareToTencentWeibo() {
		TencentProxy.getInstance().loginAndSharePicture(this);
	}
	/**
	 * @Title: sendSms
	 * @Description:发送短信
	 */
	private void sendSms() {
		Uri smsToUri = Uri.parse("smsto:");
		 Intent mIntent = new Intent(android.content.Intent.ACTION_VIEW, smsToUri); 
		 mIntent.putExtra("sms_body", "我要下载抢米"); 
		 mIntent.setType("vnd.android-dir/mms-sms"); 
		 startActivityForResult(mIntent,1002);
	}
	/**
	 * @Title: shareToQQ
	 * @Description:腾讯QQ
	 */
	private void shareToQQ() {
		TencentProxy.getInstance().init(this).shareToQZone(this);
	}
	/**
	 * @Title: shareToWeChat
	 * @Description:微信好友分享
	 */
	private void shareToWeChat() {
		// If WeChat is missing, a toast is shown and no request is built.
		if (!wxApi.isWXAppInstalled()) {
			ToastUtil.showToast(ShareActivity.this, "未安装微信", 1000);
			return;
		}

		// init a webpage object
		WXWebpageObject webpageObject = new WXWebpageObject();
		webpageObject.webpageUrl = "http://shop.example/";
		WXMediaMessage wxMediaMessage = new WXMediaMessage();
		wxMediaMessage.mediaObject = webpageObject;
		Bitmap originalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.aa);
		Bitmap scaledBitmap=BitmapUtils.scaleBitmap(originalBitmap, 150, 150);
		// The original bitmap is recycled once it has been scaled; from here on only scaledBitmap
		// is used, as the thumbnail.
		originalBitmap.recycle();
		wxMediaMessage.setThumbImage(scaledBitmap);
		wxMediaMessage.description = "";
		// If the "name" extra is absent, Java string concatenation puts the text "null" into the
		// title.
		wxMediaMessage.title = name + "—来自抢米客户端分享";
		wxMediaMessage.mediaTagName = "whate??";
		wxMediaMessage.messageAction="aaaa";
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransactionId("text");
		req.message = wxMediaMessage;
		req.scene = scene;
		wxApi.sendReq(req);
	}
	/**
	 * @Title: initGrid
	 * @Description:初始化控件
	 */
	private void initGrid() {
		TitleBarUtil.setLeftBackFinish(ShareActivity.this, true);
		TitleBarUtil.setTitle(ShareActivity.this, "分享赚佣金");
		gridView = (GridView) findViewById(R.id.mygrid);
		gridView.setAdapter(new ShareGridAdapter(ShareActivity.this));
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		// Hands the QQ share and login results to the client they came from.
		if(tencent!=null){
			tencent.onActivityResult(requestCode, resultCode, data);
		}
	}
}
