/*
 * Hosts the user-feedback survey. initData attaches a presenter and requests the questions, and
 * the presenter answers through setData, which builds one option view per question and keeps it in
 * addViewList. Tapping commit joins every view's selection into one string for the presenter. The
 * presenter's success callback then shows a toast and closes the screen.
 */
package io.dcloud.H58E83894.ui.user.suggest

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseActivity
import io.dcloud.H58E83894.utils.SharedPref

class LGWUserFeedBackActivity : BaseActivity(),LgwUserFeedbackConstruct.View {
    private lateinit var mUserFeedbackPresenter: LgwUserFeedbackPresenter
    /**
     * Holds the question views in the order they were added. The commit handler numbers answers by
     * this order, so it must match the order setData used.
     */
    private val addViewList:MutableList<LgwFeedbackOpitionView>by lazy { mutableListOf<LgwFeedbackOpitionView>() }
    private lateinit var suggestRv:LinearLayout
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activty_lgw_user_feedback)
    }
    override fun initData() {
        super.initData()
        mUserFeedbackPresenter = LgwUserFeedbackPresenter()
        setPresenter(mUserFeedbackPresenter)
        SharedPref.setNewSettingFunction(true)
        suggestRv = this.findViewById(R.id.suggest_rv)
        mUserFeedbackPresenter.getData()
        findViewById<TextView>(R.id.suggest_commit).setOnClickListener {
            // Each question's answers become "n.answer;" in one string
            var content=""
            // For example, two questions answered "A" and "B;C" give "1.A;2.B;C;".
            addViewList.withIndex().forEach { item->
                content+="${item.index+1}.${item.value.getSelectContent()};"
            }
            LogUtils.dTag("LGWUserFeedBackActivity",content)
            mUserFeedbackPresenter.commit(content)
        }
    }

    override fun setData(data: List<LgwUserSuggestModel>) {
        data.forEach {item->
            var view=LgwFeedbackOpitionView(this)
            view.setData(item)
            suggestRv.addView(view)
            addViewList.add(view)
        }
    }

    override fun commitSuccess() {
        ToastUtils.showShort("提交成功")
        finish()
    }
}
