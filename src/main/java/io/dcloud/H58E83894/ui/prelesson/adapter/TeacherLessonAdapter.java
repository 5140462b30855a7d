/*
 * Lists teachers in a caller-chosen layout with a name, a description stripped of HTML tags, and a
 * head image loaded from a URL.
 */
package io.dcloud.H58E83894.ui.prelesson.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.http.api.HeadUrlUtil;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.prelesson.TeacherItemBean;
import io.dcloud.H58E83894.utils.GlideUtil;
import io.dcloud.H58E83894.utils.HtmlUtil;

public class TeacherLessonAdapter extends QuikRecyclerAdapter<TeacherItemBean> {


    public TeacherLessonAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, TeacherItemBean bean) {
        helper.setText(R.id.tv_name, bean.getName());
        // A null or empty description skips tag removal and leaves tv_content
        // empty.
        if (!TextUtils.isEmpty(bean.getDescription())) {
            helper.setText(R.id.tv_content, HtmlUtil.delHtmlTag(bean.getDescription()));
        } else {
            // The empty string is set rather than skipped, because a recycled row would otherwise
            // keep the previous teacher's text.
            helper.setText(R.id.tv_content, "");
        }
        // The URL is HeadUrlUtil.TOEFLURL followed directly by the bean's image path, with no
        // separator added.
        GlideUtil.load(HeadUrlUtil.TOEFLURL + bean.getImage(), (ImageView) helper.getView(R.id.iv_head));
    }
}
