/*
 * Fills one row of item_center_my_lesson for each MyLessonData.DataBean: validity text, course
 * type, cover image, optional tag and title. MyLessonFragment uses it as its list adapter. Rows
 * are recycled, so every branch sets its view explicitly.
 */
package io.dcloud.H58E83894.ui.center.lesson;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.http.api.HeadUrlUtil;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.MyLessonData;
import io.dcloud.H58E83894.utils.DateUtils;
import io.dcloud.H58E83894.utils.GlideUtil;
import io.dcloud.H58E83894.utils.HtmlUtil;

/**
 *
 * @desc: 我的课程
 *
 **/
public class LessonCenterAdapter extends QuikRecyclerAdapter<MyLessonData.DataBean> {

    public LessonCenterAdapter() {
        super(R.layout.item_center_my_lesson);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyLessonData.DataBean item) {
        // An empty end time picks between two fixed texts. Category 1 gets the not-yet-opened
        // text, and any other category gets the permanent-validity text. A non-empty end time is
        // formatted by DateUtils.timeslashData. The result then goes through HtmlUtil.fromHtml.
        String time =  TextUtils.isEmpty(item.getEndTime2()) ?(item.getCate() ==1?"暂未开通":"永久有效"):DateUtils.timeslashData(item.getEndTime2());
        helper.setText(R.id.lesson_time, HtmlUtil.fromHtml(time));
        // The type is explicitly set to empty so that a recycled row does not keep the previous
        // item's type.
        if (!TextUtils.isEmpty(item.getCourseType())) {
            helper.setText(R.id.lesson_type, item.getCourseType());
        } else {
            helper.setText(R.id.lesson_type, "");
        }
        // The cover URL is HeadUrlUtil.TOEFLURL with the item's image path appended directly.
        GlideUtil.load( HeadUrlUtil.TOEFLURL + item.getImage(), (ImageView) helper.getView(R.id.lesson_iv));
        // The tag view is hidden for an empty tag and made visible again otherwise. Both branches
        // are needed because a reused row may still be hidden.
        if(TextUtils.isEmpty(item.getContentTag())){
            helper.getView(R.id.lesson_count).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.lesson_count).setVisibility(View.VISIBLE);
            helper.setText(R.id.lesson_count, item.getContentTag());
        }

        helper.setText(R.id.lesson_title, item.getContentName());
    }
}
