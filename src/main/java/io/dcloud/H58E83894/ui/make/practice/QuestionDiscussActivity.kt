/*
 * Opens a discussion screen for one content item. The title goes in the header and a
 * QuestionDiscussFragment for the content id is placed in the container. The two show overloads
 * differ only in that the Activity version also sets isMock to true. initData reads the extras
 * back, and initView uses them.
 */
package io.dcloud.H58E83894.ui.make.practice

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.fragment.app.Fragment

import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseActivity
import io.dcloud.H58E83894.ui.make.practice.fragment.QuestionDiscussFragment

class QuestionDiscussActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_question_discuss)
    }


    private var contentId = 0
    /**
     * Nullable because getStringExtra returns null when the extra is absent.
     */
    private var contentTitle:String? = ""
    private var isMock =false

    companion object {
        /**
         * Kotlin picks the Activity overload whenever the argument's static type is Activity, so
         * this Context version runs only for non-Activity callers and leaves isMock false.
         */
        fun show(context: Context, contentId: Int, contentTitle: String) {
            val intent = Intent(context, QuestionDiscussActivity::class.java)
            intent.putExtra("contentId", contentId)
            intent.putExtra("contentTitle", contentTitle)
            context.startActivity(intent)
        }

        fun show(activity: Activity, contentId: Int, contentTitle: String) {
            val intent = Intent(activity, QuestionDiscussActivity::class.java)
            intent.putExtra("contentId", contentId)
            intent.putExtra("contentTitle", contentTitle)
            intent.putExtra("isMock", true)
            activity.startActivity(intent)
        }
    }

    override fun initData() {
        super.initData()
        contentId = intent.getIntExtra("contentId", contentId)
        contentTitle = intent.getStringExtra("contentTitle")
        isMock = intent.getBooleanExtra("isMock", isMock)
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_title).text = contentTitle

        // The fragment is added and shown in a single transaction, built fresh from contentId each
        // time initView runs.
        val transaction = supportFragmentManager.beginTransaction()
        var currentFragment = Fragment()
        val discussInstance = QuestionDiscussFragment.getInstance(contentId)
        currentFragment = discussInstance

        transaction.add(R.id.container, discussInstance)
        transaction.show(currentFragment)

        transaction.commit()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
