/*
 * Handler for progress-mode checks. Every handled code first dismisses the waiting dialog that
 * showProgressDialog opened. Code 200 opens the update dialog, 201 toasts a failure and 202 toasts
 * that the app is current.
 */
package com.norlanex.qiangmi.update;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.utils.ToastUtil;

class UpdateHandler extends Handler {
    final UpdateChecker owner;

    UpdateHandler(UpdateChecker owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 200: // 有新版本
                // This dismiss relies on startUpdateWithProgress having created progressDialog
                // before the request.
                owner.progressDialog.dismiss();
                owner.updateDialog = new AlertDialog.Builder(owner.activity).create();
                owner.updateDialog.show();
                owner.dialogWindow = owner.updateDialog.getWindow();
                owner.dialogWindow.setContentView(R.layout.update_app_main);
                Button update = (Button) owner.dialogWindow.findViewById(R.id.update_app);
                Button cancelBtu = (Button) owner.dialogWindow.findViewById(R.id.update_cancel);
                update.setOnClickListener(new UpdateButtonListener(this));
                // Cancel only closes the dialog, unlike the silent mode's later button, which also
                // stores a preference.
                cancelBtu.setOnClickListener(new CancelButtonListener(this));
                break;
            case 201:
                owner.progressDialog.dismiss();
                ToastUtil.showShort(owner.activity, "更新失败");
                break;
            case 202:
                owner.progressDialog.dismiss();
                ToastUtil.showShort(owner.activity, "当前是最新版本");
                break;
        }
    }
}
