/*
 * Callback contract with a single method that asks a listener to load more data.
 */
package io.dcloud.H58E83894.base.adapter.callback;

public interface OnLoadMoreListener {
    /**
     * 加载更多
     */
    void onLoadMore();
}
