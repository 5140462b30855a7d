package io.dcloud.H58E83894.ui.center.classschedule

/**
 * Holds one class session: its time, date and week strings, room, teacher, subject, platform and
 * user. All fields are non-null, and courseKey is typed Any.
 */
data class ClassModel(
    val beginTime: String,
    val classTime: String,
    val classroom: String,
    val courseKey: Any,
    val date: String,
    val dateStr: String,
    val endTime: String,
    val hour: String,
    val id: String,
    val platform: String,
    val room: Room,
    val score_type: String,
    val subject: String,
    val teacher: String,
    val through: String,
    val time: String,
    val username: String,
    val week: String
)
