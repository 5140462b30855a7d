/*
 * Serializable set of SDK identifiers, keys and classroom details; userId defaults to -1.
 */
package io.dcloud.H58E83894.data.livecast

import java.io.Serializable

data class LiveSdkV2(
    var livesdkid: String? = null,
    var clientKey: String? = null,
    var auditionKey: String? = null,
    var classroom: String? = null,
    var sdkType: String? = null,
    var userId: Int = -1
) : Serializable
