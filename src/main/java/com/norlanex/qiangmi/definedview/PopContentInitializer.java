/*
 * Callback that fills a popup's content layout while the popup is being built.
 */
package com.norlanex.qiangmi.definedview;

import android.widget.LinearLayout;

public interface PopContentInitializer {
	void initContent(LinearLayout layout);
}
