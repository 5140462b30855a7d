/*
 * Shows a category's words in three tabs, each a VocabularyListFragment for one type code, 1 to 3,
 * in the same order as the tab titles. getArgs stores catId, and the lazily built fragment list
 * reads it with !!, so the list must not be touched before getArgs runs. The read button opens
 * ReadAloudActivity with the ids from the tab currently shown.
 */
package io.dcloud.H58E83894.word.content

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter

import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseTabActivity
import io.dcloud.H58E83894.base.adapter.ViewPagerAdapter
import io.dcloud.app.word.content.fragment.VocabularyListFragment

import kotlinx.android.synthetic.main.activity_vocabulary_list.*

class VocabularyListActivity : BaseTabActivity() {
    // The tab titles pair by index with the fragments below.
    private val title = mutableListOf("全部", "已背", "待背")
    private var catId: String? = null
    // The list is built on first access, when getPagerAdapter or a click reads it, so catId must
    // already be set.
    private val fragments: List<Fragment> by lazy {
        mutableListOf<Fragment>(
            VocabularyListFragment.instance(catId!!, 1),
            VocabularyListFragment.instance(catId!!, 2),
            VocabularyListFragment.instance(catId!!, 3)
        )
    }
    private var curPage = 0

    companion object {
        fun show(context: Context, catId: String) {
            val intent = Intent(context, VocabularyListActivity::class.java)
            intent.putExtra("catId", catId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vocabulary_list)
    }

    override fun getArgs() {
        super.getArgs()
        catId = intent.getStringExtra("catId")
    }

    override fun getPagerAdapter(): PagerAdapter {
        return ViewPagerAdapter(supportFragmentManager, fragments, title)
    }

    override fun initView() {
        super.initView()
        initLayoutView(wordTabLayout, wordViewPager)
        tvRead.setOnClickListener {
            curPage = wordViewPager.currentItem
            // Takes the id list from whichever fragment the pager is showing. For example, page 2
            // uses the type-3 fragment.
            val idList = (fragments[curPage] as VocabularyListFragment).getIdList()
            ReadAloudActivity.show(this, idList)
        }
        // Only closes this screen.
        tvReview.setOnClickListener {
            finish()
        }
    }
}
