/*
 * Renders each task record as a row with its time, a correction count and its question, and both
 * the count and the question text are parsed as HTML through HtmlUtil.
 */
package io.dcloud.H58E83894.ui.make.lexicalResource.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.make.AllTaskData;

public class WritePastAllAdapter extends QuikRecyclerAdapter<AllTaskData.DataBean> {


    public WritePastAllAdapter() {
        super(R.layout.past_all_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllTaskData.DataBean item) {
        helper.setText(R.id.today_free, item.getTime());
        // The count text is set only when the count is above zero; otherwise the view is cleared.
        if(item.getCount()>0){
            // The count is passed as a string into the str_corret_times format, so a count of 3
            // fills in "3", and the result is parsed as HTML.
            helper.setText(R.id.today_speak_sum,io.dcloud.H58E83894.utils.HtmlUtil.fromHtml(
                        getContext().getString(R.string.str_corret_times, "" + item.getCount())));
        } else {
            helper.setText(R.id.today_speak_sum, "");
        }

        // Question text is parsed as HTML rather than shown raw.
        helper.setText(R.id.today_speak_title,io.dcloud.H58E83894.utils.HtmlUtil.fromHtml(item.getQuestion()));
    }
}
