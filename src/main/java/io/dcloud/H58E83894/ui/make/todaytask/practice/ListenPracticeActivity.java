/*
 * Plays the whole listening passage with its sentences shown in a scrolling lyric view. initPlayer
 * connects the audio to the seek bar, the start and end time labels and the play button. Each
 * onProgress update goes to the base handler and then to the lyric view as the current time. The
 * "完成" button returns RESULT_OK, the Chinese switch asks the lyric view to show translations, and
 * feedback is filed against the listen id.
 */
package io.dcloud.H58E83894.ui.make.todaytask.practice;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.ui.helper.FeedBackHelper;
import io.dcloud.H58E83894.ui.make.todaytask.BaseListenActivity;
import io.dcloud.H58E83894.weiget.lyric.LyricViewByRecycler;

/**
 * Close listening: the text scrolls and marks each sentence as the audio plays, with the Chinese
 * translation at a switch; "完成" finishes the task.
 */
public class ListenPracticeActivity extends BaseListenActivity {

    @BindView(R.id.lyric_view)
    LyricViewByRecycler mLyricView;
    @BindView(R.id.end_time)
    TextView allTimeTv;
    @BindView(R.id.start_time)
    TextView startTimeTv;
    @BindView(R.id.music_seek_bar)
    SeekBar seekBar;
    @BindView(R.id.listen_article_btn)
    ImageView fineListnBtn;
    @BindView(R.id.next_question_fine_listen)
    TextView nextQuestionFineListen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_listen_practice);
        ButterKnife.bind(this);
        findViewById(R.id.iv_back).setOnClickListener(v -> finishWithAnim());
        // Set before the null check so the button reads "完成" even with no data.
        nextQuestionFineListen.setText("完成");
        if (listen == null) return;
        ((TextView) findViewById(R.id.tv_title)).setText(listen.getTitle());
        if (listen.getSentences() != null) {
            // Without a sentence list the lyric view gets no data, but the audio is still wired
            // below.
            mLyricView.setData(listen.getSentences());
        }
        initPlayer(listen.getAudio(), seekBar, startTimeTv, allTimeTv, fineListnBtn);
    }

    @Override
    protected void onProgress(int progress) {
        // The base handler runs first, then the lyric view is moved to the same playback time.
        super.onProgress(progress);
        mLyricView.setCurrentTime(progress);
    }

    @OnClick({R.id.listen_article_btn, R.id.next_question_fine_listen, R.id.chinese_switch, R.id.question_feed_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.listen_article_btn:
                togglePlay();
                break;
            case R.id.next_question_fine_listen:
                // Returns RESULT_OK whenever it is tapped, whether or not the audio has been
                // played.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.chinese_switch:
                mLyricView.showChinese();
                break;
            case R.id.question_feed_back:
                if (listen != null) {
                    FeedBackHelper.showDialog(listen.getId(), getSupportFragmentManager());
                }
                break;
        }
    }
}
