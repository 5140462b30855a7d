/*
 * Shows the directions screen for one mock exam section, with a title and an instruction text
 * picked by `type`. On Continue it either opens the next screen directly or asks
 * `MockMenuPresenter` to start, continue or advance the exam. The presenter answers through
 * `beginMake` or `nextSubject`, which open the exercise screen and close this one. `initView` and
 * both callbacks rely on the fields that `initData` fills from the intent extras. The two `show`
 * overloads in the companion are the entry points and differ only in whether `recordId` is sent.
 */
package io.dcloud.H58E83894.ui.make.mockexam

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseActivity
import io.dcloud.H58E83894.data.make.mockexam.MockExamType
import io.dcloud.H58E83894.data.make.practice.NextSubjectResult
import io.dcloud.H58E83894.data.make.practice.StartMockResult
import io.dcloud.H58E83894.ui.make.mockexam.mvp.MockMenuConstruct
import io.dcloud.H58E83894.ui.make.mockexam.mvp.MockMenuPresenter
import io.dcloud.H58E83894.ui.make.mockexam.speak.MockSpokenWriteExerciseActivity
import io.dcloud.H58E83894.ui.make.practice.MockExamStartActivity
import io.dcloud.H58E83894.ui.make.practice.listen.PracticeListenIndexActivity
import io.dcloud.H58E83894.ui.make.practice.read.PracticeReadIndexActivity

class QuestionDescriptionActivity : BaseActivity(), MockMenuConstruct.View {

    /**
     * Fallback title, kept when the `mainTitle` extra is missing or empty.
     */
    var mainTitle = "TPO60-全套套题"

    /**
     * Passed to `MockExamStartActivity` for read and listen. When `examType` is `examContinue`,
     * `toInt` turns it into the id sent to `continueMakeQuestion`, so it must be numeric in that
     * case.
     */
    var cid = ""
    var type = "read"  // read, listen, speaking, writing

    /**
     * Sent as the first argument of every presenter call and forwarded to the following screens;
     * it is 0 when the extra is absent.
     */
    var mId: Int = 0
    var recordId: Int = 0

    var isNextSubject: Boolean = false  // 是否进入下一题

    /**
     * Checked only after `isNextSubject`; when true, the whole mock is started with the type
     * `"all"` instead of a single section.
     */
    var isAllMock: Boolean = false

    /**
     * The click handler compares it with `examNotStart`, `examFinish` and `examContinue`. Any
     * other value starts nothing in the all-mock and speaking/writing paths.
     */
    var examType: String = "examNotStart"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_question_description)
        // `presenter` is declared at the bottom of the class, but property initializers run at
        // construction, so it is already built when this line runs.
        setPresenter(presenter)
    }

    override fun initData() {
        super.initData()
        // `TextUtils.isEmpty` is true for both null and `""`, so a missing or empty extra keeps
        // the default. The `!!` is reached only when the extra is non-null.
        mainTitle = if (TextUtils.isEmpty(intent.getStringExtra("mainTitle"))) mainTitle else intent.getStringExtra("mainTitle")!!
        type = if (TextUtils.isEmpty(intent.getStringExtra("type"))) type else intent.getStringExtra("type")!!
        cid = if (TextUtils.isEmpty(intent.getStringExtra("cid"))) cid else intent.getStringExtra("cid")!!
        examType = if (TextUtils.isEmpty(intent.getStringExtra("examType"))) examType else intent.getStringExtra("examType")!!
        // `getIntExtra` returns the given 0 when the extra was not put; the first `show` overload
        // never puts `recordId`.
        mId = intent.getIntExtra("mId", 0)
        recordId = intent.getIntExtra("recordId", 0)

        // Passing the field's current value as the default keeps it false when the extra is
        // absent.
        isNextSubject = intent.getBooleanExtra("isNextSubject", isNextSubject)
        isAllMock = intent.getBooleanExtra("isAllMock", isAllMock)

    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_title).text = mainTitle
        // A `type` outside these four cases leaves the content title and text as the layout
        // defines them.
        when (type) {
            "read" -> {
                findViewById<TextView>(R.id.tv_content_title).text = "Reading Section Directions"
                findViewById<TextView>(R.id.tv_content).text = "In this part of the Reading section. you will read 3 passages. In the test you will have 60 minutes to read the passage and answer the questions. Most questions are worth 1 point but the last question in this set is worth more than 1 point. The directions indicate how many points you may receive. Some passages include a word or phrase that is underlined in blue. Click on the word or phrase to see a definition or an explanation. When you want to move to the next question. click on Next. You may skip questions and go back to them later if you want to return to previous questions. click on Back. You can click on Review at any time and the review screen will show you which question you have answered and which you have not answered. From this review screen, you may go directly to any question you have already seen in the Reading section."
            }
            "listen" -> {
                findViewById<TextView>(R.id.tv_content_title).text = "Listening Section Directions"
                findViewById<TextView>(R.id.tv_content).text = "This test measures your ability to understand conversations and lectures in English.\n" +
                        "The Listening section is divided into 2 separate timed parts.You will hear each conversation or lecture only one time.\n" +
                        "After each conversation or lecture, you will answer some questions about it. The questions typically ask about the main idea and supporting details. Some questions ask about a speaker’s purpose or attitude. Answer the questions base on what is stated or implied by the speakers.\n" +
                        "You may take notes while you listen. You may use your notes to help you answer the questions. Your notes will not be scored.\n" +
                        "In some questions, you will see this icon  :This means that you will hear, but not see. part of the question.\n" +
                        "Some of the questions have special directions. These directions appear in a gray box on the screen.\n" +
                        "Most questions are worth 1 point. If a question is worth more than 1 point, it will have special directions that indicate how many points you can receive.\n" +
                        "You must answer each question. After you answer, click on Next.Then click on OK to confirm your answer and go on to the next question. After you click on OK, you cannot return to previous questions.\n" +
                        "In an actual test or during this practice test, a clock at the top of the screen will show you how much time is remaining. The clock will not count down while you are listening. The clock will count down only while you are answering questions."
            }
            "speaking" -> {
                findViewById<TextView>(R.id.tv_content_title).text = "Speaking Section Directions"
                findViewById<TextView>(R.id.tv_content).text = "In this Speaking practice test. YOU will be able to demonstrate your ability to speak about a variety of topics. You will answer six questions by speaking into a microphone. Answer each of the questions as completely as possible.\n" +
                        "In questions I and 2. you will speak about familiar topics. Your response will be scored on your ability to speak clearly and coherently about the topics.\n" +
                        "In questions 3 and 4. You will first read a short text. The text will go away and you will then listen to a talk on the same topic. You will then be asked a question about what you have read and heard You will need to combine appropriate information from the text and the talk to provide a complete answer to the question Your response will be scored on your ability to speak clearly and coherently and on your ability to accurately convey information about what you have read and heard In questions 5 and 6. you will listen to part of a conversation or a lecture. You will then be asked a question about what you have heard. Your response will be scored on your ability to speak clearly and coherently and on your ability to accurately convey information about what you heard. In questions 3 through 6. you may take notes while you read and while you listen to the conversations and lectures. You may use your notes to help prepare your response.\n" +
                        "Listen carefully to the directions for each question. The directions will not be written on the screen. For each question, you will be given a short time to prepare your response (15 to 30 seconds, depending on the question). A clock will show how much preparation time is remaining. When the preparation time is up. you will be told to begin your response. A clock will show how much response time is remaining. A message will appear on the screen when the response time has ended.\n" +
                        "In this practice test, you can click on Stop Recording to stop the recording of your response. You can also click on Playback Response to hear your recording. Once you have heard your response, you will have the opportunity to record your response again or confirm that you want to keep your response. In questions 3 through 6. you can click on Replay Talk if you want to listen to the conversations or lectures again. During this practice test, you may click the Pause icon at anytime. This will stop the test until you decide to continue. You may continue the test in a few minutes or at any time during the period that your test is activated.\n" +
                        "Please note that the Stop Recording. Playback Response. Replay Talk, and Pause icons are available only for this practice test. They will NOT be available during the actual test. If you do not use these functions, your experience will be closer to the actual TOEFL test experience. Performance on the Speaking Practice test is not necessarily a predictor of how you might perform during an actual TOEFL administration.\n" +
                        "Click on Continue to go on."
            }
            "writing" -> {
                findViewById<TextView>(R.id.tv_content_title).text = "Writing Section Directions"
                findViewById<TextView>(R.id.tv_content).text = "For this task, you will read a passage about an academic topic. A clock at the top of the screen will show howmuch time you haveto read. You may take notes on the passage while you read. The passage will then be removed and you will listen to a lecture about the same topic. While you listen, you may also take notes. You will be able to see the reading passage again when it is time for you to write. You may use your notes to help you answer the question. In an actual test, you will then have 20 minutes to write a response to a question that asks you about the relationship between the lecture you heard and the reading passage. Try to answer the question as completely as possible using information from the reading passage and lecture. The question does not ask you to express your personal opinion. Typically,an effective response will be 150 to 225 words.\n" +
                        "Your response will be judged on the quality ofyour writing and on the completeness andaccuracy of the content.Now you will see thereading passage for minutes. Remember that itwill be available to you again when you write.lmmediately after the reading time ends, thelecture will begin, so keep your headset on untilthe lecture is over.\n"
            }
        }

        // The checks run in priority order: `isNextSubject` wins over `isAllMock`, and only when
        // both are false is the action chosen by `type`.
        findViewById<TextView>(R.id.tv_continue).setOnClickListener {
            if (isNextSubject) {
                // The presenter's answer arrives in `nextSubject`, which opens the screen for this
                // `type`.
                presenter.nextMakeQuestion(mId, type)
            } else if (isAllMock) {
                // `examNotStart` and `examFinish` both start the whole mock. `examContinue` does
                // nothing in all-mock mode.
                if (examType == "examNotStart") {
                    presenter.beginMakeQuestion(mId, "all")
                }
                else if (examType == "examFinish") {
                    presenter.beginMakeQuestion(mId, "all")
                }
            } else {
                // Read and listen skip the presenter entirely. They open `MockExamStartActivity`
                // with `type` mapped through `MockExamType.getEnumByStr`, and `finish` takes this
                // screen off the back stack.
                if (type == "read") {
                    hideLoading()
                    MockExamStartActivity.start(this, mId, cid, MockExamType.getEnumByStr(type), mainTitle)
                    finish()
                } else if (type == "listen") {
                    hideLoading()
                    MockExamStartActivity.start(this, mId, cid, MockExamType.getEnumByStr(type), mainTitle)
                    finish()
                } else {
                    // Reached for speaking, writing and any other `type`. Here `examType` chooses
                    // between starting over and continuing, keyed by `cid`.
                    when (examType) {
                        "examNotStart" -> {
                            presenter.beginMakeQuestion(mId, type)
                        }
                        "examFinish" -> {
                            presenter.beginMakeQuestion(mId, type)
                        }
                        "examContinue" -> {
                            presenter.continueMakeQuestion(cid.toInt(), type)
                        }
                    }
                }
            }
        }
    }

    /**
     * Callback for `beginMakeQuestion`, dispatched on this screen's `type` field, not on the
     * `"all"` sent for a full mock. For read, the title, mock flag and exam state are copied into
     * the result before it is handed on. Any other `type`, including listen, leaves this screen
     * open.
     */
    override fun beginMake(data: StartMockResult) {
        when (type) {
            "read" -> {
                data.questionTitle = mainTitle
                data.isAllMock = isAllMock
                data.examType = examType
                PracticeReadIndexActivity.show(this, data)
                finishWithAnim()
            }
            "speaking", "writing" -> {
                // `recordId` and `sid` arrive as values that are converted with `toInt`. Here the
                // fifth argument is `mId` and the sixth is the result's `sid`.
                MockSpokenWriteExerciseActivity.show(this, mainTitle, type, examType, data.recordId.toInt(), mId, data.sid.toInt(), isAllMock)
                finishWithAnim()
            }
        }
    }

    /**
     * Callback for `nextMakeQuestion`. For listen, the returned question is filled with this
     * screen's title, flags and `type`, with `recordId` from the result, `sid` as `mId` in text
     * form and `qid` copied from its own `id`.
     */
    override fun nextSubject(result: NextSubjectResult) {
        when (type) {
            "listen" -> {
                val data = result.question
                data.questionTitle = mainTitle
                data.isAllMock = isAllMock
                data.examType = examType
                data.recordId = result.recordId.toString()
                data.type = type
                data.sid = mId.toString()
                data.qid = data.id.toString()
                PracticeListenIndexActivity.show(this, data)
            }
            "speaking", "writing" -> {
                // Unlike `beginMake`, this passes `result.recordId` without conversion, 0 in the
                // fifth position and `mId` in the sixth.
                MockSpokenWriteExerciseActivity.show(this, mainTitle, type, examType, result.recordId, 0, mId, isAllMock)
            }
        }
        // Runs for every `type`, so a read or unknown type closes this screen without opening
        // anything.
        finishWithAnim()
    }

    companion object {

        /**
         * Omits `recordId`, so the opened screen reads it as 0.
         */
        fun show(context: Context, mainTitle: String, type: String, mId: Int, cid: String, examType: String, isNextSubject: Boolean, isAllMock: Boolean) {
            val intent = Intent(context, QuestionDescriptionActivity::class.java)
            intent.putExtra("mainTitle", mainTitle)
            intent.putExtra("type", type)
            intent.putExtra("mId", mId)
            intent.putExtra("cid", cid)
            intent.putExtra("isNextSubject", isNextSubject)
            intent.putExtra("isAllMock", isAllMock)
            intent.putExtra("examType", examType)
            context.startActivity(intent)
        }

        /**
         * Same extras as the overload above, plus `recordId`.
         */
        fun show(context: Context, mainTitle: String, type: String, mId: Int, cid: String, recordId: Int, examType: String, isNextSubject: Boolean, isAllMock: Boolean) {
            val intent = Intent(context, QuestionDescriptionActivity::class.java)
            intent.putExtra("mainTitle", mainTitle)
            intent.putExtra("type", type)
            intent.putExtra("mId", mId)
            intent.putExtra("cid", cid)
            intent.putExtra("recordId", recordId)
            intent.putExtra("isNextSubject", isNextSubject)
            intent.putExtra("isAllMock", isAllMock)
            intent.putExtra("examType", examType)
            context.startActivity(intent)
        }
    }

    /**
     * Built at construction and registered in `onCreate`. Its callbacks `beginMake` and
     * `nextSubject` act on this activity.
     */
    val presenter = MockMenuPresenter()
}
