/*
 * Lists teachers with a head image, name, a view-count line and a plain-text description, using a
 * Context passed in for string formatting.
 */
package io.dcloud.H58E83894.ui.prelesson.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.http.api.HeadUrlUtil;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.prelesson.TeacherItemBean;
import io.dcloud.H58E83894.utils.GlideUtil;
import io.dcloud.H58E83894.utils.HtmlUtil;

import java.util.List;

public class TeachersAdapter extends QuikRecyclerAdapter<TeacherItemBean> {

    /**
     * Held for the formatted getString call in convert.
     */
    private Context context;

    public TeachersAdapter(Context context, int layoutResId, List<TeacherItemBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherItemBean item) {
        GlideUtil.load(HeadUrlUtil.TOEFLURL + item.getImage(), (ImageView) helper.getView(R.id.teacher_item_img));
        helper.setText(R.id.teacher_title_tv, item.getName());
        // The view count fills the format argument of str_teacher_lesson_number.
        helper.setText(R.id.teacher_item_number, context.getString(R.string.str_teacher_lesson_number, item.getViewCount()));
        // The description goes through HtmlUtil.fromHtml and then toString, so only plain text
        // reaches the view, not any styling.
        helper.setText(R.id.teacher_des_tv, HtmlUtil.fromHtml(item.getDescription()).toString());
    }

}
