/*
 * Holds a room's fields, reached from a schedule course through classModel.room. The schedule
 * screens read only id and studentWord. Fields typed Any accept a value of any type.
 */
package io.dcloud.H58E83894.ui.center.classschedule

data class Room(
    val backImage: Any,
    val belong: String,
    val contentId: Any,
    val courseId: Any,
    val createTime: String,
    val createUser: String,
    val endTime: String,
    val id: String,
    val pauseTime: Any,
    val publicContent: Any,
    val pushWhite: Any,
    val recordStatus: Any,
    val recordTaskId: Any,
    val startTime: String,
    val status: String,
    val studentWord: String,
    val student_count: Int,
    val teacherId: Any,
    val teacherWatch: String,
    val teacherWord: String,
    val title: String,
    val type: String,
    val userImage: Any,
    val watch: String
)
