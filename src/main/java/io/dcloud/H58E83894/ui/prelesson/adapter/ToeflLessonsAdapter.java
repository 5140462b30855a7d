/*
 * Lists lessons with a badge, title and duration line. The badge is chosen by searching the lesson
 * name for one of four keywords and pairing that keyword's text with a matching background
 * drawable.
 */
package io.dcloud.H58E83894.ui.prelesson.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.prelesson.FreeCursorData;

public class ToeflLessonsAdapter extends QuikRecyclerAdapter<FreeCursorData> {


    public ToeflLessonsAdapter() {
        super(R.layout.item_attempt_lesson);
    }


    @Override
    protected void convert(BaseViewHolder helper, FreeCursorData bean) {
        // The context is used only to format the duration line.
        Context context = getContext();
        TextView tv = helper.getView(R.id.tv_type);
        // The name must not be null. The first match wins, checked in the order 听力, 阅读, 写作, 口语.
        // With no match, tv_type's text and background are cleared.
        if (bean.getName().contains("听力")) {
            tv.setText("听力");
            tv.setBackgroundResource(R.drawable.try_listen);
        } else if (bean.getName().contains("阅读")) {
            tv.setText("阅读");
            tv.setBackgroundResource(R.drawable.try_read);
        } else if (bean.getName().contains("写作")) {
            tv.setText("写作");
            tv.setBackgroundResource(R.drawable.try_write);
        } else if (bean.getName().contains("口语")) {
            tv.setText("口语");
            tv.setBackgroundResource(R.drawable.try_speak);
        } else {
            tv.setText("");
            // Resource id 0 removes the background, so a recycled row drops the badge of its last
            // lesson.
            tv.setBackgroundResource(0);
        }
        // The full name is shown as the title, even when one of its words already drives the
        // badge.
        helper.setText(R.id.tv_title, bean.getName());
        // An empty duration clears tv_class_time.
        if (!TextUtils.isEmpty(bean.getDuration())) {
            // The duration fills the format argument of str_lesson_course_time.
            helper.setText(R.id.tv_class_time, context.getString(R.string.str_lesson_course_time, bean.getDuration()));
        } else {
            helper.setText(R.id.tv_class_time, "");
        }
    }
}
