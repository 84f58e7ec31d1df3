/*
 * Runs the main screen: a MenuView filled with MenuManager's options above a fragment container
 * whose content follows the selected option. onCreate sets the layout and calls initialize, which
 * does the setup in a fixed order: register for AlarmReceiver results, open any detail screen the
 * launch intent asks for, read the login state, attach the menu adapter and listener, select
 * option 0 and maybe post a delayed runnable. selectOption changes the selection: it gates option
 * 2 on login, enables only the chosen MenuItem, refreshes the adapter and swaps the fragment.
 * Several fields are public static, so their values outlive any one instance.
 */
package com.norlanex.qiangmi.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.Window;

import cn.jpush.android.api.JPushInterface;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.api.ApiService;
import com.norlanex.qiangmi.bidding.ActionMessage;
import com.norlanex.qiangmi.bidding.ResultCallback;
import com.norlanex.qiangmi.menu.MenuAdapter;
import com.norlanex.qiangmi.menu.MenuItem;
import com.norlanex.qiangmi.menu.MenuManager;
import com.norlanex.qiangmi.menu.MenuView;
import com.norlanex.qiangmi.receiver.AlarmReceiver;
import com.norlanex.qiangmi.shareplatform.auth.AccessTokenBean;
import com.norlanex.qiangmi.shareplatform.auth.AccountManager;
import com.norlanex.qiangmi.update.UpdateChecker;
import com.norlanex.qiangmi.utils.PrefsHelper;
import com.norlanex.qiangmi.utils.StringUtils;
import com.norlanex.qiangmi.utils.ToastUtil;

import java.util.Date;

public class HomeActivity extends FragmentActivity implements ResultCallback {

	public static String pendingType;
	public static String accessToken;
	//用户是否登录过
	public static boolean isLoggedIn;
	MenuView menuView;
	/**
	 * Set to true when the class loads and again in initialize, and set to false in onDestroy.
	 */
	public static boolean isActive;
	/**
	 * Cleared by restoreSelection once the menu has been reset to currentOption.
	 */
	public static boolean needsReselect;
	/**
	 * Index of the option selectOption last accepted; a blocked option 2 leaves it unchanged.
	 */
	public int currentOption;

	private AccessTokenBean shareAccount;
	private ApiService apiClient;
	private FragmentManager fragmentManager;
	private MenuAdapter menuAdapter;
	private long lastBackTime;
	private long exitIntervalMs = 2000;
	UpdateChecker updateChecker;
	
	static {
		isActive = true;
	}

	/**
	 * The order matters: menuView must be found before the adapter and listener are attached to
	 * it, and fragmentManager and menuAdapter must exist before selectFirstOption, because
	 * selectOption refreshes the adapter and begins a fragment transaction.
	 */
	private void initialize() {
		isActive = true;
		// Registers this activity so onResult receives alarm messages.
		AlarmReceiver.callbacks.register(this);
		this.fragmentManager = getSupportFragmentManager();
		handleIntentExtras();
		findMenuView();
		refreshLoginState();
		initMenuAdapter();
		bindMenuListener();
		selectFirstOption();
		showGuideIfFirstRun();
	}

	private void showGuideIfFirstRun() {
		// Reads the boolean "version" from the "homeVerison" preferences, false when absent; only
		// while it is false is HomeUpdateRunnable posted, 2000 ms later, on a Handler created on
		// the main thread.
		boolean hasRun = PrefsHelper.getInstance(this).setPrefsName("homeVerison").getBoolean("version",
				false);
		if (!hasRun)
			new Handler().postDelayed(new HomeUpdateRunnable(this), 2000L);
	}

	/**
	 * Type "b" with a non-empty "id" opens BiddingDetaiActivity, and type "o" with a non-empty
	 * "name" opens OrderDetailActivity; any other type, or an empty value, opens nothing. The
	 * launch goes through the overridden startActivity, so it gets the custom transition.
	 */
	private void handleIntentExtras() {
		String requestedType = getIntent().getStringExtra("type");
		if (StringUtils.isEmpty(requestedType)) {
			return;
		}
		Intent intent = null;
		if (requestedType.equals("b")) {
			String id = getIntent().getStringExtra("id");
			if (!StringUtils.isEmpty(id)) {
				intent = new Intent(this, BiddingDetaiActivity.class);
				intent.putExtra("id", id);
			}

		} else if (requestedType.equals("o")) {
			String id = getIntent().getStringExtra("name");
			if (!StringUtils.isEmpty(id)) {
				intent = new Intent(this, OrderDetailActivity.class);
				intent.putExtra("name", id);
			}
		}
		if(intent != null)
			this.startActivity(intent);
	}

	/**
	 * A positive user id means logged in. Otherwise a stored refresh token starts an asynchronous
	 * refresh reported to HomeLoginStateCallback, and isLoggedIn keeps its earlier value
	 * meanwhile. With no refresh token, isLoggedIn becomes false.
	 */
	private void refreshLoginState() {
		shareAccount = AccountManager.readAccessToken(this);
		if (((int) Long.parseLong(shareAccount.getUserId())) > 0) {
			isLoggedIn = true;
		} else {
			if (!StringUtils.isEmpty(shareAccount.getRefreshToken())) {
				apiClient = new ApiService();
				apiClient.refreshToken(this, shareAccount.getRefreshToken(), new HomeLoginStateCallback(this));
			} else
				isLoggedIn = false;
		}
	}

	private void selectFirstOption() {
		selectOption(0);
	}

	private void bindMenuListener() {
		menuView.setOnOptionCheckedListener(new HomeMenuItemListener(this));
	}

	private void initMenuAdapter() {
		menuAdapter = new MenuAdapter(this, MenuManager.getInstance().getOptions(), menuView);
		menuView.setAdapter(menuAdapter);
	}

	private void findMenuView() {
		menuView = (MenuView) findViewById(R.id.menuview);
	}

	/**
	 * Each alarm message adds one to the badge of menu option 3 (2 becomes 3) and redraws the
	 * menu; other actions are ignored.
	 */
	@Override
	public void onResult(ActionMessage event) {
		if (event.getAction().equals(AlarmReceiver.ACTION_ALARM)) {
			int badgeNum = MenuManager.getInstance().getBadgeNum(3);
			MenuManager.getInstance().setBadgeNum(3, badgeNum + 1);
			menuAdapter.refresh();
		}
	}

	/**
	 * Called from onResume to put the menu's checked option back to currentOption; it does not
	 * replace the fragment, and does nothing while menuView is null.
	 */
	public void restoreSelection() {
		if (menuView != null) {
			menuView.setCurrentOption(currentOption);
			HomeActivity.needsReselect = false;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The feature must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_home);
		initialize();
	}

	@Override
	protected void onDestroy() {
		isActive = false;
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back: the first press, or any press more than 2000 ms after the
		// last one, only shows a toast; a second press within the interval falls through and
		// exits.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Example: last press at 7000 ms and this one at 10000 gives 3000 > 2000, so the toast
			// shows and 10000 is stored; a press at 11500 gives 1500, so it reaches super and the
			// activity closes.
			long currentTimeMs = new Date().getTime();
			if (currentTimeMs - this.lastBackTime > this.exitIntervalMs) {
				ToastUtil.showShort(this, "再按一次退出");
				this.lastBackTime = currentTimeMs;
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Re-reads the login state when the activity receives a new intent; the new intent's extras
	 * are not routed through handleIntentExtras here.
	 */
	@Override
	protected void onNewIntent(final Intent intent) {
		refreshLoginState();
		super.onNewIntent(intent);
	}

	@Override
	protected void onPause() {
		JPushInterface.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		JPushInterface.onResume(this);
		super.onResume();
		restoreSelection();
	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		overridePendingTransition(R.anim.pop_show, R.anim.pop_hide);
	}

	/**
	 * When blocked, selection and fragment stay as they were. Otherwise, with four options,
	 * choosing 1 enables item 1 and disables items 0, 2 and 3 before the adapter redraws.
	 */
	void selectOption(int option) {
		// 未登录时选中第 3 项需先登录
		if (!isLoggedIn && option == 2) {
			startActivity(new Intent(this, LoginActivity.class));
			return;
		}
		currentOption = option;
		this.menuView.setCurrentOption(option);
		for (int index = 0; index < MenuManager.options.size(); ++index) {
			if (index == option) {
				((MenuItem) MenuManager.options.get(index)).setEnabled(true);
			} else {
				((MenuItem) MenuManager.options.get(index)).setEnabled(false);
			}
		}
		this.menuAdapter.refresh();
		// commit schedules the fragment swap, so the replacement happens after this method
		// returns.
		FragmentTransaction transaction = this.fragmentManager.beginTransaction();
		transaction.replace(R.id.contaiter,
				((MenuItem) MenuManager.getInstance().getOptions().get(option)).getFragment());
		transaction.commit();
	}
}
