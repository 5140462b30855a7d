/*
 * Lists the user's saved answers, showing each answer with its creation time.
 */
package io.dcloud.H58E83894.ui.make.practice.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter
import io.dcloud.H58E83894.data.question.X2UserAnswer
import io.dcloud.H58E83894.factory.persistence.Account

class WriteMyAnswerAdapter :
    QuikRecyclerAdapter<X2UserAnswer>(R.layout.item_write_my_answer) {
    override fun convert(helper: BaseViewHolder, item: X2UserAnswer) {

        // The name comes from the signed-in account, not from the answer, so every row shows the
        // same nickname.
        helper.setText(R.id.tv_user_name, Account.getUser().nickname)
        helper.setText(R.id.tv_time, item.createTime)
        helper.setText(R.id.tv_content,item.answer)
    }
}
