/*
 * Shows a reading passage as plain text in a scrolling TextView and marks it up for the current
 * question. setData or setArticleData must run first: they turn the HTML into text and fill the
 * view. Every other method then edits the view's current text rather than a fresh copy. The
 * insert-label methods put a ■ after (type 6) or before (type 9) passage fragments. setLabelStr
 * flags a sentence with 🔶, bolds each occurrence of a word using the offsets findStrCountAndPos
 * stores in map, and scrolls to the sentence or word.
 */
package io.dcloud.H58E83894.ui.make.practice.read.fragment

import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.widget.TextView

import com.blankj.utilcode.util.LogUtils

import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseCoreFragment
import io.dcloud.H58E83894.data.make.measure.AnswerItem
import io.dcloud.H58E83894.data.make.practice.read.PracticeReadData
import io.dcloud.H58E83894.utils.web.HtmlParser
import kotlinx.android.synthetic.main.frag_read_origin_paper.*

class OriginPaperFragment : BaseCoreFragment() {

    var readData: PracticeReadData? = null

    // Holds the plain text last parsed; setLabelStr reloads it from tvFragPage before editing.
    var contentStr = ""

    //word 出现的起止位置
    var map = HashMap<Int, Int>()
    override fun onCreateFragment(arguments: Bundle?) {
        setContentView(R.layout.frag_read_origin_paper)
    }

    fun setData(readData: PracticeReadData) {
        contentStr = HtmlParser.fromHtml(readData.readContent).toString()
        tvFragPage.text = contentStr

    }

    fun setArticleData(content: String)  {
        contentStr =  HtmlParser.fromHtml(content).toString()
        tvFragPage.text = contentStr

    }

    //匹配文章中对应的插入标记
    fun setInsertLabelStrMock(
        mark: List<AnswerItem>,
        questionType: Int
    ) {
        // String.replace hits every occurrence, and the trimmed text is swapped for the untrimmed
        // text plus ■. Writing a String back drops any spans already set. Types other than 6 and 9
        // leave the text as is.
        mark.forEach { it ->
            LogUtils.dTag("测试插入标记", it)
            when (questionType) {
                6 -> {
                    tvFragPage.text =
                        tvFragPage.text.toString().replace(it.content.trim().toString(), it.content + "■")
                }
                9 -> {
                    tvFragPage.text =
                        tvFragPage.text.toString().replace(it.content.trim().toString(), "■" + it.content)
                }
                else -> {

                }
            }



        }
    }

    fun setInsertLabelStr(insertMark: String, questionType: Int) {
        // The pattern is the literal characters backslash r backslash n, not a real line break, so
        // each piece between them is one fragment to mark.
        val positionArr = insertMark.split("\\r\\n")
        positionArr.forEach {
            LogUtils.dTag("测试插入标记", it)
            when (questionType) {
                6 -> {
                    tvFragPage.text =
                        tvFragPage.text.toString().replace(it.trim().toString(), it + "■")
                }
                9 -> {
                    tvFragPage.text =
                        tvFragPage.text.toString().replace(it.trim().toString(), "■" + it)
                }
                else -> {

                }
            }


        }

    }


    fun setLabelStr(postionD: String, postionW: String) {
        contentStr = tvFragPage.text.toString()
        //将字面的"\r\n"替换为空格
        val strD =
            postionD.trim().toString().replace("\\r\\n", " ")
        val strW =
            postionW.trim().toString()
        // Each match of the sentence gets a real line break, a space and 🔶 in front, so the word
        // offsets below are taken on this new text.
        if (!TextUtils.isEmpty(strD)) {
            //用🔶标记句子的开头
            tvFragPage.text =
                contentStr.replace(strD, "\r\n 🔶" + strD)
        }


        val text = tvFragPage.text.toString()
        if (!TextUtils.isEmpty(strW)) {
            //加粗标记出所有的word
            map.clear()
            if (text.contains(strW.toString())) {
                //循环查找，直到找不到为止
                findStrCountAndPos(text, strW.toString(), 0)
                // Built over plain text, so bold from earlier calls is not carried over.
                val style = SpannableString(text)
                if (map.size > 0) {
                    for ((k, v) in map.entries) {
                        //每个位置需要单独的 span 对象
                        val boldSpan = StyleSpan(Typeface.BOLD)
                        style.setSpan(boldSpan, k, v, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        tvFragPage.text = style
                    }
                }


            }
        }

        val strPos = if (TextUtils.isEmpty(strD)) strW else strD
        val pos =
            tvFragPage.text.toString().indexOf(strPos)

        // Posted so the TextView has laid out the new text, since its layout is needed to turn the
        // offset into a line.
        contentScoller.post {
            val y = getTextViewSelectionBottomY(tvFragPage, pos)
            // Scrolls so the line's bottom sits 50 pixels below the top; a y below 1 causes no
            // scroll.
            if (y >= 1)contentScoller.scrollTo(0, y - 50)
        }


    }

    //递归查找指定文本出现的起止位置，存入map
    fun findStrCountAndPos(content: String, word: String, startGo: Int) {
        if (content.contains(word)) {
            //找到当前句子第一个出现的索引位置
            val pos = content.indexOf(word)
            // Offsets are made absolute by adding startGo: for content "abab" and word "ab", the
            // first call stores 0→2 and recurses on "ab" with startGo 2, which stores 2→4.
            val startPos = startGo + pos
            val endPos = startPos + word.length
            map[startPos] = endPos
            //取剩余的段落
            val remainderContent = content.substring(pos + word.length)
            findStrCountAndPos(remainderContent, word, endPos)
        }
    }


    // Returns the bottom y, in layout coordinates, of the line that holds index.
    fun getTextViewSelectionBottomY(tv: TextView, index: Int): Int {
        val layout = tv.layout
        //当前选中的文本在第几行
        val line = layout.getLineForOffset(index)
        //在布局中的坐标。rect.bottom可以取到其底部的y值，top值是顶部y值。
        val rect = Rect()
        layout.getLineBounds(line, rect)
        return rect.bottom
    }

}
