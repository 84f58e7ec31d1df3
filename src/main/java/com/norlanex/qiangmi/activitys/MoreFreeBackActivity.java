/*
 * Serves both a free-text feedback form and a follow-up on an existing item, chosen by the boolean
 * "back" extra. The title, hint and item id come from intent extras, with a default title when
 * none is given. In back mode the title bar shows a confirm action, otherwise a submit action,
 * each with its own listener. submitWithSummary sends a short summary plus the full text as
 * feedback, while submitFeedback sends the text with itemId through addAskAgain.
 */
package com.norlanex.qiangmi.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.api.ApiService;
import com.norlanex.qiangmi.base.BaseActivity;
import com.norlanex.qiangmi.utils.StringUtils;
import com.norlanex.qiangmi.utils.TitleBarUtil;

import net.tsz.afinal.http.AjaxParams;

/**
 * 提问页及反馈页
 */
public class MoreFreeBackActivity extends BaseActivity {
    private ApiService apiService;

    private boolean isBackMode;
    private String title;
    private String hint;
    private String itemId;

    EditText contentEdit;

    String limitFormat = "%s/140";
    TextView limitText;
    InputMethodManager inputMethodManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        inputMethodManager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        initServices();
    }

    private void initServices() {
        initViews();
        apiService = new ApiService();
    }
    private void initViews() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");

        // The hint is read from the "hit" extra key, and an empty value keeps the layout's own
        // hint.
        hint = intent.getStringExtra("hit");
        itemId = intent.getStringExtra("id");

        isBackMode = intent.getBooleanExtra("back", false);


        TitleBarUtil.setLeftBackFinish(this, true);
        if (!StringUtils.isEmpty(title)) {
            TitleBarUtil.setTitle(this, title);
        } else {
            TitleBarUtil.setTitle(this, "建议反馈");
        }
        if (isBackMode) {
            TitleBarUtil.setRightText(this, "确定", new MoreFreeBackSubmitClickListener(this));
        } else {
            TitleBarUtil.setRightText(this, "提交", new MoreFreeBackCommitClickListener(this));
        }

        contentEdit = (EditText) findViewById(R.id.content);
        limitText = (TextView) findViewById(R.id.limit);
        contentEdit.addTextChangedListener(new MoreFreeBackTextWatcher(this));
        if (!StringUtils.isEmpty(hint)) {
            contentEdit.setHint(hint);
        }
    }

    /**
     * The summary is the first 15 characters of the text: a 20-character entry yields 15, a
     * 10-character entry is sent whole, and an empty entry gives an empty summary.
     */
    final void submitWithSummary() {
        String summary = contentEdit.getText().toString().length() < 15 ? contentEdit.getText().toString()
                : contentEdit.getText().toString().substring(0, 15);

        apiService.submitFeedback(this, summary, contentEdit.getText().toString(), new MoreFreeBackFinishCallback(this));
    }

    protected void submitFeedback() {
        AjaxParams params = new AjaxParams();
        // itemId is the "id" extra exactly as read in initViews.
        params.put("id", itemId);
        params.put("intro", contentEdit.getText().toString());
        apiService.addAskAgain(this, params, new MoreFreeBackResultCallback(this));
    }

}
