/*
 * Fills two plan wheels, one with day counts from 1 to totalDayNum and one with a fixed scale of
 * word counts. getWordNum rebuilds that scale as numbers in the same order, so a wheel index maps
 * to its count.
 */
package io.dcloud.H58E83894.word

import io.dcloud.H58E83894.word.view.WheelView

object PlanWheelHelper {
    fun initPlanDay(wheelViewWordPlan: WheelView, wheelViewWordDay: WheelView, totalDayNum: Int) {
        val dayNumList: ArrayList<String> = ArrayList()
        val wordNumList: ArrayList<String> = ArrayList()
        // With totalDayNum below 1 the day wheel gets no entries.
        for (i in 1..totalDayNum) {
            dayNumList.add("${i}天")
        }
        var i = 0
        while (i <= 50) {
            // The scale is 1, 5, 10 … 50, then 60 … 100 in steps of 10, then 125 … 200 in steps of
            // 25, twenty entries in all; index 0 shows 1, not 0.
            wordNumList.add("${if (i == 0) 1 else i}个")
            i += 5
        }
        i = 60
        while (i <= 100) {
            wordNumList.add("${i}个")
            i += 10
        }
        i = 125
        while (i <= 200) {
            wordNumList.add("${i}个")
            i += 25
        }
        wheelViewWordDay.setEntries(dayNumList)
        wheelViewWordPlan.setEntries(wordNumList)
    }

    fun getWordNum(): List<Int> {
        val numList: ArrayList<Int> = ArrayList()
        var i = 0
        while (i <= 50) {
            numList.add(if (i == 0) 1 else i)
            i += 5
        }
        i = 60
        while (i <= 100) {
            numList.add(i)
            i += 10
        }
        i = 125
        while (i <= 200) {
            numList.add(i)
            i += 25
        }


        return numList
    }
}
