/*
 * Binds reply rows inside a discussion comment. Each row gets a name, a colored "reply to" line, a
 * like count styled by a stored like time, and a divider on every row except the last.
 */
package io.dcloud.H58E83894.ui.make.practice.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter
import io.dcloud.H58E83894.data.make.practice.QuestionDiscussBean
import io.dcloud.H58E83894.utils.SharedPref

class QuestionDiscussSecondAdapter :
    QuikRecyclerAdapter<QuestionDiscussBean.ChildBean>(R.layout.item_question_discuss_second) {

    override fun convert(helper: BaseViewHolder, item: QuestionDiscussBean.ChildBean) {
        helper.setText(
            R.id.tv_name,
            if (TextUtils.isEmpty(item.userName)) "lgw***" + item.pid else item.userName
        )
        // Each setForegroundColor applies to the text appended just before it. So "回复" is gray,
        // the reply target is in the accent color, and the colon with the content is dark.
        helper.setText(R.id.tv_content, SpanUtils()
            .append("回复")
            .setForegroundColor(ContextCompat.getColor(context, R.color.font_dark_light))
            .append(if (TextUtils.isEmpty(item.replyName)) "lgw***" + item.userId else item.replyName)
            .setForegroundColor(ContextCompat.getColor(context, R.color.login_tab_indicator))
            .append("：" + item.discussContent)
            .setForegroundColor(ContextCompat.getColor(context, R.color.font_black_444444))
            .create())
        val tvLiked = helper.getView<TextView>(R.id.tv_liked)
        tvLiked.text = item.liked.toString()
        val id = item.id
        // A like counts as pressed when a stored seconds timestamp for this id is non-empty and no
        // more than 1800 seconds old.
        val timeStr = SharedPref.getQuestionDiscussLikedTime(id.toLong())
        // a like saved within the last 30 minutes is shown as pressed
        val isLiked = !TextUtils.isEmpty(timeStr) && TimeUtils.getNowMills() / 1000 - timeStr.toLong() <= 30 * 60
        // Both branches reset the color and the icon because holders are reused. The icon needs
        // bounds before setCompoundDrawables will show it.
        if (isLiked) {
            tvLiked.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.login_tab_indicator
                )
            )
            val drawableLeft =
                ContextCompat.getDrawable(context, R.drawable.comment_good_pressed)
            drawableLeft?.setBounds(
                0,
                0,
                drawableLeft.minimumWidth,
                drawableLeft.minimumHeight
            )
            tvLiked.setCompoundDrawables(drawableLeft, null, null, null)
        } else {
            tvLiked.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.font_dark_light
                )
            )
            val drawableLeft =
                ContextCompat.getDrawable(context, R.drawable.comment_good_default)
            drawableLeft?.setBounds(
                0,
                0,
                drawableLeft.minimumWidth,
                drawableLeft.minimumHeight
            )
            tvLiked.setCompoundDrawables(drawableLeft, null, null, null)
        }
        // indexOf uses equals, so an item that equals an earlier entry gets that entry's position.
        // Only the row whose found position is the last index hides its divider.
        if (data.indexOf(item) == data.size - 1) {
            helper.getView<View>(R.id.vw_line).visibility = View.GONE
        } else {
            helper.getView<View>(R.id.vw_line).visibility = View.VISIBLE
        }
    }
}
