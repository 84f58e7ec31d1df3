/*
 * Login screen with a name-and-password form and three third-party authorization routes. onCreate
 * sets the layout and calls initAll, which finds the views, prepares the API client, the loading
 * dialog and wxApi, then attaches listener objects that call back into this activity's
 * package-level methods and fields. Each third-party route first checks for an active network and
 * shows a toast when there is none. The WBProxy route also relies on onActivityResult to forward
 * results.
 */
package com.norlanex.qiangmi.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.api.ApiService;
import com.norlanex.qiangmi.base.BaseActivity;
import com.norlanex.qiangmi.bidding.EventBus;
import com.norlanex.qiangmi.definedview.LoadingDialog;
import com.norlanex.qiangmi.shareplatform.TencentProxy;
import com.norlanex.qiangmi.shareplatform.WBProxy;
import com.norlanex.qiangmi.utils.NetworkUtil;
import com.norlanex.qiangmi.utils.StringUtils;
import com.norlanex.qiangmi.utils.TitleBarUtil;
import com.norlanex.qiangmi.utils.ToastUtil;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class LoginActivity extends BaseActivity {
    public static EventBus eventBus;
    public static String SUCCESS_CODE; /* = "SUCCESS" */
    ApiService apiClient;
    EditText userNameInput;
    EditText passwordInput;
    ImageView passwordClearButton;
    ImageView nameClearButton;
    private Button loginButton;
    private ImageView weixinButton;
    private ImageView qqButton;
    private ImageView sinaButton;
    private TextView forgetPasswordView;
    /**
     * Value of the "source" intent extra, 0 when absent.
     */
    int source;
    private IWXAPI wxApi;
    /**
     * Trimmed input written by checkInput; userName and password below hold the last values it
     * read.
     */
    String userName;
    String password;
    LoadingDialog loadingDialog;

    /**
     * findViews must run before bindListeners, which attaches listeners to the views it stores.
     */
    private void initAll() {
        this.findViews();
        this.initData();
        this.bindListeners();
    }

    private void initData() {
        this.source = this.getIntent().getIntExtra("source", 0);
        this.apiClient = new ApiService();
        this.loadingDialog = new LoadingDialog(this);
        // The app is registered with the wxApi created here before loginWithWeChat sends any
        // request through it.
        this.wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        this.wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    private void findViews() {
        TitleBarUtil.setLeftBackFinish(this, true);
        TitleBarUtil.setTitle(this, "登录");
        this.userNameInput = (EditText) this.findViewById(R.id.user_name);
        this.passwordInput = (EditText) this.findViewById(R.id.user_password);
        this.nameClearButton = (ImageView) this.findViewById(R.id.name_clear);
        this.passwordClearButton = (ImageView) this.findViewById(R.id.password_clear);
        this.forgetPasswordView = (TextView) this.findViewById(R.id.forget_password);
        this.loginButton = (Button) this.findViewById(R.id.login);
        this.sinaButton = (ImageView) this.findViewById(R.id.sina);
        this.qqButton = (ImageView) this.findViewById(R.id.qq);
        this.weixinButton = (ImageView) this.findViewById(R.id.weixin);
    }

    private void bindListeners() {
        this.userNameInput.addTextChangedListener(new LoginNameWatcher(this));
        this.passwordInput.addTextChangedListener(new LoginPasswordWatcher(this));
        this.nameClearButton.setOnClickListener(new LoginClearAccountClick(this));
        this.passwordClearButton.setOnClickListener(new LoginClearPasswordClick(this));
        this.forgetPasswordView.setOnClickListener(new LoginUnsupportedClick(this));
        this.sinaButton.setOnClickListener(new LoginWeiboClick(this));
        this.qqButton.setOnClickListener(new LoginQQClick(this));
        this.weixinButton.setOnClickListener(new LoginWeChatClick(this));
        this.loginButton.setOnClickListener(new LoginSubmitClick(this));
    }

    /**
     * Passes a listener bound to this activity to WBProxy; the flow started here may come back
     * through onActivityResult, which hands every result to WBProxy.
     */
    final void loginWithWeibo() {
        if (NetworkUtil.getActiveNetwork(this) == null) {
            ToastUtil.show(this, "网络未连接");
            return;
        }
        WBProxy.getInstance().loginWithRequestListener(this,
                new LoginWeiboRequestListener(this, this));
    }

    /**
     * Stops with a toast when there is no network or the client app is missing. Otherwise it sends
     * an authorization request asking for the snsapi_userinfo scope, with a fixed state string.
     */
    final void loginWithWeChat() {
        if (NetworkUtil.getActiveNetwork(this) == null) {
            ToastUtil.show(this, "网络未连接");
            return;
        }
        if (!this.wxApi.isWXAppInstalled()) {
            ToastUtil.show(this, "请先安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_login";
        this.wxApi.sendReq(req);
    }

    /**
     * Initializes TencentProxy with this activity, then starts authorization plus an info fetch
     * that reports to LoginQQUiListener.
     */
    final void loginWithTencent() {
        if (NetworkUtil.getActiveNetwork(this) == null) {
            ToastUtil.show(this, "网络未连接");
            return;
        }
        TencentProxy.getInstance().init(this).authorizeAndFetchInfo(this,
                new LoginQQUiListener(this, this));
    }

    /**
     * Stores the trimmed name and password in the fields and returns true only when both are
     * non-empty; for example, a name of "  " trims to "" and returns false. The fields are updated
     * even when the check fails.
     */
    public boolean checkInput() {
        this.userName = this.userNameInput.getText().toString().trim();
        this.password = this.passwordInput.getText().toString().trim();
        return !StringUtils.isEmpty(this.userName) && !StringUtils.isEmpty(this.password);
    }

    /**
     * Every activity result, whatever its request code, goes to WBProxy after the superclass has
     * handled it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        WBProxy.getInstance().handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_login);
        this.initAll();
    }

    /**
     * SUCCESS_CODE and eventBus are set when the class loads, so they exist before any instance
     * does and are shared by all of them.
     */
    static 
    {
    	SUCCESS_CODE = "SUCCESS";
    	eventBus = new EventBus();
    }
    
}
