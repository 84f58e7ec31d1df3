/*
 * Decides what a tap on the confirm dialog's submit button does. It uses the loggedIn and
 * enoughBalance flags that BiddingJoinClickListener and BiddingSubmitCallback leave behind, and
 * goes to login, to the top-up page, or to the actual bid, in that order of priority.
 */
package com.norlanex.qiangmi.activitys;

import android.content.Intent;
import android.view.View;

class BiddingSubmitClickListener implements View.OnClickListener {

    final BiddingDetaiActivity activity;

    BiddingSubmitClickListener(BiddingDetaiActivity detail){

        this.activity = detail;
    }


    /**
     * loggedIn false means not logged in, so login comes first.
     */
    @Override
    public void onClick(View v) {
        // confirmPopup must already exist, since it is read here without a null check.
        if(activity.confirmPopup.isShowing())
            activity.confirmPopup.dismiss();
        if(activity.loggedIn==false) {
            Intent intent = new Intent(activity,
                    LoginActivity.class);
            intent.putExtra("source", 1);
            activity.startActivity(intent);
        }
         else if (activity.enoughBalance==false)
         {
            Intent intent = new Intent(
                    activity,
                    WebActivity.class);
            intent.putExtra("url",
                    "http://pay.example/OnlinePay.html");
            intent.putExtra("title", "网上充值");
            activity.startActivity(intent);
            // The flag is reset right after the top-up page opens, so the next submit tries the
            // bid again.
            activity.enoughBalance = true;
        }
         else
            {
            // The max price is parsed from the input; text that is no number bids nothing.
            double price;
            try {
                price = Double.valueOf(activity.maxPriceInput.getText().toString().trim());
            } catch (NumberFormatException e) {
                return;
            }
            // The dialog is shown only after the price parses, so bad input never leaves a spinner
            // that no callback will close.
            activity.loadingDialog.show();
            // The price is sent as the text of a double, so input "150" is sent as "150.0".
            activity.biddingApi.bid(activity, activity.biddingDetail.getId() , "" + price, new BiddingSubmitCallback(BiddingSubmitClickListener.this));

        }
    }
}
