/*
 * Builds pager tabs in which each position shows titles[position] in a tab_text view and pages to
 * fragments[position]. The page count comes from titles, so fragments must have at least as many
 * entries.
 */
package io.dcloud.H58E83894.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.blankj.utilcode.util.SizeUtils
import com.shizhefei.view.indicator.IndicatorViewPager

import io.dcloud.H58E83894.R

class TabIndicatorViewPagerAdapter(
    var context: Context,fragmentManager: FragmentManager,
    var fragments:List<Fragment>,var titles:List<String>,var textPadding: Float)
    :IndicatorViewPager.IndicatorFragmentPagerAdapter(fragmentManager) {
    override fun getViewForTab(position: Int, convertView: View?, container: ViewGroup?): View {
        var tempConvertView=convertView
        if (tempConvertView==null){
            // A view handed back by the indicator is reused; a new one is inflated only when none
            // is given.
            tempConvertView=LayoutInflater.from(context).inflate(R.layout.tab_text,container,false)
        }
        // textPadding is in dp and is converted to pixels for the left and right sides; zero keeps
        // the layout's own padding.
        if(textPadding!=0f) {
            tempConvertView!!.setPadding(
                SizeUtils.dp2px(textPadding),
                0,
                SizeUtils.dp2px(textPadding),
                0
            )
        }
        val textView=tempConvertView!!.findViewById<View>(R.id.title) as TextView
        textView.text=titles[position]
        return tempConvertView
    }

    override fun getFragmentForPage(position: Int): Fragment = fragments[position]

    override fun getCount() =titles.size
}
