/*
 * Covers start-up: the splash's timed hand-off to the guide or to home depending on the isFirstIn
 * preference, the guide pager's dots and start button, and HomeActivity's menu tabs, alarm badge
 * and exit on a second back press. Main-looper time is advanced by hand, so the splash delay can
 * be checked on both sides of its deadline. The guide test stores the same flag that the splash's
 * second run sets through prefsFirstIn().
 */
package com.norlanex.qiangmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.norlanex.qiangmi.activitys.GuideImageActivity;
import com.norlanex.qiangmi.activitys.HomeActivity;
import com.norlanex.qiangmi.activitys.LoginActivity;
import com.norlanex.qiangmi.activitys.SplashActivity;
import com.norlanex.qiangmi.bidding.ActionMessage;
import com.norlanex.qiangmi.home.HomeFragment;
import com.norlanex.qiangmi.home.RecommendFragment;
import com.norlanex.qiangmi.menu.MenuView;
import com.norlanex.qiangmi.receiver.AlarmReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class StartTest extends AppTest {

	/**
	 * commit() writes synchronously, so the flag is already stored when the next splash reads it;
	 * the first splash run relies on the flag being unset.
	 */
	private static void prefsFirstIn(boolean firstIn) {
		RuntimeEnvironment.getApplication().getSharedPreferences("qiangmi_pref", Context.MODE_PRIVATE)
				.edit().putBoolean("isFirstIn", firstIn).commit();
	}

	@Test
	public void splashOpensGuideOnFirstRunAndHomeAfter() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Idling 2900 ms and then another 100 ms brackets a 3000 ms delay: nothing starts before
		// it, and at it the guide starts and the splash finishes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertEquals(null, next(splash));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(GuideImageActivity.class.getName(), next(splash).getComponent().getClassName());
		assertTrue(splash.isFinishing());

		prefsFirstIn(false);
		splash = start(SplashActivity.class);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(HomeActivity.class.getName(), next(splash).getComponent().getClassName());
	}

	@Test
	public void guideStartButtonOnLastPageStoresFlagAndOpensHome() {
		GuideImageActivity guide = start(GuideImageActivity.class);
		ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
		LinearLayout dots = (LinearLayout) guide.findViewById(R.id.guide_image_page_ll);
		assertEquals(4, pager.getAdapter().getCount());
		assertEquals(4, dots.getChildCount());
		// Moving to the last page (index 3) disables its dot and leaves dot 0 enabled, so the
		// disabled dot marks the current page.
		pager.setCurrentItem(3);
		settle();
		assertFalse(dots.getChildAt(3).isEnabled());
		assertTrue(dots.getChildAt(0).isEnabled());

		// The start button stores isFirstIn as false before opening home, so a later splash would
		// go straight to home.
		click(guide, R.id.iv_start_qiangmi_btn);
		assertFalse(guide.getSharedPreferences("qiangmi_pref", Context.MODE_PRIVATE).getBoolean("isFirstIn", true));
		assertEquals(HomeActivity.class.getName(), next(guide).getComponent().getClassName());
	}

	private static void pressBack(HomeActivity home) {
		// Back is sent as a down event followed by an up event, so a handler listening on either
		// one sees a full press.
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void homeTabsSwitchFragmentsGateMeOnLoginCountAlarmsAndExitOnSecondBack() {
		HomeActivity home = start(HomeActivity.class);
		MenuView menu = (MenuView) home.findViewById(R.id.menuview);
		assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.contaiter) instanceof HomeFragment);

		tapMenu(home, 1);
		assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.contaiter) instanceof RecommendFragment);

		// Tab 2 requires a login, so tapping it starts LoginActivity and leaves RecommendFragment
		// in the container.
		tapMenu(home, 2);
		assertEquals(LoginActivity.class.getName(), next(home).getComponent().getClassName());
		assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.contaiter) instanceof RecommendFragment);

		// Posting the alarm action on AlarmReceiver's static callbacks makes the count on tab 2
		// visible (0 is View.VISIBLE).
		AlarmReceiver.callbacks.post(ActionMessage.withAction(AlarmReceiver.ACTION_ALARM));
		assertEquals(0, menu.getChildAt(2).findViewById(R.id.option_item_num).getVisibility());

		// The first back press only toasts and keeps home open, and the second one finishes it.
		pressBack(home);
		assertEquals("再按一次退出", toast());
		assertFalse(home.isFinishing());
		pressBack(home);
		assertTrue(home.isFinishing());
	}
}
