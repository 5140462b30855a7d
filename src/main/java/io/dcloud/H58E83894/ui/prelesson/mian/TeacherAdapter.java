/*
 * Binds teacher records to rows showing name, booking count, description and photo. The
 * description is parsed as HTML and shown as plain text, and the photo URL is the base host plus
 * the record's image path.
 */
package io.dcloud.H58E83894.ui.prelesson.mian;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.http.api.HeadUrlUtil;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.prelesson.TeacherItemBean;
import io.dcloud.H58E83894.utils.GlideUtil;
import io.dcloud.H58E83894.utils.HtmlUtil;

import java.util.List;

public class TeacherAdapter extends QuikRecyclerAdapter<TeacherItemBean> {

    public TeacherAdapter(int layoutResId, List<TeacherItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TeacherItemBean item) {
        holder.setText(R.id.teacher_title_tv, item.getName());
        // For example, a view count of 12 gives "| 共：12人约课".
        holder.setText(R.id.teacher_item_number, String.format("| 共：%s人约课", item.getViewCount()));
        holder.setText(R.id.teacher_des_tv, HtmlUtil.fromHtml(item.getDescription()).toString());
        GlideUtil.load(HeadUrlUtil.TOEFLURL + item.getImage(),((ImageView) holder.getView(R.id.teacher_item_img)));
    }
}
