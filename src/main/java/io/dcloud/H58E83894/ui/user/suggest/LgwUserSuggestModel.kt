/*
 * One survey question from the server; its type doubles as the list item type.
 */
package io.dcloud.H58E83894.ui.user.suggest

import com.chad.library.adapter.base.entity.MultiItemEntity

data class LgwUserSuggestModel(
    val num: Int,
    val option: List<OptionModel>,
    val title: String,
    val type: Int
) :MultiItemEntity{
    override val itemType: Int
        get() = type
}
