/*
 * Exercises searching from SearchActivity: the suffix suggestions, the clear icon, and the type
 * picker that swaps between 预定 and Whois. It also checks which result screen each route starts,
 * with which extras, and how SearchResultActivity lays out a Whois record or the not-found
 * message. opened() reduces the next started intent to one string, so each route's target and
 * extras are compared in a single assertion.
 */
package com.norlanex.qiangmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norlanex.qiangmi.activitys.SearchActivity;
import com.norlanex.qiangmi.activitys.SearchResultActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Searching from the home title bar: suggestions, the search type, and the Whois result. */
public class SearchTest extends AppTest {

	private static String opened(SearchActivity search) {
		Intent intent = next(search);
		String name = intent.getComponent().getClassName();
		// lastIndexOf('.') + 1 strips the package, so
		// com.norlanex.qiangmi.activitys.SearchResultActivity becomes SearchResultActivity; an
		// absent extra concatenates as "null".
		return name.substring(name.lastIndexOf('.') + 1) + " " + intent.getStringExtra("title") + " "
				+ intent.getStringExtra("search") + " " + intent.getStringExtra("houzhui");
	}

	@Test
	public void typingSuggestsSuffixesTheClearIconEmptiesAndThePickerSwapsTheType() {
		SearchActivity search = start(SearchActivity.class);
		EditText input = (EditText) search.findViewById(R.id.search_input_et);
		ListView suggestions = (ListView) search.findViewById(R.id.mylist);
		View clear = search.findViewById(R.id.search_onclick_iv);
		assertFalse(clear.isShown());

		// A bare name gets five suffix suggestions in a fixed order, while a name that already
		// holds a dot, or one containing a space, gets none; the clear icon is shown only while
		// there is text.
		input.setText("qiangmi");
		settle();
		assertEquals("qiangmi.com\nqiangmi.net\nqiangmi.cn\nqiangmi.com.cn\nqiangmi.net.cn\n", texts(suggestions));
		assertTrue(clear.isShown());
		input.setText("qiangmi.com");
		settle();
		assertEquals(0, suggestions.getCount());
		input.setText("qiang mi");
		settle();
		assertEquals(0, suggestions.getCount());

		input.setText("kuai");
		// Clicking clear empties the input and the suggestions and hides the icon again.
		clear.performClick();
		settle();
		assertEquals("", input.getText().toString());
		assertEquals(0, suggestions.getCount());
		assertFalse(clear.isShown());

		TextView type = (TextView) search.findViewById(R.id.search_select_tv);
		assertEquals("预定", type.getText().toString());
		// The picker offers the type that is not selected; picking it swaps the two labels, so the
		// popup would then offer 预定, and it closes the popup.
		click(search, R.id.search_select);
		PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(picker.isShowing());
		TextView other = (TextView) picker.getContentView().findViewById(R.id.text_select1);
		assertEquals("Whois", other.getText().toString());
		other.performClick();
		assertEquals("Whois", type.getText().toString());
		assertEquals("预定", other.getText().toString());
		assertFalse(picker.isShowing());
	}

	@Test
	public void searchOpensWhoisOrReservationResultsAndAsksForADomainWhenEmpty() {
		SearchActivity search = start(SearchActivity.class);
		EditText input = (EditText) search.findViewById(R.id.search_input_et);
		// An empty input toasts and starts nothing, which is why next() returns null.
		click(search, R.id.search);
		assertEquals("请输入域名", toast());
		assertEquals(null, next(search));

		// kuai.com.cn is split at the first dot into the name kuai and the suffix "com,cn", with
		// the remaining dot turned into a comma; the keyboard's search action starts the same
		// intent as the button.
		input.setText("kuai.com.cn");
		click(search, R.id.search);
		assertEquals("DomainOrderActivity 预定搜索结果 kuai com,cn", opened(search));
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals("DomainOrderActivity 预定搜索结果 kuai com,cn", opened(search));

		// After switching to Whois, tapping suggestion 1 (qiangmi.net) searches that full name and
		// leaves out the houzhui extra.
		click(search, R.id.search_select);
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.text_select1).performClick();
		input.setText("qiangmi");
		settle();
		ListView suggestions = (ListView) search.findViewById(R.id.mylist);
		shadowOf(suggestions).performItemClick(1);
		assertEquals("SearchResultActivity Whois搜索结果 qiangmi.net null", opened(search));
	}

	@Test
	public void whoisResultLabelsEachLineAndSaysWhenNothingIsFound() {
		SearchResultActivity result = start(SearchResultActivity.class,
				new Intent().putExtra("title", "Whois搜索结果").putExtra("search", "qiangmi.com"));
		View table = result.findViewById(R.id.serach_ll);
		// The table fills after the activity starts, so until() waits for text. The expiry date is
		// matched only as a date pattern, while the registrar and name-server values keep the \r\n
		// separators taken from the record.
		until(() -> texts(table).length() > 0);
		String rows = texts(table);
		assertTrue(rows, rows.matches("域名\nDomain Name\nqiangmi.com\n注册日期\nRegistration Date\n2006-04-12\n"
				+ "到期日期\nExpriation Date\n\\d{4}-\\d\\d-\\d\\d\n注册邮箱\nRegistrant E-mail\nadmin@qiangmi.example\n"
				+ "所有者\nRegistrant Name\n抢米网络\n注册商\nSponsoring Registrar\nExample Registrar\r\n Inc.\n"
				+ "DNS服务器\nName Server\nns1.dns.example\r\nns2.dns.example\n"
				+ "域名状态\nDomain Status\nclientTransferProhibited\n"));
		assertTrue(texts(result.findViewById(R.id.middle)).contains("Whois搜索结果"));

		// With no title extra and a name that has no record, the table holds only the not-found
		// line.
		View none = start(SearchResultActivity.class, new Intent().putExtra("search", "nobody.example"))
				.findViewById(R.id.serach_ll);
		until(() -> texts(none).equals("沒有搜到信息！\n"));
	}
}
