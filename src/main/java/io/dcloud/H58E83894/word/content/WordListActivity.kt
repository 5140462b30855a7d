/*
 * Shows the words of one category, filtered by a status tab and an optional day, and lets the user
 * play a word's audio or send the listed words to the read-aloud or review screens. The category
 * id comes from the launch intent, and initView wires the four status tabs, the word list and the
 * header button, then loads the unfiltered list. Every load goes through getWordData, which
 * replaces the list rows. A status-0 response that carries days builds the day picker once.
 * Picking a day stores it in curDay and reloads with the current status.
 */
package io.dcloud.H58E83894.word.content

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.privetix.http.data.BaseResult
import com.privetix.http.net.BaseObserver
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseActivity
import io.dcloud.H58E83894.data.word.DaysBean
import io.dcloud.H58E83894.data.word.SelectOriginBean
import io.dcloud.H58E83894.data.word.WordInfoBean
import io.dcloud.H58E83894.data.word.WordListData
import io.dcloud.H58E83894.http.HttpUtil
import io.dcloud.H58E83894.utils.MeasureUtil
import io.dcloud.H58E83894.utils.Utils
import io.dcloud.H58E83894.utils.ViewUtil
import io.dcloud.H58E83894.utils.audio.helper.MediaPlayerHelp
import io.dcloud.H58E83894.word.content.adapter.SingleOriginSelectAdapter
import io.dcloud.H58E83894.word.content.adapter.WordListAdapter
import io.dcloud.H58E83894.word.pop.WordSelectDaysPop
import kotlinx.android.synthetic.main.activity_word_list.*

class WordListActivity : BaseActivity() {
    var selectPop: WordSelectDaysPop? = null

    //0是全部，2是认识，3是不认识，4是模糊
    private var curType = 0
    private val selectAdapter = SingleOriginSelectAdapter()
    private val wordListAdapter = WordListAdapter()
    // getArgs overwrites this with the intent extra, which is null when the extra is absent.
    private var catId: String? = "null"
    // Stays empty until a day is picked from the popup, and is sent with every later load,
    // including tab changes.
    private var curDay: String = ""
    override fun getArgs() {
        super.getArgs()
        catId = intent.getStringExtra("catId")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_word_list)
    }

    override fun initView() {
        super.initView()
        recyclerCat.layoutManager = GridLayoutManager(this, 4)
        recyclerCat.adapter = selectAdapter
        selectAdapter.setList(data)
        // Marks only the tapped tab as selected and reloads with the remembered day; for example,
        // tapping index 2 sets curType to 3.
        selectAdapter.setOnItemClickListener { adapter, view, i ->
            val list: List<SelectOriginBean> = selectAdapter.data
            for (j in list.indices) {
                list[j].isSelect = j == i
            }
            curType = list[i].id
            getWordData(curType, curDay)
            selectAdapter.notifyDataSetChanged()
        }
        recyclerWordList.layoutManager = LinearLayoutManager(this)
        recyclerWordList.adapter = wordListAdapter
        wordListAdapter.addChildClickViewIds(R.id.ivPlay)
        // A null item passes a null path to the player.
        wordListAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item: WordInfoBean? = wordListAdapter.getItem(position)
            playAudio(item?.us_audio)
        }
        // Word ids are passed as strings, in the order the rows are shown.
        tvRead.setOnClickListener {
            val list: ArrayList<String> = ArrayList()
            for (bean in wordListAdapter.data) {
                list.add(bean.id.toString())
            }
            ReadAloudActivity.show(this, list)
        }
        // If the list is empty, a toast is shown and the review screen does not open.
        tvReview.setOnClickListener {
            val list: ArrayList<Int> = ArrayList()
            for (bean in wordListAdapter.data) {
                list.add(bean.id)
            }
            if (list.isEmpty()) {
                Utils.toastShort(this, "没有需要复习的单词")
            } else {
                WordReviewActivity.show(this, list, "")
            }
        }
        // The first load uses status 0, so it is the response that can create the day picker.
        getWordData(curType, "")

        title_tv_style.setOnClickListener {

            showSelectDayPop()

        }
        // This label is only a placeholder until a day is chosen. The picker then sets it to the
        // zero-based position plus one.
        title_tv_style.text = "Day 1"
        ViewUtil.setDrawableRight(
            title_tv_style,
            R.mipmap.recover_more,
            MeasureUtil.dip2px(
                this,
                6f
            )
        )


    }

    private fun playAudio(phoneticUs: String?) {
        MediaPlayerHelp.getInstance().setPath(phoneticUs, true)
    }

    private fun getWordData(type: Int, creatDay: String) {
        HttpUtil.getReviewList(
            catId,
            type,
            creatDay
        ).subscribe(object : BaseObserver<BaseResult<WordListData>>() {
            override fun onSuccess(t: BaseResult<WordListData>) {
                // A null or empty word list clears the rows, so rows from the previous filter do
                // not stay on screen.
                if (!t.data.words.isNullOrEmpty()) {
                    wordListAdapter.replaceData(t.data.words)
                } else {
                    wordListAdapter.data.clear()
                    wordListAdapter.notifyDataSetChanged()
                }
                // Day lists are read only from status-0 responses.
                if (type == 0 && t.data.days != null)
                    setDays(t.data.days)
            }
        })
    }

    private fun setDays(createDay: List<DaysBean>) {
        // The popup is built once, so day lists in later responses are ignored.
        if (selectPop == null) {
            val pop = WordSelectDaysPop(this, createDay)
            selectPop = pop
            pop.setOnChooseListener { day, position ->
                curDay = day
                title_tv_style.text = "Day ${position + 1}"
                getWordData(curType, curDay)
            }
        }
    }

    /**
     * 选择天数
     */
    private fun showSelectDayPop() {
        // Does nothing until a status-0 load has returned days.
        selectPop?.showPop()
    }

    // Builds a new list on each read. The first entry starts selected, which matches the initial
    // curType of 0.
    private val data: Collection<SelectOriginBean>
        private get() {
            val list: MutableList<SelectOriginBean> = ArrayList()
            list.add(SelectOriginBean(0, "全部", true))
            list.add(SelectOriginBean(2, "认识"))
            list.add(SelectOriginBean(3, "不认识"))
            list.add(SelectOriginBean(4, "模糊"))
            return list
        }

    companion object {
        /**
         * catId is stored under the same key that getArgs reads.
         */
        fun show(context: Context, catId: String) {
            val intent = Intent(context, WordListActivity::class.java)
            intent.putExtra("catId", catId)
            context.startActivity(intent)
        }
    }
}
