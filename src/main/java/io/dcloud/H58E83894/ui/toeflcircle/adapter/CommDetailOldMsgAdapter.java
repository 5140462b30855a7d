package io.dcloud.H58E83894.ui.toeflcircle.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.http.R;

import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.prelesson.LessonData;

/**
 * Describe:原帖适配器
 */
public class CommDetailOldMsgAdapter extends QuikRecyclerAdapter<LessonData> {

    public CommDetailOldMsgAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonData models) {
        // R here is com.privetix.http.R, so tv_content resolves through that module's resource ids.
        helper.setText(R.id.tv_content, models.getTitle());
    }
}
