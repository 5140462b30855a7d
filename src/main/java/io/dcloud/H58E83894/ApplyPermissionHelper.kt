/*
 * Asks for one runtime permission behind a popup that explains why it is needed. If the permission
 * is already granted, agree runs at once and no popup appears. Otherwise the popup shows the given
 * title and content. Only a tap on its right button starts the RxPermissions request, whose
 * boolean result goes to agree or disagree.
 */
package io.dcloud.H58E83894

import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.PermissionUtils
import com.tbruyelle.rxpermissions2.RxPermissions

import io.dcloud.H58E83894.word.pop.CommonTextTipAndClickPop

object ApplyPermissionHelper {
    interface OnPermissionCallBack {
        fun agree()

        fun disagree()
    }

    fun applyPermission(
            context: FragmentActivity,
            permissionName:String,
            tipTitle: String,
            tipContent: String,
            callBack: OnPermissionCallBack
    ) {
        if(PermissionUtils.isGranted(permissionName)){
            callBack.agree()
            return
        }
        CommonTextTipAndClickPop(context)
                .apply {
                    setTitleAndContent(tipTitle, tipContent)
                    // The system permission dialog appears only after the user accepts the
                    // explanation, not when the popup opens.
                    setRightListener {
                        RxPermissions(context)
                                .request(permissionName)
                                .subscribe {
                                    if (it) {
                                        callBack.agree()
                                    } else {
                                        callBack.disagree()
                                    }
                                }
                    }
                    showPop()
                }
    }
}
