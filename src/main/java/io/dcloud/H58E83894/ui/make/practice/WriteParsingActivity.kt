/*
 * Screen for writing a text analysis of one question and submitting it. initData reads the
 * question id and mock flag from the intent, and initView keeps the commit button and character
 * counter in step with the text field. saveParsing rejects text under 20 characters. Otherwise it
 * sends the text to the server when isMock is true, or saves it as a local record through
 * DBQueryHelper. Either path shows ParsingReviewDialog on success, and the dialog's success
 * callback closes the screen.
 */
package io.dcloud.H58E83894.ui.make.practice

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.privetix.http.data.BaseResult
import com.privetix.http.net.BaseObserver
import com.privetix.http.net.exception.ResponseThrowable
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseActivity
import io.dcloud.H58E83894.callback.ICallBack
import io.dcloud.H58E83894.data.question.X2UserDiscuss
import io.dcloud.H58E83894.db.DBQueryHelper
import io.dcloud.H58E83894.factory.persistence.Account
import io.dcloud.H58E83894.http.HttpUtil
import io.dcloud.H58E83894.ui.make.practice.dialog.ParsingReviewDialog
import io.dcloud.H58E83894.utils.DateUtils
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 写解析
 */
class WriteParsingActivity : BaseActivity() {


    companion object {
        fun show(context: Context, questionId: Int) {
            val intent = Intent(context, WriteParsingActivity::class.java)
            intent.putExtra("questionId", questionId)
            context.startActivity(intent)
        }

        fun show(activity: Activity, questionId: Int, isMock: Boolean) {
            val intent = Intent(activity, WriteParsingActivity::class.java)
            intent.putExtra("questionId", questionId)
            intent.putExtra("isMock", isMock)
            activity.startActivity(intent)
        }
    }

    private var questionId = 0
    private var isMock = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_write_parsing)
    }

    override fun initData() {
        super.initData()

        // The current field values (0 and false) serve as defaults when an extra is missing; the
        // overload with a Context never sets "isMock".
        questionId = intent.getIntExtra("questionId", questionId)
        isMock = intent.getBooleanExtra("isMock", isMock)
    }

    override fun initView() {
        super.initView()

        findViewById<EditText>(R.id.et_content).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Empty text disables commit and hides the counter; otherwise the counter shows the
            // length, for example "共25字" for 25 characters.
            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty()) {
                    findViewById<TextView>(R.id.tv_commit).isEnabled = false
                    findViewById<TextView>(R.id.tv_text_count).visibility = View.INVISIBLE
                } else {
                    findViewById<TextView>(R.id.tv_commit).isEnabled = true
                    findViewById<TextView>(R.id.tv_text_count).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_text_count).text = "共${s.length}字"
                }
            }
        })

        findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            // Empty text is ignored silently here; the 20-character minimum is checked in
            // saveParsing.
            if (findViewById<EditText>(R.id.et_content).text.isNotEmpty()) {
                saveParsing()
            }
        }
    }

    /**
     * 保存解析
     */
    private fun saveParsing() {

        // Counts characters, not words: 19 characters gives the toast, and 20 or more goes on to
        // be submitted.
        if (findViewById<EditText>(R.id.et_content).text.length < 20) {
            showToast("解析字数不低于20字！")
        } else if (isMock) {
            // Mock answers go to the server; a transport failure shows a retry toast in onFail.
            HttpUtil.mockExamSubParse(questionId, findViewById<EditText>(R.id.et_content).text.toString())
                    .subscribe(object : BaseObserver<BaseResult<Any>>() {
                        override fun onFail(responseThrowable: ResponseThrowable?) {
                            super.onFail(responseThrowable)
                            showToast("服务器访问失败请重试")
                        }

                        override fun onSuccess(t: BaseResult<Any>) {
                            // A response that arrives but reports no success shows a separate
                            // failure toast, and the screen stays open.
                            if (t.isSuccess) {
                                ParsingReviewDialog.getInstance(object : ICallBack<Boolean> {
                                    override fun onSuccess(t: Boolean?) {
                                        finishWithAnim()
                                    }

                                    override fun onFail() {

                                    }

                                }).showDialog(supportFragmentManager)
                            } else {
                                showToast("提交失败，请重试")
                            }
                        }
                    })
        } else {
            // For a non-mock question the analysis is stored as an X2UserDiscuss for the current
            // user, with this question's id as contentId and today's date-time as createTime.
            val discuss = X2UserDiscuss()
            discuss.userId = Account.getUserId()
            discuss.pid = 0
            discuss.contentId = questionId
            discuss.discussContent = findViewById<EditText>(R.id.et_content).text.toString()
            discuss.status = 0
            discuss.type = 1
            discuss.createTime = DateUtils.getTodayDateTime()
            // The database write runs on a new thread, and the dialog or error toast is shown on
            // the main thread.
            Flowable.create(FlowableOnSubscribe<Boolean> { e ->
                try {
                    DBQueryHelper.saveParsingOrDiscuss(discuss)
                    e.onNext(true)
                } catch (err: Exception) {
                    e.onError(err)
                    err.printStackTrace()
                }
            }, BackpressureStrategy.BUFFER).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe({
                        // Same dialog as the mock path: only its success callback closes the
                        // screen, and onFail does nothing.
                        ParsingReviewDialog.getInstance(object : ICallBack<Boolean> {
                            override fun onSuccess(t: Boolean?) {
                                finishWithAnim()
                            }

                            override fun onFail() {

                            }

                        }).showDialog(supportFragmentManager)
                    }, {
                        // Any exception thrown by saveParsingOrDiscuss lands here after its stack
                        // trace is printed.
                        showToast("提交失败，请重试")
                    })
        }
    }
}
