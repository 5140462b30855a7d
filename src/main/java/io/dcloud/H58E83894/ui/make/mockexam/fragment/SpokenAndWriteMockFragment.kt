/*
 * Shows one mock exam question as a two-tab pager. The first tab holds either the user's written
 * answer or the user's recording, and the second tab always holds a NetParingFragment. newInstance
 * stores type and question id in the arguments, and getArgs copies them into mType and questionId.
 * initWhenRootViewNull then reads those fields, so getArgs has to run first; if it does not, the
 * defaults 150 and 0 apply. titleList and fragmentList are filled in step, and the indicator and
 * adapter are attached only after both lists are complete.
 */
package io.dcloud.H58E83894.ui.make.mockexam.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.shizhefei.view.indicator.FixedIndicatorView
import com.shizhefei.view.indicator.Indicator
import com.shizhefei.view.indicator.IndicatorViewPager
import com.shizhefei.view.indicator.slidebar.LayoutBar
import com.shizhefei.view.indicator.slidebar.ScrollBar

import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseFragment
import io.dcloud.H58E83894.base.adapter.BaseOnTransitionTextListener
import io.dcloud.H58E83894.base.adapter.TabIndicatorViewPagerAdapter
import io.dcloud.H58E83894.ui.make.practice.fragment.NetParingFragment
import io.dcloud.H58E83894.ui.make.practice.fragment.SpokenMyRecordFragment
import io.dcloud.H58E83894.ui.make.practice.fragment.WriteMyAnswerFragment

import kotlinx.android.synthetic.main.activity_spoken_exercise.*

class SpokenAndWriteMockFragment : BaseFragment() {

    companion object{
        @JvmStatic
        fun newInstance(type:Int,questionId:Int)= SpokenAndWriteMockFragment().apply {

            // The keys "type" and "question" must match the keys getArgs reads.
            arguments = Bundle().apply {
                putInt("type",type)
                putInt("question",questionId)
            }
        }
    }

    var viewPagerAdapter: TabIndicatorViewPagerAdapter? = null
    var indicatorViewPager: IndicatorViewPager? = null
    // The value 150 selects the written-answer tab, and any other value selects the recording tab.
    var mType: Int = 150
    // titleList and fragmentList are parallel: the title at index i labels the fragment at index
    // i, and the adapter receives both lists together.
    var titleList = mutableListOf<String>()
    var fragmentList= mutableListOf<Fragment>()
    var questionId: Int = 0

    override fun getArgs() {
        super.getArgs()
        // If arguments is null, the !! throws, so the fragment has to be created through
        // newInstance.
        mType=arguments?.getInt("type",150)!!
        questionId= arguments?.getInt("question",0)!!
    }

    override fun onCreateViewInit(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater!!.inflate(R.layout.activity_spoken_exercise,container,false)

    override fun initWhenRootViewNull(savedInstanceState: Bundle?) {
        super.initWhenRootViewNull(savedInstanceState)
        tv_start_practice.text="开始模考"
        // Both branches set the same mic icon; they differ only in the tab title and the answer
        // fragment.
        if (mType==150){
            titleList.add("我的作答")
            iv_practice.setImageResource(R.drawable.icon_mic_64)
            fragmentList.add(WriteMyAnswerFragment.getInstance(questionId))
        }else{
            titleList.add("我的录音")
            iv_practice.setImageResource(R.drawable.icon_mic_64)
            val instance = SpokenMyRecordFragment.getInstance(questionId)
            fragmentList.add(instance)
        }
        // The second tab is appended after the branch, so there are always exactly two pages, and
        // the shared analysis tab always sits at index 1.
        titleList.add("网友解析")
        val instance = NetParingFragment.getInstance(questionId,true)
        fragmentList.add(instance)
        // The limit equals the page count (2), so neither page is destroyed while the user swipes
        // between them.
        viewpager.setOffscreenPageLimit(titleList.size)
        indicatorViewPager = IndicatorViewPager(indicator_tab, viewpager)
        indicator_tab.setScrollBar(LayoutBar(context, R.layout.tab_indicator, ScrollBar.Gravity.CENTENT_BACKGROUND))
        indicatorViewPager!!.setIndicatorOnTransitionListener(BaseOnTransitionTextListener().setBold(false, false).setColorId(context!!, R.color.login_tab_indicator, R.color.font_title_black).setSize(16f, 14f))
        // childFragmentManager is used because the pages are nested inside this fragment rather
        // than the hosting activity.
        viewPagerAdapter = TabIndicatorViewPagerAdapter(context!!, childFragmentManager, fragmentList, titleList, 0f)
        indicatorViewPager!!.setAdapter(viewPagerAdapter)

    }

}
