/*
 * Shows the report screen after a mock speaking or writing exercise. The screen tells the user
 * that grading is done by hand and offers an assistant contact. show puts title, type, mid and
 * isAllMock into the Intent; initData reads them back, and initView builds the page from type. The
 * restart button either reopens the full-mock menu and description screens or asks
 * MockMenuPresenter to start a new attempt. That attempt's result comes back through beginMake,
 * which opens MockSpokenWriteExerciseActivity. The copy button puts the contact ID on the
 * clipboard and shows a dialog that can open an external app.
 */
package io.dcloud.H58E83894.ui.make.mockexam.speak

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.SpanUtils
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseActivity
import io.dcloud.H58E83894.callback.ICallBack
import io.dcloud.H58E83894.data.make.practice.NextSubjectResult
import io.dcloud.H58E83894.data.make.practice.StartMockResult
import io.dcloud.H58E83894.factory.persistence.Account
import io.dcloud.H58E83894.ui.make.mockexam.MockMenuActivity
import io.dcloud.H58E83894.ui.make.mockexam.QuestionDescriptionActivity
import io.dcloud.H58E83894.ui.make.mockexam.mvp.MockMenuConstruct
import io.dcloud.H58E83894.ui.make.mockexam.mvp.MockMenuPresenter
import io.dcloud.H58E83894.ui.make.practice.dialog.AddWeChatTipDialog
import io.dcloud.H58E83894.utils.GlideUtil
import io.dcloud.H58E83894.utils.SharedPref
import kotlinx.android.synthetic.main.activity_mock_sw_exercise_result.*

class MockSWExerciseResultActivity : BaseActivity(), MockMenuConstruct.View{
    // These defaults hold only until initData replaces them with the Intent extras.
    private var type = "speaking"
    private var title = ""
    private var mid = 0
    private var isAllMock = false

    companion object{
        fun show(activity: Activity, title: String, questionType: String, mid: Int, isAllMock: Boolean){
            val intent = Intent(activity, MockSWExerciseResultActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("type", questionType)
            intent.putExtra("mid", mid)
            intent.putExtra("isAllMock", isAllMock)
            activity.startActivity(intent)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mock_sw_exercise_result)
        setPresenter(presenter)
    }

    // Property initializers run when the object is constructed, so presenter is already set when
    // onCreate passes it to setPresenter.
    private var presenter = MockMenuPresenter()

    override fun initData() {
        super.initData()
        // The !! throws if an extra is missing. Any launch that bypasses show must still supply
        // "title" and "type".
        title = intent.getStringExtra("title")!!
        type = intent.getStringExtra("type")!!
        // If the extras are missing, the current field values (0 and false) are used.
        mid = intent.getIntExtra("mid", mid)
        isAllMock = intent.getBooleanExtra("isAllMock", isAllMock)
    }

    override fun initView() {
        super.initView()
        val typeName: String
        // Only "writing" selects the writing image and label. Any other type, including unexpected
        // values, shows the speaking version.
        if (type == "writing") {
            iv_top.setImageResource(R.drawable.write_report)
            typeName = "写作"
        } else {
            iv_top.setImageResource(R.drawable.speak_report)
            typeName = "口语"
        }
        // Dark mode changes only the base text color. The emphasized words always use
        // login_tab_indicator.
        val textColor = if(SharedPref.isDarkModel()) R.color.color_white else R.color.tv_v1_dark
        tv_title.text = typeName + "分析报告"
        // Each append is followed by its own size and color calls, which style only that segment.
        // The emphasized words get 20 sp and the surrounding text gets 18 sp.
        tv_content1.text = SpanUtils()
            .append("报告主人！" + typeName + "评分报告由星辰学堂老师").setFontSize(18, true)
            .setForegroundColor(ContextCompat.getColor(this, textColor))
            .append("人工给出").setFontSize(20, true)
            .setForegroundColor(ContextCompat.getColor(this, R.color.login_tab_indicator))
            .append("，当前排队人数").setFontSize(18, true)
            .setForegroundColor(ContextCompat.getColor(this, textColor))
            .append("较多!").setFontSize(20, true)
            .setForegroundColor(ContextCompat.getColor(this, R.color.login_tab_indicator))
            .create()
        tv_content2.text = SpanUtils()
            .append("强烈建议复制添加小助手微信，").setFontSize(18, true)
            .setForegroundColor(ContextCompat.getColor(this, textColor))
            .append("插队").setFontSize(20, true)
            .setForegroundColor(ContextCompat.getColor(this, R.color.login_tab_indicator))
            .append("获取你的").setFontSize(18, true)
            .setForegroundColor(ContextCompat.getColor(this, textColor))
            .append("定制").setFontSize(20, true)
            .setForegroundColor(ContextCompat.getColor(this, R.color.login_tab_indicator))
            .append("评分报告").setFontSize(18, true)
            .setForegroundColor(ContextCompat.getColor(this, textColor))
            .create()

        tv_we_chat.text = "微信号：" + Account.getUser().weChat
        GlideUtil.load(Account.getUser().weChatImage, iv_we_chat)

        tv_restart.setOnClickListener {
            showLoading()
            // The full-mock path sends no request. It pushes the menu and then the description
            // screen for the "read" section, then hides loading and closes this screen.
            if (isAllMock){
                MockMenuActivity.start(this, "all")
                QuestionDescriptionActivity.show(this, title, "read", mid, "0", 0, "examFinish", false, true)
                hideLoading()
                finishWithAnim()
            }else{
                // This requests a new record for the same mid and type. The response arrives in
                // beginMake, which hides the loading indicator shown above.
                presenter.beginMakeQuestion(mid, type)
            }
        }
        tv_copy_we_chat.setOnClickListener{
            // If weChat is null or empty, the fixed ID "sample_assistant" is copied instead.
            ClipboardUtils.copyText(if (TextUtils.isEmpty(Account.getUser().weChat))"sample_assistant" else Account.getUser().weChat)
            AddWeChatTipDialog.getInstance(object :ICallBack<Boolean>{
                override fun onSuccess(t: Boolean) {
                    // When the dialog returns true, the app with that package name is launched. A
                    // false result or onFail does nothing.
                    if(t){
                        AppUtils.launchApp("com.tencent.mm")
                    }
                }

                override fun onFail() {

                }
            }).showDialog(this.supportFragmentManager)
        }

    }

    // recordId and sid are converted with toInt. This screen then finishes, so going back does not
    // return to the old report.
    override fun beginMake(data: StartMockResult) {
        MockSpokenWriteExerciseActivity.show(
            this,
            title,
            type,
            "examFinish",
            data.recordId.toInt(),
            mid,
            data.sid.toInt(),
            isAllMock
        )
        hideLoading()
        finishWithAnim()
    }

    // This is required by MockMenuConstruct.View and is unused on this screen.
    override fun nextSubject(data: NextSubjectResult) {
    }
}
