/*
 * Shows the reading or listening directions for a single-section mock, reusing the directions
 * layout. `start` packs a `MockExamType` and a `StartMockResult` as serializable extras, and
 * `getArgs` reads them back into `subType` and `data`. `initData` then fills the texts, and
 * Continue hands the same result to the listen or read practice screen before closing.
 */
package io.dcloud.H58E83894.ui.make.mockexam

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseActivity
import io.dcloud.H58E83894.data.make.mockexam.MockExamType
import io.dcloud.H58E83894.data.make.practice.StartMockResult
import io.dcloud.H58E83894.ui.make.practice.listen.PracticeListenIndexActivity
import io.dcloud.H58E83894.ui.make.practice.read.PracticeReadIndexActivity

class SingleMockIndexActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_question_description)
    }

    override fun getArgs() {
        super.getArgs()
        // A cast to a non-null type throws if the extra is missing or of another type, so this
        // screen must be opened with both extras, as `start` does.
        subType = intent.getSerializableExtra("subType") as MockExamType
        data = intent.getSerializableExtra("mockData") as StartMockResult
    }

    override fun initData() {
        super.initData()
        // Uses the title carried inside the result rather than a separate extra.
        findViewById<TextView>(R.id.tv_title).text = data?.questionTitle
        // Only `MOCK_LISTEN` shows the listening directions; every other `MockExamType` gets the
        // reading text.
        if (subType == MockExamType.MOCK_LISTEN) {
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
        } else {
            findViewById<TextView>(R.id.tv_content_title).text = "Reading Section Directions"
            findViewById<TextView>(R.id.tv_content).text = "In this part of the Reading section. you will read 3 passages. In the test you will have 60 minutes to read the passage and answer the questions. Most questions are worth 1 point but the last question in this set is worth more than 1 point. The directions indicate how many points you may receive. Some passages include a word or phrase that is underlined in blue. Click on the word or phrase to see a definition or an explanation. When you want to move to the next question. click on Next. You may skip questions and go back to them later if you want to return to previous questions. click on Back. You can click on Review at any time and the review screen will show you which question you have answered and which you have not answered. From this review screen, you may go directly to any question you have already seen in the Reading section."
        }
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_continue).setOnClickListener {
            // When `data` is null the click does nothing. Inside `run`, `this` is the result, so
            // the activity is named with a qualified `this`.
            data?.run {
                if (subType == MockExamType.MOCK_LISTEN) {
                    PracticeListenIndexActivity.show(this@SingleMockIndexActivity, this)
                } else {
                    PracticeReadIndexActivity.show(this@SingleMockIndexActivity, this)
                }
                // Placed inside `run`, so the screen closes only after a practice screen was
                // opened.
                finish()
            }
        }
    }

    /**
     * This default is overwritten in `getArgs` from the `subType` extra.
     */
    var subType: MockExamType = MockExamType.MOCK_LISTEN
    var data: StartMockResult? = null

    companion object {

        /**
         * The keys `subType` and `mockData` must match the ones read in `getArgs`.
         */
        fun start(context: Context, subType: MockExamType, mockData: StartMockResult) {
            val intent = Intent(context, SingleMockIndexActivity::class.java)
            intent.putExtra("subType", subType)
            intent.putExtra("mockData", mockData)
            context.startActivity(intent)
        }
    }
}
