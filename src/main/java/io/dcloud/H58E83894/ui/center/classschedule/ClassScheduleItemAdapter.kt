/*
 * Binds a sectioned class schedule list. Header rows use the item_class_schedule_header layout and
 * show the item's header text. Every other row uses item_class_schedule and shows one course.
 */
package io.dcloud.H58E83894.ui.center.classschedule

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import io.dcloud.H58E83894.R

class ClassScheduleItemAdapter(data: MutableList<ClassScheduleData>?) :
    BaseSectionQuickAdapter<ClassScheduleData, BaseViewHolder>(R.layout.item_class_schedule_header,R.layout.item_class_schedule, data) {


    override fun convert(helper: BaseViewHolder, item: ClassScheduleData) {

        helper.setText(R.id.class_time,item.classModel.time)
        helper.setText(R.id.class_name,item.classModel.subject)
        // studentWord is the same room value the activity passes when it launches the live room.
        helper.setText(R.id.class_password,item.classModel.room.studentWord)
    }

    override fun convertHeader(helper: BaseViewHolder, item: ClassScheduleData) {

        helper.setText(R.id.class_header,item.header)
    }


}
