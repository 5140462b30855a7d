/*
 * Shows a confirm dialog with the signed-in user's WeChat ID and reports the user's choice through
 * an ICallBack<Boolean>. getInstance stores the callback. onViewCreated fills in the text and
 * wires two buttons: cancel reports false, and commit hands the ID to Utils.copy before reporting
 * true. Each button reports, dismisses and then drops the callback, so one instance reports at
 * most once, and onDestroyView drops it as well.
 */
package io.dcloud.H58E83894.ui.make.practice.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.callback.ICallBack
import io.dcloud.H58E83894.factory.persistence.Account
import io.dcloud.H58E83894.ui.common.BaseDialog
import io.dcloud.H58E83894.utils.Utils

class AddWeChatTipDialog : BaseDialog() {
    private var callBack: ICallBack<Boolean>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty or null weChat falls back to the fixed string, so the same value is both shown
        // here and passed to Utils.copy on commit.
        val controller = if (TextUtils.isEmpty(Account.getUser().weChat)) {
            "example_wechat"
        } else {
            Account.getUser().weChat
        }
        // Builds three spans: the leading label and the trailing text are in font_dark_dark, and
        // the ID between them is in login_tab_indicator.
        requireView().findViewById<TextView>(R.id.tv_we_chat).text = SpanUtils()
            .append("微信号：")
            .setForegroundColor(ContextCompat.getColor(requireContext(), R.color.font_dark_dark))
            .append(controller)
            .setForegroundColor(ContextCompat.getColor(requireContext(), R.color.login_tab_indicator))
            .append("已复制")
            .setForegroundColor(ContextCompat.getColor(requireContext(), R.color.font_dark_dark))
            .create()
        requireView().findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            callBack?.onSuccess(false)
            dismiss()
            callBack = null
        }
        requireView().findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            Utils.copy(controller, context)
            callBack?.onSuccess(true)
            dismiss()
            callBack = null
        }
    }


    companion object {
        fun getInstance(callBack: ICallBack<Boolean>?): AddWeChatTipDialog {
            val addWeChatTipDialog = AddWeChatTipDialog()
            addWeChatTipDialog.callBack = callBack
            return addWeChatTipDialog
        }
    }

    override fun getContentViewLayId(): Int = R.layout.dialog_add_wechat_tip

    override fun onDestroyView() {
        super.onDestroyView()
        if (callBack != null) {
            callBack = null
        }
    }
}
