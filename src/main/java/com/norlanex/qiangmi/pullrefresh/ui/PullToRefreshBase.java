/*
 * Stacks a zero-height header, a list or grid filling the rest, and a hidden footer label in a
 * vertical layout. onInterceptTouchEvent takes over a downward drag only when the content shows
 * its first row. onTouchEvent then opens the header to half the drag and starts a refresh if it is
 * released past headerHeight. Load-more starts on scrolling to the last row (scrollLoadEnabled) or
 * dragging up there (pullLoadEnabled), gated by the refreshing, loading and hasMoreData flags. The
 * owner must call onPullDownRefreshComplete or onPullUpRefreshComplete when its work ends, or
 * those flags block further requests.
 */
package com.norlanex.qiangmi.pullrefresh.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新控件的基类：头部提示、可刷新的内容视图和底部的加载提示。拉过头部高度后松开即刷新；
 * 内容滚到底时（滚动加载）或在底部上拉（上拉加载）时加载更多。
 */
public abstract class PullToRefreshBase<T extends AbsListView> extends LinearLayout implements
		AbsListView.OnScrollListener {
	private final TextView headerHint;
	private final TextView headerTime;
	private final LinearLayout header;
	final TextView footer;
	T refreshableView;
	private OnPullRefreshListener listener;
	private boolean pullLoadEnabled = true;
	/**
	 * Off by default, unlike pullLoadEnabled: scrolling to the bottom loads nothing until
	 * setScrollLoadEnabled(true) is called.
	 */
	boolean scrollLoadEnabled;
	/**
	 * While false, pullUpToLoad returns at once and the footer keeps its no-more text.
	 */
	boolean hasMoreData = true;
	private boolean pullingDown;
	/**
	 * Set when a refresh starts and cleared only by onPullDownRefreshComplete. While set, touch
	 * moves are not tracked and load-more is refused.
	 */
	boolean refreshing;
	/**
	 * Cleared only by onPullUpRefreshComplete; while set, further load requests are ignored.
	 */
	boolean loading;
	private float downY;
	/**
	 * Minimum drag in pixels before a move counts as a pull.
	 */
	private final int touchSlop;
	private final int headerHeight;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// 60 dp in pixels, e.g. 120 px at density 2.0; the header must be pulled past this to
		// refresh.
		headerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
		header = new LinearLayout(context);
		header.setOrientation(VERTICAL);
		header.setGravity(Gravity.CENTER);
		headerHint = newLabel(context);
		headerTime = newLabel(context);
		header.addView(headerHint);
		header.addView(headerTime);
		// The header starts at height 0, so it is invisible until showHeader gives it a height.
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		// Called from this constructor before the subclass's field initialisers run, so
		// implementations must not rely on their own fields.
		refreshableView = createRefreshableView(context, attrs);
		// Height 0 with weight 1 gives the content all the space the header and footer leave.
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		footer = newLabel(context);
		footer.setVisibility(View.GONE);
		addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// This view stays the content's scroll listener; subclasses get scroll events by
		// overriding onScroll.
		refreshableView.setOnScrollListener(this);
	}

	private TextView newLabel(Context context) {
		TextView label = new TextView(context);
		label.setGravity(Gravity.CENTER);
		label.setTextColor(Color.GRAY);
		// Padding in raw pixels, not scaled by density.
		label.setPadding(0, 8, 0, 8);
		return label;
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** Whether the content shows its first row at the top. */
	private boolean isReadyForPullDown() {
		// An empty list counts as ready. Otherwise the first row must be visible with its top at
		// or below the view's top; a first row at top -5 is partly scrolled and not ready.
		return refreshableView.getCount() == 0 || (refreshableView.getFirstVisiblePosition() == 0
				&& refreshableView.getChildAt(0) != null && refreshableView.getChildAt(0).getTop() >= 0);
	}

	/** Whether the content shows its last row. */
	private boolean isReadyForPullUp() {
		int count = refreshableView.getCount();
		// False when empty, so an empty list never triggers load-more; with 20 items it is ready
		// once position 19 is visible.
		return count > 0 && refreshableView.getLastVisiblePosition() >= count - 1;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// A list that shows only its header has no rows to page on from.
		int headers = view instanceof ListView ? ((ListView) view).getHeaderViewsCount() : 0;
		// Fires on every scroll callback while at the bottom; the loading flag in pullUpToLoad
		// stops repeat requests.
		if (scrollLoadEnabled && totalItemCount > headers && isReadyForPullUp()) {
			pullUpToLoad();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	public T getRefreshableView() {
		return refreshableView;
	}

	public void setOnRefreshListener(OnPullRefreshListener listener) {
		this.listener = listener;
	}

	public void setPullLoadEnabled(boolean enabled) {
		pullLoadEnabled = enabled;
	}

	public void setScrollLoadEnabled(boolean enabled) {
		scrollLoadEnabled = enabled;
	}

	/**
	 * Setting true hides the footer only when no load is running, so a running load keeps its
	 * loading text.
	 */
	public void setHasMoreData(boolean hasMore) {
		hasMoreData = hasMore;
		if (!hasMore) {
			footer.setText("没有更多数据了");
			footer.setVisibility(View.VISIBLE);
		} else if (!loading) {
			footer.setVisibility(View.GONE);
		}
	}

	public void setLastUpdatedLabel(CharSequence label) {
		headerTime.setText("最后更新：" + label);
	}

	/**
	 * true only shows the header and sets the flag without calling the listener; pullDownToRefresh
	 * adds the listener call.
	 */
	public void setRefreshing(boolean refresh) {
		if (refresh) {
			showHeader("正在刷新...", headerHeight);
			refreshing = true;
		} else {
			onPullDownRefreshComplete();
		}
	}

	/** Shows the refreshing header and, after delayMillis, asks the listener to refresh. */
	public void startRefreshing(boolean smooth, long delayMillis) {
		// Runs on the UI thread after delayMillis; pullDownToRefresh then does nothing if a
		// refresh has already started.
		postDelayed(new Runnable() {
			@Override
			public void run() {
				pullDownToRefresh();
			}
		}, delayMillis);
	}

	void pullDownToRefresh() {
		// Stops a second refresh while one runs, e.g. a pull released during a refresh started by
		// code.
		if (refreshing) {
			return;
		}
		setRefreshing(true);
		if (listener != null) {
			listener.onPullDownToRefresh(this);
		}
	}

	void pullUpToLoad() {
		// A load is refused while one runs, during a refresh, or after setHasMoreData(false).
		if (loading || refreshing || !hasMoreData) {
			return;
		}
		loading = true;
		footer.setText("正在加载...");
		footer.setVisibility(View.VISIBLE);
		if (listener != null) {
			listener.onPullUpToRefresh(this);
		}
	}

	public void onPullDownRefreshComplete() {
		refreshing = false;
		showHeader("", 0);
	}

	public void onPullUpRefreshComplete() {
		loading = false;
		// With no more data the footer stays, to keep showing the no-more text.
		if (hasMoreData) {
			footer.setVisibility(View.GONE);
		}
	}

	private void showHeader(String hint, int height) {
		headerHint.setText(hint);
		// The cast holds because the constructor added the header with this layout's LayoutParams.
		LayoutParams params = (LayoutParams) header.getLayoutParams();
		params.height = height;
		header.setLayoutParams(params);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// DOWN records the start point and resets the pull; each later MOVE decides again.
		// Returning true takes the rest of the gesture into onTouchEvent.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
			pullingDown = false;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE && !refreshing) {
			float dy = event.getY() - downY;
			// With touchSlop 16, a 20 px downward drag at the first row is intercepted; the same
			// drag on a scrolled list is not.
			pullingDown = dy > touchSlop && isReadyForPullDown();
			// An upward drag past slop at the last row starts a load directly. The gesture is not
			// intercepted, so the list keeps scrolling.
			if (dy < -touchSlop && pullLoadEnabled && isReadyForPullUp()) {
				pullUpToLoad();
			}
		}
		return pullingDown;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!pullingDown) {
			return super.onTouchEvent(event);
		}
		// Half the finger distance: a 300 px drag opens the header 150 px, which passes a 120 px
		// headerHeight.
		int pulled = (int) ((event.getY() - downY) / 2);
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// Upward motion clamps the height to 0; the hint switches once the pull exceeds
			// headerHeight.
			showHeader(pulled > headerHeight ? "松开刷新" : "下拉刷新", Math.max(pulled, 0));
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Reset so later events go back to default handling until the next intercepted pull.
			pullingDown = false;
			if (pulled > headerHeight) {
				pullDownToRefresh();
			} else {
				showHeader("", 0);
			}
			return true;
		}
		return true;
	}
}
