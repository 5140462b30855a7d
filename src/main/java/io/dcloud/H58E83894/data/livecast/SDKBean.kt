/*
 * Serializable SDK entry; isNeedHide is its only field with a default.
 */
package io.dcloud.H58E83894.data.livecast

import java.io.Serializable

data class SDKBean(
    var sdk: String,
    var psw: String,
    var name: String,
    var isNeedHide:Boolean = false,
    var sdk_type:Int
):Serializable
