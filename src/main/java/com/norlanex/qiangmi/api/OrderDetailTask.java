/*
 * Parses an order-detail JSON reply into a Response that carries at most one OrderDetailBean. The
 * bean is built from the first element of the data array. The Response then reads its own fields
 * from the same object. A parse exception reports false. Any non-null parsed object reports true,
 * whatever its content.
 */
package com.norlanex.qiangmi.api;

import android.util.Log;

import com.norlanex.qiangmi.model.OrderDetailBean;
import com.norlanex.qiangmi.model.Response;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

class OrderDetailTask implements Runnable {
    private final DomainInfoCallback owner;

    private final String json;
    private final Callback callback;

    OrderDetailTask(DomainInfoCallback owner, String json, Callback callback) {
        this.owner = owner;
        this.json = json;
        this.callback = callback;
    }

    @Override
    public void run() {
        JSONObject responseObj;
        try {
            responseObj = JSON.parseObject(json);
        } catch (Exception e) {
            Log.d("httpserver", "不支持解析:" + json);
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }
        Response response = null;
        if (responseObj != null) {
            response = new Response();
            // Only element 0 is read. A data array of three objects still yields a one-item list.
            JSONArray array = responseObj.getJSONArray("data");
            List<OrderDetailBean> beans = new ArrayList();
            if (array != null && array.size() > 0) {
                OrderDetailBean detailBean = new OrderDetailBean();
                detailBean.parseFromJSON(array.getJSONObject(0));
                beans.add(detailBean);
            }
            // Data is set only when a bean was built, so a missing or empty array leaves the
            // Response's data unset.
            if (beans.size() > 0) {
                response.setData(beans);
            }
            response.parseFromJSON(responseObj);
        }
        // No ret check happens here, so callers must read the outcome from the Response. A null
        // parse result ends with no callback call.
        if (response != null && callback != null) {
            callback.onResult(true, response);
        }
    }


}
