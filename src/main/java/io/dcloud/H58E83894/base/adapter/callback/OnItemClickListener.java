package io.dcloud.H58E83894.base.adapter.callback;

import android.view.View;

/**
 * Receives the clicked view and its position, with the position passed on as the caller gives it.
 */
public interface OnItemClickListener {
    /**
     * 当条目单击的时候调用
     *
     * @param v
     * @param position
     */
    void onClick(View v, int position);
}
