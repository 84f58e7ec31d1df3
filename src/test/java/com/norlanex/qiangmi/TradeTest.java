/*
 * Drives the trade market screen: its two title tabs swap both the tab labels and the kinds of
 * page the pager holds, a grid load-more and a pull-down started while it runs must both finish,
 * and the filter popup toggles options and clears them on reset. groups renders the labels and
 * then each pager page's class name, one per line, so one string comparison checks the labels and
 * the page kinds together. Each test starts its own activity.
 */
package com.norlanex.qiangmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.norlanex.qiangmi.activitys.DomainTradeActivity;
import com.norlanex.qiangmi.definedview.PullGridView;
import com.norlanex.qiangmi.definedview.PullListView;
import com.norlanex.qiangmi.pullrefresh.ui.PullToRefreshGridView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The trade market: its two title tabs and its filter popup. */
public class TradeTest extends AppTest {

	/** The tab titles, then the kind of each page the pager holds. */
	private static String groups(DomainTradeActivity trade) {
		// The title texts come first, so every expected string opens with the tab labels before
		// any page kind.
		StringBuilder out = new StringBuilder(texts(trade.findViewById(R.id.title)));
		ViewGroup pager = (ViewGroup) trade.findViewById(R.id.vPager);
		for (int i = 0; i < pager.getChildCount(); i++) {
			// One simple class name per page; the fixed-price group gives a grid page then a list
			// page.
			out.append(pager.getChildAt(i).getClass().getSimpleName()).append('\n');
		}
		return out.toString();
	}

	@Test
	public void titleTabsSwitchBetweenTheFixedPriceAndAuctionGroups() {
		// As the 首页 header's 交易 button opens it.
		DomainTradeActivity trade = start(DomainTradeActivity.class);
		assertEquals("一口价\n平价好评\n好三好四\n" + PullGridView.class.getSimpleName() + "\n"
				+ PullListView.class.getSimpleName() + "\n", groups(trade));

		// The auction tab turns both pages into lists and moves the selection off the fixed-price
		// tab.
		click(trade, R.id.paimai);
		assertTrue(trade.findViewById(R.id.paimai).isSelected());
		assertFalse(trade.findViewById(R.id.yikoujia).isSelected());
		String list = PullListView.class.getSimpleName() + "\n";
		assertEquals("拍卖列表\n一元拍\n专题拍卖\n" + list + list, groups(trade));

		((ViewGroup) trade.findViewById(R.id.title)).getChildAt(2).performClick();
		// The third title entry is tapped through its container, and the toast is read only after
		// settle lets the posted work run.
		settle();
		assertEquals("3isloading", toast());

		// Back on the fixed-price tab, only the labels and the presence of a grid page are
		// checked, not the page order.
		click(trade, R.id.yikoujia);
		assertTrue(groups(trade).startsWith("一口价\n平价好评\n好三好四\n"));
		assertTrue(groups(trade).contains(PullGridView.class.getSimpleName()));
	}

	@Test
	public void gridLoadAndPullDownStartedDuringItEachFinish() {
		DomainTradeActivity trade = start(DomainTradeActivity.class);
		ViewGroup pager = (ViewGroup) trade.findViewById(R.id.vPager);
		// The last grid page in the pager is kept; if no page were a grid, grid would stay null
		// and the lookup below would throw.
		View grid = null;
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i) instanceof PullGridView) {
				grid = pager.getChildAt(i);
			}
		}
		PullToRefreshGridView pull = (PullToRefreshGridView) grid.findViewById(R.id.gridview);
		GridView cells = pull.getRefreshableView();
		// the end of the grid starts a load; the grid back at its top is pulled down while it runs
		cells.setSelection(cells.getCount() - 1);
		settle();
		assertTrue(texts(pull).contains("正在加载..."));
		// The grid has to be back at its top before a downward drag counts as a pull.
		cells.setSelection(0);
		settle();
		long now = SystemClock.uptimeMillis();
		// Down at y 10, moves to 300 and 400, up at 400: a 390 px drag, all stamped with the same
		// time.
		int[] ys = {10, 300, 400, 400};
		for (int i = 0; i < ys.length; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			pull.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, ys[i], 0));
		}
		assertTrue(texts(pull).contains("正在刷新..."));
		// Waits until neither the loading nor the refreshing label is left, so both operations
		// have ended.
		until(() -> !texts(pull).contains("正在"));
	}

	@Test
	public void filterOptionsToggleAndResetClearsThemBeforeConfirmCloses() {
		DomainTradeActivity trade = start(DomainTradeActivity.class);
		click(trade, R.id.right_iv);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		View domestic = popup.getContentView().findViewById(R.id.guonei);
		View today = popup.getContentView().findViewById(R.id.jintian);
		domestic.performClick();
		today.performClick();
		// A second tap on the same option turns it off again, while the option tapped once stays
		// on.
		today.performClick();
		assertTrue(domestic.isSelected());
		assertFalse(today.isSelected());

		EditText maxLength = (EditText) popup.getContentView().findViewById(R.id.maxlength);
		maxLength.setText("6");
		// Reset clears the selections and the typed length but leaves the popup open; only the
		// confirm button closes it.
		popup.getContentView().findViewById(R.id.reset).performClick();
		assertFalse(domestic.isSelected());
		assertEquals("", maxLength.getText().toString());
		popup.getContentView().findViewById(R.id.sure).performClick();
		assertFalse(popup.isShowing());
	}
}
