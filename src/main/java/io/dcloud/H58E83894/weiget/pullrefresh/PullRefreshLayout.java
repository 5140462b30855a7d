/*
 * Wraps SwipeRefreshLayout with finishRefresh, which stops the spinner once a load ends.
 */
package io.dcloud.H58E83894.weiget.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A pull-to-refresh container.
 */
public class PullRefreshLayout extends SwipeRefreshLayout {

    public PullRefreshLayout(Context context) {
        super(context);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Hides the refresh spinner.
     */
    public void finishRefresh() {
        // The spinner keeps turning until this is called, so callers need it on both success and
        // failure.
        setRefreshing(false);
    }
}
