package com.norlanex.qiangmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;
import android.view.MotionEvent;
import android.os.SystemClock;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.norlanex.qiangmi.activitys.HomeActivity;
import com.norlanex.qiangmi.activitys.LoginActivity;
import com.norlanex.qiangmi.menu.MenuManager;
import com.norlanex.qiangmi.menu.MenuView;

import apistub.ApiStubServer;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Runs the app's screens under Robolectric against the API stand-in, which starts from its seed
 * in every test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/**
	 * Started once per JVM and shared by all tests; resetApp restores its seed before each one.
	 */
	protected static final ApiStubServer server = ApiStubServer.start();
	private static HttpServer portal;
	private static volatile String page;

	@Before
	public void resetApp() throws Exception {
		server.reset();
		// The app's HTTP goes to the proxy on this port, which is the API server.
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		// isLoggedIn is static and would otherwise carry a login into the next test.
		HomeActivity.isLoggedIn = false;
		// The app's lazy singletons keep the context of the test that made them.
		clear("com.norlanex.qiangmi.utils.PrefsHelper", "instance");
		clear("com.norlanex.qiangmi.db.DatabaseManager", "instance");
		clear("com.norlanex.qiangmi.utils.ToastUtil", "toast");
		// The menu's tab fragments (and those their first activity) and badge counts stay from the test that made them.
		MenuManager.options.clear();
		clear("com.norlanex.qiangmi.menu.MenuManager", "instance");
		clear("com.norlanex.qiangmi.shareplatform.TencentProxy", "tencent");
	}

	/**
	 * Points the app's HTTP at a loopback server that answers every request with 200 and the given
	 * body, as a network's sign-in page would; the next test points it back at the stand-in.
	 */
	protected static void answerAll(String body) throws Exception {
		if (portal == null) {
			// Port 0 takes any free port, and backlog 0 uses the system default.
			portal = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			portal.createContext("/", ex -> {
				// page is volatile because the test thread sets it and the server's dispatcher
				// thread reads it.
				byte[] bytes = page.getBytes(StandardCharsets.UTF_8);
				// A length of -1 tells HttpServer there is no body, since 0 would mean a chunked
				// body.
				ex.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
				ex.getResponseBody().write(bytes);
				ex.close();
			});
			// Started from a daemon thread, its dispatcher is a daemon too.
			Thread starter = new Thread(portal::start);
			starter.setDaemon(true);
			starter.start();
			// join waits until start has returned, so the port answers before the app is pointed
			// at it.
			starter.join();
		}
		page = body;
		System.setProperty("http.proxyPort", String.valueOf(portal.getAddress().getPort()));
	}

	private static void clear(String type, String field) throws Exception {
		Field f = Class.forName(type).getDeclaredField(field);
		f.setAccessible(true);
		// The fields are static, so the target object is null; the next use builds them afresh.
		f.set(null, null);
	}

	/**
	 * Moves the clock past the lists' 500 ms refresh delay, then runs the main looper until the
	 * app's background requests have come back and it stays idle.
	 */
	protected static void settle() {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		looper.idleFor(Duration.ofMillis(600));
		// Stops after five quiet rounds in a row (about 100 ms of sleep) or after 200 rounds
		// (about 4 s).
		for (int quiet = 0, i = 0; quiet < 5 && i < 200; i++) {
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			quiet = looper.isIdle() && !working() ? quiet + 1 : 0;
			looper.idle();
			// A list's refresh runs 500 ms after a reply asks for it: the clock moves on to it.
			long soon = looper.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
			// Only delays up to 600 ms are skipped, so the detail's 10 s polling is left to
			// waitForPolling.
			if (soon > 0 && soon <= 600) {
				looper.idleFor(Duration.ofMillis(soon));
				quiet = 0;
			}
		}
	}

	/**
	 * Whether another thread is running the app's code: a request, a list load, a database task.
	 * The JVM's first requests take longer than the idle wait.
	 */
	private static boolean working() {
		for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
			// A blocked or waiting thread is not counted; only running threads are searched for
			// app frames.
			if (t.getKey() == Thread.currentThread() || t.getKey().getState() != Thread.State.RUNNABLE) {
				continue;
			}
			for (StackTraceElement frame : t.getValue()) {
				if (frame.getClassName().startsWith("com.norlanex.") || frame.getClassName().startsWith("net.tsz.")) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Settles, with layout passes, until the condition holds; under load a reply can come after
	 * settle() has returned.
	 */
	protected static void until(BooleanSupplier done) {
		// At most 60 rounds, each moving the clock 50 ms before settling.
		for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			settle();
		}
		assertTrue(done.getAsBoolean());
	}

	protected static <T extends Activity> T start(Class<T> type, Intent intent) {
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		settle();
		return activity;
	}

	protected static <T extends Activity> T start(Class<T> type) {
		return start(type, null);
	}

	/** Logs in through the real LoginActivity, opened as the app opens it from another screen. */
	protected static void login(String user, String password) {
		LoginActivity login = start(LoginActivity.class, new Intent().putExtra("source", 1));
		((EditText) login.findViewById(R.id.user_name)).setText(user);
		((EditText) login.findViewById(R.id.user_password)).setText(password);
		click(login, R.id.login);
	}

	/** Taps the bottom menu's tab at index on the home screen, as a finger would. */
	protected static HomeActivity tapMenu(HomeActivity home, int index) {
		MenuView menu = (MenuView) home.findViewById(R.id.menuview);
		// The menu has four equal slots and x is the middle of one; for example, at 1080 px wide,
		// index 3 gives 945.
		float x = menu.getWidth() / 4f * (index + 0.5f);
		long now = SystemClock.uptimeMillis();
		menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
		menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));
		settle();
		return home;
	}

	/** The first ListView under the view. */
	protected static ListView list(View view) {
		if (view instanceof ListView) {
			return (ListView) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			ListView found = list(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	protected static ListView list(Activity activity) {
		return list(activity.getWindow().getDecorView());
	}

	protected static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	protected static PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** The activity the intent starts, started from that intent. */
	protected static <T extends Activity> T follow(Intent intent, Class<T> type) {
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return start(type, intent);
	}

	/** The login the screen asked for next: LoginActivity, to come back afterwards (source 1). */
	protected static Intent loginAsked(Activity from) {
		Intent intent = next(from);
		assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, intent.getIntExtra("source", 0));
		return intent;
	}

	/** The intent of the activity the given one started next. */
	protected static Intent next(Activity activity) {
		// Each call takes the intent off the queue, so a second call returns the following one or
		// null.
		return shadowOf(activity).getNextStartedActivity();
	}

	protected static String toast() {
		// The text stays until ShadowToast.reset, so a repeated message does not prove that a new
		// toast appeared.
		return ShadowToast.getTextOfLatestToast();
	}

	protected static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		settle();
	}

	/** Every visible text under the view, one per line. */
	protected static String texts(View view) {
		StringBuilder out = new StringBuilder();
		collect(view, out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out) {
		// An invisible view hides its whole subtree from the text.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			// Buttons are TextViews too, so button labels appear in the output.
			out.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}
}
