/*
 * Opens a web page for a tap on HomeFragment's banner: the page depends on the banner's current
 * index, and WebActivity receives it with a fixed title.
 */
package com.norlanex.qiangmi.home;

import android.content.Intent;
import android.view.View;

import com.norlanex.qiangmi.activitys.WebActivity;
import com.norlanex.qiangmi.utils.StringUtils;

class NewsClickListener implements View.OnClickListener {

	final HomeFragment fragment;

	NewsClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		final Intent intent = new Intent(this.fragment.activity, WebActivity.class);

        String url = null;

        // Only indexes 0 and 1 have a page; any other index leaves url null and the tap does
        // nothing.
        if (fragment.bannerScroll.getCurIndex() == 0) {
            url = "http://news.example/news_87.html";
        } else if (fragment.bannerScroll.getCurIndex() == 1) {
            //公众号
            url = "http://mp.weixin.qq.com/s?__biz=PLACEHOLDER&mid=0&idx=1&sn=placeholder#rd";
        }

        if (!StringUtils.isEmpty(url)) {
        intent.putExtra("url", url);
		intent.putExtra("title", "鸿域");
		this.fragment.startActivity(intent);
        }
	}
}
