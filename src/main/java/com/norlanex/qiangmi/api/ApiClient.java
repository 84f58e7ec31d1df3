/*
 * Lazily created singleton that sends requests to the list endpoints. Each fetch puts the saved
 * access token into the caller's params (the repai list does not) and wraps the callback in a
 * JsonRequest bound to one bean class. It then hands a RequestInfo to the shared ApiService,
 * either async or through sendRequest. The overloads without a flag always choose async.
 */
package com.norlanex.qiangmi.api;

import android.app.Activity;

import com.norlanex.qiangmi.request.JsonRequest;
import com.norlanex.qiangmi.request.RequestListener;
import com.norlanex.qiangmi.model.BiddingBean;
import com.norlanex.qiangmi.model.MyOrderBean;
import com.norlanex.qiangmi.model.OrderBean;
import com.norlanex.qiangmi.shareplatform.auth.AccountManager;

import net.tsz.afinal.http.AjaxParams;

public class ApiClient {
    /**
     * Every request from the singleton goes through this one ApiService instance.
     */
    private ApiService executor = new ApiService();
    private static ApiClient instance;

    private ApiClient() {
    }

    /**
     * Builds the instance on the first call; later calls return the same object until
     * createInstance is called again.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    /**
     * asyn true goes to executeRequest and false to sendRequest; in both cases the RequestListener
     * in the RequestInfo receives the reply.
     */
    private void sendRequest(String url, AjaxParams params, RequestListener callback, boolean asyn) {
        RequestInfo request = new RequestInfo(url, params, callback);
        if (asyn)
            executor.executeRequest(request);
        else
            executor.sendRequest(request);
    }

    /**
     * Each call replaces any existing instance with a new one that has its own ApiService.
     */
    public static synchronized void createInstance() {
        instance = new ApiClient();
    }

    public void fetchMyYuding(Activity activity, AjaxParams params, Callback callback) {
        fetchMyYuding(activity, params, callback, true);
    }

    public void fetchMyYuding(Activity activity, AjaxParams params, Callback callback, boolean asyn) {
        // The caller's AjaxParams object is changed in place and must not be null.
        // readAccessToken's result is used directly, so a token must already be saved through
        // AccountManager.
        params.put("access_token", AccountManager.readAccessToken(activity).getAccessToken());
        sendRequest("http://api.shop.example/Yuding/GetMyYuding", params, new JsonRequest(activity, callback, MyOrderBean.class), asyn);
    }

    public void fetchYudingList(Activity activity, AjaxParams params, Callback callback) {
        fetchYudingList(activity, params, callback, true);
    }

    public void fetchYudingList(Activity activity, AjaxParams params, Callback callback, boolean asyn) {
        params.put("access_token", AccountManager.readAccessToken(activity).getAccessToken());
        sendRequest("http://api.shop.example/yuding/getyudinglist", params, new JsonRequest(activity, callback, OrderBean.class), asyn);
    }

    public void fetchJingjiaList(Activity activity, AjaxParams params, Callback callback, boolean asyn) {
        params.put("access_token", AccountManager.readAccessToken(activity).getAccessToken());
        sendRequest("http://api.shop.example/jingjia/GetJingjiaList", params, new JsonRequest(activity, callback, BiddingBean.class), asyn);
    }


    public void fetchJingjiaList(Activity activity, AjaxParams params, Callback callback) {
        fetchJingjiaList(activity, params, callback, true);
    }

    public void fetchRepaiList(Activity activity, AjaxParams params, Callback callback, boolean asyn) {
        // Unlike the other fetches, this one adds no access_token, so the params are sent exactly
        // as given.
        sendRequest("http://api.shop.example/home/repai", params, new JsonRequest(activity, callback, BiddingBean.class), asyn);
    }

    public void fetchRepaiList(Activity activity, AjaxParams params, Callback callback) {
        fetchRepaiList(activity, params, callback, true);
    }
}
