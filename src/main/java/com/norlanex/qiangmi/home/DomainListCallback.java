/*
 * Applies a page of domain results to RecommendFragment. A failed call or empty data shows a
 * message through the loading helper; otherwise the helper is hidden and the page goes to
 * whichever of five tabs currentTab selects, 0 to 4. Each tab branch repeats the same steps on its
 * own list view, data list and adapter: set scroll loading, set has-more, clear on first load,
 * append, then notify. pageIndex and firstLoad are set before the request, by
 * DomainListRefreshListener for refresh and load more.
 */
package com.norlanex.qiangmi.home;

import com.norlanex.qiangmi.api.Callback;
import com.norlanex.qiangmi.model.Response;

class DomainListCallback implements Callback {

	final RecommendFragment fragment;

	DomainListCallback(RecommendFragment recommendFragment) {
		this.fragment = recommendFragment;
	}

	@Override
	public void onResult(Object... args) {

            // args[0] is the success flag; args[1], the Response, is read only when it is true.
            if ((Boolean) args[0]) {

                this.fragment.listResponse = (Response) args[1];

                // A null response and an empty page are treated alike: a message is shown and
                // every list keeps its current rows.
                if (this.fragment.listResponse == null || this.fragment.listResponse.getData().size() <= 0) {
                    this.fragment.loadingHelper.showWithMessage("没有域名记录,请稍后再试！");
                } else {

                    if (this.fragment.loadingHelper.isShowing()) {
                        this.fragment.loadingHelper.hide();
                    }

                    // A currentTab outside 0 to 4 hides the loading view but changes no list.
                    if (this.fragment.currentTab == 0) {

                        // Scroll loading is turned off only when the server reports a single page
                        // holding fewer than 10 rows; for example maxpage 1 with 7 rows disables
                        // it, while maxpage 1 with 10 rows or maxpage 2 with 7 rows keeps it on.
                        if (this.fragment.listResponse.getMaxpage() == 1 && this.fragment.listResponse.getData().size() < 10) {
                            this.fragment.tabList1.disableScrollLoad();
                        } else {
                            this.fragment.tabList1.enableScrollLoad();
                        }


                        // Uses == so only an exact match ends paging; for example pageIndex 3 with
                        // maxpage 3 reports no more data, while pageIndex 2 with maxpage 3 keeps
                        // loading open.
                        if (this.fragment.pageIndex == this.fragment.listResponse.getMaxpage()) {
                            this.fragment.tabList1.setHasMoreData(false);
                        } else {
                            this.fragment.tabList1.setHasMoreData(true);
                        }

                        // On refresh firstLoad is true, so the old rows are dropped before the new
                        // page is added; on load more the page is appended after the existing
                        // rows.
                        if (this.fragment.firstLoad) {
                            this.fragment.dataList1.clear();
                        }
                        this.fragment.dataList1.addAll(this.fragment.listResponse.getData());
                        // The adapter is told only after the list has changed, so the view redraws
                        // with the merged rows.
                        this.fragment.adapter1.notifyDataSetChanged();

                    } else if (this.fragment.currentTab == 1) {

                        // Same scroll rule as tab 0, applied to tabList2.
                        if (this.fragment.listResponse.getMaxpage() == 1 && this.fragment.listResponse.getData().size() < 10) {
                            this.fragment.tabList2.disableScrollLoad();
                        } else {
                            this.fragment.tabList2.enableScrollLoad();
                        }

                        if (this.fragment.pageIndex == this.fragment.listResponse.getMaxpage()) {
                            this.fragment.tabList2.setHasMoreData(false);
                        } else {
                            this.fragment.tabList2.setHasMoreData(true);
                        }

                        if (this.fragment.firstLoad) {
                            this.fragment.dataList2.clear();
                        }

                        this.fragment.dataList2.addAll(this.fragment.listResponse.getData());
                        this.fragment.adapter2.notifyDataSetChanged();

                    } else if (this.fragment.currentTab == 2) {

                        // Same scroll rule as tab 0, applied to tabList3.
                        if (this.fragment.listResponse.getMaxpage() == 1 && this.fragment.listResponse.getData().size() < 10) {
                            this.fragment.tabList3.disableScrollLoad();
                        } else {
                            this.fragment.tabList3.enableScrollLoad();
                        }


                        if (this.fragment.pageIndex == this.fragment.listResponse.getMaxpage()) {
                            this.fragment.tabList3.setHasMoreData(false);
                        } else {
                            this.fragment.tabList3.setHasMoreData(true);
                        }

                        if (this.fragment.firstLoad) {
                            this.fragment.dataList3.clear();
                        }
                        this.fragment.dataList3.addAll(this.fragment.listResponse.getData());
                        this.fragment.adapter3.notifyDataSetChanged();

                    } else if (this.fragment.currentTab == 3) {

                        // Same scroll rule as tab 0, applied to tabList4.
                        if (this.fragment.listResponse.getMaxpage() == 1 && this.fragment.listResponse.getData().size() < 10) {
                            this.fragment.tabList4.disableScrollLoad();
                        } else {
                            this.fragment.tabList4.enableScrollLoad();
                        }


                        if (this.fragment.pageIndex == this.fragment.listResponse.getMaxpage()) {
                            this.fragment.tabList4.setHasMoreData(false);
                        } else {
                            this.fragment.tabList4.setHasMoreData(true);
                        }

                        if (this.fragment.firstLoad) {
                            this.fragment.dataList4.clear();
                        }
                        this.fragment.dataList4.addAll(this.fragment.listResponse.getData());
                        this.fragment.adapter4.notifyDataSetChanged();

                    } else if (this.fragment.currentTab == 4) {

                        // Same scroll rule as tab 0, applied to tabList5.
                        if (this.fragment.listResponse.getMaxpage() == 1 && this.fragment.listResponse.getData().size() < 10) {
                            this.fragment.tabList5.disableScrollLoad();
                        } else {
                            this.fragment.tabList5.enableScrollLoad();
                        }

                        if (this.fragment.pageIndex == this.fragment.listResponse.getMaxpage()) {
                            this.fragment.tabList5.setHasMoreData(false);
                        } else {
                            this.fragment.tabList5.setHasMoreData(true);
                        }


                        if (this.fragment.firstLoad) {
                            this.fragment.dataList5.clear();
                        }
                        this.fragment.dataList5.addAll(this.fragment.listResponse.getData());
                        this.fragment.adapter5.notifyDataSetChanged();

                    }

                }

            } else {
                // A failed request shows the network error message and leaves every list as it
                // was.
                this.fragment.loadingHelper.showWithMessage("网络连接失败,请稍后再试");
            }
    }
}
