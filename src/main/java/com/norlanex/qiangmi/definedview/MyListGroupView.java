/*
 * Tab view made of a row of title TextViews, a sliding underline cursor, and a MyViewPage of pages
 * below them. Pages come either from XML children, which the addView overrides collect while
 * collectingViews is true, or from the list given to setTabs, which stops collection. Each tab
 * width is the screen width divided by the title count, and both updateCursor and moveCursor work
 * from that width. Tab clicks and page changes reach this view through listener objects handed
 * this instance, and moveCursor keeps currentTab, which updateTabColors and getCurrIndex read.
 */
package com.norlanex.qiangmi.definedview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

//列表组
public class MyListGroupView extends LinearLayout {
    private List pageViews;       // All views to be paged
    MyViewPage viewPager;         // View Pager
    private LinearLayout titleLayout;
    private Context context;
    private LinearLayout tagLayout;
    private ImageView cursor;   // 动画图片
    private int cursorWidth;    // 动画图片的宽度
    private int itemCount;
    private int cursorOffset = 0;  // 动画图片偏移量
    private int itemWidth;      // 单个Tab的宽度
    private int currentTab = 0; // 当前页卡编号
    private boolean collectingViews = true;  // True if collecting views by appending
    private ListGroupPagerAdapter pagerAdapter;
    private IndexListener tabSelectListener;
    private ListGroupPageListener pageChangeListener;

    public MyListGroupView(Context context) {
        this(context, null);
    }

    public MyListGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyListGroupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }


    // 更新游标
    private void updateCursor() {
        // The cursor is 80% of a tab wide and centred in it; with a 1080 px screen and 3 tabs,
        // itemWidth is 360, cursorWidth is 288 and the offset is 36.
        cursorWidth = this.itemWidth * 80 / 100;
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape());
        shapeDrawable.getPaint().setColor(context.getResources().getColor(R.color.title_bg));
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        shapeDrawable.setIntrinsicWidth(cursorWidth);
        shapeDrawable.setIntrinsicHeight(ScreenUtils.dip2px(context, 3.0F));
        cursor.setImageDrawable(shapeDrawable);
        int offset = (this.itemWidth - cursorWidth) / 2;
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        cursor.setImageMatrix(matrix);
    }


    void moveCursor(int index) {
        int curWidth = itemWidth;

        // Runs from the old tab's x to the new tab's x; going from tab 0 to tab 2 at width 360
        // moves from 0 to 720, and cursorOffset stays 0 in this code.
        Animation translateAnimation = new TranslateAnimation(this.cursorOffset + this.currentTab * curWidth, this.cursorOffset + index * curWidth, 0, 0);
        // currentTab changes before the animation starts, so the animation listener and the
        // callback already see the new index.
        currentTab = index;
        // fillAfter keeps the cursor at the end position instead of snapping back.
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(300);
        translateAnimation.setAnimationListener(new ListGroupAnimListener(this));
        cursor.startAnimation(translateAnimation);
        if (this.tabSelectListener != null) {
            this.tabSelectListener.onIndexSelected(index);
        }
    }

    private void init(Context ctx) {
        this.context = ctx;
        LayoutInflater.from(ctx).inflate(R.layout.list_group, this);
        titleLayout = (LinearLayout) this.findViewById(R.id.title);
        cursor = (ImageView) findViewById(R.id.cursor);
        tagLayout = (LinearLayout) findViewById(R.id.tagview);
        viewPager = (MyViewPage) findViewById(R.id.vPager);
        pageViews = new ArrayList();
        // The same list instance is handed to the adapter; addView and addPages change it and then
        // call notifyDataSetChanged.
        pagerAdapter = new ListGroupPagerAdapter(this, pageViews);
        pageChangeListener = new ListGroupPageListener(this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(pageChangeListener);
    }

    private void addPages(List pages) {
        this.pageViews.addAll(pages);
        this.pagerAdapter.notifyDataSetChanged();
        // Adding pages always jumps back to the first page.
        viewPager.setCurrentItem(0);
    }

    final void updateTabColors() {
        // Each child of titleLayout is a TextView added by setTabs, and the casts below rely on
        // that.
        for (int i = 0; i < this.titleLayout.getChildCount(); i++) {
            if (this.currentTab == i) {
                ((TextView) this.titleLayout.getChildAt(i)).setTextColor(context.getResources().getColor(
                        R.color.title_bg));
            } else {
                ((TextView) this.titleLayout.getChildAt(i)).setTextColor(Color.BLACK);
            }
        }
    }

    public void addTagView(View view) {
        this.tagLayout.setVisibility(View.VISIBLE);
        this.tagLayout.addView(view);
    }

    public void setTabs(List titles, List views) {
        // Null or empty titles leave the view unchanged, which also avoids dividing by zero below.
        if (titles == null || titles.size() < 1) {
            return;
        }
        this.itemCount = titles.size();
        this.itemWidth = ScreenUtils.getScreenWidth(context) / this.itemCount;

        // Zero width with weight 1 lets the titles share the row equally; one params object is
        // reused for every title.
        LayoutParams tvLayoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        tvLayoutParams.weight = 1f;
        for (int i = 0; i < this.itemCount; i++) {
            TextView t = new TextView(context);
            t.setText(((CharSequence) titles.get(i)));
            t.setGravity(Gravity.CENTER);
            t.setOnClickListener(new ListGroupTabClickListener(this, i));
            this.titleLayout.addView(t, i, tvLayoutParams);
        }
        this.updateCursor();
        this.updateTabColors();
        if (views != null) {
            // When a page list is given, later addView calls are dropped; when it is null,
            // collection stays as it was.
            this.collectingViews = false;
            this.addPages(views);
        }
    }

    @Override
    public void addView(View view) {
        // Once collection is off the view is ignored and never becomes a direct child.
        if (this.collectingViews) {
            this.pageViews.add(view);
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The inflater adds XML children with their layout params; they go the way of addView(View).
     * Only the inner layout that init inflates, before the adapter exists, becomes a direct child.
     */
    @Override
    public void addView(View view, ViewGroup.LayoutParams params) {
        if (this.pagerAdapter == null) {
            super.addView(view, params);
        } else {
            addView(view);
        }
    }

    /**
     * Replaces the titles and the pages with the given ones.
     */
    public void resetTabs(List sections, List views) {
        // Titles and pages are emptied first because setTabs only appends; currentTab is not reset
        // here.
        this.titleLayout.removeAllViews();
        this.pageViews.clear();
        setTabs(sections, views);
    }

    public int getCurrIndex() {
        return this.currentTab;
    }

    public void setCallBack(IndexListener callBack) {
        this.tabSelectListener = callBack;
    }

    public void setCurrentPage(int page) {
        // An index at or past the page count is ignored.
        if (page < this.pageViews.size()) {
            viewPager.setCurrentItem(page);
        }
    }
}
