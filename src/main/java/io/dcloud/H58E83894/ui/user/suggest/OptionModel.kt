package io.dcloud.H58E83894.ui.user.suggest

/**
 * One option of a survey question; title is the text shown (for a fill-in, the question itself).
 */
data class OptionModel(
    val option: String,
    val id: Int,
    val questionId: String,
    val title: String
)
