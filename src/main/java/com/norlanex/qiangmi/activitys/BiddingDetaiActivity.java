/*
 * Shows one auction item's detail screen and lets the user bid, follow the item and set a
 * reminder. onCreate finds the views, reads the item id from the intent and calls loadDetail,
 * which asks ApiService for the record and hands the reply to BiddingDetailLoadCallback;
 * bindDetail then fills the views, picks RMB or dollar display and pre-fills the bid input through
 * computeBidPrice. The listener classes each receive this activity and work on its package-visible
 * fields. showConfirmDialog fills a reusable TransparentPop whose body comes from initContent.
 * onHourSelected schedules an alarm, saves or updates the record in the local database keyed by
 * domain, then sets prefs flags and posts "red" on the static eventBus.
 */
package com.norlanex.qiangmi.activitys;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.api.ApiService;
import com.norlanex.qiangmi.base.BaseActivity;
import com.norlanex.qiangmi.bidding.EventBus;
import com.norlanex.qiangmi.bidding.ActionMessage;
import com.norlanex.qiangmi.db.DatabaseManager;
import com.norlanex.qiangmi.definedview.CollapsibleTextView;
import com.norlanex.qiangmi.definedview.LoadingDialog;
import com.norlanex.qiangmi.definedview.PopContentInitializer;
import com.norlanex.qiangmi.definedview.RemindHourListener;
import com.norlanex.qiangmi.definedview.TransparentPop;
import com.norlanex.qiangmi.model.BiddingDetailBean;
import com.norlanex.qiangmi.model.Response;
import com.norlanex.qiangmi.utils.AlarmUtil;
import com.norlanex.qiangmi.utils.DateUtil;
import com.norlanex.qiangmi.utils.PrefsHelper;
import com.norlanex.qiangmi.utils.RemindHourEnum;
import com.norlanex.qiangmi.utils.StringUtils;
import com.norlanex.qiangmi.utils.TitleBarUtil;
import com.norlanex.qiangmi.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class BiddingDetaiActivity extends BaseActivity implements PopContentInitializer, RemindHourListener {
    /**
     * Static, so one bus is shared by every instance of this screen and by any code that can reach
     * the class; onHourSelected posts to it after each stored reminder.
     */
    public static EventBus eventBus = new EventBus();

    private TextView domainText;
    private ImageView settingImage;//设置
    private CollapsibleTextView descText;
    private TextView currentPriceText;//当前竞价
    private TextView remainTimeText;//剩余时间
    private TextView orderIdText;
    private TextView myPriceText;//我的出价
    private TextView platformText;//平台
    private TextView orderNumText;//预定人数
    private TextView overTimeText;//竞价结束时间
    private LinearLayout ruleLayout, recordLayout, depositLayout, addPriceLayout, enterLayout;
    private TextView depositText;//保证金
    private TextView addPriceText;//加价
    private TextView entryFeeText;//闯入
    EditText maxPriceInput;//最高愿意出价
    TextView moneyText, meiyuanText;
    private ImageView addImage;//增加最高出价
    Button followButton;//关注按钮
    /**
     * Taken from the server record in bindDetail and drives the follow button's label.
     */
    boolean isFollowing;
    private Button refreshButton;
    Button bidButton;
    /**
     * Set true by bindDetail when either the normal bid flag or the entry bid flag is "1"; it
     * decides the bid button's visibility while the auction has not ended.
     */
    boolean canBid;
    /**
     * 当前的记录
     */
    BiddingDetailBean biddingDetail;

    /**
     * With autoPrice true, computeBidPrice ignores floorPrice.
     */
    boolean enoughBalance = true, loggedIn = true, autoPrice = true;
    private TextView stateText;

    /**
     * Message code that onDestroy clears from the handler.
     */
    static final int REFRESH_MESSAGE = 1;
    Handler handler;
    /**
     * 出价确认框
     */
    TransparentPop confirmPopup;
    /**
     * popwindow布局及属性
     */
    private View dialogView;
    /**
     * Title and body of the confirm popup, rewritten by showConfirmDialog before each show.
     */
    TextView dialogTitleText, dialogContentText;

    private TextView cancelButton, sureButton;
    /**
     * 底价
     */
    double floorPrice;

    /**
     * 是RMB为竞价
     */
    boolean isRmb;
    /**
     * 拍卖的api
     */
    ApiService biddingApi;
    Response response;
    /**
     * Item id read from the "id" intent extra and sent with every detail request.
     */
    String biddingId;
    LoadingDialog loadingDialog;

    /**
     * 记录提醒类型
     */
    List<RemindHourEnum> reminderTypes = new ArrayList<RemindHourEnum>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews must run before initData, because initData writes to followButton and starts
        // the load; bindListeners comes last so every view it wires already exists.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bidding_detail);
        initViews();

        initData();
        bindListeners();

    }


    /**
     * 显示出价的popup
     *
     * @param type
     */
    void showConfirmDialog(int type) {
        // Type codes: 2 not logged in, 3 balance too low, 4 normal bid, 5 entry bid; any other
        // value leaves the previous text in place.
        switch (type) {
            case 3:

                dialogTitleText.setText("余额不够");
                dialogContentText.setText("马上去充值");
                break;
            case 2:
                dialogTitleText.setText("您还没有登陆!");
                dialogContentText.setText("马上去登陆");
                break;
            case 4://显示具体钱数

                dialogTitleText.setText("出价提示");
                String unit;
                if (isRmb) {
                    unit = "元吗";

                } else {
                    unit = "美元吗";
                }
                // The amount is the raw text of the input, so the prompt shows exactly what the
                // user typed; the unit follows isRmb as set by the last bindDetail.
                dialogContentText.setText("确认要出价" + maxPriceInput.getText().toString() + unit);
                break;
            case 5://显示具体钱数

                dialogTitleText.setText("闯入出价提示");
                String unit2;
                if (isRmb) {
                    unit2 = "元吗";

                } else {
                    unit2 = "美元吗";
                }
                // Reads biddingDetail, so a detail record must already be loaded before type 5 is
                // shown.
                dialogContentText.setText("确认要出价" + maxPriceInput.getText().toString() + unit2 + "\n无论是否得标，闯入费" + biddingDetail.getChuanrufei() + "元不退还");
                break;
        }

        // Built once and reused; passing this as the initializer makes the popup call initContent,
        // which adds dialogView.
        if (confirmPopup == null) {
            confirmPopup = new TransparentPop(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, this, 2, this);
        }
        confirmPopup.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 根据具体的值来显示
     *
     * @param data
     */
    void bindDetail(BiddingDetailBean data) {
        // Reads the biddingDetail field as well as data (for computeBidPrice and the exchange
        // rate), so that field must hold a loaded record before this runs.
        domainText.setText(data.getDomain());


        // An empty intro leaves the collapsible text as it was.
        if(!StringUtils.isEmpty(data.getIntro())){
        //描述 分开显示
        descText.setDesc(data.getIntro(), BufferType.NORMAL);
        }
        //根据美元还是人民币显示 当前竞价
        //如果是人民币竞价
        if ("1".equals(data.getIsrmb())) {
            // isRmb is set here and later read by computeBidPrice, showConfirmDialog and the
            // branches below, so it must be decided first.
            isRmb = true;
            // The cast truncates, e.g. a price of 1234.9 shows as "1234元".
            currentPriceText.setText((int) data.getCprice() + "元");
        } else {
            isRmb = false;
            // Dollar auctions show the RMB price with the dollar price in brackets.
            currentPriceText.setText((int) data.getCprice() + "元" + "(" + (int) data.getCpriceDoll() + "美元)");
        }

        //剩余时间
        remainTimeText.setText(DateUtil.describeRemaining(data.getEtime()));
        //显示平台
        platformText.setText(data.getPingtai());

        //闯入费
        entryFeeText.setText(data.getChuanrufei());

        if (data.getStatecolor() == 1) {
        } else if (data.getStatecolor() == 2) {
        }
        //我的出价
        myPriceText.setText("您的出价：" + (int) data.getSprice());

        //状态信息
        stateText.setText(data.getState());

        //平台
        platformText.setText("竞价平台：" + data.getPingtai());
        //预定人数
        orderNumText.setText("抢米网预定人数：" + data.getYudingnum() + "人");
        //结束时间
        overTimeText.setText("结束时间：" + data.getEtime());
        //保证金

        depositText.setText("冻结保证金：" + data.getBaozhengjin() + "元");
        //当前加价信息

        if ("1".equals(data.getIscanchujia())) {
            // Normal bidding allowed: show the step row and a button labelled "出价".
            canBid = true;
            addPriceLayout.setVisibility(View.VISIBLE);
            bidButton.setVisibility(View.VISIBLE);
            bidButton.setText("出价");
            if (isRmb) {
                addPriceText.setText("加价幅度：" + (int) data.getJiafu() + "元");

            } else {
                addPriceText.setText("加价幅度：" + (int) data.getJiafu() + "元(" + (int) data.getJiafud() + "美元)");
            }
        } else {
            canBid = false;
            addPriceLayout.setVisibility(View.GONE);
            bidButton.setVisibility(View.GONE);
        }

        //当前闯入出价

        if ("1".equals(data.getIscanchuanru())) {
            // Entry bidding also enables the button and relabels it; when only entry is allowed,
            // the button hidden above is shown again at the end-state check below.
            canBid = true;
            bidButton.setText("闯入出价");
            enterLayout.setVisibility(View.VISIBLE);
            entryFeeText.setText("闯入费：" + data.getChuanrufei() + "元　(得标与否都不退还闯入费)");
        } else {
            enterLayout.setVisibility(View.GONE);
        }
        //结束没

        if (remainTimeText.getText().toString().equals("已经结束")) {
            // Ended is detected by comparing the text that DateUtil.describeRemaining produced;
            // ended auctions hide both the reminder icon and the bid button.
            settingImage.setVisibility(View.GONE);
            bidButton.setVisibility(View.GONE);

        } else {
            settingImage.setVisibility(View.VISIBLE);
            // While running, the button follows canBid, so an item with only entry bidding still
            // gets a button.
            bidButton.setVisibility(canBid ? View.VISIBLE : View.GONE);
        }

        //默认竞价金额
        double max = computeBidPrice(biddingDetail);
        //判断是否人民币
        if (isRmb) {
            // The suggested amount is truncated to whole units, e.g. 520.6 becomes "520".
            maxPriceInput.setText((int) max + "");
            //隐藏美元
            meiyuanText.setVisibility(View.GONE);
            moneyText.setText("元");
        } else {
            maxPriceInput.setText((int) max + "");
            // RMB estimate for a dollar bid: with max 100 and qmhuilv 6.5, 1 + 650 = 651, shown as
            // "(≈651)元".
            moneyText.setText("(≈" + (int) (1 + max * biddingDetail.getQmhuilv()) + ")元");
            meiyuanText.setVisibility(View.VISIBLE);
        }

        //判断是否已关注
        isFollowing = data.isIsguanzhu();
        // Label comes from the server, replacing whatever initData set from the "over" extra.
        if (isFollowing) {
            followButton.setText("已关注");
        } else {
            followButton.setText("关注");
        }
    }

    /**
     * The request is asynchronous; the result, and any closing of the loading dialog, is handled
     * by BiddingDetailLoadCallback.
     */
    void loadDetail(boolean isLoading) {
        //如果 当前状态为true 就显示
        if (isLoading) {
            loadingDialog.show();
        }
        biddingApi.getJingjiaDetail(this, biddingId, new BiddingDetailLoadCallback(this));
    }

    /**
     * 计算出价金额 根据当前价格与加价幅度
     *
     * @param data 不能为空
     * @return
     */

    private double computeBidPrice(BiddingDetailBean data) {
        // Suggested bid is the current price plus one step in the auction's currency, e.g. RMB 500
        // + 20 = 520, or dollars 80 + 5 = 85.
        double result;
        if (isRmb) {
            result = data.getCprice() + data.getJiafu();
        } else {
            result = data.getCpriceDoll() + data.getJiafud();
        }

        // The floor price is applied only when autoPrice is false. In that case the result is
        // raised to at least floorPrice.
        if (!autoPrice) {
            //是否用底价
            result = Math.max(result, floorPrice);
        }

        return result;
    }

    /**
     * Every listener gets this activity and works on its fields, so this must follow initViews and
     * initData.
     */
    private void bindListeners() {
        //输入监听
        maxPriceInput.addTextChangedListener(new BiddingPriceWatcher(this));
        //点击 时变成光标
        maxPriceInput.setOnTouchListener(new BiddingPriceTouchListener(this));
        //加价幅度
        addPriceLayout.setOnClickListener(new BiddingAddPriceClickListener(this));
        //保证金
        depositLayout.setOnClickListener(new BiddingDepositClickListener(this));
        //加价
        addImage.setOnClickListener(new BiddingNoopClickListener(this));
        //关注！
        followButton.setOnClickListener(new BiddingFollowClickListener(this));
        //刷新
        refreshButton.setOnClickListener(new BiddingPriceRefreshClickListener(this));
        //出价
        bidButton.setOnClickListener(new BiddingJoinClickListener(this));
        //出价记录
        recordLayout.setOnClickListener(new BiddingHistoryClickListener(this));
        //拍卖规则
        ruleLayout.setOnClickListener(new AuctionRulesClickListener(this));
        //确定 更改对话框
        sureButton.setOnClickListener(new BiddingSubmitClickListener(this));
        //取消
        cancelButton.setOnClickListener(new BiddingPopupDismissListener(this));

        //设置
        settingImage.setOnClickListener(new BiddingRemindClickListener(this));
    }

    /**
     * 转义SQL字符串中的单引号
     */
    private static String escapeSql(String value) {
        // Doubles each single quote so the domain can sit inside a quoted SQL literal, e.g. a'b
        // becomes a''b; null stays null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * 是否已经设置了提醒
     */
    private boolean hasReminder(RemindHourEnum remindHour) {
        // True when any stored row for this domain has an alartType equal to the chosen hour's int
        // value; no rows means no reminder.
        DatabaseManager dm = DatabaseManager.getInstance(this);
        List<BiddingDetailBean> list = dm.query(BiddingDetailBean.class, "domain='" + escapeSql(biddingDetail.getDomain()) + "'");
        if (list == null || list.size() == 0) {
            return false;
        }
        Iterator<BiddingDetailBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getAlartType() == remindHour.getIntValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 查询是否提醒了
     *
     * @return
     */
    private int findReminderId(BiddingDetailBean biddingDetail) {
        // Writes the incrementId field as a side effect; with no rows it becomes -1, and if rows
        // exist but none match the domain exactly the field keeps, and returns, its earlier value.
        DatabaseManager dm = DatabaseManager.getInstance(this);
        List<BiddingDetailBean> list = dm.query(BiddingDetailBean.class, "domain='" + escapeSql(biddingDetail.getDomain()) + "'");
        if (list == null || list.size() == 0) {
            incrementId = -1;
        } else {
            Iterator<BiddingDetailBean> iterator = list.iterator();
            while (iterator.hasNext()) {
                BiddingDetailBean bean = iterator.next();
                // Exact string check on top of the SQL filter; the first match wins.
                if (bean.getDomain().equals(biddingDetail.getDomain())) {
                    incrementId = bean.getIncrementId();
                    break;
                }
            }
        }
        return incrementId;
    }

    /**
     * Needs a loaded biddingDetail for its id.
     */
    final void followDomain() {
        // Follows the item by its id. The result goes to BiddingFollowCallback.
        biddingApi.followDomain(this, biddingDetail.getId(), new BiddingFollowCallback(this));
    }


    private void initViews() {
        TitleBarUtil.setLeftBackFinish(this, true);
        TitleBarUtil.setTitle(this, "竞价详情");
        // Title bar right icon opens sharing through BiddingShareClickListener.
        TitleBarUtil.setRightIconWithTagFromActivity(this, R.drawable.paimai_details_icon_shezhi, false, new BiddingShareClickListener(this));
        domainText = (TextView) findViewById(R.id.domain_name);

        settingImage = (ImageView) findViewById(R.id.setting);
        descText = (CollapsibleTextView) findViewById(R.id.coll_tv);
        currentPriceText = (TextView) findViewById(R.id.currentprice);
        remainTimeText = (TextView) findViewById(R.id.shengyushijian);
        orderIdText = (TextView) findViewById(R.id.order_id);
        //隐藏
        orderIdText.setVisibility(View.GONE);
        myPriceText = (TextView) findViewById(R.id.myprice);
        platformText = (TextView) findViewById(R.id.pintai);
        orderNumText = (TextView) findViewById(R.id.order_num);
        overTimeText = (TextView) findViewById(R.id.over_time);
        ruleLayout = (LinearLayout) findViewById(R.id.guize);
        recordLayout = (LinearLayout) findViewById(R.id.jilu);
        depositLayout = (LinearLayout) findViewById(R.id.baozhengjin);
        depositText = (TextView) findViewById(R.id.bzj_tv);
        addPriceLayout = (LinearLayout) findViewById(R.id.jiajia);
        addPriceText = (TextView) findViewById(R.id.jiajia_tv);
        enterLayout = (LinearLayout) findViewById(R.id.chuangru);
        entryFeeText = (TextView) findViewById(R.id.chuangruprice);
        maxPriceInput = (EditText) findViewById(R.id.mymaxprice);
        // Cursor starts hidden in the bid input.
        maxPriceInput.setCursorVisible(false);
        addImage = (ImageView) findViewById(R.id.add);
        moneyText = (TextView) findViewById(R.id.money);
        followButton = (Button) findViewById(R.id.focus);
        refreshButton = (Button) findViewById(R.id.shuaxin);
        bidButton = (Button) findViewById(R.id.chujia);

        // The throwaway LinearLayout only supplies layout params; with attachToRoot false the view
        // stays free so initContent can add it to the popup.
        dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_view, new LinearLayout(this), false);
        dialogTitleText = (TextView) dialogView.findViewById(R.id.title);
        dialogContentText = (TextView) dialogView.findViewById(R.id.content);
        cancelButton = (TextView) dialogView.findViewById(R.id.cancle);
        sureButton = (TextView) dialogView.findViewById(R.id.sure);
        meiyuanText = (TextView) findViewById(R.id.meiyuan);
        stateText = (TextView) findViewById(R.id.bidding_detail_state);

    }

    /**
     * Non-null when the "over" extra was passed; only used to preset the follow label before the
     * server reply.
     */
    private String overFlag;

    private void initData() {
        //拍卖id
        biddingId = getIntent().getStringExtra("id");
        overFlag = getIntent().getStringExtra("over");
        if (overFlag != null) {
            followButton.setText("已关注");
        } else {
            followButton.setText("关注");
        }
        biddingApi = new ApiService();
        loadingDialog = new LoadingDialog(this);
        // The handler exists before the first load so refresh messages can be posted once data
        // arrives.
        handler = new BiddingRefreshHandler(this);
        // true shows the loading dialog for the first load.
        loadDetail(true);

    }

    @Override
    public void initContent(LinearLayout container) {
        // Called by TransparentPop to place the single shared dialog view inside its container.
        container.addView(dialogView);
    }

    /**
     * Shared between findReminderId and the update path in onHourSelected.
     */
    private int incrementId;

    /**
     * 提醒的时间
     */
    @Override
    public void onHourSelected(RemindHourEnum remindHour) {
        // Without the reminder base time no alarm can be computed, so nothing is stored.
        if (StringUtils.isEmpty(biddingDetail.getTtime())) {
            ToastUtil.showShort(BiddingDetaiActivity.this, "时间失效");
            return;
        }

        if (hasReminder(remindHour)) {
            ToastUtil.showShort(this, "此时段已提醒!");
        } else {

            // Recorded before the time check, so an hour rejected as already past is still listed.
            reminderTypes.add(remindHour);
            //根据 时间提前了多长时间
            long timeMillis = 0;
            // Each hour passes a different offset code to DateUtil.parseWithOffset and stores
            // alartType 5, 15 or 30; any other value leaves timeMillis at 0.
            switch (remindHour) {
                case REMIND_5:
                    timeMillis = DateUtil.parseWithOffset(biddingDetail.getTtime(), 0, "");
                    biddingDetail.setAlartType(5);
                    break;
                case REMIND_15:
                    timeMillis = DateUtil.parseWithOffset(biddingDetail.getTtime(), 1, "");
                    biddingDetail.setAlartType(15);
                    break;
                case REMIND_30:
                    timeMillis = DateUtil.parseWithOffset(biddingDetail.getTtime(), 2, "");
                    biddingDetail.setAlartType(30);
                    break;

                default:
                    break;
            }

            //如果 当前的时间大于 要提醒的时间 不予以设置
            if (timeMillis < System.currentTimeMillis()) {
                ToastUtil.showShort(this, "已过提醒时间!");
            } else {
                //先查询是否设置过
                if (findReminderId(biddingDetail) == -1) {
                    //insert
                    HashMap<String, String> data = new HashMap<String, String>();
                    // The alarm carries type "b" and the item id as its payload.
                    data.put("type", "b");
                    data.put("id", biddingDetail.getId());
                    AlarmUtil.scheduleAlarm(this, timeMillis, data);
                    biddingDetail.setAlartTime(DateUtil.formatDateTime(new Date(timeMillis)));
                    biddingDetail.setSetAlartTime(DateUtil.formatMinute(new Date(System.currentTimeMillis())));
                    //设置成功了能保存
                    DatabaseManager.getInstance(this).insert(biddingDetail);
                    ToastUtil.showShort(this, "提醒成功!");
                    //将当前状态 设置为true 以显示红点
                    PrefsHelper.getInstance(this).setPrefsName("alart").putBoolean("hasAlart", true);
                    PrefsHelper.getInstance(this).setPrefsName("alart").putBoolean("hasRed", true);
                    eventBus.post(ActionMessage.withAction("red"));
                } else {
                    HashMap<String, String> data = new HashMap<String, String>();
                    data.put("type", "b");
                    data.put("id", biddingDetail.getId());
                    AlarmUtil.scheduleAlarm(this, timeMillis, data);
                    biddingDetail.setAlartTime(DateUtil.formatDateTime(new Date(timeMillis)));
                    biddingDetail.setSetAlartTime(DateUtil.formatMinute(new Date(System.currentTimeMillis())));
                    //update
                    biddingDetail.setIncrementId(findReminderId(biddingDetail));
                    DatabaseManager.getInstance(this).update(biddingDetail);
                    ToastUtil.showShort(this, "提醒更新成功!");
                    PrefsHelper.getInstance(this).setPrefsName("alart").putBoolean("hasAlart", true);
                    PrefsHelper.getInstance(this).setPrefsName("alart").putBoolean("hasRed", true);
                    eventBus.post(ActionMessage.withAction("red"));
                }
            }
        }


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Clears pending refresh messages so none reach the handler after the screen is gone.
            handler.removeMessages(REFRESH_MESSAGE);
        }

    }
}
