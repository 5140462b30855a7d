/*
 * Shows one word's detail page in two modes: given a WordDetailInfo it displays that word and lets
 * the user set its recite status, and given a list of ids it browses them one by one, fetching
 * each word through HttpUtil. getArgs fills data, idList and reciteWordsStatus from the intent,
 * and initView then picks the mode by whether idList is null. initUi binds the shared data field
 * to the header views and calls initRv, which rebuilds every sentence, synonym, similar-word and
 * note list from that same field, so data must be set before either runs. The presenter reports
 * collect and recite-status results back through the WordReciteContract.View callbacks, which
 * update data or finish the screen.
 */
package io.dcloud.H58E83894.word.content

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.privetix.http.api.HeadUrlUtil
import com.privetix.http.data.BaseResult
import com.privetix.http.net.BaseObserver
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseActivity
import io.dcloud.H58E83894.data.word.ReciteWordData
import io.dcloud.H58E83894.data.word.WordDetailInfo
import io.dcloud.H58E83894.http.HttpUtil
import io.dcloud.H58E83894.ui.common.DealActivity
import io.dcloud.H58E83894.utils.SharedPref
import io.dcloud.H58E83894.utils.Utils
import io.dcloud.H58E83894.utils.audio.helper.MediaPlayerHelp
import io.dcloud.H58E83894.word.RoundBackgroundColorSpan
import io.dcloud.H58E83894.word.content.adapter.WordLowSentenceAdapter
import io.dcloud.H58E83894.word.content.adapter.WordNetNoteAdapter
import io.dcloud.H58E83894.word.content.adapter.WordSentenceAdapter
import io.dcloud.H58E83894.word.content.adapter.WordSimilarAdapter
import io.dcloud.H58E83894.word.mvp.WordReciteContract
import io.dcloud.H58E83894.word.mvp.WordRecitePresenter
import io.dcloud.H58E83894.word.pop.ShapeWordDialog
import io.dcloud.H58E83894.word.pop.WordSettingPop
import kotlinx.android.synthetic.main.activity_word_detail.*

class WordDetailActivity : BaseActivity(), WordReciteContract.View {
    // The word currently on screen; every binding and click handler reads it, and in browse mode
    // each fetched word replaces it.
    private var data: WordDetailInfo? = null
    private val presenter = WordRecitePresenter()
    // Non-null only when the screen was opened with ids, and that alone switches on browse mode.
    var idList: ArrayList<String>? = null
    // Position in idList of the word being shown, starting at the first id.
    var wordIndex = 0
    var isBrowse = false
    // Status sent to the presenter when Continue is pressed in recite mode; getArgs overwrites
    // this default with the intent value, or 0 when the extra is absent.
    var reciteWordsStatus = 3
    var settingPop: WordSettingPop? = null
    var wordShapePop:ShapeWordDialog?=null

    companion object {
        /**
         * Opens recite mode for one word and waits for a result under request code 1000, which
         * setReciteStatsuSuccess answers with RESULT_OK; the context must be an Activity or the
         * cast throws.
         */
        fun show(context: Context, data: WordDetailInfo, reciteWordsStatus: Int) {
            var intent = Intent(context, WordDetailActivity::class.java)
            intent.putExtra("data", data)
            intent.putExtra("Status", reciteWordsStatus)
            (context as Activity).startActivityForResult(intent, 1000)

        }

        /**
         * Opens browse mode over the given ids without asking for a result.
         */
        fun show(context: Context, idList: ArrayList<String>) {
            var intent = Intent(context, WordDetailActivity::class.java)
            intent.putExtra("ids", idList)
            (context as Activity).startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_word_detail)
    }

    override fun getArgs() {
        super.getArgs()
        // Each extra is read only when present, so a missing one leaves its field at the default.
        if (intent.getSerializableExtra("data") != null) {
            data = intent.getSerializableExtra("data") as WordDetailInfo
        }
        if (intent.getStringArrayListExtra("ids") != null) {
            idList = intent.getStringArrayListExtra("ids")
        }
        reciteWordsStatus = intent.getIntExtra("Status", 0)
    }

    override fun initView() {
        super.initView()
        setPresenter(presenter)
        // With no id list a single word was passed in, so the recite layout is bound straight from
        // data.
        if (idList == null) {
            isBrowse = false
            initUi()
        } else {
            isBrowse = true
            initBrowseUi()
        }
        // Toggling goes through the presenter; the icon and isCollected change only later, in
        // showCollectStatus.
        ivCollectWords.setOnClickListener {
            data?.let { presenter.setWordCollected(it.words.id) }
        }
        ivBack.setOnClickListener {
            finish()
        }
        llPoint.setOnClickListener {
            showSettingPop(llPoint)
        }

        llWordPlay.setOnClickListener {
            playWords()
        }
        // The three dictionary buttons open DealActivity with the word as title and the word
        // appended to the matching HeadUrlUtil prefix.
        youdao.setOnClickListener {
            data?.let { DealActivity.startDealActivity(this,it.words.word, HeadUrlUtil.WORD_TRANSLATE_COLLINS+it.words.word) }
        }
        biying.setOnClickListener {
            data?.let { DealActivity.startDealActivity(this,it.words.word, HeadUrlUtil.WORD_TRANSLATE_BING+it.words.word) }
        }
        niujing.setOnClickListener {
            data?.let { DealActivity.startDealActivity(this,it.words.word, HeadUrlUtil.WORD_TRANSLATE_OXFORD+it.words.word) }
        }
        // Sends status 1 for the current word whatever reciteWordsStatus holds, and the screen
        // closes on success.
        tvWordStatus.setOnClickListener {
            presenter.setReciteStatus(data!!.words.categoryId, data!!.words.id.toInt(), 1)
        }
        tv_report.setOnClickListener {
            data?.let { WordReportErrorActivity.start(this,it.words.id) }
        }
    }

    /**
     * 展示设置弹框
     */
    fun showSettingPop(view: View) {
        Log.d("点击", "你点击我了")
        // The pop is created once and reused, but the listener is set again on every show; only
        // the translate switch changes this screen, toggling the English explanation.
        if (settingPop == null) {
            settingPop = WordSettingPop(this)
        }
        if (settingPop != null) {
            settingPop!!.setOnWordSettingListener(object : WordSettingPop.OnWordSettingListener {
                override fun onAutoPlay(isAutoPlay: Boolean) {

                }

                override fun onTranslate(isShowTranslate: Boolean) {
                    EngExplain.visibility = if (isShowTranslate) View.VISIBLE else View.GONE
                }

                override fun onVoice(voiceType: Int) {

                }

                override fun onWordKeyboardVoice(isShowWordRoot: Boolean) {

                }

                override fun onMark() {

                }
            })
            settingPop!!.showPop(view)
        }
    }

    // Browse mode hides the status button, relabels Continue as next, and loads the first id;
    // nothing is bound until that request succeeds.
    fun initBrowseUi() {
        tvWordStatus.visibility = View.GONE
        btnContinue.text = "下一个"
        getWordData(wordIndex)
    }

    fun getWordData(index: Int) {
        // On success the collect flag from the response is copied onto the word before initUi,
        // which reads isCollected from the word to choose the icon.
        HttpUtil.getWordDetailInfo(idList!![index]).subscribe(object : BaseObserver<BaseResult<ReciteWordData>>() {
            override fun onSuccess(t: BaseResult<ReciteWordData>) {
                data = t.data.wordsInfo
                data!!.words.isCollected = t.data.isCollect
                initUi()
            }
        })
    }

    // Runs once per shown word, re-binding all views and lists, and returns early while no word is
    // loaded.
    fun initUi() {
        if (data == null) return
        EngExplain.visibility = if (SharedPref.getWordIsShowTranlate()) View.VISIBLE else View.GONE
        data?.let { data ->
            tvWord.text = data.words.word
            tvPhonetic.text = data.words.phonetic_uk
            tvZhExplain.text = data.words.translate.trim().toString()  //中文释义
            rat_diff.setStar(data.words.level.toFloat())
            if (!TextUtils.isEmpty(data.wordsEnglish)) {
                // The four-character label is prefixed so the span over indices 0 to 4 covers
                // exactly that label and draws it on a rounded background in the given color.
                val explainStr = "英英释义" + data.wordsEnglish
                val spanString = SpannableString(explainStr)
                val textColor = Color.parseColor("#5077E0")
                spanString.setSpan(RoundBackgroundColorSpan(textColor, textColor, 10), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                EngExplain.text = spanString
                EngExplain.movementMethod = LinkMovementMethod.getInstance()
            } else {
                EngExplain.text = data.wordsEnglish
            }
            if (data.words.isCollected)
                ivCollectWords.setImageResource(R.mipmap.ic_collect_select)
            else ivCollectWords.setImageResource(R.mipmap.ic_collect_unselect)
            //自动播放单词语音的
            if (SharedPref.getWordIsAutoPlay()) {
                playWords()
            }

            // The previous-word row is filled only in recite mode: the mark icon when its type is
            // 1, the red close icon otherwise.
            if (!isBrowse) {
                data.lastWords?.let {
                    if (it.type == 1) ivLastWord.setImageResource(R.mipmap.ic_word_mark_remeber) else ivLastWord.setImageResource(
                        R.mipmap.ic_close_red
                    )
                    tvlastWord.text = it.word + "\t\t" + it.translate.trim().toString()
                }
            }

        }

        // Reassigned on each initUi. In browse mode the index advances first: with 3 ids, the
        // third press moves it to 3, which is not below the size, so only the completion toast
        // shows and the last word stays. In recite mode the button is disabled so further taps
        // cannot send another request while one is pending.
        btnContinue.setOnClickListener {
            if (isBrowse) {
                wordIndex++
                if (wordIndex < idList!!.size) {
                    getWordData(wordIndex)
                } else {
                    Utils.toastShort(this, "浏览完成")
                }
            } else {
                btnContinue.isEnabled = false
                presenter.setReciteStatus(
                    data!!.words.categoryId,
                    data!!.words.id.toInt(),
                    reciteWordsStatus
                )
            }
        }
        initRv()
    }

    // Builds the audio address from the word according to the voice setting and hands it to the
    // shared player; initUi also calls this when auto-play is on.
    fun playWords() {
        data?.let { data ->
            data.words.uk_audio
            var openVoice = SharedPref.getWordVoice()
            var wordUrl = if (openVoice == WordSettingPop.VOICE_US) {
                "http://dict.youdao.com/dictvoice?audio=" + data.words.word
            } else {
                "http://dict.youdao.com/dictvoice?audio=" + data.words.word
            }
            if (wordUrl.isNotEmpty()) {
                playAudio(wordUrl)
            }
        }
    }

    private fun playAudio(phoneticUs: String) {
        // Uses the MediaPlayerHelp singleton, which onDestroy releases.
        MediaPlayerHelp.getInstance().setPath(phoneticUs, true)
    }

    // Each builder reads data, so this must run only after a word is loaded.
    fun initRv() {
        initLowSentenceUI()
        initSentenceUI()
        initSynonymsUI()
        initAntonymUI()
        initSimilarUI()
        initNoteUI()
    }

    var lowSentenceAdapter: WordLowSentenceAdapter? = null

    fun initLowSentenceUI() {
        // The adapter and its empty view are made once and reused for every word, while the layout
        // manager and adapter are rebound on each call.
        if (lowSentenceAdapter == null) {
            lowSentenceAdapter = WordLowSentenceAdapter()
            val emptyView = LayoutInflater.from(this).inflate(R.layout.word_empty_view, null, false)
            lowSentenceAdapter!!.setEmptyView(emptyView)
        }
        recyclerShortSentence.layoutManager = LinearLayoutManager(this)
        recyclerShortSentence.setHasFixedSize(true)
        recyclerShortSentence.adapter = lowSentenceAdapter
        data!!.let { data ->
            if (data.lowSentence.size > 1) {
                llMoreShortSentence.visibility = View.VISIBLE
                var ll = ArrayList<WordDetailInfo.LowSentence>()
                ll.add(data.lowSentence[0])
                lowSentenceAdapter!!.replaceData(ll)
            } else {
                lowSentenceAdapter!!.replaceData(data.lowSentence)
                llMoreShortSentence.visibility = View.GONE
            }
        }

        llMoreShortSentence.setOnClickListener {
            // Expanded or collapsed state is kept in the toggle's isSelected flag.
            if (llMoreShortSentence.isSelected) {
                var ll = ArrayList<WordDetailInfo.LowSentence>()
                ll.add(data!!.lowSentence[0])
                lowSentenceAdapter!!.replaceData(ll)
                llMoreShortSentence.isSelected = false
            } else {
                lowSentenceAdapter!!.replaceData(data!!.lowSentence)
                llMoreShortSentence.isSelected = true
            }
        }

    }

    var sentenceAdapter: WordSentenceAdapter? = null
    fun initSentenceUI() {
        if (sentenceAdapter == null) {
            sentenceAdapter = WordSentenceAdapter()
            val emptyView = LayoutInflater.from(this).inflate(R.layout.word_empty_view, null, false)
            sentenceAdapter!!.setEmptyView(emptyView)
        }
        recyclerSentence.layoutManager = LinearLayoutManager(this)
        recyclerSentence.setHasFixedSize(true)
        recyclerSentence.adapter = sentenceAdapter
        // Unlike the short sentences, this whole section is hidden when there are no sentences.
        llSentence.visibility = View.VISIBLE
        data!!.let { data ->
            if (data.sentence.size > 1) {
                llMoreSentence.visibility = View.VISIBLE
                var l = ArrayList<WordDetailInfo.Sentence>()
                l.add(data.sentence[0])
                sentenceAdapter!!.replaceData(l)
            } else if (data.sentence.size == 1) {
                llMoreSentence.visibility = View.GONE
                sentenceAdapter!!.replaceData(data.sentence)
            } else llSentence.visibility = View.GONE
        }

        llMoreSentence.setOnClickListener {
            // Here the state is judged by the adapter's item count rather than a selected flag:
            // more than one item means expanded, so the tap collapses to the first sentence.
            if (sentenceAdapter!!.data.size > 1) {
                var l = ArrayList<WordDetailInfo.Sentence>()
                l.add(data!!.sentence[0])
                sentenceAdapter!!.replaceData(l)
                tvMoreSentence.isSelected = false
            } else {
                sentenceAdapter!!.replaceData(data!!.sentence)
                tvMoreSentence.isSelected = true
            }
        }
    }

    var synonymsAdapter: WordLowSentenceAdapter? = null

    fun initSynonymsUI() {
        if (synonymsAdapter == null) {
            synonymsAdapter = WordLowSentenceAdapter()
        }
        // A fresh empty view is inflated on each call, and the list is filled from wordsOpposites.
        val emptyView = LayoutInflater.from(this).inflate(R.layout.word_empty_view, null, false)
        synonymsAdapter?.setEmptyView(emptyView)
        synonymsAdapter?.replaceData(data!!.wordsOpposites)
        recyclerSynonym.layoutManager = LinearLayoutManager(this)
        recyclerSynonym.setHasFixedSize(true)
        recyclerSynonym.adapter = synonymsAdapter
        // The synonym and antonym container is hidden only when wordsOpposites and
        // wordsSimple are both empty.
        if (data!!.wordsOpposites.size == 0 && data!!.wordsSimple.size == 0) { //没有数据的时候隐藏掉
            llSynAndAntContainer.visibility = View.GONE

        } else {
            llSynAndAntContainer.visibility = View.VISIBLE
        }

    }

    var antonymAdapter: WordLowSentenceAdapter? = null

    fun initAntonymUI() {
        if (antonymAdapter == null) {
            antonymAdapter = WordLowSentenceAdapter()
        }
        val emptyView = LayoutInflater.from(this).inflate(R.layout.word_empty_view, null, false)
        antonymAdapter?.setEmptyView(emptyView)
        recyclerAntonym.layoutManager = LinearLayoutManager(this)
        recyclerAntonym.setHasFixedSize(true)
        recyclerAntonym.adapter = antonymAdapter
        data!!.let { data ->
            if (data.wordsSimple.size > 1) {
                var l = ArrayList<WordDetailInfo.LowSentence>()
                l.add(data.wordsSimple[0])
                antonymAdapter!!.replaceData(l)
                llMoreAntonym.visibility = View.VISIBLE
            } else {
                llMoreAntonym.visibility = View.GONE
                antonymAdapter!!.replaceData(data.wordsSimple)
            }
        }
        llMoreAntonym.setOnClickListener {
            // The toggle state lives on the clicked view's isSelected, which decides between the
            // first entry and the full list.
            if (it!!.isSelected) {
                it.isSelected = false
                var l = ArrayList<WordDetailInfo.LowSentence>()
                l.add(data!!.wordsSimple[0])
                antonymAdapter!!.replaceData(l)
            } else {
                it.isSelected = true
                antonymAdapter!!.replaceData(data!!.wordsSimple)
            }
        }
    }

    var similarAdapter: WordSimilarAdapter? = null
    fun initSimilarUI() {
        // The adapter is rebuilt on each call with the similarWords list of the word shown at
        // that time, then bound with the layout manager and listener.
        similarAdapter = WordSimilarAdapter(this, data!!.similarWords)
        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.alignItems = AlignItems.STRETCH
        recyclerNearWord.setNestedScrollingEnabled(false)
        recyclerNearWord.setLayoutManager(layoutManager)
        recyclerNearWord.setAdapter(similarAdapter)

        // The near-word block is shown only when similarWords has at least one entry.
        if (data!!.similarWords.size > 0) {
            llNearWordContainer.visibility = View.VISIBLE
        } else {
            llNearWordContainer.visibility = View.GONE
        }
        // Tapping a similar word passes that entry to one dialog, created on the first tap and
        // reused afterwards.
        similarAdapter?.setSelectListener(object:WordSimilarAdapter.SelectListener{
            override fun onSelect(position: Int) {
                if (wordShapePop==null){
                    wordShapePop= ShapeWordDialog(this@WordDetailActivity)
                }
                wordShapePop!!.setKeyWords(data!!.similarWords.get(position))
                wordShapePop!!.showPop()
            }

        })
    }

    var noteAdapter: WordNetNoteAdapter? = null

    fun initNoteUI() {
        if (noteAdapter == null) {
            noteAdapter = WordNetNoteAdapter()
        }
        val emptyView = LayoutInflater.from(this).inflate(R.layout.word_empty_view, null, false)
        noteAdapter?.setEmptyView(emptyView)
        recyclerNote.layoutManager = LinearLayoutManager(this)
        recyclerNote.setHasFixedSize(true)
        recyclerNote.adapter = noteAdapter

        data!!.let { data ->
            if (data.mnemonic.size > 1) {
                var n = ArrayList<WordDetailInfo.Mnemonic>()
                n.add(data.mnemonic[0])
                noteAdapter!!.replaceData(n)
                llMoreNote.visibility = View.VISIBLE
            } else {
                noteAdapter!!.replaceData(data.mnemonic)
                llMoreNote.visibility = View.GONE
            }
        }

        llMoreNote.setOnClickListener {
            // Reads the clicked view's selected flag, which is this same container.
            if (it.isSelected) {
                var n = ArrayList<WordDetailInfo.Mnemonic>()
                n.add(data!!.mnemonic[0])
                noteAdapter!!.replaceData(n)
                llMoreNote.isSelected = false
            } else {
                llMoreNote.isSelected = true
                noteAdapter!!.replaceData(data!!.mnemonic)
            }
        }
    }


    // Marks the status button, returns RESULT_OK to the caller that started this screen for a
    // result, and closes the page.
    override fun setReciteStatsuSuccess(status: Int) {
        tvWordStatus.isSelected = true
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun wordDetail(bean: ReciteWordData) {

    }

    // Which message shows depends on isCollected before the call: a success while collected counts
    // as a removal, otherwise as an add, and a failed result changes nothing.
    override fun showCollectStatus(it: BaseResult<*>) {
        if (it.isSuccess && data!!.words.isCollected) {
            ivCollectWords.setImageResource(R.mipmap.ic_collect_unselect)
            Utils.toastShort(this, "取消收藏成功")
            data!!.words.isCollected = false
        } else if (it.isSuccess && !data!!.words.isCollected) {
            ivCollectWords.setImageResource(R.mipmap.ic_collect_select)
            Utils.toastShort(this, "收藏成功")
            data!!.words.isCollected = true
        }
    }

    // Releases the shared player so audio started here does not outlive the screen.
    override fun onDestroy() {
        super.onDestroy()
        MediaPlayerHelp.getInstance().destory()
    }
}
