/*
 * Silent-mode "later" button. It records a choice in preferences and closes the dialog.
 */
package com.norlanex.qiangmi.update;

import android.view.View;

import com.norlanex.qiangmi.utils.PrefsHelper;

class LaterButtonListener implements View.OnClickListener {
    final SilentUpdateHandler owner;

    LaterButtonListener(SilentUpdateHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Stores true under version in the homeVerison prefs, whereas UpdateButtonListener stores
        // false there.
        PrefsHelper.getInstance(owner.owner.activity).setPrefsName("homeVerison").putBoolean("version", true);
        owner.owner.updateDialog.dismiss();
    }
}
