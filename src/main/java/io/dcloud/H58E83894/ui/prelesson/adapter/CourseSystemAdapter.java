/*
 * Lists CourseSystemData rows, showing each row's name and time with a zero-padded sequence
 * number.
 */
package io.dcloud.H58E83894.ui.prelesson.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.prelesson.CourseSystemData;

import java.util.List;

public class CourseSystemAdapter extends QuikRecyclerAdapter<CourseSystemData> {


    public CourseSystemAdapter(List<CourseSystemData> data) {
        super(R.layout.layout_course_system_item, data);
    }


    /**
     * From position 9 on no zero is added, so the label reads "10", and position 99 reads "100".
     */
    @Override
    protected void convert(BaseViewHolder helper, CourseSystemData bean) {
        // Both values come from the rows CourseDetailAdapter.setSystemUi builds out of the first
        // two strings of each inner list.
        helper.setText(R.id.tvSysContent, bean.getName());
        helper.setText(R.id.tvSysTime, bean.getTime());
        // Pads the 1-based position to two digits, so position 0 shows "01" and position 8 shows
        // "09".
        helper.setText(R.id.tvSysSort, (helper.getAdapterPosition() + 1 < 10 ? "0" : "") + (helper.getAdapterPosition() + 1));
    }
}
