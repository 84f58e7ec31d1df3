/*
 * Builds a popup holding a text field, two toggle labels whose Boolean tags record whether they
 * are on, and reset and confirm buttons. All four clicks go to one MyBiddingPopClickListener that
 * is handed this object. TransparentPop gets this object as its PopContentInitializer and calls
 * initContent to place the inflated view. isInputValid copies the text and the toggle tags into
 * fields, and getInput and getSelectedState return those fields, so the getters show the values
 * from the last isInputValid call.
 */
package com.norlanex.qiangmi.definedview;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.bidding.EventBus;
import com.norlanex.qiangmi.utils.ScreenUtils;
import com.norlanex.qiangmi.utils.StringUtils;

public class MyBiddingPop implements PopContentInitializer {
    private Context context;
    private View contentView;

    TransparentPop popWindow;

    TextView stateOneView;
    TextView stateTwoView;
    private EditText editText;
    Button sureButton;
    Button resetButton;

    private String inputText;
    private int selectedState = 0;

    private View.OnClickListener clickListener;

    public static String UPDATE_ACTION = "MYBIDDINGPOPUPDATE";
    public static EventBus eventBus = new EventBus();

    public MyBiddingPop(Context context) {
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Passing a throwaway LinearLayout with attach set to false gives the inflated root layout
        // params from its XML without adding it anywhere; initContent adds it later.
        contentView = LayoutInflater.from(this.context).inflate(
                R.layout.me_bidding_popview, new LinearLayout(this.context), false);
        bindViews(contentView);
        bindListeners();
        // 实例化popwindow,初始化弹出窗口高度,要留出一个title bar的高度
        popWindow = new TransparentPop(LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(this.context)
                - ScreenUtils.getTitleBarHeight(this.context), this.context, 1, this);
        // The window height is the screen height less the title bar, which matches the y offset
        // that show passes to showAtLocation.
        popWindow.setContentBackground(R.color.half_tanslate);
        popWindow.enableTouchDismiss(true);
    }

    private void bindViews(View view) {
        resetButton = (Button) view.findViewById(R.id.reset);
        sureButton = (Button) view.findViewById(R.id.sure);
        editText = (EditText) view.findViewById(R.id.edit);

        stateOneView = (TextView) view.findViewById(R.id.state1);
        // readState unboxes these tags, so each must hold a Boolean before the first check.
        stateOneView.setTag(false);
        stateTwoView = (TextView) view.findViewById(R.id.state2);
        stateTwoView.setTag(false);
    }

    private void bindListeners() {
        clickListener = new MyBiddingPopClickListener(this);
        sureButton.setOnClickListener(clickListener);
        resetButton.setOnClickListener(clickListener);
        stateOneView.setOnClickListener(clickListener);
        stateTwoView.setOnClickListener(clickListener);
    }

    private void readInput() {
        inputText = editText.getText().toString();
    }

    private void readState() {
        // Starts at 0 on every call; if both tags are true the second check runs last and wins, so
        // the result is 2.
        selectedState = 0;
        if ((Boolean) stateOneView.getTag()) {
            selectedState = 1;
        }
        if ((Boolean) stateTwoView.getTag()) {
            selectedState = 2;
        }
    }

    public void show(View view) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.pop_in);
        popWindow.setInAnimation(animation);
        popWindow.playEnterAnimation();
        popWindow.showAtLocation(view, Gravity.CENTER, 0, ScreenUtils.getTitleBarHeight(context));
    }

    @Override
    public void initContent(LinearLayout contentContainer) {
        contentContainer.addView(contentView);
    }

    public void setStateOneText(String btnText) {
        this.stateOneView.setText(btnText);
    }

    public void setStateTwoText(String btnText) {
        this.stateTwoView.setText(btnText);
    }

    public boolean isInputValid() {
        readInput();
        readState();
        // False only when the text is empty and no toggle is on; empty text with state 1 still
        // gives true.
        return  StringUtils.isEmpty(inputText) && selectedState == 0 ? false : true;
    }

    public void reset() {
        editText.setText("");
        // Both the selected look and the tag are cleared so the view and readState agree;
        // inputText and selectedState keep their old values until the next isInputValid.
        stateOneView.setSelected(false);
        stateOneView.setTag(false);
        stateTwoView.setSelected(false);
        stateTwoView.setTag(false);
    }

    public String getInput() {
        return this.inputText;
    }

    public int getSelectedState() {
        return this.selectedState;
    }
}
