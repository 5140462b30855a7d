package io.dcloud.H58E83894.ui.user.suggest

import android.content.Context
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout

/**
 * 问卷的一个作答项：type 1 单选、2 多选时为一个可勾选的选项，type 3 时为一个输入框
 */
class OpitionMultiView(context: Context) : LinearLayout(context) {
    /**
     * 在所属题目中的位置（选项下标，填空题为题号）
     */
    var viewTag: Int = -1
        private set
    private var mType = 0
    private var mOption: OptionModel? = null
    private var mCheckBox: CheckBox? = null
    private var mEditText: EditText? = null

    init {
        orientation = VERTICAL
    }

    fun setOptionData(tag: Int, type: Int, model: OptionModel) {
        viewTag = tag
        mType = type
        mOption = model
        removeAllViews()
        if (type == 3) {
            mEditText = EditText(context).apply {
                hint = "请输入您的建议"
            }
            addView(mEditText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        } else {
            mCheckBox = CheckBox(context).apply {
                text = model.title
            }
            addView(mCheckBox, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    fun addOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        mCheckBox?.setOnCheckedChangeListener(listener)
    }

    /**
     * 单选题中其他选项被选中时取消本项
     */
    fun setSingleUnChecked() {
        mCheckBox?.isChecked = false
    }

    /**
     * 用户的作答：选中的选项文字，或输入的内容；未作答为空串
     */
    fun getUserContent(): String {
        if (mType == 3) {
            return mEditText?.text?.toString()?.trim() ?: ""
        }
        return if (mCheckBox?.isChecked == true) mOption?.title ?: "" else ""
    }
}
