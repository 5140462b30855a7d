package io.dcloud.H58E83894.ui.user.suggest

import android.content.Context
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout

/**
 * One answer item of the survey: a checkable option for type 1 (single choice) and 2 (multiple
 * choice), an input field for type 3.
 */
class OpitionMultiView(context: Context) : LinearLayout(context) {
    /**
     * Place within its question: the option index, or the question number for a fill-in.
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
     * Unchecks this option when another option of a single-choice question is checked.
     */
    fun setSingleUnChecked() {
        mCheckBox?.isChecked = false
    }

    /**
     * The user's answer: the checked option's text or the typed text; an empty string when
     * unanswered.
     */
    fun getUserContent(): String {
        if (mType == 3) {
            return mEditText?.text?.toString()?.trim() ?: ""
        }
        return if (mCheckBox?.isChecked == true) mOption?.title ?: "" else ""
    }
}
