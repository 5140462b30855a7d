/*
 * Lists plain strings, each beside its 1-based row number.
 */
package io.dcloud.H58E83894.ui.prelesson.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;

import java.util.List;

public class CourseServerAdapter extends QuikRecyclerAdapter<String> {


    public CourseServerAdapter(List<String> data) {
        super(R.layout.layout_course_server_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, String s) {
        helper.setText(R.id.tvServerConetnt, s);
        // The number has no padding, unlike the system lists: position 0 shows "1" and position 11
        // shows "12".
        helper.setText(R.id.tvServerSort, String.valueOf(helper.getAdapterPosition() + 1));
    }
}
