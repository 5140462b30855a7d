/*
 * Binds lesson entries, name and duration, into a layout the caller passes in, which must contain
 * tv_name and tv_content.
 */
package io.dcloud.H58E83894.ui.prelesson.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.prelesson.FreeCursorData;

public class FreeListenAdapter extends QuikRecyclerAdapter<FreeCursorData> {


    public FreeListenAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, FreeCursorData bean) {
        helper.setText(R.id.tv_name, bean.getName());
        // %s takes the duration as text, so "3" gives "课时：3" and a null gives "课时：null".
        helper.setText(R.id.tv_content, String.format("课时：%s", bean.getDuration()));
    }
}
