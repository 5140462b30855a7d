/*
 * A RelativeLayout that inflates a word card into itself and shows a word's spelling, UK phonetic
 * and translation. Tapping the play area plays the word's US audio through the shared
 * MediaPlayerHelp instance. Views are bound in the constructor, so setKeyWords can be called any
 * time after construction, and the play handler always reads the most recently set word.
 */
package io.dcloud.H58E83894.word.pop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.data.word.WordInfoBean;
import io.dcloud.H58E83894.utils.audio.helper.MediaPlayerHelp;

/**
 * 单词和翻译上弹出选择释义框
 */
public class WordSentencePopView extends RelativeLayout {

    View rootView;
    private TextView tvWord,tvWordTranslate,tvWordVoice;
    private ImageView ivCollect;
    private LinearLayout llPlay;
    /**
     * Stays null until setKeyWords is called; until then the play tap does nothing.
     */
    private WordInfoBean keyWords;

    public void setKeyWords(WordInfoBean wordInfo){
        this.keyWords=wordInfo;
        if (tvWord!=null){
            tvWord.setText(wordInfo.getWord());
            // The text shows the UK phonetic, while the play button plays the US audio.
            tvWordVoice.setText(wordInfo.getPhonetic_uk());
            tvWordTranslate.setText(wordInfo.getTranslate());
        }
    }

    public WordSentencePopView(Context context) {
        // Each constructor chains to the three-argument one, so init runs exactly once whatever
        // constructor is used.
        this(context, null);
    }

    public WordSentencePopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordSentencePopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        // Passing this as the root attaches the layout's children directly inside this view.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_word_sentence_pop, this);
        tvWord=rootView.findViewById(R.id.tvWord);
        tvWordTranslate=rootView.findViewById(R.id.tvWordTranslate);
        tvWordVoice=rootView.findViewById(R.id.tvWordVoice);
        ivCollect=rootView.findViewById(R.id.ivCollect);
        llPlay=rootView.findViewById(R.id.llPlay);
        llPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The word is read at tap time, so a later setKeyWords changes what gets played.
                if (keyWords!=null){
                    MediaPlayerHelp.getInstance().setPath(keyWords.getUs_audio(),true);
                }
            }
        });
    }

}
