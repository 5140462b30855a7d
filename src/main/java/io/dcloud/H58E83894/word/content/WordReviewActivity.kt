/*
 * Runs a word-review quiz. It takes a list of word ids and an optional category id, loads one word
 * at a time, shows its Chinese choices in random order, and reports each answer to the server
 * before moving on. Control runs initData to getWordInfo to setWordUI to setSelectData. A tap on a
 * choice leads to pushAnswer, whose success callback calls nextWord, which loops back into
 * getWordInfo. The steps share curPos, ids and viewedList. With an empty catId, wrong words go
 * back to the end of the queue; with a catId, the list is walked once and then the result screen
 * opens.
 */
package io.dcloud.H58E83894.word.content

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.privetix.http.data.BaseResult
import com.privetix.http.net.BaseObserver

import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseActivity
import io.dcloud.H58E83894.data.word.PackInfoBean
import io.dcloud.H58E83894.data.word.ReciteWordData
import io.dcloud.H58E83894.data.word.ReviewItemBean
import io.dcloud.H58E83894.data.word.WordSelect
import io.dcloud.H58E83894.http.HttpUtil
import io.dcloud.H58E83894.utils.Utils
import io.dcloud.H58E83894.utils.audio.helper.MediaPlayerHelp
import io.dcloud.H58E83894.word.content.adapter.WordReviewDetailAdapter
import kotlinx.android.synthetic.main.activity_word_review.*

import java.util.Collections

class WordReviewActivity : BaseActivity() {
    /**
     * Queue of word ids, indexed by curPos. In free-review mode it is reordered in place, but its
     * size never changes.
     */
    private var ids: ArrayList<Int>? = null
    private var catId: String? = null
    private var data: ReciteWordData? = null
    private var curPos = 0
    private val wordReviewAdapter = WordReviewDetailAdapter()

    //已经遍历了多少id
    private val viewedList = arrayListOf<Int>()

    /**
     * Reads the extras that show writes. A null or empty catId selects free-review mode everywhere
     * below.
     */
    override fun getArgs() {
        super.getArgs()
        ids = intent.getIntegerArrayListExtra("data")
        catId = intent.getStringExtra("catId")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_word_review)
    }

    override fun initView() {
        super.initView()
        // Only the label depends on catId; setWordUI later shows or hides the button from
        // data.type.
        if (!catId.isNullOrEmpty())
            tv_right.text = "跳过复习"

        tv_right.setOnClickListener {
            Utils.toastShort(this, "跳过复习")
            jumpReview()
        }
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = wordReviewAdapter
        wordReviewAdapter.setShowChinese(true)
        // A second tap is ignored once any option is answered. Every option is marked as chosen
        // and the tapped one as the user's pick, so the adapter can reveal right and wrong for the
        // whole list.
        wordReviewAdapter.setOnItemClickListener { adapter, view, position ->
            val item = wordReviewAdapter.getItem(position)!!
            if (item.isChoosed) {
                return@setOnItemClickListener
            }
            var isCurRight = false
            wordReviewAdapter.data.let {
                it.forEachIndexed { pos, data ->
                    data.let {
                        if (position == pos) {
                            it.userChoose = true
                            isCurRight = it.isRight
                        }
                        it.isChoosed = true
                    }
                }
            }

            wordReviewAdapter.notifyDataSetChanged()
            val itemData = wordReviewAdapter.getItem(position)
            if (catId.isNullOrEmpty()) {
                if (!isCurRight) {
                    //答错的单词移到队尾重新复习
                    ids!!.removeAt(curPos)
                    // With ids [5,7,9], curPos 0 and a wrong answer on 5, the queue becomes
                    // [7,9,5]. curPos stays 0 because pushAnswer later calls nextWord(false), so
                    // word 7 is shown next.
                    ids!!.add(itemData!!.wordId)
                }
                // pushId returns true for an id already in viewedList, meaning a requeued word has
                // come round again. That ends the round at the result screen without posting the
                // answer.
                if (pushId(itemData!!.wordId))
                    WordGroupResultActivity.show(this, viewedList, "", true)
                else {
                    //跟新遗忘曲线
                    pushAnswer(
                        isCurRight,
                        data!!.wordsInfo.words.categoryId,
                        if (catId.isNullOrEmpty()) 0 else 1,
                        itemData.wordId
                    )
                }
            } else
                pushAnswer(
                    isCurRight,
                    data!!.wordsInfo.words.categoryId,
                    if (catId.isNullOrEmpty()) 0 else 1,
                    itemData!!.wordId
                )

        }
        // Plays the current word's US audio; this does nothing useful until a word has loaded.
        tv_phonetic.setOnClickListener {
            playAudio(data?.wordsInfo?.words?.us_audio)
        }
    }

    /**
     * Starts at curPos 0; the "data" extra must be present, or ids!! throws.
     */
    override fun initData() {
        super.initData()
        getWordInfo(catId, ids!![curPos])
    }


    /**
     * Asks the server to skip this category's review. On success it opens ReciteWordActivity with
     * the returned word ids and closes this screen; with a null catId nothing is sent.
     */
    private fun jumpReview() {
        catId?.let { catId ->
            HttpUtil.jumpWordReview(catId)
                .subscribe(object :
                    BaseObserver<BaseResult<PackInfoBean.WordReciteInfo>>() {
                    override fun onSuccess(t: BaseResult<PackInfoBean.WordReciteInfo>?) {
                        t?.data?.recite?.let { recite ->
                            ReciteWordActivity.show(this@WordReviewActivity,
                                ArrayList<Int>().also { arr ->
                                    recite.map {
                                        arr.add(it.wordsId)
                                    }
                                }, this@WordReviewActivity.catId!!)
                            finish()
                        }
                    }
                })
        }
    }


    private fun playAudio(phoneticUs: String?) {
        MediaPlayerHelp.getInstance().setPath(phoneticUs, true)
    }

    /**
     * Sends 1 for right and 0 for wrong. The command is 0 in free mode and 1 in category mode.
     */
    private fun pushAnswer(isRight: Boolean, wordPackId: String, command: Int, wordId: Int) {
        //跟新遗忘曲线
        HttpUtil.setReviewStatus(wordPackId, wordId, if (isRight) 1 else 0, command).subscribe(
            object : BaseObserver<BaseResult<*>>() {
                override fun onSuccess(t: BaseResult<*>?) {
                    if (catId.isNullOrEmpty()) {
                        // Ten distinct answered words end a free-review round at the result
                        // screen, without advancing.
                        if (viewedList.size == 10)
                            WordGroupResultActivity.show(
                                this@WordReviewActivity,
                                viewedList,
                                "",
                                true
                            )
                        else
                            nextWord(isRight)
                    } else
                        nextWord()
                }
            })
    }

    /**
     * Records the id and returns false the first time, or returns true if it was already recorded;
     * viewedList therefore holds no duplicates.
     */
    private fun pushId(id: Int): Boolean {
        return if (viewedList.contains(id)) {
            true
        } else {
            viewedList.add(id)
            false
        }
    }

    /**
     * Past the end of ids, free mode just closes the screen. Category mode opens the result screen
     * with its catId first.
     */
    private fun nextWord(needAddPos: Boolean = true) {
        if (needAddPos) ++curPos
        if (curPos < ids!!.size)
            getWordInfo(catId, ids!![curPos])
        else {
            if (catId.isNullOrEmpty()) {
                finish()
            } else {
                WordGroupResultActivity.show(this, viewedList, catId!!, true)
                finish()
            }
        }
    }

    /**
     * Picks the free-review or category endpoint by whether the fragId is empty; both routes feed
     * setWordUI.
     */
    private fun getWordInfo(fragId: String?, wordId: Int) {
        if (fragId.isNullOrEmpty())
            HttpUtil.getReviewWordInfo(wordId)
                .subscribe(object : BaseObserver<BaseResult<ReciteWordData>>(this) {
                    override fun onSuccess(t: BaseResult<ReciteWordData>) {
                        setWordUI(t.data)
                    }
                })
        else
            HttpUtil.getReciteReviewWordInfo(fragId, wordId)
                .subscribe(object : BaseObserver<BaseResult<ReciteWordData>>(this) {
                    override fun onSuccess(t: BaseResult<ReciteWordData>) {
                        setWordUI(t.data)
                    }
                })
    }

    /**
     * Keeps the response for the audio and the answer posting. Progress is refreshed even when the
     * response is null.
     */
    internal fun setWordUI(data: ReciteWordData?) {
        this.data = data
        data?.let { it ->
            val words = data.wordsInfo.words
            tv_word.text = words.word
            tv_phonetic.text = words.phonetic_uk

            setSelectData(data.wordsInfo.select, words.id.toInt())
            tv_right.visibility = if (data.type == 1) View.VISIBLE else View.GONE
        }
        setReviewProgress()
    }

    /**
     * The choices arrive as one newline-separated string. Each line matching the answer is marked
     * right, and shuffling moves the right one to a random slot. A null select yields an empty
     * list.
     */
    private fun setSelectData(select: WordSelect?, wordId: Int) {
        val selectList = arrayListOf<ReviewItemBean>()
        select?.let {
            it.select.split("\n").forEach { item ->
                selectList.add(ReviewItemBean().apply {
                    chinese = item
                    isRight = item == it.answer
                    this.wordId = wordId
                })
            }
        }
        Collections.shuffle(selectList)
        wordReviewAdapter.replaceData(selectList)
    }

    /**
     * For example, curPos 2 with 10 ids shows "3/10" and fills the bar to 3 of 10.
     */
    private fun setReviewProgress() {
        ids?.let {
            progress.max = it.size
            progress.progress = curPos + 1
            tv_progress.text = "${curPos + 1}/${it.size}"
        }
    }

    /**
     * For request 1000, result 100 closes this screen. Result 101 clears viewedList and reloads
     * the word at curPos without advancing, starting a new round.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000) {
            when (resultCode) {
                100 -> finish()
                101 -> {
                    viewedList.clear()
                    nextWord(false)
                }
                else -> {}
            }
        }
    }

    /**
     * Starts the screen with the id list under "data" and the category under "catId", the keys
     * getArgs reads back.
     */
    companion object {
        @JvmStatic
        fun show(context: Context, ids: ArrayList<Int>, catId: String) {
            context.startActivity(Intent(
                context,
                WordReviewActivity::class.java
            ).apply {
                putExtra("data", ids)
                putExtra("catId", catId)
            })
        }
    }
}
