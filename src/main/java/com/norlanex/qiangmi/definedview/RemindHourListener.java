/*
 * Callback receiving the RemindHourEnum value a user picks.
 */
package com.norlanex.qiangmi.definedview;

import com.norlanex.qiangmi.utils.RemindHourEnum;

public interface RemindHourListener {

	public void onHourSelected(RemindHourEnum hourEnum);
}
