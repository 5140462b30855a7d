/*
 * Lists the current user's submitted discussions with name, time, text and review status. The name
 * always comes from Account.getUser(), never from the item.
 */
package io.dcloud.H58E83894.ui.make.practice.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter
import io.dcloud.H58E83894.data.question.X2UserDiscuss
import io.dcloud.H58E83894.factory.persistence.Account
import io.dcloud.H58E83894.utils.DateUtils

class MyParsingAdapter : QuikRecyclerAdapter<X2UserDiscuss>(R.layout.item_question_my_parsing) {
    override fun convert(helper: BaseViewHolder, item: X2UserDiscuss) {
        helper.setText(R.id.tv_name, Account.getUser().nickname)
        // createTime is parsed to milliseconds and divided by 1000 before DateUtils formats it, so
        // 1700000000123 ms becomes 1700000000 seconds.
        val timeSmap = (TimeUtils.string2Millis(item.createTime) / 1000)
        helper.setText(R.id.tv_time, DateUtils.timeslashData(timeSmap.toString()))
        helper.setText(R.id.tv_content, item.discussContent)
        val tvStatus = helper.getView<TextView>(R.id.tv_status)
        // Status 0 shows the pending label in one colour and shows the delete control. Status 1
        // shows the approved label in another colour and hides it. Other values set neither.
        when (item.status) {
            0 -> {
                tvStatus.text = "审核中"
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.login_tab_indicator))
                helper.setVisible(R.id.tv_delect, true)
            }
            1 -> {
                tvStatus.text = "审核通过"
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.know_artcle_leidou_already_pay))
                helper.setVisible(R.id.tv_delect, false)
            }
        }
    }
}
