/*
 * Lists example sentences for a word. Each row shows the Chinese text, a play button that streams
 * pronunciation audio for the English sentence, and the English sentence with the word
 * highlighted. Tapping a word in the English text sends a lookup request. A found entry opens a
 * bubble popup above the tapped spot, and a miss shows a toast. One popup and its content view are
 * created lazily and shared by all rows. The selection in the tapped text view is cleared when the
 * popup closes or the request fails.
 */
package io.dcloud.H58E83894.word.content.adapter

import android.graphics.Rect
import android.net.Uri
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.http.data.BaseResult
import com.privetix.http.net.BaseObserver

import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter
import io.dcloud.H58E83894.data.word.WordDetailInfo
import io.dcloud.H58E83894.data.word.WordInfoBean
import io.dcloud.H58E83894.data.word.WordQueryData
import io.dcloud.H58E83894.http.HttpUtil
import io.dcloud.H58E83894.utils.HighLightKeyWordUtil
import io.dcloud.H58E83894.utils.Utils
import io.dcloud.H58E83894.utils.audio.helper.MediaPlayerHelp
import io.dcloud.H58E83894.weiget.MySelectTextView
import io.dcloud.H58E83894.word.pop.BubblePopupWindow
import io.dcloud.H58E83894.word.pop.WordSentencePopView

class WordSentenceAdapter : QuikRecyclerAdapter<WordDetailInfo.Sentence>(R.layout.item_word_detail_word_sentence) {

    /**
     * Created together with popContentView on first use and reused afterwards. Both stay null
     * until a word is first looked up.
     */
    var leftTopWindow: BubblePopupWindow? = null
    var popContentView: WordSentencePopView? = null

    override fun convert(helper: BaseViewHolder, item: WordDetailInfo.Sentence) {
        helper.setText(R.id.tvChineseSentence, item.chinese)
                .getView<ImageView>(R.id.ivPlay)
                .setOnClickListener {
                    // The English sentence is URI-encoded so that spaces and punctuation survive
                    // as a query parameter.
                    playAudio("http://dict.youdao.com/dictvoice?audio=${Uri.encode(item.english)}")
                }
        val tvEnglishSentence = helper.getView<TextView>(R.id.tvEnglishSentence)
        (tvEnglishSentence as MySelectTextView).setText(HighLightKeyWordUtil.getHighLightKeyWord(
                R.color.colorAccent,
                item.english,
                item.word,
                false), true)
        tvEnglishSentence.setWordClickListener(object : MySelectTextView.OnWordClickListener {
            override fun onClick(word: String, rect: Rect) {
                Log.d("测试测试", "点击了改单词onClick1onClick")
            }

            // Only this callback starts a lookup; onClick just logs. The left edge of the rect
            // becomes the popup's horizontal position.
            override fun onClick1(word: String, rect: Rect) {
                Log.d("测试测试", "点击了改单词onClick1")
                getWordInfo(helper.getView(R.id.tvEnglishSentence), word, rect.left, tvEnglishSentence)
            }
        })
    }

    private fun playAudio(phoneticUs: String) {
        MediaPlayerHelp.getInstance().setPath(phoneticUs, true)
    }

    private fun show(view: View, content: WordInfoBean, position: Int, selectView: MySelectTextView) {
        if (null == leftTopWindow) {
            leftTopWindow = BubblePopupWindow(context)
            popContentView = WordSentencePopView(context)
            leftTopWindow!!.setBubbleView(popContentView)
        }
        // These non-null assertions depend on both fields having been set together in the block
        // above.
        popContentView!!.setKeyWords(content)
        leftTopWindow!!.setBubbleViewDismissListener {
            selectView.dismissSelected()
        }
        leftTopWindow!!.show(view, Gravity.TOP, position.toFloat())
    }

    private fun getWordInfo(view: View, content: String, position: Int, selectView: MySelectTextView) {
        content.let {
            HttpUtil.getWordInfo(it).subscribe(object : BaseObserver<BaseResult<WordQueryData>>() {
                override fun onSuccess(t: BaseResult<WordQueryData>) {
                    // A lookup counts only if the success flag is set and data is non-null. In any
                    // other case a toast is shown and the selection is left in place.
                    if (t.isSuccess && t.data != null) {
                        show(view, t.data.words, position, selectView)
                    } else {
                        Utils.toastShort(context, "没有查询到改单词的释义")
                    }
                }

                override fun onError(e: Throwable) {
                    // The selection has to be cleared here because no popup opens, so its dismiss
                    // listener never runs.
                    super.onError(e)
                    selectView.dismissSelected()
                }
            })
        }

    }
}
