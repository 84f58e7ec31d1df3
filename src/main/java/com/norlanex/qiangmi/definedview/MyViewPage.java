/*
 * ViewPager whose intercept flag starts false and has no setter, so it never intercepts touches
 * and its children keep them.
 */
package com.norlanex.qiangmi.definedview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

// ViewPager that only intercepts touch events when interception is enabled
public class MyViewPage extends ViewPager {

    private boolean intercept = false;

    public MyViewPage(Context context) {
        super(context);
    }

    public MyViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves every event going to the child views first.
        if (!intercept) return false;
        return super.onInterceptTouchEvent(ev);
    }
}
