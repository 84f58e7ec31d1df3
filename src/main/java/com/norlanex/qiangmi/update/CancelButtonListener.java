/*
 * Cancel-button handler for the dialog UpdateHandler shows. It only dismisses that dialog and
 * writes no preference.
 */
package com.norlanex.qiangmi.update;

import android.view.View;

class CancelButtonListener implements View.OnClickListener {
    final UpdateHandler owner;

    CancelButtonListener(UpdateHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.owner.updateDialog.dismiss();
    }
}
