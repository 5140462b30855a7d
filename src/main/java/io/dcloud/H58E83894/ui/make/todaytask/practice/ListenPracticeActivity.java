package io.dcloud.H58E83894.ui.make.todaytask.practice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privetix.http.api.HeadUrlUtil;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.data.make.TodayData;
import io.dcloud.H58E83894.ui.helper.FeedBackHelper;
import io.dcloud.H58E83894.utils.TimeUtils;
import io.dcloud.H58E83894.utils.audio.helper.MediaPlayerHelpNoInstance;
import io.dcloud.H58E83894.utils.audio.helper.OnMediaPlayerHelperListener;
import io.dcloud.H58E83894.weiget.lyric.LyricViewByRecycler;

/**
 * 听力精听：原文随音频逐句滚动高亮，可切换中文翻译；听完点“完成”即完成本项任务。
 */
public class ListenPracticeActivity extends BaseActivity {

    public static final String EXTRA_LISTEN = "listen";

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

    private TodayData.Listen listen;
    private final MediaPlayerHelpNoInstance player = new MediaPlayerHelpNoInstance();
    private boolean prepared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_listen_practice);
        ButterKnife.bind(this);
        listen = (TodayData.Listen) getIntent().getSerializableExtra(EXTRA_LISTEN);
        findViewById(R.id.iv_back).setOnClickListener(v -> finishWithAnim());
        nextQuestionFineListen.setText("完成");
        if (listen == null) return;
        ((TextView) findViewById(R.id.tv_title)).setText(listen.getTitle());
        if (listen.getSentences() != null) {
            mLyricView.setData(listen.getSentences());
        }
        initPlayer();
    }

    private void initPlayer() {
        player.setOnProgressListener(progress -> {
            seekBar.setProgress(progress);
            startTimeTv.setText(TimeUtils.getMicSecondsFotmat(progress));
            mLyricView.setCurrentTime(progress);
        });
        player.setOnMediaPlayerHelperListener(new OnMediaPlayerHelperListener() {
            @Override
            public void onPrepared(int duration) {
                prepared = true;
                seekBar.setMax(duration);
                allTimeTv.setText(TimeUtils.getMicSecondsFotmat(duration));
            }

            @Override
            public void onPlayStart() {
                fineListnBtn.setImageResource(R.drawable.icon_pause_64_blue);
            }

            @Override
            public void onPlayComplete() {
                fineListnBtn.setImageResource(R.drawable.icon_play_64);
            }

            @Override
            public void onPlayResume() {
                fineListnBtn.setImageResource(R.drawable.icon_pause_64_blue);
            }

            @Override
            public void onPlayPause() {
                fineListnBtn.setImageResource(R.drawable.icon_play_64);
            }

            @Override
            public void onPlayStop() {
                fineListnBtn.setImageResource(R.drawable.icon_play_64);
            }

            @Override
            public void onPlayError(String path) {
                showToast("音频加载失败");
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser && prepared) player.seekTo(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        if (!TextUtils.isEmpty(listen.getAudio())) {
            String audio = listen.getAudio();
            player.setPath(audio.startsWith("http") ? audio : HeadUrlUtil.TOEFLURL_RESOURCE + audio, false);
        }
    }

    @OnClick({R.id.listen_article_btn, R.id.next_question_fine_listen, R.id.chinese_switch, R.id.question_feed_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.listen_article_btn:
                if (!prepared) return;
                if (player.isPlaying()) player.pause();
                else player.start();
                break;
            case R.id.next_question_fine_listen:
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

    @Override
    protected void onPause() {
        super.onPause();
        if (player.isPlaying()) player.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.destory();
    }
}
