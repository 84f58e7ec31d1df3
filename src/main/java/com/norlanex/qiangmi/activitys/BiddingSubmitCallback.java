/*
 * Handles the result of a bid submitted by BiddingSubmitClickListener. It first closes the loading
 * dialog that the listener opened. Success toasts "出价成功" (bid placed). A failure carrying exactly
 * two result entries is treated as a balance shortfall. Failures of any other length only close
 * the dialog.
 */
package com.norlanex.qiangmi.activitys;

import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;

import com.norlanex.qiangmi.definedview.TransparentPop;
import com.norlanex.qiangmi.utils.ToastUtil;

class BiddingSubmitCallback implements com.norlanex.qiangmi.api.Callback{

    final BiddingSubmitClickListener listener;

    BiddingSubmitCallback(BiddingSubmitClickListener clickListener){
        this.listener= clickListener;
    }

    @Override
    public void onResult(Object... result) {
        listener.activity.loadingDialog.dismiss();
        if ((Boolean) result[0]) {
            ToastUtil.showShort(listener.activity, "出价成功");
        }
        else if(result.length==2){
            // Sending enoughBalance false makes the next submit tap open the top-up page.
            listener.activity.enoughBalance = false;
            // The popup is built lazily once and reused on later shortfalls. The activity is
            // passed both as context and as the popup's callback target.
            if (listener.activity.confirmPopup == null)
                listener.activity.confirmPopup = new TransparentPop(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT, listener.activity, 2,
                        listener.activity);//初始化PopupWindow，前两个参数依次是宽高
            // The title and content read "balance not enough" and "top up now". They go into the
            // activity's dialog text views before the popup is shown.
            listener.activity.dialogTitleText.setText("余额不够");
            listener.activity.dialogContentText.setText("马上去充值");
            // The popup is shown centred in the window that holds bidButton.
            listener.activity.confirmPopup.showAtLocation(listener.activity.bidButton, Gravity.CENTER, 0, 0);
        }
    }
}
