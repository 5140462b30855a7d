package io.dcloud.H58E83894.ui.center.classschedule

import com.chad.library.adapter.base.entity.SectionEntity

/**
 * One row of the class schedule: a date header (value is the date string) or a course (value is
 * its ClassModel). itemType is SectionEntity.HEADER_TYPE (-99) for headers and NORMAL_TYPE (-100)
 * for courses.
 */
class ClassScheduleData(
    override val isHeader: Boolean,
    private val value: Any,
    override val itemType: Int
) : SectionEntity {

    val header: String
        get() = value as String

    val classModel: ClassModel
        get() = value as ClassModel
}
