/*
 * On each layout pass, compares the window height with the visible frame and treats a gap above
 * 100 pixels as an open soft keyboard, storing the result in SoftKeyboardMonitor's shared flag.
 * Example: a root 1920 high with a visible frame from 0 to 1200 gives a gap of 720 and marks the
 * keyboard shown. A gap of exactly 100 changes nothing.
 */
package com.norlanex.qiangmi.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener 
{  
    private final View rootView;  

    KeyboardVisibilityListener(View rootView) 
    {  
        this.rootView = rootView;  
    }  

    @Override  
    public void onGlobalLayout() {  
        Rect r = new Rect();  
        rootView.getWindowVisibleDisplayFrame(r);  
        int heightDiff = rootView.getRootView().getHeight() - (r.bottom - r.top);  
        if (!(SoftKeyboardMonitor.keyboardShown) && heightDiff > 100) 
        {
        	SoftKeyboardMonitor.keyboardShown = true;  
        } 
        else if (SoftKeyboardMonitor.keyboardShown && heightDiff < 100) 
        {
        	SoftKeyboardMonitor.keyboardShown = false;  
        }  
    }  
}
