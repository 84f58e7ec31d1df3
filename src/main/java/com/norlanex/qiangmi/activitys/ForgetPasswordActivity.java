/*
 * Password recovery screen. onCreate sets the layout, finds the phone, code and button views, and
 * attaches the get-code and next click handlers. The class also provides two input checks,
 * isValidPhone and checkInput.
 */
package com.norlanex.qiangmi.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.base.BaseActivity;
import com.norlanex.qiangmi.utils.StringUtils;
import com.norlanex.qiangmi.utils.TitleBarUtil;

/**
 * 忘记密码找回Activity
 */
public class ForgetPasswordActivity extends BaseActivity {

    EditText phoneEdit; // 手机号
    private Button getCodeButton;
    private EditText identifyCodeEdit;
    private Button nextButton;

    private void initAll() {
        initViews();
        bindListeners();
    }

    /**
     * Accepts exactly eleven digits that start with 1 and then 3, 5 or 8. For example,
     * "13812345678" passes, while "12812345678" and "1381234567" fail. Null or empty input returns
     * false before matching.
     */
    public static boolean isValidPhone(final String phone) {
        String regex = "[1][358]\\d{9}";
        if (TextUtils.isEmpty(phone)) return false;
        else return phone.matches(regex);
    }

    private void initViews() {
        TitleBarUtil.setLeftBackFinish(this, true);
        TitleBarUtil.setTitle(this, "找回登陆密码");
        this.phoneEdit = (EditText) this.findViewById(R.id.phone_num);
        this.getCodeButton = (Button) this.findViewById(R.id.getcode);
        this.identifyCodeEdit = (EditText) this.findViewById(R.id.identify_code);
        this.nextButton = (Button) this.findViewById(R.id.next);
    }

    private void bindListeners() {
        this.getCodeButton.setOnClickListener(new ForgetPasswordPhoneCheckClick(this));
        this.nextButton.setOnClickListener(new ForgetPasswordNextClick(this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_get_password);
        initAll();
    }

    /**
     * Returns a code for the first failing check: 1 for an empty phone, 2 for an empty code, 4 for
     * a phone shorter than six characters, otherwise 0. For example, phone "12345" with code "9"
     * gives 4.
     */
    final int checkInput() {
        String phone = this.phoneEdit.getText().toString();
        String code = this.identifyCodeEdit.getText().toString();
        return StringUtils.isEmpty(phone) ? 1 : StringUtils.isEmpty(code) ? 2 :
                phoneEdit.getText().length() < 6 ? 4 : 0;
    }
}
