/*
 * Lists the user's domains that ApiService returns for rstate 6, in a pull-to-refresh PullListView
 * that pages 20 items at a time. onCreate sets the layout and keyboard manager, builds the title
 * bar with a search icon, creates the API module, list and adapter, starts a refresh, and then
 * attaches the retry and item-click listeners. Page loads go through loadNextPage and keyword
 * searches through searchDomains, and each has its own callback class. Tapping an item opens
 * BiddingDetaiActivity with that item's id. A login-success event clears loginExpired and reloads
 * the list.
 */
package com.norlanex.qiangmi.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.adapter.MyWaitAdapter;
import com.norlanex.qiangmi.api.ApiService;
import com.norlanex.qiangmi.base.BaseActivity;
import com.norlanex.qiangmi.bidding.ActionMessage;
import com.norlanex.qiangmi.bidding.ResultCallback;
import com.norlanex.qiangmi.definedview.PullListView;
import com.norlanex.qiangmi.definedview.SearchLayout;
import com.norlanex.qiangmi.model.Response;
import com.norlanex.qiangmi.utils.EmptyView;
import com.norlanex.qiangmi.utils.TitleBarUtil;

import net.tsz.afinal.http.AjaxParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 等待确定的域名
 */
public class MyWaitDomainActivity extends BaseActivity implements ResultCallback{

    /**
     * 域名列表
     */
    PullListView domainList;
    
    /**
     * 获取数据时加载的视图
     */
    EmptyView domainLoader;
    /**
     * 域名列表的适配器
     */
    MyWaitAdapter adapter;
    /**
     * 搜索框
     */
    SearchLayout searchLayout;
    /**
     * 弹窗
     */
    PopupWindow popupWindow;
    
    /**
     * 域名列表
     */
    List domains;
    
    /**
     * 获取域名信息的网络模块
     */
    private ApiService domainApi;
    
    /**
     * 控制键盘的弹出和收回
     */
    InputMethodManager inputMethodManager;
    
    /**
     * 分页大小
     */
    private int pageCount = 20;
    
    /**
     * 页的标号
     */
    int pageIndex;
    /**
     * 数据请求时的参数
     */
    private int state = 6;
    
    /**
     * 接口请求的返回对象
     */
    Response response;
    
    /**
     * The search popup's content view, inflated by MyWaitDomainSearchPopupClickListener.
     */
    View popupView;
    
    /**
     * Set when the list load finds the login expired; the retry tap then opens login.
     */
    boolean loginExpired;
    
    boolean refreshing = true;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wait_domain);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // init must come after setContentView: setupTitleBar finds the pull list in the layout,
        // initData binds the adapter to that list, and bindListeners needs the EmptyView that
        // initData creates.
        init();
    }
    
    
    /**
     * 初始化方法，包括初始化视图，初始化数据，绑定监听器
     */
    private void init() {
        //初始化标题栏
        setupTitleBar();
        //初始化数据
        initData();
        //绑定视图监听器
        bindListeners();

    }
    
    /**
     * 跳转至“确定详情页面”
     */
    void openDetail(String id) {
        Intent intent = new Intent(this,BiddingDetaiActivity.class);
        // The domain id is passed under the key "id".
        intent.putExtra("id", id);
        startActivity(intent);
    }
    
    /**
     * 绑定视图监听器
     */
    private void bindListeners() {
        domainLoader.setRetryListener(new MyWaitDomainLoginClickListener(this));//重试按钮的监听器
        domainList.setOnItemClickListener(new MyWaitDomainItemClickListener(this));//域名列表的项单击监听器
    }

    /**
     * 根据关键字搜索域名
     * @param domainName
     */
    final void searchDomains(String domainName) {
        //将域名名称和状态封装到请求参数中
        AjaxParams params = new AjaxParams();
        // Unlike loadNextPage, a search sends only the keyword and the state filter, with no page
        // size or index, and it reports to its own search callback.
        params.put("txtname", domainName);
        // The state is sent as text, so the default 6 becomes "6".
        params.put("rstate", state+"");
        //调用接口
        domainApi.getMyJingjia(this, params, new MyWaitDomainSearchResultCallback(this));
    }

    /**
     * 初始化标题栏的方法
     */
    private void setupTitleBar(){
        //设置返回标题头
        TitleBarUtil.setLeftBackFinish(this, true);
        //设置标题
        TitleBarUtil.setTitle(this, "等待确定的域名");
        //设置搜索框
        TitleBarUtil.setRightIconWithTagFromActivity(this, R.drawable.icon_search, false, new MyWaitDomainSearchPopupClickListener(this));
        // The list is looked up here rather than in initData, because initData calls setAdapter on
        // it and so needs this to have run first.
        domainList = (PullListView) this.findViewById(R.id.pulllist);
    }
    
    /**
     * 初始化数据的方法
     */
    private void initData(){
        domainApi = new ApiService();//实例化获取域名信息的网络模块
        domains = new ArrayList();//实例化list数组
        adapter = new MyWaitAdapter(domains, this);//实例化域名列表适配器
        // The adapter gets the same domains list object this activity holds, and the paging
        // listener is given a reference to this activity.
        domainList.setAdapter(adapter, new MyWaitDomainPagingListener(this)); //设置显示的列表 
        domainList.refreshNow();
        domainLoader = new EmptyView(this);//数据加载中视图
    }

    /**
     * 进行下一页的搜索操作的方法
     */
    final void loadNextPage(){
        AjaxParams params = new AjaxParams();//将页大小，标号，状态封装到请求参数中
        params.put("pageCount", pageCount+"");
        // Pre-increment: pageIndex starts at 0, so the first call requests page 1 and the next
        // requests page 2. The counter moves forward before the request is sent.
        params.put("pageIndex", ++pageIndex+"");
        params.put("rstate", state+"");
        //调用接口
        domainApi.getMyJingjiaAsync(this, params, new MyWaitDomainDataCallback(this));
    }
    
    /**
     * 收到事件消息时的回调，登录成功时刷新列表
     */
    @Override
    public void onResult(ActionMessage message) {
        String action = message.getAction();//获取消息码
        
        // Only the login-success action is handled; any other action is ignored and the
        // subscription stays in place.
        if (LoginActivity.SUCCESS_CODE.equals(action)) {//判断消息码，消息码等于成功码时
            loginExpired = false;
            // After this call, later login messages no longer reach this activity until it
            // registers again.
            LoginActivity.eventBus.unregister(this);
            domainList.refreshNow();
        }
    
    }
}
