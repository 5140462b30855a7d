package io.dcloud.H58E83894.ui.center.classschedule

/**
 * Groups the ClassModel courses listed under one date string.
 */
data class ClassScheduleItem(
    val course: List<ClassModel>,
    val date: String
)
