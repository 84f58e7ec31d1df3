/*
 * Shows one domain's booking detail, with controls for channels, reminders and the bottom dialog.
 * initData reads the "name" and "id" extras and requests the domain info by name through
 * ApiService while a LoadingDialog shows; showOrder then fills the views. Prices come from the
 * channel with the highest price, compared in RMB or USD depending on isRmb. One inflated
 * dialogView is the bottom popup's content, and showPayDialog switches its texts. onHourSelected
 * schedules an alarm, inserts or updates the order in the local database, sets preference flags
 * and posts "red" on the static eventBus; a channel-selection result for request 100 recomputes
 * the price.
 */
package com.norlanex.qiangmi.activitys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.api.ApiService;
import com.norlanex.qiangmi.base.BaseActivity;
import com.norlanex.qiangmi.bidding.EventBus;
import com.norlanex.qiangmi.bidding.ActionMessage;
import com.norlanex.qiangmi.db.DatabaseManager;
import com.norlanex.qiangmi.definedview.LoadingDialog;
import com.norlanex.qiangmi.definedview.PopContentInitializer;
import com.norlanex.qiangmi.definedview.RemindHourListener;
import com.norlanex.qiangmi.definedview.TransparentPop;
import com.norlanex.qiangmi.model.OrderDetailBean;
import com.norlanex.qiangmi.model.Response;
import com.norlanex.qiangmi.model.TongdaoBean;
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
import java.util.List;

/**
 * 预定详情页面
 */
public class OrderDetailActivity extends BaseActivity implements PopContentInitializer, RemindHourListener {
    
    /**
     * 定义EventBus事件
     */
    public static EventBus eventBus = new EventBus();
    /**
     * 域名
     */
    private String domainName;
    
    /**
     * Read from the "id" extra; the info request in loadOrder uses domainName, not this id.
     */
    String domainId;
    
    /**
     * Api接口请求模块
     */
    ApiService domainApi;//获取域名网络模块
    
    /**
     * 接口请求的返回对象
     */
    Response response;
    /**
     * 加载数据时显示的"等待对话框"
     */
    LoadingDialog loadingDialog;
    /**
     * 显示域名
     */
    TextView domainNameView;
    
    /**
     * 设置闹铃的按钮
     */
    private ImageView settingButton;
    
    /**
     * 删除类型
     */
    private TextView deleteTypeView;
    
    /**
     * 删除时间
     */
    private TextView deleteTimeView;
    
    /**
     * 注册时间
     */
    private TextView registerTimeView;
    /**
     * 备案号
     */
    private TextView beianView;
    /**
     * 权重
     */
    private TextView quanzhongView;
    /**
     * PR
     */
    private TextView prView;
    
    /**
     * 海外预订人数
     */
    private TextView orderNumView;
    /**
     * 预订截止时间
     */
    private TextView orderTimeView;
    
    /**
     * Last result of findOrderId: the id of this domain's local record, or -1 when the database
     * has none.
     */
    private int orderId;
    
    /**
     * 查看规则
     */
    private LinearLayout ruleLayout;
    
    /**
     * 订单价格
     */
    private TextView orderPriceView;
    /**
     * 保证金
     */
    private TextView depositView;
    
    /**
     * 切换通道布局
     */
    private LinearLayout platLayout;
    
    /**
     * 我的出价
     */
    private TextView myPriceView;
    /**
     * 人民币
     */
    private TextView rmbView;
    
    /**
     * 进行预定的按钮
     */
    private Button bidButton;
    
    /**
     * 底下对话框布局的View
     */
    private View dialogView;
    
    private TextView dialogTitle;
    
    /**
     * 对话框上的提示内容
     */
    private TextView dialogContent;
    /**
     * 简略对话框上的取消按钮
     */
    private TextView cancelButton;
    /**
     * 简略对话框上的确定按钮
     */
    private TextView okButton;
    
    /**
     * 显示通道的底部对话框
     */
    TransparentPop popup;
    
    /**
     * 解析后的域名的详细信息类
     */
    OrderDetailBean order;
    
    /**
     * Name of the highest-priced channel, set whenever showOrder or a channel result finds one.
     */
    String platName;
    /**
     * 预订域名的id集合
     */
    List ids;

    /**
     * All channel names joined by "|", filled as a side effect of findHighestPricedPlat; for
     * channels A, B and C it holds "A|B|C".
     */
    String platNames;
    /**
     * 当前订单的预定价格，true为人民币，false为美元
     */
    boolean isRmb;
    
    /**
     * OrderDetailHandler bound to this activity, created in initData before the first load starts.
     */
    Handler handler;
    
    boolean loggedIn = true;
    boolean enoughBalance = true;
    /**
     * 选中的提醒时间
     */
    private List selectedRemindTypes = new ArrayList();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_detail);
        init();
    }
    
    
    /**
     * 根据订单中的通道对象找出价格最高的通道，并把所有通道名字存入到字符串中
     * @param plats
     * @return
     */
    private TongdaoBean findHighestPricedPlat(List<TongdaoBean> plats){
        // Every channel name is appended followed by a "|", so the last separator has to be
        // trimmed below.
        StringBuffer names = new StringBuffer();//用于存放所有通道名的StringBuffer实例
        if (null != plats && plats.size() > 0) {
            // Starts from the first channel and replaces it only on a strictly higher price, so
            // among equal top prices the earliest one wins. The loop also compares index 0 with
            // itself, which changes nothing.
            TongdaoBean highest = plats.get(0);//先取第一个通道
            for (int i = 0; i < plats.size(); i++) {//遍历通道集合
                names.append(plats.get(i).getPlatname()+"|");//将通道名称存入字符串中
                // isRmb picks which price is compared: getPlatPrice for RMB, getPlatPriceD for
                // USD. Example with isRmb false and prices given as (RMB, USD): A(100, 15), B(200,
                // 30), C(150, 40) gives C, even though B is highest in RMB.
                if (isRmb) {//当前订单的预定价格，true为人民币，false为美元
                    if(plats.get(i).getPlatPrice() > highest.getPlatPrice()){
                        highest = plats.get(i);
                    }
                } else {
                    if(plats.get(i).getPlatPriceD() > highest.getPlatPriceD()){
                        highest = plats.get(i);
                    }
                }
            }
            platNames = names.toString();//存放所有通道名称的字符串
            // Drops the trailing "|", so "A|B|C|" becomes "A|B|C".
            if(platNames.length() > 1){//存放通道的字符串的长度大于1，截去最后一个通道名称后的 ’|‘
                platNames = platNames.substring(0, platNames.length()-1);
            }
            return highest;
        }
        // A null or empty list returns null and leaves platNames as it was.
        return null;
    }
    
    /**
     * 当切换底部对话框时，底部对话框上的文本框内容不一样
     * @param type  底部对话框种类
     */
    @SuppressLint("InlinedApi")
    void showPayDialog(int type){
        // Only the three known types set new texts; any other type keeps the last title and
        // content and still shows the popup.
        switch (type) {
        case 1://未登录
            dialogTitle.setText("\u60a8\u8fd8\u6ca1\u6709\u767b\u9646!");//底部对话框上的标题
            dialogContent.setText("\u9a6c\u4e0a\u53bb\u767b\u9646");//对话框上的提示内容
            break;
        case 2://余额不够
            dialogTitle.setText("\u4f59\u989d\u4e0d\u591f");//底部对话框上的标题
            dialogContent.setText("\u9a6c\u4e0a\u53bb\u5145\u503c");//对话框上的提示内容
            break;
        case 3://预定
            // Type 3 puts the current domain name into the title.
            dialogTitle.setText("\u786e\u5b9a\u9884\u8ba2"+domainName+"\u8fd9\u4e2a\u57df\u540d\u5417\uff1f");//底部对话框上的标题
            dialogContent.setText("\u9884\u8ba2\u540e\u4e0d\u80fd\u53d6\u6d88!");//对话框上的提示内容
            break;
        default:
            break;
        }
        // The popup is built once and then reused. This activity is passed as its
        // PopContentInitializer, whose initContent adds the single dialogView, and an Android view
        // can have only one parent, so one popup instance is kept.
        if(null == popup){
            popup = new TransparentPop(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, this, 2, this);
        }
        // The popup is shown centred over the whole window through the decor view, with no offset.
        popup.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        
    }
    
    /**
     * 显示预定价格、保证金、我的出价和折合的人民币
     * @param highest
     */
    private void showPrice(TongdaoBean highest){
        if (isRmb) {//人民币结算
            // The (int) cast drops the fraction, so a price of 199.9 is shown as 199.
            String price = "\u9884\u8ba2\u4ef7\u683c:"+(int)highest.getPlatPrice()+"\u5143";
            SpannableString spanStr = new SpannableString(price);
            // Offset 5 skips the five-character label (four escaped characters and a colon), so
            // only the amount and unit turn red.
            spanStr.setSpan(new ForegroundColorSpan(Color.RED), 5, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            orderPriceView.setText(spanStr);
            // The deposit is always shown in yuan from getDongjiejin, in both currency modes.
            depositView.setText("\u4fdd\u8bc1\u91d1:"+(int)(highest.getDongjiejin())+"\u5143");
            
            String myPrice = "\u60a8\u7684\u51fa\u4ef7:"+(int)highest.getPlatPrice()+"\u5143";
            SpannableString myPriceSpan = new SpannableString(myPrice);
            myPriceSpan.setSpan(new ForegroundColorSpan(Color.BLUE), 5, myPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            myPriceView.setText(myPriceSpan);
            
            // In RMB mode the converted-amount view is hidden, since the price is already in yuan.
            rmbView.setVisibility(View.GONE);
        } else {//美元结算
            // In USD mode the price and the bid use getPlatPriceD, while the deposit stays in
            // yuan.
            String price = "\u9884\u8ba2\u4ef7\u683c:"+(int)highest.getPlatPriceD()+"\u7f8e\u5143";
            SpannableString spanStr = new SpannableString(price);
            spanStr.setSpan(new ForegroundColorSpan(Color.RED), 5, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            orderPriceView.setText(spanStr);
            depositView.setText("\u4fdd\u8bc1\u91d1:"+(int)(highest.getDongjiejin())+"\u5143");
            
            String myPrice = "\u60a8\u7684\u51fa\u4ef7:"+(int)highest.getPlatPriceD()+"\u7f8e\u5143";
            SpannableString myPriceSpan = new SpannableString(myPrice);
            myPriceSpan.setSpan(new ForegroundColorSpan(Color.BLUE), 5, myPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            myPriceView.setText(myPriceSpan);
            
            // Shows the channel's RMB price beside the USD one, truncated the same way, so 688.6
            // shows as 688.
            rmbView.setText("("+"\u2248"+(int)highest.getPlatPrice()+"\u5143)");
        }
    }
    
    /**
     * 转义SQL字符串中的单引号
     */
    private static String escapeSql(String value) {
        // Doubles each single quote so that a domain containing one stays inside the quoted
        // literal of the where clause: o'k becomes o''k. A null value is returned unchanged.
        return value == null ? null : value.replace("'", "''");
    }
    
    /**
     * 返回数据库中该预订域名记录的编号，没有记录时为-1
     * @param order
     * @return
     */
    private int findOrderId(OrderDetailBean order) {
        // Queries by domain, then still checks for exact equality and takes the id of the first
        // matching record.
        List<OrderDetailBean> data = DatabaseManager.getInstance(this).query(OrderDetailBean.class, "domain='"+escapeSql(order.getDomain())+"'");
        if (null == data || data.size() == 0) {
            orderId = -1;
        } else {
            for (OrderDetailBean bean : data) {
                if (bean.getDomain().equals(order.getDomain())) {
                    orderId = bean.getId();
                    break;
                }
            }
        }
        // The result is also kept in the orderId field.
        return orderId;
    }
    
    /**
     * 初始化方法，包括初始化视图，初始化数据，绑定监听器
     */
    private void init() {
        initViews();
        initData();
        bindListeners();
    }
    
    /**
     * 判断是否已提醒
     * @param hour
     * @return
     */
    private boolean hasRemind(RemindHourEnum hour) {
        // Reads the domain from order, so this works only once order has been set. It returns true
        // if any stored record for the domain has an alarm type equal to the hour's int value.
        List<OrderDetailBean> data = DatabaseManager.getInstance(this).query(OrderDetailBean.class, "domain='"+escapeSql(order.getDomain())+"'");
        if (null == data || data.size() == 0) {
            return false;
        } else {
            for (OrderDetailBean bean : data) {
                if (bean.getAlartType() == hour.getIntValue()) {
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * 绑定监听器的方法
     */
    private void bindListeners(){
        // Must run after initViews, because cancelButton and okButton come from the inflated
        // dialogView and would be null otherwise.
        ruleLayout.setOnClickListener(new RulesClickListener(this));//查看规则按钮的监听器
        bidButton.setOnClickListener(new PayClickListener(this));//预定按钮的监听器
        cancelButton.setOnClickListener(new DismissPopupClickListener(this));//底部对话框上取消按钮的监听器
        okButton.setOnClickListener(new PayOptionClickListener(this));//底部对话框上确定按钮的监听器
        platLayout.setOnClickListener(new ChannelSelectClickListener(this));
        settingButton.setOnClickListener(new ReminderClickListener(this));
    }
    
    /**
     * 初始化视图的方法
     */
    private void initViews(){
        //设置返回标题头
        TitleBarUtil.setLeftBackFinish(this, true);
        //设置标题
        TitleBarUtil.setTitle(this, "\u9884\u8ba2\u8be6\u60c5");
        //设置设置提醒按钮
        TitleBarUtil.setRightIconWithTagFromActivity(this, R.drawable.paimai_details_icon_shezhi, false, new ShareClickListener(this));
        
        domainNameView = (TextView) findViewById(R.id.domain_name);
        
        settingButton = (ImageView) findViewById(R.id.setting);
        
        deleteTypeView = (TextView) findViewById(R.id.delete_type);
        deleteTimeView = (TextView) findViewById(R.id.delete_time);
        registerTimeView = (TextView) findViewById(R.id.zhuce_time);
        beianView = (TextView) findViewById(R.id.beianhao);
        quanzhongView = (TextView) findViewById(R.id.quanzhong);
        prView = (TextView) findViewById(R.id.pr);
        
        orderNumView = (TextView) findViewById(R.id.order_num);
        orderTimeView = (TextView) findViewById(R.id.order_time);
        
        ruleLayout = (LinearLayout) findViewById(R.id.guize);
        
        platLayout = (LinearLayout) findViewById(R.id.tongdao);
        
        orderPriceView = (TextView) findViewById(R.id.order_price);
        depositView = (TextView) findViewById(R.id.baozhengjin);
        myPriceView = (TextView) findViewById(R.id.myprice);
        
        rmbView = (TextView) findViewById(R.id.rmb);
        
        bidButton = (Button) findViewById(R.id.chujia);
        
        // Inflated with a throwaway LinearLayout only to resolve layout params, without attaching
        // it; initContent later adds it to the popup.
        dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_view, new LinearLayout(this), false);
        dialogTitle = (TextView) dialogView.findViewById(R.id.title);
        dialogContent = (TextView) dialogView.findViewById(R.id.content);
        cancelButton = (TextView) dialogView.findViewById(R.id.cancle);
        okButton = (TextView) dialogView.findViewById(R.id.sure);
        
        
    }
    
    /**
     * 初始化数据的方法
     */
    private void initData(){
        //获取上个页面传递过来的域名名称
        domainName = getIntent().getStringExtra("name");
        domainId = getIntent().getStringExtra("id");
        //实例化获取域名信息的网络模块
        domainApi = new ApiService();
        //实例化“等待对话框”
        loadingDialog = new LoadingDialog(this);
        // Created before loadOrder so the handler already exists when the load begins.
        handler = new OrderDetailHandler(this);
        //加载数据
        loadOrder();
    }
    
    /**
     * 加载数据的方法
     */
    private void loadOrder(){
        //显示等待对话框
        loadingDialog.show();
        //调用网络请求方法
        domainApi.getDomainInfo(this, domainName, new OrderDetailCallback(this));
    }
    

    /**
     * Called with the popup's content container; the popup was built in showPayDialog with this
     * activity as its initializer.
     */
    @Override
    public void initContent(LinearLayout linearLayout) {
        linearLayout.addView(dialogView);
        
    }
    
    /**
     * 显示解析后的域名信息
     * 
     * @param aOrder
     */
    protected void showOrder(OrderDetailBean aOrder) {
        domainNameView.setText(aOrder.getDomain());
        deleteTypeView.setText("\u5220\u9664\u7c7b\u578b\uff1a"+aOrder.getDeltypename());
        deleteTimeView.setText("\u5220\u9664\u65f6\u95f4\uff1a"+aOrder.getDeldate());
        registerTimeView.setText("\u539f\u6ce8\u518c\u65f6\u95f4\uff1a"+aOrder.getYuanzhuceshijian());
        beianView.setText("\u5907\u6848\u53f7\uff1a"+aOrder.getBeianhao());
        quanzhongView.setText("\u6743\u91cd\uff1a"+aOrder.getQuanzhong());
        prView.setText("pr:"+aOrder.getPr());
        orderNumView.setText("\u6d77\u5916\u9884\u8ba2\u4eba\u6570\uff1a"+aOrder.getBooknum());
        orderTimeView.setText("\u9884\u8ba2\u622a\u6b62\u65f6\u95f4\uff1a"+aOrder.getEndbooktime());
        // Prices appear only when there are more than three bookings. A count of 4 shows the top
        // channel's price, while a count of 3 or less shows zeros and a zero deposit.
        if (aOrder.getBooknum() > 3) {
            TongdaoBean highest = findHighestPricedPlat(aOrder.getTongdao());
            // A null or empty channel list leaves the price views unchanged.
            if (null != highest) {
                platName = highest.getPlatname();
                showPrice(highest);
            }
        } else {
            if (isRmb) {
                orderPriceView.setText("\u9884\u8ba2\u4ef7\u683c:"+"0\u5143");
                myPriceView.setText("\u60a8\u7684\u51fa\u4ef7:"+"0\u5143");
            } else {
                orderPriceView.setText("\u9884\u8ba2\u4ef7\u683c:"+"0\u7f8e\u5143");
                myPriceView.setText("\u60a8\u7684\u51fa\u4ef7:"+"0\u7f8e\u5143");
                rmbView.setText("(\u22480\u5143)");
            }
            depositView.setText("\u4fdd\u8bc1\u91d1:"+0+"\u5143");
        }

        // Booking is allowed only while the end-of-booking time is still ahead, as judged by
        // DateUtil.isFuture. A past time disables the button and greys it with color_2.
        if (DateUtil.isFuture(aOrder.getEndbooktime())) {
            bidButton.setEnabled(true);
        } else {
            bidButton.setEnabled(false);
            bidButton.setBackgroundColor(getResources().getColor(com.norlanex.qiangmi.R.color.color_2));
        }
    }

    @Override
    public void onHourSelected(RemindHourEnum remindHour) {
        // The alarm time is derived from the end-of-booking time; if that time is empty, the
        // method stops here with a toast.
        String time = order.getEndbooktime();
        if (StringUtils.isEmpty(time)) {
            ToastUtil.showShort(this, "\u65f6\u95f4\u5931\u6548");
            return;
        }
        long remindTime = 0;
        // An hour already stored for this domain is rejected with a toast instead of being
        // scheduled twice.
        if (!hasRemind(remindHour)) {
            selectedRemindTypes.add(remindHour);
            // Each hour passes a different offset index to parseWithOffset and records its own
            // alarm type: REMIND_5 uses 0 and 5, REMIND_15 uses 1 and 15, and REMIND_30 uses 2 and
            // 30.
            switch (remindHour) {
            case REMIND_5:
                remindTime = DateUtil.parseWithOffset(time, 0, "");
                order.setAlartType(5);
                break;
            case REMIND_15:
                remindTime = DateUtil.parseWithOffset(time, 1, "");
                order.setAlartType(15);
                break;
            case REMIND_30:
                remindTime = DateUtil.parseWithOffset(time, 2, "");
                order.setAlartType(30);
                break;
            // Any other value leaves remindTime at 0, which the check below treats as past.
            default:
                break;
            }
            
            
            // A reminder time already in the past is refused, and nothing is scheduled or stored.
            if (remindTime < System.currentTimeMillis()) {
                ToastUtil.showShort(this, "\u5df2\u8fc7\u63d0\u9192\u65f6\u95f4!");
            } else {
                // -1 means there is no local record for the domain yet, so the order is inserted;
                // otherwise the existing record is updated under its id.
                if (findOrderId(order) == -1) {
                    HashMap<String, String> data = new HashMap<String, String>();
                    data.put("type", "o");
                    data.put("name", order.getDomain());
                    AlarmUtil.scheduleAlarm(this, remindTime, data);
                    order.setAlartTime(DateUtil.formatDateTime(new Date(remindTime)));
                    // The alarm time and the moment it was set are stored on order before the
                    // write, so the saved record carries both along with the alarm type set above.
                    order.setSetAlartTime(DateUtil.formatMinute(new Date(System.currentTimeMillis())));
                    DatabaseManager.getInstance(this).insert(order);
                    ToastUtil.showShort(this, "\u63d0\u9192\u6210\u529f!");
                    // Both flags go into the "alart" preferences, and the "red" action is then
                    // posted on the static eventBus so that any registered listener learns a
                    // reminder was set.
                    PrefsHelper.getInstance(this).setPrefsName("alart").putBoolean("hasAlart", true);
                    PrefsHelper.getInstance(this).setPrefsName("alart").putBoolean("hasRed", true);
                    eventBus.post(ActionMessage.withAction("red"));
                } else {
                    HashMap<String, String> data = new HashMap<String, String>();
                    data.put("type", "o");
                    data.put("name", order.getDomain());
                    AlarmUtil.scheduleAlarm(this, remindTime, data);
                    order.setAlartTime(DateUtil.formatDateTime(new Date(remindTime)));
                    order.setSetAlartTime(DateUtil.formatMinute(new Date(System.currentTimeMillis())));
                    // The stored record's id is copied onto order before update is called.
                    order.setId(findOrderId(order));
                    DatabaseManager.getInstance(this).update(order);
                    ToastUtil.showShort(this, "\u63d0\u9192\u66f4\u65b0\u6210\u529f!");
                    PrefsHelper.getInstance(this).setPrefsName("alart").putBoolean("hasAlart", true);
                    PrefsHelper.getInstance(this).setPrefsName("alart").putBoolean("hasRed", true);
                    eventBus.post(ActionMessage.withAction("red"));
                }
               
            }
            
        } else {
            ToastUtil.showShort(this, "\u6b64\u65f6\u6bb5\u5df2\u63d0\u9192!");
        }
    }

    /**
     * 通道选择返回后，更新所选通道和价格
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request code 100 and RESULT_OK are required; a cancelled selection leaves the
        // current channel and price unchanged.
        if (100 == requestCode && Activity.RESULT_OK==resultCode) {
            // The chosen channels come back under the "name" extra and their ids under "ids".
            List<TongdaoBean> platInSet = (List<TongdaoBean>) data.getSerializableExtra("name");
            ids = (List) data.getSerializableExtra("ids");
            TongdaoBean highest = findHighestPricedPlat(platInSet);
            // If the returned list is null or empty, highest is null and this line throws.
            platName = highest.getPlatname();
            showPrice(highest);
        }
        
    }
}
