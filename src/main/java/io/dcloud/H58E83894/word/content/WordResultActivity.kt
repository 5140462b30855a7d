/*
 * Shows the result screen after a word session and picks where the user goes next. A caller starts
 * it for a result, passing a serialized recite info object and a category id; getArgs reads both
 * back into fields that the button handlers and label code rely on. Continue turns the info's word
 * ids into a list and opens a recite or review screen, then closes this one.
 */
package io.dcloud.H58E83894.word.content

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseActivity
import io.dcloud.H58E83894.data.word.PackInfoBean
import io.dcloud.H58E83894.utils.SharedPref
import io.dcloud.H58E83894.word.sign.SignInActivity
import kotlinx.android.synthetic.main.activity_word_result.*

class WordResultActivity: BaseActivity() {

    private var infoBean : PackInfoBean.WordReciteInfo?=null
    private var catId:String?=null
    companion object{

        /**
         * The context is cast to Activity, so any other Context type throws here; the result comes
         * back under request code 1000.
         */
        fun show(context :Context , infoBean:PackInfoBean.WordReciteInfo,catId:String){
            val intent = Intent(context,WordResultActivity::class.java)
            intent.putExtra("data",infoBean)
            intent.putExtra("catId",catId)
            (context as Activity).startActivityForResult(intent,1000)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_word_result)
    }

    override fun getArgs() {
        super.getArgs()
        infoBean = intent.getSerializableExtra("data") as PackInfoBean.WordReciteInfo?
        catId = intent.getStringExtra("catId")
    }


    override fun initView() {
        super.initView()
        btnContinue.setOnClickListener {
            infoBean?.let {
                // Types 2 and 4 go to recite, 3 goes to review, and any other type just closes; a
                // null info makes the click do nothing.
                if(it.type==2){
                    goToRecite(it)
                }else if (it.type==4){
                    goToRecite(it)
                }else if (it.type==3){
                    goToReview(it)
                }else{
                    finish()
                }
            }
        }
        btnSign.setOnClickListener {
            SignInActivity.start(this)
            finish()
        }

        btnRest.setOnClickListener {
             finish()
        }
        // Each saved pack whose id matches catId overwrites the label, so the last match wins,
        // e.g. "name(5/20)"; with no match the label keeps its layout text.
        if(catId.isNullOrEmpty()){
            tvPackName.visibility=View.GONE
        }else{
            val list = SharedPref.getWordPackInfo()
            list?.forEach {
                if(it.categoryId==catId){
                    tvPackName.text = "${it.name}(${infoBean?.userRecite}/${infoBean?.wordsNum})"
                }
            }
        }
    }

    // A null item or null recite list yields an empty word list.
    private fun goToRecite(item: PackInfoBean.WordReciteInfo?) {
        val wordList =ArrayList<Int>()
        item?.let {info->
            info.recite?.forEach { status ->
                wordList.add(status.wordsId)
            }
        }
        // Throws if the screen was opened without a category id.
        ReciteWordActivity.show(this, wordList, catId!!)
        finish()
    }

    private fun goToReview(its: PackInfoBean.WordReciteInfo?) {
        val wordList =ArrayList<Int>()
        its?.let {info->
            // only words not yet marked as hit go back into review
            info.review?.forEach { status->
                if(status.hit!=1){
                    wordList.add(status.wordsId)
                }
            }
        }
        WordReviewActivity.show(this,wordList,catId!!)
        finish()
    }
}
