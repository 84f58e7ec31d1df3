/*
 * Silent-mode download button. It starts DownloadService with the update's name and then closes
 * the update dialog.
 */
package com.norlanex.qiangmi.update;

import android.content.Intent;
import android.view.View;

import com.norlanex.qiangmi.service.DownloadService;

class DownloadButtonListener implements View.OnClickListener {
    final SilentUpdateHandler owner;

    DownloadButtonListener(SilentUpdateHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(owner.owner.activity, DownloadService.class);
        // The name comes from the updateInfo that CheckUpdateCallback stored before posting 200.
        i.putExtra("name", owner.owner.updateInfo.getName());
        owner.owner.activity.startService(i);
        owner.owner.updateDialog.dismiss();
    }
}
