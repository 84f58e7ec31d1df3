package com.norlanex.qiangmi.activitys;

import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;

import com.norlanex.qiangmi.definedview.TransparentPop;
import com.norlanex.qiangmi.utils.ToastUtil;

/**
 * Reaches the activity through the click listener that started the bid.
 */
class BiddingSubmitCallback implements com.norlanex.qiangmi.api.Callback{

    final BiddingSubmitClickListener activity;

    BiddingSubmitCallback(BiddingSubmitClickListener clickListener){
        this.activity= clickListener;
    }

    @Override
    public void onResult(Object... result) {
        activity.activity.loadingDialog.dismiss();
        if ((Boolean) result[0]) {
            ToastUtil.showShort(activity.activity, "出价成功");
        }
        else if(result.length==2){
            // Sending enoughBalance false makes the next submit tap open the top-up page.
            activity.activity.enoughBalance = false;
            if (activity.activity.confirmPopup == null)
                activity.activity.confirmPopup = new TransparentPop(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT, activity.activity, 2,
                        activity.activity);//初始化PopupWindow，前两个参数依次是宽高
            activity.activity.dialogTitleText.setText("余额不够");
            activity.activity.dialogContentText.setText("马上去充值");
            activity.activity.confirmPopup.showAtLocation(activity.activity.bidButton, Gravity.CENTER, 0, 0);
        }
    }
}
