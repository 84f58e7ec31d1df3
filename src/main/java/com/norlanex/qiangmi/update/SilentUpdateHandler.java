/*
 * Handler for silent update checks. It reacts only to 200 by showing the update dialog and wiring
 * its two buttons to the download and later listeners.
 */
package com.norlanex.qiangmi.update;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

import com.norlanex.qiangmi.R;

class SilentUpdateHandler extends Handler {
    final UpdateChecker owner;

    SilentUpdateHandler(UpdateChecker owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        // Codes 201 and 202 fall through unhandled, so a failed or up-to-date silent check shows
        // nothing.
        switch (message.what) {
            case 200:
                owner.updateDialog = new AlertDialog.Builder(owner.activity).create();
                owner.updateDialog.show();
                owner.dialogWindow = owner.updateDialog.getWindow();
                // The layout is set after show(), because AlertDialog installs its own content
                // while showing and would replace an earlier one.
                owner.dialogWindow.setContentView(R.layout.update_app_main);
                Button update = (Button) owner.dialogWindow.findViewById(R.id.update_app);
                Button cancelBtu = (Button) owner.dialogWindow.findViewById(R.id.update_cancel);
                update.setOnClickListener(new DownloadButtonListener(this));
                cancelBtu.setOnClickListener(new LaterButtonListener(this));
                break;
        }
    }
}
