/*
 * Shows the discussion comments for one question and lets the user post a comment, reply, copy a
 * comment's text or like it. onViewCreated wires the buttons, builds the adapter and asks
 * DiscussPresenter for the comments. The presenter answers through the DiscussConstruct.View
 * callbacks: showDiscussData fills the list, showAddDiscussResult closes the edit popup and
 * reloads, and showAddLikeResult updates one row in place. Text typed into the DiscussPop made by
 * showEditPop is sent to the presenter's addDiscuss together with the question id.
 */
package io.dcloud.H58E83894.ui.make.practice.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseCoreFragment
import io.dcloud.H58E83894.callback.ICallBack
import io.dcloud.H58E83894.data.make.practice.QuestionDiscussBean
import io.dcloud.H58E83894.ui.make.practice.adapter.QuestionDiscussAdapter
import io.dcloud.H58E83894.ui.make.practice.dialog.QuestionDiscussTipDialog
import io.dcloud.H58E83894.ui.make.practice.fragment.mvp.DiscussConstruct
import io.dcloud.H58E83894.ui.make.practice.fragment.mvp.DiscussPresenter

class QuestionDiscussFragment : BaseCoreFragment(), DiscussConstruct.View {

    private var questionId = 0
    /**
     * Replaced by showDiscussData; the header count is read from its size.
     */
    private var discussList: MutableList<QuestionDiscussBean> = mutableListOf()
    private lateinit var adapter: QuestionDiscussAdapter
    /**
     * Holds the most recently opened edit popup so that showAddDiscussResult can dismiss it; each
     * showEditPop call replaces it.
     */
    private var popup: DiscussPop? = null
    val discussPresenter by lazy {
        DiscussPresenter()
    }

    /**
     * Decides what the tv_look_parsing button does.
     */
    var isMock: Boolean = false

    var mOnHideDiscussUiListener: OnHideDiscussUiListener? = null

    companion object {
        fun getInstance(questionId: Int) = QuestionDiscussFragment().apply {
            // Kept in the arguments, so a fragment the system recreates gets the same question.
            requireArguments().putInt("questionId", questionId)
        }
    }

    override fun onCreateFragment(arguments: Bundle?) {
        questionId = requireArguments().getInt("questionId")
        setContentView(R.layout.fragment_question_discuss)
        // Registers the presenter before the view exists, so its callbacks have a target once
        // getData runs.
        setPresenter(discussPresenter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tv_discuss).setOnClickListener {
            // Parent and child ids of 0 make a top-level comment, whereas a reply passes the
            // tapped comment's id and pid.
            showEditPop(0, 0)
        }
        requireView().findViewById<TextView>(R.id.tv_look_parsing).setOnClickListener {
            // In mock mode this closes the host activity; otherwise it asks the listener to hide
            // the discussion UI, and it does nothing when no listener is set.
            if (isMock) {
                activity?.finish()
            } else {
                mOnHideDiscussUiListener?.OnHideDiscuss()
            }
        }
        initRecycler(requireView().findViewById(R.id.recycler), LinearLayoutManager(context, RecyclerView.VERTICAL, false))
        // Must run before getData, which uses the lateinit adapter.
        initAdapter()
        getData()
    }

    private fun initAdapter() {
        adapter = QuestionDiscussAdapter(requireActivity().supportFragmentManager,this)
        // Only taps on these two child views reach the listener below.
        adapter.addChildClickViewIds(R.id.tv_liked, com.privetix.http.R.id.tv_content)
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            val bean = baseQuickAdapter.data[i] as QuestionDiscussBean
            when (view.id) {
                com.privetix.http.R.id.tv_content -> {
                    // The dialog reports true for reply and false for copy.
                    val instance = QuestionDiscussTipDialog.getInstance(object : ICallBack<Boolean> {
                        override fun onSuccess(t: Boolean) {
                            if (t) {
                                //回复
                                showEditPop(bean.id.toInt(), bean.pid.toInt())
                            } else {
                                //复制
                                ClipboardUtils.copyText(bean.discussContent)
                                ToastUtils.showShort("复制成功")
                            }
                        }

                        override fun onFail() {

                        }
                    })
                    instance.showDialog(requireActivity().supportFragmentManager)

                }
                R.id.tv_liked -> {
                    //点赞
                    discussPresenter.addDiscussLike(bean.id.toInt(), i, view as TextView)
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = adapter
        // Shown whenever the list is empty, including before the first response arrives.
        adapter.setEmptyView(R.layout.layout_empty_question_discuss)
    }

    private fun getData() {
        // The request is asynchronous, so the next two lines still use the current discussList,
        // which is empty on the first call, and the header reads zero until showDiscussData runs.
        discussPresenter.getDiscussData(questionId)
        requireView().findViewById<TextView>(R.id.tv_discussCount).text = "网友评论（${discussList.size}）"
        adapter.replaceData(discussList)
    }

    /**
     * 发表评论 弹窗
     */
    fun showEditPop(discussParentId: Int, discussChildId: Int) {
        // With no context the popup stays null and nothing is shown.
        popup = context?.let {
            DiscussPop(it, object : DiscussPop.OnContentListener {
                override fun onContent(text: String) {
                    discussPresenter.addDiscuss(questionId, discussParentId, discussChildId, text)
                }
            })
        }
        popup?.showPop()
    }


    /**
     * 添加网友评论成功回调 ，刷新界面
     */
    override fun showAddDiscussResult(isSuccess: Boolean) {
        // Closes the popup and reloads the comments so that the new one shows up.
        popup?.dismiss()
        ToastUtils.showShort("评论成功")
        discussPresenter.getDiscussData(questionId)
    }

    /**
     * 网络评论数据回调，刷新列表
     */
    override fun showDiscussData(data: MutableList<QuestionDiscussBean>) {
        // Keeps the presenter's list so that later count updates and replaceData calls use it.
        discussList = data
        requireView().findViewById<TextView>(R.id.tv_discussCount).text = "网友评论（${discussList.size}）"
        adapter.replaceData(discussList)
    }

    /**
     * 添加成功，刷新界面
     */
    override fun showAddLikeResult(isSuccess: Boolean, position: Int, view: TextView) {
        val item = adapter.getItem(position)
        // A numeric count is incremented, so "12" becomes "13".
        item?.liked = item?.liked!!.let { liked -> liked.toIntOrNull()?.plus(1)?.toString() ?: liked + "1" }
        view.text = item?.liked.toString()
        view.setTextColor(ContextCompat.getColor(requireContext(), R.color.login_tab_indicator))
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_zan_select)
        // setCompoundDrawables draws only within the drawable's bounds, so they are set to its
        // minimum size first.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        view.setCompoundDrawables(drawable, null, null, null)
    }

    /**
     * Implemented by the host and assigned to mOnHideDiscussUiListener.
     */
    interface OnHideDiscussUiListener {
        fun OnHideDiscuss()
    }

}
