/*
 * Binds each teacher row: the head image is loaded from the TOEFL base URL plus the item's image
 * path, and the row also shows the name, the performance text and a view count followed by a fixed
 * suffix.
 */
package io.dcloud.H58E83894.ui.prelesson.mian;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.http.api.HeadUrlUtil;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.prelesson.TeacherItemBean;
import io.dcloud.H58E83894.utils.GlideUtil;

public class ExpertLectureAdapter extends QuikRecyclerAdapter<TeacherItemBean> {

    public ExpertLectureAdapter() {
        super(R.layout.layout_expert_lecturer_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherItemBean item) {
        // A row whose id is empty gets none of its views set.
        if (TextUtils.isEmpty(item.getId())) {
            return;
        }
        GlideUtil.load(HeadUrlUtil.TOEFLURL + item.getImage(), (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(com.privetix.http.R.id.tv_content, item.getPerformance());
        // For a count of 35, the label reads 35人已约课.
        helper.setText(R.id.tv_count, item.getViewCount() + "人已约课");
    }
}
