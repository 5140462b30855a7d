/*
 * Shows four SpokenAndWriteMockFragment pages under tabs. initData fills the fragments and titles
 * lists in step, getPagerAdapter wraps both lists in one ViewPagerAdapter, and initView binds that
 * pager to the layout's tabLayout and viewpager.
 */
package io.dcloud.H58E83894.ui.make.mockexam

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter

import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseTabActivity
import io.dcloud.H58E83894.base.adapter.ViewPagerAdapter
import io.dcloud.H58E83894.ui.make.mockexam.fragment.SpokenAndWriteMockFragment
import kotlinx.android.synthetic.main.activity_mock_spoken_layout.*

/**
 * 口语模考类型
 */
class SpokenMockActivity : BaseTabActivity() {

    // Parallel to titles: the fragment at index i is the page whose tab label is titles[i].
    var fragments = mutableListOf<Fragment>()
    var titles = mutableListOf<String>()

    override fun getPagerAdapter(): PagerAdapter {
        return ViewPagerAdapter(supportFragmentManager, fragments, titles)
    }

    // Whatever id is passed in, the layout inflated is always activity_mock_spoken_layout.
    override fun setContentView(layoutResId: Int) {
        super.setContentView(R.layout.activity_mock_spoken_layout)
    }

    override fun initData() {
        super.initData()
        var i = 0
        do {
            // Each page gets the fixed 102 plus its index, so the loop yields indices 0 to 3 with
            // titles "这是第0条" through "这是第3条".
            fragments.add(SpokenAndWriteMockFragment.newInstance(102, i))
            titles.add("这是第${i}条")
            i++
        } while (i < 4)
    }

    override fun initView() {
        super.initView()
        // tabLayout and viewpager are synthetic references into activity_mock_spoken_layout, so
        // they exist only because setContentView inflated that layout.
        initLayoutView(tabLayout, viewpager)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SpokenMockActivity::class.java))
        }
    }
}
