/*
 * Renders one survey question as a title above a list of OpitionMultiView rows, and reads back
 * what the user picked or typed. setData builds rows by question type. Types 1 and 2 add one row
 * per option, and for type 1, checking a row unchecks the others. Type 3 adds one row built from
 * the question itself. getSelectContent joins every row's content for the activity's commit
 * string.
 */
package io.dcloud.H58E83894.ui.user.suggest

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import io.dcloud.H58E83894.R

class LgwFeedbackOpitionView :RelativeLayout{
    private var isSingle :Boolean = false
    /**
     * Rows are keyed by option index for types 1 and 2, or by question number for type 3. The
     * single-choice listener compares these keys with the checked row's viewTag.
     */
    private var mListView : MutableMap<Int,OpitionMultiView> ?= null
    private lateinit var contetn_list:LinearLayout
    private lateinit var content_title:TextView
    constructor(context: Context) : super(context) {
       var  view=LayoutInflater.from(context).inflate(R.layout.layout_suggest_opition,this)
        contetn_list = view.findViewById(R.id.content_view)
        content_title = view.findViewById(R.id.content_title)
        mListView = mutableMapOf()
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        var  view=LayoutInflater.from(context).inflate(R.layout.layout_suggest_opition,this)
        contetn_list = view.findViewById(R.id.content_view)
        content_title = view.findViewById(R.id.content_title)
        mListView = mutableMapOf()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        var  view=LayoutInflater.from(context).inflate(R.layout.layout_suggest_opition,this)
        contetn_list = view.findViewById(R.id.content_view)
        content_title = view.findViewById(R.id.content_title)
        mListView = mutableMapOf()
    }
     fun setData(item:LgwUserSuggestModel){
        if (item.type == 1){
            isSingle = true
        }
        // For example, num 3 and title "Age" show "3.Age".
        content_title.text = "${item.num}."+item.title
        when(item.type){
            1,2->{
                item.option.forEachIndexed {  index, model ->
                    var opView = OpitionMultiView(context)
                    opView.setOptionData(index,item.type,model)
                    contetn_list.addView(opView)
                    mListView?.put(index,opView)
                    opView.addOnCheckedChangeListener { buttonView, isChecked ->
                        // Single choice: checking one option unchecks all the others
                        if (isSingle&&isChecked){
                          mListView?.let { temp->
                              temp.forEach {
                                  if (it.key != opView.viewTag){
                                      it.value.setSingleUnChecked()
                                  }
                              }
                          }
                        }
                    }
                }
            }
            3->{
                var viewTemp = OpitionMultiView(context)
                // Type 3 has no options, so its row gets an OptionModel built from the question
                // title instead.
                viewTemp.setOptionData(item.num,item.type,OptionModel("",-1,"",item.title))
                contetn_list.addView(viewTemp)
                mListView?.put(item.num,viewTemp)
            }
        }
    }

    /**
     * Walks the rows in insertion order and skips empty ones. It prefixes each answer with ";" and
     * then strips the first one: "A" and "C" give ";A;C", then "A;C". With no answers it returns
     * "".
     */
    fun getSelectContent():String{
        var content=""
        mListView?.forEach {
            if (!TextUtils.isEmpty(it.value.getUserContent()))
            {
                content+= ";"+ it.value.getUserContent()
            }
        }
        return content.replaceFirst(";","")
    }
}
