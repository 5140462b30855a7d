/*
 * Runs a word-recitation session over a list of word ids in one category, showing one word at a
 * time with its sentence, phonetic and the previous word's result. getArgs reads the ids and
 * category, initData asks the presenter for the first word, and the presenter answers through
 * wordDetail, which fills the progress label and the word card. Each answer button stores a status
 * code and opens WordDetailActivity. A result with request code 1000 and RESULT_OK re-enables the
 * buttons and advances to the next id. After the last id, the activity closes and opens the group
 * result screen.
 */
package io.dcloud.H58E83894.word.content

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.View

import com.privetix.http.data.BaseResult

import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseActivity
import io.dcloud.H58E83894.data.word.ReciteWordData
import io.dcloud.H58E83894.data.word.WordDetailInfo
import io.dcloud.H58E83894.utils.HighLightKeyWordUtil
import io.dcloud.H58E83894.utils.audio.helper.MediaPlayerHelp
import io.dcloud.H58E83894.word.mvp.WordReciteContract
import io.dcloud.H58E83894.word.mvp.WordRecitePresenter

import kotlinx.android.synthetic.main.activity_recite_word.*

class ReciteWordActivity : BaseActivity(), WordReciteContract.View {
    // Index into ids of the word being shown. It is reset to 0 in initData and raised by one in
    // nextWord.
    private var curPos = 0
    private var ids: ArrayList<Int>? = null
    private var catId: String? = null
    // Status code passed to WordDetailActivity. The answer buttons set it to 2, 3 or 4 just before
    // the detail screen opens.
    var reciteWordsStatus = 3
    var presenter = WordRecitePresenter()

    companion object {
        // An empty id list skips recitation and goes straight to the result screen. For example,
        // show(ctx, arrayListOf(), "7") never starts this activity.
        fun show(context: Context, ids: ArrayList<Int>, catId: String) {
            if (ids.isEmpty()) {
                WordGroupResultActivity.show(context, ids, catId)
                return
            }
            val intent = Intent(context, ReciteWordActivity::class.java)
            intent.putExtra("data", ids)
            intent.putExtra("catId", catId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recite_word)
    }

    override fun getArgs() {
        super.getArgs()
        // Both extras may come back null. ids is later dereferenced with !!, so this activity must
        // be started with the "data" extra.
        ids = intent.getIntegerArrayListExtra("data")
        catId = intent.getStringExtra("catId")
    }


    private var wordInfo: WordDetailInfo? = null

    // Registers the presenter before any request goes out, so the getWord call in initData has a
    // view to answer.
    override fun initView() {
        super.initView()
        setPresenter(presenter)
        tv_left.visibility = View.VISIBLE
        tv_left.text = "今日复习 0/5 | 今日新词 0/5 "
        tv_left.textSize = 14f
        tv_left.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        btnRecognize.setOnClickListener {
            // The button stays disabled until onActivityResult re-enables it, which blocks a
            // second detail screen from a double tap.
            btnRecognize.isEnabled = false
            showLoading()
            // A tap after the hint was revealed gives status 4. A tap without the hint gives
            // status 2.
            if (llWordTip.visibility == View.VISIBLE) {
                reciteWordsStatus = 4
                setReciteStatsuSuccess(0)
            } else {
                reciteWordsStatus = 2
                setReciteStatsuSuccess(0)
            }
        }
        //认识\不认识
        btnCheckOrUnRecognize.setOnClickListener {
            // The first tap only reveals the hint and relabels the button. A second tap, made
            // while the hint is visible, sends status 3 and opens the detail screen.
            if (llWordTip.visibility == View.VISIBLE) {
                btnCheckOrUnRecognize.isEnabled = false
                reciteWordsStatus = 3
                setReciteStatsuSuccess(0)
            } else {
                llWordTip.visibility = View.VISIBLE
                btnCheckOrUnRecognize.text = "不认识"
                btnCheckOrUnRecognize.isSelected = true
            }
        }
        tvPlayAudio.setOnClickListener {
            // Prefers the word's own US audio path. When that is null or empty, it builds a
            // dictionary voice URL from the bare word, which is not URL-encoded.
            val phoneticUs = wordInfo?.words?.us_audio
            if (phoneticUs.isNullOrEmpty())
                playAudio("http://dict.youdao.com/dictvoice?audio=${wordInfo?.words?.word}")
            else
                playAudio(phoneticUs)
        }
        tvPlaySentenceAudio.setOnClickListener {
            val value = tvSentence.text
            // The sentence is Uri.encode'd so that spaces and punctuation survive inside the query
            // parameter.
            playAudio("http://dict.youdao.com/dictvoice?audio=${Uri.encode(value.toString())}")
        }
    }

    private fun playAudio(phoneticUs: String) {
        MediaPlayerHelp.getInstance().setPath(phoneticUs, true)
    }

    override fun initData() {
        super.initData()
        curPos = 0
        getWord(0)
    }

    private fun getWord(pos: Int) {
        // The loading indicator is hidden again in wordDetail when the presenter replies. pos must
        // be a valid index into ids.
        showLoading()
        ids!!.size.also {
            presenter.getWordById(catId, ids!![pos])
        }
    }


    // If no word has loaded, this only hides loading and opens nothing.
    override fun setReciteStatsuSuccess(status: Int) {
        hideLoading()
        wordInfo?.also {
            WordDetailActivity.show(this, it, reciteWordsStatus)
        }
    }

    private fun nextWord() {

        // Hides the hint before loading, so the next word starts unrevealed.
        llWordTip.visibility = View.INVISIBLE
        curPos += 1
        if (curPos < ids!!.size)
            getWord(curPos)
        else {
            finish()
            // The result screen opens only when catId is non-null. The activity is finished either
            // way.
            catId?.let {
                WordGroupResultActivity.show(
                    this, ids!!, it
                )
            }
        }
    }

    override fun wordDetail(bean: ReciteWordData?) {
        hideLoading()
        // The progress label is filled first, then the card. Both accept a null bean.
        setProgressUI(bean)

        setWordUI(bean)
    }

    private fun setWordUI(bean: ReciteWordData?) {
        llWordTip.visibility = View.INVISIBLE
        btnCheckOrUnRecognize.text = "提醒"
        btnCheckOrUnRecognize.isSelected = false
        // Resets the hint and button to their first-tap state for the new word.
        wordInfo = bean?.wordsInfo

        if (bean != null) {
            bean.lastWords?.let {
                ll_last_word.visibility = View.VISIBLE
                tv_word.text = it.word
                tv_word_explain.text = it.translate.trim()
                iv_last_word_status.isSelected = it.type == 1
            } ?: kotlin.run {
                ll_last_word.visibility = View.GONE
            }
        }

        wordInfo?.also {
            // Copies the collected flag and last-word data onto wordInfo, because wordInfo is the
            // object later passed to WordDetailActivity. bean is non-null here because wordInfo
            // came from it.
            it.words.collected = bean!!.isCollect
            it.lastWords = bean.lastWords
        }

        bean?.wordsInfo?.also { wordsInfo ->
            wordsInfo.sentence?.also { list ->
                if (list.size > 0)
                    tvSentence.text = HighLightKeyWordUtil.getHighLightKeyWord(R.color.bg_blue, list[0].english, bean.wordsInfo.words.word, true)
            }
        }
        // Uses the first entry of sentence when one exists. If sentence is null or empty, it falls
        // back to the first content item of the first lowSentence entry, and clears the text when
        // both are missing.
        val source = bean?.wordsInfo?.sentence
        if (source.isNullOrEmpty()) {
            val lowSource = bean?.wordsInfo?.lowSentence
            if (!lowSource.isNullOrEmpty())
                tvSentence.text = HighLightKeyWordUtil.getHighLightKeyWord(R.color.bg_blue, (lowSource[0].content[0] as WordDetailInfo.Sentence).english,
                    bean!!.wordsInfo.words.word, true)
            else
                tvSentence.text = ""
        }

        tvWord.text = wordInfo?.words?.word
        tvPhonetic.text = wordInfo?.words?.phonetic_us
    }

    private fun setProgressUI(bean: ReciteWordData?) {
        // A null bean makes each count append as "null".
        tv_left.text = StringBuilder().append("今日复习 ").append(bean?.reviewWordsNum)
            .append("/")
            .append(bean?.needReviewWordsNum)
            .append(" | 今日新词 ").append(bean?.reciteWordsNum)
            .append("/ ")
            .append(bean?.needReciteWordsNum)
            .toString()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            btnRecognize.isEnabled = true
            btnCheckOrUnRecognize.isEnabled = true
            nextWord()
        }
    }

    override fun showCollectStatus(baseResult: BaseResult<*>?) {
    }

    override fun onPause() {
        super.onPause()
        // MediaPlayerHelp is a shared instance, so playback is paused here and released in
        // onDestroy.
        if (MediaPlayerHelp.getInstance().isPlaying)
            MediaPlayerHelp.getInstance().pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        MediaPlayerHelp.getInstance().destory()
    }
}
