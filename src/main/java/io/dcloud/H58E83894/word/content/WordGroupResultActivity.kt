/*
 * Shows the result screen for a finished group of words. The launching intent supplies word ids, a
 * category id and a review flag, and these pick one of three server requests that load a
 * WordReciteInfo into the list and header. The response is kept in infoBean so that the Continue
 * button can later branch on its type to open recitation, review or a final result screen. The
 * collect icon in each row toggles a word's collect state on the server and flips isCollect
 * locally. Exits report result 100 (rest or back) or 101 (continue with no category) to the
 * caller, which started this screen with request code 1000.
 */
package io.dcloud.H58E83894.word.content

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.privetix.http.data.BaseResult
import com.privetix.http.net.BaseObserver
import com.privetix.http.net.exception.ResponseThrowable

import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseActivity
import io.dcloud.H58E83894.data.word.PackInfoBean
import io.dcloud.H58E83894.http.HttpUtil
import io.dcloud.H58E83894.utils.SharedPref
import io.dcloud.H58E83894.utils.Utils
import io.dcloud.H58E83894.word.content.adapter.WordResultListAdapter
import kotlinx.android.synthetic.main.activity_word_group_result.*

class WordGroupResultActivity: BaseActivity() {

    // Built at construction, so it already exists when initView wires it up and getData sets its
    // isReview flag.
    private val wordListAdapter = WordResultListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_word_group_result)
    }

    private var ids: ArrayList<Int>? = null
    private var catId: String? = null
    private var infoBean: PackInfoBean.WordReciteInfo? = null

    override fun getArgs() {
        super.getArgs()
        // These ids are only sent to the server when catId is empty, joined into one string by
        // getIds.
        ids = intent.getIntegerArrayListExtra("data")
        catId = intent.getStringExtra("catId")
        isFromReview = intent.getBooleanExtra("from", false)

    }
    // Filled by getArgs and read in initView and getData, so getArgs must run before initView.
    private var isFromReview = false
    override fun initView() {
        super.initView()
        // getData may overwrite this: the no-category branch forces true.
        wordListAdapter.isReview = isFromReview
        wordListAdapter.addChildClickViewIds(R.id.ivCollect)
        recyclerWordList.layoutManager = LinearLayoutManager(this)
        recyclerWordList.adapter = wordListAdapter
        recyclerWordList.isNestedScrollingEnabled = false

        val emptyView = layoutInflater.inflate(R.layout.foot_word_result_emtpy_view,null)
        wordListAdapter.setFooterView(emptyView)

        // Only ivCollect is registered, so child clicks come from the collect icon. The position
        // is passed so the success callback updates that same row.
        wordListAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = wordListAdapter.getItem(position)
            val wordsId = item!!.wordsId
            setCollect(position,wordsId!!)
        }

        btnRest.setOnClickListener {
            setResult(100)
            finish()
        }
        btnContinue.setOnClickListener {
            // No category means a plain group review, and 101 tells the caller to carry on by
            // itself.
            if(catId.isNullOrEmpty()) {
                setResult(101)
                finish()
            } else {
                // While the request is pending or after it fails, infoBean is null and Continue
                // does nothing.
                if (infoBean != null) {
                    // Type 2 goes to recitation, 4 marks today's plan finished and opens the final
                    // result, 3 goes to review, and any other type just closes.
                    if(infoBean!!.type == 2) {
                        goToRecite(infoBean!!)
                    } else if (infoBean!!.type == 4) {
                        SharedPref.setIsFinishTodayPlan(true)
                        WordResultActivity.show(this,infoBean!!,catId!!)
                        finish()
                    } else if(infoBean!!.type == 3)  {
                        goToReview(infoBean!!)
                    } else {
                        finish()
                    }
                }
            }
        }
        getData()
    }

    // The same request is sent whether the word is collected or not. The local flag then flips
    // from its previous value: empty becomes "1", anything else becomes null. The row is left
    // unchanged unless onSuccess runs.
    private fun setCollect(position: Int, wordId: String) {
        HttpUtil.setWordCollect(wordId)
            .subscribe(object : BaseObserver<BaseResult<*>>() {
                override fun onSuccess(t: BaseResult<*>?) {
                    val item = wordListAdapter.getItem(position)
                    if(item!!.isCollect.isNullOrEmpty()) {
                        item.isCollect = "1"
                        Utils.toastShort(this@WordGroupResultActivity,"收藏成功，可在单词本中可查看")
                    } else {
                        Utils.toastShort(this@WordGroupResultActivity,"取消收藏成功")
                        item.isCollect = null
                    }
                    wordListAdapter.notifyDataSetChanged()
                }
            })

    }


    // Picks the request: an empty catId uses the id list, the review flag uses the category's
    // review result, and otherwise the category's recite result. setUI hides the loading view on
    // success.
    private fun getData() {
        if(catId.isNullOrEmpty()) {
            showLoading()
            HttpUtil.getReviewResultGroup(getIds(ids))
                .subscribe(object : BaseObserver<BaseResult<PackInfoBean.WordReciteInfo>>() {
                    override fun onFail(responseThrowable: ResponseThrowable) {
                        super.onFail(responseThrowable)
                        hideLoading()
                    }

                    override fun onSuccess(t: BaseResult<PackInfoBean.WordReciteInfo>?) {
                        infoBean = t!!.data
                        setUI(infoBean)
                    }
                })
            wordListAdapter.isReview = true

        }else if(isFromReview) {
            showLoading()
            wordListAdapter.isReview = true
            HttpUtil.getReciteReviewResultGroup(catId)
                .subscribe(object : BaseObserver<BaseResult<PackInfoBean.WordReciteInfo>>() {
                    override fun onFail(responseThrowable: ResponseThrowable) {
                        super.onFail(responseThrowable)
                        hideLoading()
                    }

                    override fun onSuccess(t: BaseResult<PackInfoBean.WordReciteInfo>?) {
                        infoBean = t!!.data
                        setUI(infoBean)
                    }
                })
        }else {
            showLoading()
            wordListAdapter.isReview = false
            HttpUtil.getReciteResultGroup(catId)
                .subscribe(object : BaseObserver<BaseResult<PackInfoBean.WordReciteInfo>>() {
                    override fun onFail(responseThrowable: ResponseThrowable) {
                        super.onFail(responseThrowable)
                        hideLoading()
                    }

                    override fun onSuccess(t: BaseResult<PackInfoBean.WordReciteInfo>) {
                        infoBean = t.data
                        setUI(infoBean)
                    }
                })

        }
    }



    // For [3, 7, 9] the loop builds "3,7,9", with no comma after the last id. A null or empty list
    // gives null.
    private  fun getIds(intIds: List<Int>?):String? {
        if (intIds == null || intIds.isEmpty()){ //intIds为null或""
            return null
        }
        var ids  = ""

        for (i in intIds.indices){
            ids =if (i == intIds.size - 1){//如果是最后一个,不加逗号
                ids + intIds[i]
            }else{
                ids+intIds[i].toString()+","
            }
        }
        return ids
    }


    // With no category, the title is the review text and the pack name is hidden. Otherwise the
    // cached pack list is searched for a matching categoryId and shown as
    // name(userRecite/wordsNum), for example "name(12/50)". If several entries match, the last one
    // wins.
    private fun setUI(infoBean: PackInfoBean.WordReciteInfo?) {
        hideLoading()
        if(catId.isNullOrEmpty()) {
            tvResultName.text = "完成本组单词复习"
            tvPackName.visibility = View.GONE
        } else {
            val wordPackInfo = SharedPref.getWordPackInfo()
            if(wordPackInfo != null) {
                for (bean in wordPackInfo) {
                    if(bean?.categoryId == catId) {
                        tvPackName.text = "${bean?.name}(${infoBean?.userRecite}/${infoBean?.wordsNum})"
                    }
                }
            }
        }
        // Runs after the category branch, so the review flag always overrides the title.
        if(isFromReview) {
            tvResultName.text = "完成本组单词复习"
        }
        if(infoBean != null) {
            // replaceData swaps the whole list for the response's words.
            wordListAdapter.replaceData(infoBean!!.list)
        }
    }

    // Sends the wordsId of every recite entry. catId!! holds because Continue only reaches this
    // call when catId is non-empty.
    private fun goToRecite(item: PackInfoBean.WordReciteInfo?) {
        val ids = ArrayList<Int>()
        item?.recite?.forEach {
            ids.add(it.wordsId!!)
        }
        ReciteWordActivity.show(this, ids,catId!!)
        finish()
    }

    // Only words whose hit is not 1 are passed on to review. The screen closes even if catId is
    // null and nothing is opened.
    private fun goToReview(its: PackInfoBean.WordReciteInfo?) {
        val ids = ArrayList<Int>()
        its?.review?.forEach {
            if (it.hit != 1){
                ids.add(it.wordsId)
            }
        }
        catId?.let {
            WordReviewActivity.show(this, ids,it)
        }
        finish()
    }

    companion object {
        /**
         * The context must be an Activity for the cast, and the result comes back under request
         * code 1000.
         */
        fun show(context: Context, ids: ArrayList<Int>, catId: String, isFromReview : Boolean = false) {
            val intent = Intent(context, WordGroupResultActivity::class.java)
            intent.putExtra("data",ids)
            intent.putExtra("catId",catId)
            intent.putExtra("from",isFromReview)
            (context as Activity).startActivityForResult(intent, 1000)
        }
    }

    // Reports 100, the same code as the rest button, before the base back handling.
    override fun leftBack(view: View) {
        setResult(100)
        super.leftBack(view)
    }

    // Does not call super. It sets 100 and finishes, so the caller sees the same result as the
    // rest button.
    override fun onBackPressed() {
        setResult(100)
        finish()
    }
}
