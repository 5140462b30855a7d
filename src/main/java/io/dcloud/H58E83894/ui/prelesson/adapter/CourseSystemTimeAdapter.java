/*
 * Lists the course cycle strings, each with a two-digit sequence number.
 */
package io.dcloud.H58E83894.ui.prelesson.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;

import java.util.List;

public class CourseSystemTimeAdapter extends QuikRecyclerAdapter<String> {


    public CourseSystemTimeAdapter(List<String> data) {
        super(R.layout.layout_course_system_time_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, String bean) {
        helper.setText(R.id.tvSysContent, bean);
        // The number goes into tvSysTime here, the reverse of CourseSystemAdapter's use of that
        // id: position 0 shows "01" and position 9 shows "10".
        helper.setText(R.id.tvSysTime, (helper.getAdapterPosition() + 1 < 10 ? "0" : "") + (helper.getAdapterPosition() + 1));
    }
}
