/*
 * Shows top-level discussion comments on a question, each with an avatar, a name, a relative time,
 * a like count and an inner list of replies. Reply rows are bound by QuestionDiscussSecondAdapter,
 * and their child clicks come back here. Tapping reply text opens QuestionDiscussTipDialog, whose
 * result either starts an edit on the owning fragment or copies the text. Tapping a reply's like
 * count sends a request through HttpUtil and, on success, updates that view in place. Whether a
 * like shows as pressed comes from a time that SharedPref stores per comment id.
 */
package io.dcloud.H58E83894.ui.make.practice.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.http.api.HeadUrlUtil
import com.privetix.http.data.BaseResult

import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter
import io.dcloud.H58E83894.base.rx.AweSomeSubscriber
import io.dcloud.H58E83894.callback.ICallBack
import io.dcloud.H58E83894.data.make.practice.QuestionDiscussBean
import io.dcloud.H58E83894.http.HttpUtil
import io.dcloud.H58E83894.ui.make.practice.dialog.QuestionDiscussTipDialog
import io.dcloud.H58E83894.ui.make.practice.fragment.QuestionDiscussFragment
import io.dcloud.H58E83894.utils.GlideUtil
import io.dcloud.H58E83894.utils.SharedPref

import kotlin.math.abs

/**
 * The fragmentManager hosts the tip dialog, and the fragment receives showEditPop calls for
 * replies.
 */
class QuestionDiscussAdapter(
    private val fragmentManager: FragmentManager,
    val fragment: QuestionDiscussFragment
) : QuikRecyclerAdapter<QuestionDiscussBean>(R.layout.item_question_discuss) {


    override fun convert(helper: BaseViewHolder, bean: QuestionDiscussBean) {
        GlideUtil.load(HeadUrlUtil.TOEFLURL_RESOURCE + bean.image, helper.getView<ImageView>(R.id.iv_pic))
        // A null child list becomes empty, so the reply section below is hidden instead of
        // failing.
        val list = bean.child ?: ArrayList()
        helper.setText(
            R.id.tv_name,
            if (TextUtils.isEmpty(bean.userName)) "lgw***" + bean.userId else bean.userName
        )
        val tvTime = helper.getView<TextView>(R.id.tv_time)
        // createTime is in seconds and becomes milliseconds for TimeUtils. abs covers spans of
        // either sign. The first unit whose span is under its limit wins: for 90 seconds ago, the
        // second check gives 90 and fails, then the minute check gives 1, so the row shows "1分钟前".
        // The ladder runs seconds under 60, minutes under 60, hours under 24, then days under 10.
        if (abs(TimeUtils.getTimeSpanByNow(bean.createTime * 1000L, TimeConstants.SEC)) < 60) {
            tvTime.text = "${abs(TimeUtils.getTimeSpanByNow(bean.createTime * 1000L, TimeConstants.SEC))}秒钟前"
        } else if (abs(TimeUtils.getTimeSpanByNow(bean.createTime * 1000L, TimeConstants.MIN)) < 60) {
            tvTime.text = "${abs(TimeUtils.getTimeSpanByNow(bean.createTime * 1000L, TimeConstants.MIN))}分钟前"
        } else if (abs(
                TimeUtils.getTimeSpanByNow(
                    bean.createTime * 1000L,
                    TimeConstants.HOUR
                )
            ) < 24
        ) {
            tvTime.text = "${abs(TimeUtils.getTimeSpanByNow(bean.createTime * 1000L, TimeConstants.HOUR))}小时前"
        } else if (abs(
                TimeUtils.getTimeSpanByNow(
                    bean.createTime * 1000L,
                    TimeConstants.DAY
                )
            ) < 10
        ) {
            tvTime.text = "${abs(TimeUtils.getTimeSpanByNow(bean.createTime * 1000L, TimeConstants.DAY))}天前"
        } else {
            // At 10 days or more, the row shows the full date string instead of a relative time.
            tvTime.text = TimeUtils.millis2String(bean.createTime * 1000L)
        }

        val tvLiked = helper.getView<TextView>(R.id.tv_liked)
        tvLiked.text = bean.liked.toString()
        helper.setText(R.id.tv_content, bean.discussContent)
        val id = bean.id
        // The stored value is a seconds timestamp string keyed by the comment id, and an empty
        // value means no like was recorded.
        val timeStr = SharedPref.getQuestionDiscussLikedTime(id.toLong())
        // a like saved within the last 30 minutes is shown as pressed
        val isLiked = !TextUtils.isEmpty(timeStr) && TimeUtils.getNowMills() / 1000 - timeStr.toLong() <= 30 * 60
        // Both branches set the color and the icon, because a recycled holder would otherwise keep
        // the previous row's like state.
        if (isLiked) {
            tvLiked.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.login_tab_indicator
                )
            )
            val drawableLeft =
                ContextCompat.getDrawable(context, R.drawable.comment_good_pressed)
            // setCompoundDrawables draws using the drawable's own bounds, so bounds are set to its
            // intrinsic minimum size. Without them the icon would not appear.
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

        val secondRecycler = helper.getView<RecyclerView>(R.id.recycler_second)
        // A new reply adapter and layout manager are built on each bind, so reply state does not
        // carry across recycled rows.
        if (!list.isNullOrEmpty()) {
            secondRecycler.visibility = View.VISIBLE
            secondRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            secondRecycler.setHasFixedSize(true)
            secondRecycler.isNestedScrollingEnabled = false
            val adapter = QuestionDiscussSecondAdapter()
            // Only these two child views raise the child-click listener below.
            adapter.addChildClickViewIds(R.id.tv_liked, R.id.tv_content)
            adapter.setOnItemChildClickListener { adapter, view, position ->
                val item = adapter.data[position] as QuestionDiscussBean.ChildBean
                if (view.id == R.id.tv_content) {
                    // The dialog reports true to edit and false to copy. onFail does nothing.
                    QuestionDiscussTipDialog.getInstance(object : ICallBack<Boolean> {
                        override fun onSuccess(result: Boolean) {
                            if (result) {
                                // showEditPop receives the reply's pid and its own id, both
                                // converted to Int.
                                fragment.showEditPop(item.pid.toInt(), item.id.toInt())
                            } else {
                                ClipboardUtils.copyText(item.discussContent)
                                ToastUtils.showShort("复制成功")
                            }
                        }

                        override fun onFail() {

                        }
                    }).showDialog(fragmentManager)
                } else if (view.id == R.id.tv_liked) {
                    // The like request runs asynchronously, and the view and item captured here
                    // are the ones updated when it returns.
                    HttpUtil.mockExamDiscussLiked(item.id.toInt())
                        .subscribe(object : AweSomeSubscriber<BaseResult<Any?>>() {
                            override fun _onNext(t: BaseResult<Any?>) {
                                if (t.isSuccess) {
                                    view as TextView
                                    // liked is held as a string, and a null or non-numeric value
                                    // counts as 0. For example, "7" becomes "8".
                                    item.liked = ((item.liked?.toIntOrNull() ?: 0) + 1).toString()
                                    view.text = item.liked.toString()
                                    view.setTextColor(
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
                                    view.setCompoundDrawables(drawableLeft, null, null, null)
                                } else {
                                    ToastUtils.showShort(t.message)
                                }
                            }

                            override fun _onError(code: Int, msg: String) {
                                ToastUtils.showShort(msg)
                            }

                        })
                }
            }
            secondRecycler.adapter = adapter
            // Replies are loaded after the adapter is attached, so the first layout already has
            // its data.
            adapter.setNewData(list)
        } else {
            secondRecycler.visibility = View.GONE
        }
    }

}
