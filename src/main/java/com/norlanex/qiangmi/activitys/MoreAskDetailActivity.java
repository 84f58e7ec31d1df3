/*
 * Shows one question thread, loaded by the "id" extra. loadDetail shows a loading dialog and
 * requests the detail from ApiService with MoreAskDetailLoadCallback. renderDetail reads response
 * and turns each entry of the first data item's reply list into an AskDetailTopView, inserted at
 * the top of the container in list order. A follow-up returned through onActivityResult is added
 * by addReplyView just after those entries, with replyCount as the insertion index.
 */
package com.norlanex.qiangmi.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.LinearLayout;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.api.ApiService;
import com.norlanex.qiangmi.base.BaseActivity;
import com.norlanex.qiangmi.definedview.AskDetailTopView;
import com.norlanex.qiangmi.definedview.LoadingDialog;
import com.norlanex.qiangmi.model.AskDetailBean;
import com.norlanex.qiangmi.model.ReplyBean;
import com.norlanex.qiangmi.model.Response;
import com.norlanex.qiangmi.utils.DateUtil;
import com.norlanex.qiangmi.utils.StringUtils;
import com.norlanex.qiangmi.utils.TitleBarUtil;

import java.util.Date;
import java.util.List;

public class MoreAskDetailActivity extends BaseActivity {
	private ApiService apiClient;
	private LinearLayout container;
	Response response;
	/**
	 * Number of thread views inserted so far and the position for the next one; renderDetail sets
	 * it to the entry count and each addReplyView raises it by one.
	 */
	int replyCount;
	private AskDetailTopView topView;
	LoadingDialog loadingDialog;
	String askId;

	private void initAll() {
		this.initViews();
		this.loadDetail();
	}

	/**
	 * Example: after three rendered entries at positions 0 to 2, a first follow-up goes to
	 * position 3 and a second to 4, ahead of any views the layout already holds.
	 */
	private void addReplyView(String question) {
		AskDetailTopView topView = new AskDetailTopView(this);
		// The type name comes from the loaded detail; before it has loaded, or when it failed, the
		// view has no title.
		if (response != null && response.getData().size() > 0) {
			topView.setTitle(((AskDetailBean) this.response.getData().get(0)).getAsktypename());
		}
		// Stamped with the current device time as formatted by DateUtil.
		topView.setTime(DateUtil.formatDateTime(new Date()));
		SpannableString title = new SpannableString("问:" + question);
		// The span covers characters 0 to 2, which is the two-character "问:" prefix.
		title.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.title_bg)),
				0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		topView.setContent(title);
		topView.setReplied(false);
		this.container.addView(topView, replyCount);
		++replyCount;
	}

	private void initViews() {
		TitleBarUtil.setLeftBackFinish(this, true);
		TitleBarUtil.setTitle(this, "问题详情");
		TitleBarUtil.setRightText(this, "继续提问", new MoreAskDetailContinueClickListener(this));
		this.container = (LinearLayout) this.findViewById(R.id.parent);
	}

	private void loadDetail() {
		askId = this.getIntent().getStringExtra("id");
		this.apiClient = new ApiService();
		this.loadingDialog = new LoadingDialog(this);
		this.loadingDialog.show();
		this.apiClient.getAskDetail(this, this.askId, new MoreAskDetailLoadCallback(this));
	}

	/**
	 * Does nothing without a response or with empty data. An entry with empty reply_content is
	 * marked unreplied; any other entry gets a reply name of "客服" plus reply_uid, the reply time
	 * and the reply text.
	 */
	protected void renderDetail() {
		if ((response == null) || (response.getData().size() == 0)) {
			return;
		}
		final List xiangxi = ((AskDetailBean) this.response.getData().get(0)).getXiangxi();
		replyCount = xiangxi.size();
		for (int i = 0; i < replyCount; ++i) {
			topView = new AskDetailTopView(this);
			topView.setTitle(((AskDetailBean) response.getData().get(0)).getAsktypename());
			System.out.println("reponseAsc:" + ((AskDetailBean) this.response.getData().get(0)).getAsktypename());
			topView.setTime(((ReplyBean) xiangxi.get(i)).getAddtime());
			SpannableString title = new SpannableString("问:" + ((ReplyBean) xiangxi.get(i)).getTitle() + "\n" + ((ReplyBean) xiangxi.get(i)).getIntro());
			title.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.title_bg)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			topView.setContent(title);
			if (StringUtils.isEmpty(((ReplyBean) xiangxi.get(i)).getReply_content())) {
				topView.setReplied(false);
			} else {
				topView.setReplyName("客服" + ((AskDetailBean) this.response.getData().get(0)).getReply_uid());
				topView.setReplyTime(((ReplyBean) xiangxi.get(i)).getReply_time());
				// Html.fromHtml parses the markup, but concatenating the result into a String
				// keeps only its plain text; the span colors the two-character "答:" prefix.
				SpannableString replyString = new SpannableString("答" + ":" + Html.fromHtml(((ReplyBean) xiangxi.get(i)).getReply_content()));
				replyString.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.title_bg)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				topView.setReplayContent(replyString);
			}
			// Inserting at i keeps the entries in list order ahead of anything already in the
			// container.
			this.container.addView(topView, i);
		}
	}

	/**
	 * Only request code 100 with RESULT_OK adds a view, using the "content" extra as the question
	 * text.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 100 && resultCode == RESULT_OK) {
			addReplyView(data.getStringExtra("content"));
		}
	}

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		this.setContentView(R.layout.ask_detail);
		this.initAll();
	}
}
