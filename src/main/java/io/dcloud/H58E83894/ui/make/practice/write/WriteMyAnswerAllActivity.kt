/*
 * Shows a full answer text on its own screen. show() puts the text in the "contentText" extra, and
 * onCreate reads it back into the label.
 */
package io.dcloud.H58E83894.ui.make.practice.write

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseActivity

class WriteMyAnswerAllActivity : BaseActivity() {
    private var contentText: String? = ""
    companion object{
        fun show(context: Context,text:String){
            var intent = Intent(context,WriteMyAnswerAllActivity::class.java)
            intent.putExtra("contentText",text)
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_write_my_answer_all)
        // getStringExtra returns null when the extra is absent, and TextView shows null as empty
        // text.
        contentText = intent.getStringExtra("contentText")
        findViewById<TextView>(R.id.tv_content).setText(contentText)

    }
}
