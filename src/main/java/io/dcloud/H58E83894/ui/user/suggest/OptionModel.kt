package io.dcloud.H58E83894.ui.user.suggest

/**
 * 问卷题目的一个选项；title 为显示文字（填空题时为题目本身）
 */
data class OptionModel(
    val option: String,
    val id: Int,
    val questionId: String,
    val title: String
)
