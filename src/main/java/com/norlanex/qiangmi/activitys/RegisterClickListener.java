/*
 * Opens the registration form screen, leaving the current screen on the back stack.
 */
package com.norlanex.qiangmi.activitys;

import android.content.Intent;
import android.view.View;

class RegisterClickListener implements View.OnClickListener {

	final RegisterActivity outer;
	RegisterClickListener(RegisterActivity outer){
		this.outer = outer;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(outer, RegisterSaveActivity.class);

		outer.startActivity(intent);
	}

}
