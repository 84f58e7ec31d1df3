/*
 * Update button for the progress-mode dialog. It resets the saved choice, starts the download
 * service and closes the dialog.
 */
package com.norlanex.qiangmi.update;

import android.content.Intent;
import android.view.View;

import com.norlanex.qiangmi.service.DownloadService;
import com.norlanex.qiangmi.utils.PrefsHelper;

class UpdateButtonListener implements View.OnClickListener {
    final UpdateHandler owner;

    UpdateButtonListener(UpdateHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Writes false where LaterButtonListener writes true.
        PrefsHelper.getInstance(owner.owner.activity).setPrefsName("homeVerison").putBoolean("version", false);
        Intent i = new Intent(owner.owner.activity, DownloadService.class);
        i.putExtra("name", owner.owner.updateInfo.getName());
        owner.owner.activity.startService(i);
        owner.owner.updateDialog.dismiss();
    }
}
