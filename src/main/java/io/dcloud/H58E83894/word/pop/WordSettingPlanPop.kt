/*
 * Shows a bottom sheet where the user picks a daily word count on one wheel, while a second wheel
 * shows how many days learning totalCount words would take. showPop builds the popup once and
 * reshows that same instance on later calls. initPopupContent wires the two buttons and the count
 * wheel's listener, locks the day wheel, then seeds both wheels. Confirm hands the current count
 * and day pair to callBack.
 */
package io.dcloud.H58E83894.word.pop

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.callback.ICallBack
import io.dcloud.H58E83894.word.PlanWheelHelper
import io.dcloud.H58E83894.word.view.WheelView

class WordSettingPlanPop(
    context: Context,
    val totalCount: Int,
    val callBack: ICallBack<MutableList<Int>>
) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_word_setting_plan
    }

    /**
     * Holds the popup built on the first showPop call, so later calls reshow it instead of
     * building another.
     */
    var show: BasePopupView? = null
    fun showPop() {
        if (show != null) show()
        else
            show = XPopup.Builder(context)
                .autoOpenSoftInput(true)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .hasShadowBg(true)
                .asCustom(this)
                .show()
    }

    /**
     * Starts at 50 only to seed the day estimate in setDefaultUI; after that it follows the count
     * wheel.
     */
    private var selectNum = 50//选择的背单词数量
    /**
     * Recalculated from totalCount whenever the count wheel moves.
     */
    private var selectDay = 0//默认的背单词天数

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        // Sends [words per day, days] in that order and leaves the popup open.
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            callBack.onSuccess(mutableListOf(selectNum, selectDay))
        }
        findViewById<WheelView>(R.id.wheel_count).setOnWheelChangedListener { wheel, oldIndex, newIndex ->
            val wordNumsWheel = findViewById<WheelView>(R.id.wheel_count).getItem(newIndex).toString()
            // Drops the label's final character and parses the rest as the daily count.
            val substring =
                wordNumsWheel.substring(0, findViewById<WheelView>(R.id.wheel_count).currentItem.length - 1)
            selectNum = substring.toInt()
            // Ceiling division: 1234 words at 100 a day gives 12 with 34 left over, so 13 days.
            val day = totalCount / selectNum
            val numOverDay = totalCount % selectNum
            selectDay = day
            if (numOverDay > 0) {
                selectDay++
            }
            // Day wheel index is days minus one, so 13 days selects index 12.
            findViewById<WheelView>(R.id.wheel_day).setCurrentIndex(selectDay - 1, false)
        }
        // The day wheel only mirrors the count wheel, so user scrolling on it is switched off.
        findViewById<WheelView>(R.id.wheel_day).setmUserScollEnable(false)
        setDefaultUI()
    }

    private fun setDefaultUI() {
        val wheelViewNumPerDay = findViewById<WheelView>(R.id.wheel_count)
        val wheelViewDay = findViewById<WheelView>(R.id.wheel_day)
        //初始化背几天的轮子
        PlanWheelHelper.initPlanDay(
            wheelViewNumPerDay,
            wheelViewDay,
            totalCount
        )
        // Floor division with the default of 50, kept at one day or more, so 1234 words gives 24 days.
        selectDay = (totalCount / selectNum).coerceAtLeast(1)
        // Must run after selectDay is set, because it divides totalCount by selectDay; the
        // coercion above keeps that divisor at least 1.
        setNeedWordNums()
        findViewById<WheelView>(R.id.wheel_day).setCurrentIndex(selectDay - 1, false)

    }
    private fun setNeedWordNums() {
        //默认适合此轮轮盘的数量
        PlanWheelHelper.getWordNum().forEachIndexed { index, i ->
            if (totalCount / selectDay <= i) {
                selectNum = i
                findViewById<WheelView>(R.id.wheel_count).setCurrentIndex(index, false)
                return
            }
        }
        // When no option is large enough, the wheel falls back to its first entry and selectNum
        // keeps its earlier value.
        findViewById<WheelView>(R.id.wheel_count).setCurrentIndex(0, false)

    }
}
