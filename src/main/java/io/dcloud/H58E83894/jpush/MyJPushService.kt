/*
 * Subclasses JPush's JCommonService without overriding or adding any behaviour.
 */
package io.dcloud.H58E83894.jpush

import cn.jpush.android.service.JCommonService

class MyJPushService : JCommonService()
