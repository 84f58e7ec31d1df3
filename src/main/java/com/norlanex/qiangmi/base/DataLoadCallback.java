/*
 * Hooks that DataLoadTask calls on a background thread: refresh for a pull-down, loadMore for
 * loading more at the bottom.
 */
package com.norlanex.qiangmi.base;

public interface DataLoadCallback {
    public void refresh();

    public void loadMore();
}
