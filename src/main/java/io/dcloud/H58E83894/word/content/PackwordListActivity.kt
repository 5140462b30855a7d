/*
 * Shows the words of one word package and lets the user hear them, read them aloud or adopt the
 * package as their plan. Launch arguments go into intent extras in show and are read back in
 * getArgs. initView wires the two buttons and the list, and initData fetches the vocabulary into
 * the adapter. The read-aloud button and the per-row audio clicks both read from the adapter's
 * current data.
 */
package io.dcloud.H58E83894.word.content

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.privetix.http.data.BaseResult
import com.privetix.http.net.BaseObserver

import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseActivity
import io.dcloud.H58E83894.data.word.WordListData
import io.dcloud.H58E83894.http.HttpUtil
import io.dcloud.H58E83894.utils.SharedPref
import io.dcloud.H58E83894.utils.audio.helper.MediaPlayerHelp
import io.dcloud.H58E83894.word.WordPackageActivity
import io.dcloud.H58E83894.word.content.adapter.WordListAdapter

class PackwordListActivity : BaseActivity() {

    private var catId: String? = null
    private var planDay: String? = null
    private var planWords: String? = null

    private val wordListAdapter = WordListAdapter()

    companion object {
        // These extra keys must match the ones read in getArgs.
        fun show(context: Context, catId: String, planDay: String, planWords: String) {
            val intent = Intent(context, PackwordListActivity::class.java)
            intent.putExtra("catId", catId)
            intent.putExtra("planDay", planDay)
            intent.putExtra("planWords", planWords)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pack_word_list)
    }

    override fun getArgs() {
        super.getArgs()
        catId = intent.getStringExtra("catId")
        planDay = intent.getStringExtra("planDay")
        planWords = intent.getStringExtra("planWords")
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tvRead).setOnClickListener {
            // Passes the ids of whatever words are loaded at click time, so the list is empty if
            // the fetch has not yet succeeded.
            ReadAloudActivity.show(this,getIdList())
        }
        findViewById<TextView>(R.id.tvReview).setOnClickListener {
            catId?.let {
                // Sends the category id as an integer together with the plan values received
                // through the intent.
                HttpUtil.addWordPackage(it.toInt(), planDay, planWords).subscribe({
                    // first add
                    if (TextUtils.isEmpty(SharedPref.getWordCategoryId())) {
                        // go to WordHomeActivity
                        WordHomeActivity.start(this)
                    }
                    // This line must follow the emptiness check above, because that check detects
                    // a first package by the stored id not having been written yet.
                    SharedPref.setWordCategoryId(catId.toString())
                    // finish parent
                    ActivityUtils.finishActivity(WordPackageActivity::class.java)
                    finish()
                }, { })
            }
        }
        findViewById<RecyclerView>(R.id.wordListRv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.wordListRv).adapter = wordListAdapter
        // Any child click inside a row plays that word's US audio, and the clicked view is not
        // checked.
        wordListAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = wordListAdapter.getItem(position)
            playAudio(item?.us_audio)
        }
    }

    override fun initData() {
        super.initData()
        getWordData()
    }

    private fun playAudio(phoneticUs: String?) {
        MediaPlayerHelp.getInstance().setPath(phoneticUs, true)
    }

    @SuppressLint("CheckResult")
    private fun getWordData() {
        catId?.let{
            HttpUtil.getVocabList(catId!!, 0)
                .subscribe(object : BaseObserver<BaseResult<WordListData>>() {
                    override fun onSuccess(baseResult: BaseResult<WordListData>) {
                        val list = baseResult.data.words
                        // A null or empty result leaves the adapter's previous content in place
                        // rather than clearing it.
                        if (!list.isNullOrEmpty()) {
                            wordListAdapter.setList(list)
                        }
                    }
                })
        }
    }

    /**
     * Converts each loaded word's id to a string, in adapter order, for the read-aloud screen.
     */
    fun getIdList():ArrayList<String>{
        val list = ArrayList<String>()
        for (bean in wordListAdapter.data){
            list.add(bean.id.toString())
        }
        return list
    }

}
