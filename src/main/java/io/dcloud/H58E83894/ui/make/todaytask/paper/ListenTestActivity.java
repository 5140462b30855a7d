/*
 * Tests listening one sentence at a time from the listen object's sentence list. showSentence
 * fills the blurred English and Chinese texts. It also turns the sentence's start and length,
 * given in seconds as text, into sentenceStart and sentenceEnd in milliseconds, sizes the seek bar
 * to that span and plays it once the player is prepared. onProgress shows the position relative to
 * sentenceStart and pauses at sentenceEnd, while play always seeks back to sentenceStart. The next
 * button moves index on or, at the last sentence, returns RESULT_OK; tapping a text container
 * toggles its blur.
 */
package io.dcloud.H58E83894.ui.make.todaytask.paper;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.data.make.SentenceData;
import io.dcloud.H58E83894.ui.helper.FeedBackHelper;
import io.dcloud.H58E83894.ui.make.todaytask.BaseListenActivity;
import io.dcloud.H58E83894.utils.TimeUtils;
import io.dcloud.H58E83894.weiget.RealtimeBlurView;

import java.util.ArrayList;
import java.util.List;

/**
 * Sentence-by-sentence listening test: each sentence's English text and Chinese translation stay
 * blurred until tapped, to check after hearing it; "下一句" goes on, "完成" ends at the last one.
 */
public class ListenTestActivity extends BaseListenActivity {

    @BindView(R.id.listen_en_tv)
    TextView enTxt;
    @BindView(R.id.listen_ch_tv)
    TextView chTxt;
    @BindView(R.id.listen_next_btn)
    TextView bthTxt;
    @BindView(R.id.ch_container)
    RelativeLayout chContainer;
    @BindView(R.id.ch_blur)
    RealtimeBlurView chBlur;
    @BindView(R.id.en_container)
    RelativeLayout enContainer;
    @BindView(R.id.en_blur)
    RealtimeBlurView enBlur;
    @BindView(R.id.start_time)
    TextView timeStartTxt;
    @BindView(R.id.end_time)
    TextView timeEndTxt;
    @BindView(R.id.listen_test_seekbar)
    SeekBar seekBar;
    @BindView(R.id.listen_test_status_img)
    ImageView statusImg;

    /**
     * Replaced by the listen's list when present; an empty list leaves the button reading "完成" and
     * makes play do nothing.
     */
    private List<SentenceData> sentences = new ArrayList<>();
    private int index;
    /**
     * Start and end of the shown sentence, in milliseconds into the whole audio; onProgress and
     * play both read them.
     */
    private int sentenceStart;
    private int sentenceEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paper_listen_test);
        ButterKnife.bind(this);
        if (listen != null && listen.getSentences() != null) {
            sentences = listen.getSentences();
        }
        findViewById(R.id.iv_back).setOnClickListener(v -> finishWithAnim());
        // The bar only shows progress; the user cannot drag it.
        seekBar.setEnabled(false);
        // Only the status image is handed over; this screen's seek bar and time labels are driven
        // by onProgress instead, relative to the sentence.
        initPlayer(listen == null ? null : listen.getAudio(), null, null, null, statusImg);
        showSentence();
    }

    @Override
    protected void onProgress(int progress) {
        // e.g. a sentence starting at 12000 ms with the player at 13500 ms shows 1500; max(0, ...)
        // keeps positions before the start from going negative.
        seekBar.setProgress(Math.max(0, progress - sentenceStart));
        timeStartTxt.setText(TimeUtils.getMicSecondsFotmat(Math.max(0, progress - sentenceStart)));
        // Each play covers one sentence only.
        if (progress >= sentenceEnd && player.isPlaying()) {
            player.pause();
        }
    }

    @Override
    public void onPrepared(int duration) {
        // Marks the player ready so later showSentence calls can play at once, then plays the
        // first sentence.
        prepared = true;
        play();
    }

    private void showSentence() {
        if (sentences.isEmpty()) {
            bthTxt.setText("完成");
            return;
        }
        SentenceData sentence = sentences.get(index);
        enTxt.setText(sentence.getContent());
        chTxt.setText(sentence.getCnSentence());
        enBlur.setVisibility(View.VISIBLE);
        chBlur.setVisibility(View.VISIBLE);
        // e.g. start "12.5" and length "3" give sentenceStart 12500 and sentenceEnd 15500.
        sentenceStart = toMillis(sentence.getStart_time());
        sentenceEnd = sentenceStart + toMillis(sentence.getAudio_time());
        // At least 1, so a zero-length sentence still gives the bar a positive max.
        seekBar.setMax(Math.max(1, sentenceEnd - sentenceStart));
        seekBar.setProgress(0);
        timeStartTxt.setText(TimeUtils.getMicSecondsFotmat(0));
        timeEndTxt.setText(TimeUtils.getMicSecondsFotmat(sentenceEnd - sentenceStart));
        bthTxt.setText(index == sentences.size() - 1 ? "完成" : "下一句");
        // Before the player is ready, the first playback is left to onPrepared.
        if (prepared) play();
    }

    /**
     * Sentence times are seconds written as text, e.g. "12.5".
     */
    private static int toMillis(String value) {
        // Empty or unparsable text counts as 0 ms; otherwise seconds are multiplied by 1000 and
        // cut to an int, e.g. "2.5" gives 2500.
        if (TextUtils.isEmpty(value)) return 0;
        try {
            return (int) (Float.parseFloat(value) * 1000);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Plays the shown sentence from its start.
     */
    @Override
    protected void play() {
        // With no sentences there is no range to play.
        if (sentences.isEmpty()) return;
        // Seeking first makes every replay start at the sentence start, even after onProgress
        // paused it at the end.
        player.seekTo(sentenceStart);
        player.start();
    }

    @OnClick({R.id.listen_next_btn, R.id.ch_container, R.id.en_container, R.id.listen_test_status_img, R.id.question_feed_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.listen_next_btn:
                if (index < sentences.size() - 1) {
                    index++;
                    showSentence();
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            case R.id.ch_container:
                // Each tap flips the blur, so the text can be hidden again after checking.
                chBlur.setVisibility(chBlur.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.en_container:
                enBlur.setVisibility(enBlur.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.listen_test_status_img:
                togglePlay();
                break;
            case R.id.question_feed_back:
                if (listen != null) {
                    FeedBackHelper.showDialog(listen.getId(), getSupportFragmentManager());
                }
                break;
        }
    }
}
