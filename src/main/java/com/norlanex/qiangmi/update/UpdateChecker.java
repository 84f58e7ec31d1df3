/*
 * Checks a remote text file for a newer app version, in either a progress mode or a silent mode.
 * Each mode first installs its own Handler in the shared handler field and then issues a GET. The
 * reply callback posts 200, 201 or 202 to that handler. The handler and its button listeners then
 * read activity, updateInfo and the dialog fields directly.
 */
package com.norlanex.qiangmi.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.Window;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.model.UpdateInfo;

import net.tsz.afinal.FinalHttp;

/**
 * 更新检查器。
 */
public class UpdateChecker {
    private final String url = "http://www.appserver.example/down/m/app.txt";
    Activity activity;
    UpdateInfo updateInfo;
    AlertDialog updateDialog;
    AlertDialog progressDialog;
    /**
     * Holds the window of whichever dialog was shown last, either the progress or the update
     * dialog.
     */
    Window dialogWindow;
    /**
     * Must be set before the request starts, because the reply callback posts to whatever this
     * holds.
     */
    Handler handler;

    public UpdateChecker(Activity activity) {
        this.activity = activity;
    }

    private void requestUpdateInfo() {
        new FinalHttp().get(url, new CheckUpdateCallback(this));
    }

    private void showProgressDialog() {
        progressDialog = new AlertDialog.Builder(activity).create();
        progressDialog.show();
        dialogWindow = progressDialog.getWindow();
        dialogWindow.setContentView(R.layout.update_progress_main);
        // Outside touches cannot close the waiting dialog, so it stays until UpdateHandler
        // dismisses it.
        progressDialog.setCanceledOnTouchOutside(false);
        new FinalHttp().get(url, new DownloadUpdateCallback(this));
    }

    public void startUpdateWithProgress() {
        handler = new UpdateHandler(this);
        showProgressDialog();
    }

    public void checkUpdateSilently() {
        handler = new SilentUpdateHandler(this);
        requestUpdateInfo();
    }

}
