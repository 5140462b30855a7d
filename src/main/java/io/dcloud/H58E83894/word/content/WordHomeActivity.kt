/*
 * Shows the word home screen for the category id kept in SharedPref: it asks WordHomePresenter for
 * pack info and fills in counts, progress and the recite button from the reply. getPackInfoSuccess
 * stores the reply in packInfoBean, which the click handlers and onResume then read. The recite
 * button goes through dealDialogStatus, which may send a chosen mode to the presenter. The
 * presenter answers through setReciteOrderSuccess, which routes to reciting or reviewing. Review
 * lists keep only words whose hit is not 1.
 */
package io.dcloud.H58E83894.word.content

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseActivity
import io.dcloud.H58E83894.data.word.PackInfoBean
import io.dcloud.H58E83894.data.word.WordHomeData
import io.dcloud.H58E83894.utils.AppUtil
import io.dcloud.H58E83894.utils.GlideUtil
import io.dcloud.H58E83894.utils.SharedPref
import io.dcloud.H58E83894.utils.Utils
import io.dcloud.H58E83894.word.WordPackageActivity
import io.dcloud.H58E83894.word.mvp.WordHomeContract
import io.dcloud.H58E83894.word.mvp.WordHomePresenter
import io.dcloud.H58E83894.word.pop.CommonTextTipAndClickPop
import io.dcloud.H58E83894.word.pop.DialogWordCommonTip
import io.dcloud.H58E83894.word.pop.IDialogCallBack
import io.dcloud.H58E83894.word.sign.SignInActivity
import kotlinx.android.synthetic.main.activity_word_home.*

/**
 * 单词首页
 */
class WordHomeActivity : BaseActivity(), WordHomeContract.View {
    // Presenter callback after setOrderRecite: type 2, set when the dialog's 继续背词 is tapped, opens
    // reciting; any other type, including 1 from 复习单词, opens review.
    override fun setReciteOrderSuccess(bean: PackInfoBean?) {
        if (bean?.wordReciteInfo?.type == 2) {
            goToRecite(bean)
        } else {
            goToReview(bean)
        }
    }

    // Re-read from SharedPref in getArgs, initData and onResume; handlers that use categoryId!!
    // throw if the stored id is null.
    var categoryId: String? = null
    private var presenter: WordHomePresenter = WordHomePresenter()
    // Stays null until the first getPackInfoSuccess, which also overwrites its wordReciteInfo with
    // the reply's wordsInfo.
    var packInfoBean: PackInfoBean? = null
    // Built on first use and reused; dealDialogStatus replaces its texts and callback on each tap.
    private val dialog: DialogWordCommonTip by lazy {
        DialogWordCommonTip(this)
    }

    override fun getArgs() {
        super.getArgs()
        categoryId = SharedPref.getWordCategoryId()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullScreen()
        setPresenter(presenter)
        setContentView(R.layout.activity_word_home)
    }


    override fun onResume() {
        super.onResume()
        // Reloads only once a reply has set packInfoBean, reading the id again first so that a
        // changed stored category takes effect.
        if (packInfoBean != null) {
            categoryId = SharedPref.getWordCategoryId()
            getWordInfo(categoryId)
        }
    }

    override fun initView() {
        super.initView()
        ivWordHomeBack.setOnClickListener {
            finish()
        }
        ly_sign.setOnClickListener {
            SignInActivity.start(this)
        }
        tv_choose_package.setOnClickListener {
            WordPackageActivity.start(this)
        }
        tvReview.setOnClickListener {
            WordListActivity.show(this , categoryId!!)
        }
        tvWordBook.setOnClickListener {
            forword(WordNoteBookActivity::class.java)
        }
        rlToAppStore.setOnClickListener {
            AppUtil.goAppPlay(this , "thinku.com.word")
        }
        tvVocab.setOnClickListener {
            val list = arrayListOf<Int>()
            if (packInfoBean?.wordReciteInfo?.recite != null)
                for (item in packInfoBean?.wordReciteInfo!!.recite!!) {
                    list.add(item.wordsId)
                }
            VocabularyListActivity.show(this, categoryId!!)
        }

        btnWordRecite.setOnClickListener {
            dealDialogStatus(packInfoBean)
        }
    }

    override fun initData() {
        super.initData()
        categoryId = SharedPref.getWordCategoryId()
        getWordInfo(categoryId)
    }

    /**
     * 判断弹窗弹出 当没学完的单词，点击后弹出是否切换学习模式
     */
    private fun dealDialogStatus(item: PackInfoBean?) {
        // Only type 1 asks for a mode, e.g. type 1 plus 继续背词 sets type 2, sends it to the
        // presenter, and ends in goToRecite via setReciteOrderSuccess; every other type goes
        // straight to goToRecite.
        if (item?.wordReciteInfo?.type == 1) {
            dialog.setDialogTitle("选择学习模式")
            dialog.setBtnText("继续背词")
            dialog.setBtnCancelText("复习单词")
            dialog.setCallBack(object : IDialogCallBack {
                override fun sure() {
                    // The type is changed on the same bean that is sent, so that object carries
                    // the chosen mode.
                    item.wordReciteInfo!!.type = 2
                    setReciteOrder(item)
                }

                override fun dismiss() {
                    //复习根据入参先做后端的处理，再去做页面跳转
                    item.wordReciteInfo!!.type = 1
                    setReciteOrder(item)
                }

            })
            dialog.showPop()
        } else {
            goToRecite(item)
        }
    }

    /**
     * 开始背（再背）单词页
     */
    private fun goToRecite(item: PackInfoBean?) {
        // Type 3 is sent to review and type 5 only shows a finished tip; other types collect the
        // recite word ids.
        if (item?.wordReciteInfo?.type == 3) {
            goToReview(item.wordReciteInfo, categoryId!!)
            return
        }
        if (item?.wordReciteInfo?.type == 5) {
            val tipPop = CommonTextTipAndClickPop(this)
            tipPop.setTitleAndContent("提示", "该词包已背完")
            tipPop.setRightListener("知道了") {
                tipPop.dismiss()
            }
            tipPop.showPop()
            return
        }
        val list = arrayListOf<Int>()
        if (item?.wordReciteInfo?.recite != null)
            for (item in item.wordReciteInfo?.recite!!) {
                list.add(item.wordsId)
            }
        // A null or empty recite list gives a toast instead of opening ReciteWordActivity.
        if (list.size == 0) {
            Utils.toastShort(this, "词组数量为0")
            return
        }
        ReciteWordActivity.show(this, list, categoryId!!)
    }

    /**
     * 去复习
     */
    private fun goToReview(its: PackInfoBean.WordReciteInfo?, catId: String) {
        val list = arrayListOf<Int>()
        if (its?.review != null)
            for (item in its.review!!) {
                // Words with hit 1 are left out, e.g. review items with hit 1, 0 and 2 give two
                // ids.
                if (item.hit != 1) {
                    list.add(item.wordsId)
                }
            }
        if (list.size == 0) {
            // Only reached with an empty list, so the toast always shows 0.
            Utils.toastShort(this, "复习数量是：${list.size}")
            return
        }
        WordReviewActivity.show(this, list, catId)
    }

    /**
     * 设置背词顺序
     */
    internal fun setReciteOrder(item: PackInfoBean?) {
        presenter.setOrderRecite(item)
    }

    private fun getWordInfo(categoryId: String?) {
        presenter.getPackInfo(categoryId)
    }

    override fun getPackInfoSuccess(bean: WordHomeData?) {
        // The red dot is shown only when the reply's type is 0.
        iv_red.visibility = if (bean?.type == 0) View.VISIBLE else View.INVISIBLE
        GlideUtil.load(bean?.image, iv_img)
        packInfoBean = bean?.userCategoryInfo
        packInfoBean?.wordReciteInfo = bean?.wordsInfo
        packInfoBean?.let {
            // Today's plan counts as finished exactly when notNum is 0.
            SharedPref.setIsFinishTodayPlan(it.notNum == 0)
            tvNewNum.text = "${it.newNum}"
            tvReviewNum.text = it.reviewNum
            tvNoStudyNum.text = "${it.notNum}"
            tvPackName.text = it.name
            tvReciteTime.text = "已背${it.times}次"
            tvReciteNum.text = "${it.reciteUserNum}人已背"
            // A null or empty wordsNum falls back to a total of 100; otherwise toInt parses it and
            // throws on non-numeric text.
            progressView.setData(
                    if (it.wordsNum.isNullOrEmpty()) 100 else it.wordsNum.toInt(), it.userRecite)
        }
        bean?.wordsInfo?.let {
            // Label by wordsInfo type: 0 start, 4 today's task done but can continue, anything
            // else continue.
            when (it.type) {
                0 -> btnWordRecite.text = "开始背单词"
                4 -> btnWordRecite.text = "今日任务已完成，继续背词"
                else -> btnWordRecite.text = "继续背词"
            }
        }
    }

    // Overload that takes the whole bean, used by setReciteOrderSuccess; it unwraps wordReciteInfo
    // and needs a non-null categoryId.
    private fun goToReview(bean: PackInfoBean?) {
        goToReview(bean?.wordReciteInfo, categoryId!!)
    }

    companion object {
        /**
         * Passes no extras; the category is read from SharedPref instead.
         */
        fun start(c: Context) {
            c.startActivity(Intent(c, WordHomeActivity::class.java))
        }
    }
}
