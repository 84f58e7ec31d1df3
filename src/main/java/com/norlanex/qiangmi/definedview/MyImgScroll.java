/*
 * ViewPager that pages through a list of items, can advance on a timer, and marks the current item
 * in a row of inflated indicators. Nothing is shown until setup runs. setup wires the adapter, the
 * page listener, the touch listener and the timer task, and each is handed this view so it can
 * reach the items and the index fields.
 */
package com.norlanex.qiangmi.definedview;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import java.util.List;
import java.util.Timer;

//图片滚动
public class MyImgScroll extends ViewPager {
    Activity activity;
    List items;
    Timer timer;
    int interval = 0;  //滚动间隔
    int prevIndex = 0;
    int curIndex = 0;   //当前索引

    public void setup(Activity activity, List items, int interval, LinearLayout container, int indicatorLayoutId, int indicatorViewId, int indicatorSelected, int indicatorUnselected) {
        this.activity = activity;
        this.items = items;
        this.interval = interval;
        initIndicators(container, indicatorLayoutId, indicatorViewId, indicatorSelected, indicatorUnselected);
        this.setAdapter(new ImgScrollPagerAdapter(this));
        // Auto-advance and the custom scroller are set up only for a nonzero interval and more
        // than one item, so startTimer is never reached here with a zero period.
        if (interval != 0 && items.size() > 1) {
            FixedSpeedScroller scroller = new FixedSpeedScroller(this.activity);
            scroller.attachToViewPager(this, 700);
            startTimer();
            // 为view pager加入touch监听，对touch动作做特别处理
            this.setOnTouchListener(new ImgScrollTouchListener(this));
        }
        if (this.items.size() > 1) {
            // Starts at a multiple of the item count near Integer.MAX_VALUE / 2, leaving a wide
            // range of positions on both sides; with 4 items that is 1073741823 - 3 = 1073741820.
            this.setCurrentItem(Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % this.items.size());
        }
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            // Setting the field to null makes repeated calls harmless.
            timer = null;
        }
    }

    public int getCurIndex() {
        return curIndex;
    }

    public void startTimer() {
        timer = new Timer();
        // The first run comes after interval milliseconds and later runs every interval
        // milliseconds, all on the Timer's own thread.
        timer.schedule(new ImgScrollTimerTask(this), interval, interval);
    }

    /**
     * Adds one indicator per item and marks the first; an empty item list adds and marks none.
     */
    private void initIndicators(LinearLayout container, int indicatorLayoutId, int indicatorViewId, int indicatorSelected, int indicatorUnselected) {
        if (container != null) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            for (int i = 0; i < items.size(); i++) {
                container.addView(inflater.inflate(indicatorLayoutId, null));
            }
            // 设置第一张图默认选中
            if (items.size() > 0) {
                container.getChildAt(0).findViewById(indicatorViewId).setBackgroundResource(indicatorSelected);
            }
            this.setOnPageChangeListener(new ImgScrollPageListener(this, container, indicatorViewId, indicatorUnselected, indicatorSelected));
        }
    }


    public MyImgScroll(Context context, AttributeSet attrs) {
        super(context, attrs);


    }

}
