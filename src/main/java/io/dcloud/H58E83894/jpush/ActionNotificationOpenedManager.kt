/*
 * Turns a tapped push notification into navigation: the bundle's JSON payload is parsed into
 * PushData, and its informType code picks a detail screen or a placeholder toast. A caller first
 * gets a manager from getInstance, which stores the context the screens are started from, then
 * calls jumpActivity.
 */
package io.dcloud.H58E83894.jpush

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.facebook.stetho.common.LogUtil
import io.dcloud.H58E83894.ui.common.DealActivity
import io.dcloud.H58E83894.ui.make.triancamp.detail.CampDetailActivity
import io.dcloud.H58E83894.ui.prelesson.detail.UpdateCourseDetailActivity
import io.dcloud.H58E83894.ui.toeflcircle.commoncommunity.CommunitysDetailActivity
import io.dcloud.H58E83894.utils.JsonUtil

/**
 * 功能描述：通知栏点击后跳转
 */
class ActionNotificationOpenedManager {

    /**
     * Only set by getInstance; a manager built with the bare constructor would pass null to every
     * start call.
     */
    private var mContext: Context? = null

    fun jumpActivity(bundle: Bundle) {


        val dataString = bundle.getString("pushData")
        // The payload arrives as one JSON string under the pushData key, not as separate bundle
        // extras.
        val pushData = JsonUtil.GsonToBean(dataString, PushData::class.java)

        // A missing payload or an empty informType ends here silently, with no toast and no
        // navigation.
        if (pushData != null && !TextUtils.isEmpty(pushData!!.informType)) {
            LogUtil.e("测试测试：推送管理类推送type" + pushData!!.informType)
            // Codes are compared as strings; 1, 2, 3 and any unknown code all end in the same
            // toast.
            when (pushData!!.informType) {
                PUSH_MESSAGE_REPLY -> {//回复
                    ToastUtils.showShort("当前版本暂无内容")
                }

                PUSH_MESSAGE_LIKE -> {

                    ToastUtils.showShort("当前版本暂无内容")
                }
                PUSH_MESSAGE_ANALYSIS -> {

                    ToastUtils.showShort("当前版本暂无内容")

                }
                PUSH_MESSAGE_UPDATE -> {
                    // The content id is trimmed before use, so a payload id of " 42 " opens detail
                    // 42.
                    UpdateCourseDetailActivity.startToeflDetail(mContext, pushData!!.contentid.trim())

                }
                PUSH_MESSAGE_PUBLIC -> {
                    // Codes 5, 6 and 9 all open the same camp detail screen.
                    CampDetailActivity.start(mContext, pushData!!.contentid.trim())


                }
                PUSH_MESSAGE_BRUSH -> {
                    CampDetailActivity.start(mContext, pushData!!.contentid.trim())
                }

                PUSH_MESSAGE_H5 -> {

                    // The H5 case passes message and contentid untrimmed, unlike the other
                    // branches.
                    DealActivity.startDealActivity(mContext, pushData!!.message, pushData!!.contentid)

                }
                PUSH_MESSAGE_INFOMATION -> {
                    CommunitysDetailActivity.startCommunity(mContext, pushData!!.contentid.trim())
                }
                PUSH_MESSAGE_CAMP -> {
                    CampDetailActivity.start(mContext, pushData!!.contentid.trim())


                }
                else -> {
                    ToastUtils.showShort("当前版本暂无内容")
                }


            }
        }

    }

    companion object {

        /**
         * 留言被回复
         */
        const val PUSH_MESSAGE_REPLY = "1"

        /**
         * 社区点赞
         */
        const val PUSH_MESSAGE_LIKE = "2"

        /**
         * 分析会员
         */
        const val PUSH_MESSAGE_ANALYSIS = "3"

        /**
         * 前置课程更新
         */
        const val PUSH_MESSAGE_UPDATE = "4"

        /**
         * 公共课程更新
         */
        const val PUSH_MESSAGE_PUBLIC = "5"

        /**
         * 刷题会员
         */
        const val PUSH_MESSAGE_BRUSH = "6"

        /**
         * H5跳转
         */
        const val PUSH_MESSAGE_H5 = "7"

        /**
         * 咨询资讯
         */
        const val PUSH_MESSAGE_INFOMATION = "8"

        /**
         * 训练营
         */
        const val PUSH_MESSAGE_CAMP = "9"

        /**
         * Returns a new manager on each call, not a shared one.
         */
        fun getInstance(context: Context): ActionNotificationOpenedManager {
            val manager = ActionNotificationOpenedManager()
            manager.mContext = context
            return manager
        }
    }
}
