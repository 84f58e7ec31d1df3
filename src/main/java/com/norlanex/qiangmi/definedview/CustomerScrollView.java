/*
 * Gives a ScrollView's single child a rubber-band drag. While scrolled to the top or bottom edge,
 * finger movement shifts the child by a quarter of the drag distance, and on release the child is
 * laid back at its saved bounds. originalRect stores those bounds at the first edge move and also
 * serves as the moved flag, because it is empty until then and emptied again by resetPosition.
 */
package com.norlanex.qiangmi.definedview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class CustomerScrollView extends ScrollView {

    private View innerView;

    private float lastY;

    private Rect originalRect = new Rect();

    public CustomerScrollView(Context context) {
        super(context);
    }

    public CustomerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void resetPosition() {
        TranslateAnimation animation = new TranslateAnimation(0, 0,
                innerView.getTop(), originalRect.top);
        animation.setDuration(200);
        innerView.startAnimation(animation);
        innerView.layout(originalRect.left, originalRect.top,
                originalRect.right, originalRect.bottom);
        // Emptying the rect marks the child as back in place, so isMoved returns false until the
        // next edge drag.
        originalRect.setEmpty();
    }

    public void handleTouch(MotionEvent ev) {
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            lastY = ev.getY();
            break;
        case MotionEvent.ACTION_UP:
            if (isMoved()) {
                resetPosition();
            }
            break;
        case MotionEvent.ACTION_MOVE:
            float previousY = lastY;
            float currentY = ev.getY();
            // The cast truncates the difference before dividing by 4. A drag from y=100 to y=140
            // gives -40/4 = -10, so the child moves down 10 pixels; drags under 4 pixels give 0.
            int offFactor = (int) (previousY - currentY) / 4;
            lastY = currentY;
            if (isAtScrollEdge()) {
                // The first move at an edge only records the bounds and shifts nothing; later
                // moves shift the child from its current position.
                if (originalRect.isEmpty()) {
                    originalRect.set(innerView.getLeft(), innerView.getTop(),
                            innerView.getRight(), innerView.getBottom());
                } else {
                    int top = innerView.getTop() - offFactor;
                    int bottom = innerView.getBottom() - offFactor;
                    innerView.layout(innerView.getLeft(), top,
                            innerView.getRight(), bottom);
                }
            }
            break;
        }
    }

    public boolean isMoved() {
        return !originalRect.isEmpty();
    }

    public boolean isAtScrollEdge() {
        int offer = innerView.getMeasuredHeight() - getHeight();
        Log.d("scroll", "offer==" + offer);
        Log.d("scroll", "inner.getmeasuredheight==" + innerView.getMeasuredHeight());
        Log.d("scroll", "getheight==" + getHeight());
        Log.d("scroll", "getscrolly==" + getScrollY());
        int scrolly = getScrollY();
        // Edge means scrolled exactly to 0 or exactly to the maximum, which is the child's
        // measured height minus this view's height.
        if (scrolly == 0 || scrolly == offer) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onFinishInflate() {
        if (getChildCount() > 0) {
            innerView = getChildAt(0);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // innerView is set only when a child exists at inflation; without one, touches get plain
        // ScrollView handling.
        if (innerView == null) {
            return super.onTouchEvent(ev);
        } else {
            handleTouch(ev);
        }
        return super.onTouchEvent(ev);
    }
}
