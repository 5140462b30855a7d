package io.dcloud.H58E83894.ui.make.todaytask.paper;

import android.content.Intent;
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
import io.dcloud.H58E83894.utils.GlideUtil;
import io.dcloud.H58E83894.utils.HtmlUtil;
import io.dcloud.H58E83894.utils.TimeUtils;
import io.dcloud.H58E83894.utils.audio.helper.MediaPlayerHelpNoInstance;
import io.dcloud.H58E83894.utils.audio.helper.OnMediaPlayerHelperListener;

/**
 * 今日听力：先通听全文（点图片播放/暂停），再“开始测试”逐句检测；测试做完即完成本项任务。
 */
public class ListenActivity extends BaseActivity {

    public static final String EXTRA_LISTEN = "listen";
    private static final int REQUEST_TEST = 1;

    @BindView(R.id.listen_des_tv)
    TextView desTxt;
    @BindView(R.id.listen_time_tv)
    TextView listenTime;
    @BindView(R.id.circle_play_view)
    SeekBar circlePlayView;
    @BindView(R.id.imageView)
    ImageView mImageView;
    @BindView(R.id.listen_time_start)
    TextView listenTimeStart;

    private TodayData.Listen listen;
    private final MediaPlayerHelpNoInstance player = new MediaPlayerHelpNoInstance();
    private boolean prepared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paper_listen);
        ButterKnife.bind(this);
        listen = (TodayData.Listen) getIntent().getSerializableExtra(EXTRA_LISTEN);
        findViewById(R.id.iv_back).setOnClickListener(v -> finishWithAnim());
        if (listen == null) return;
        ((TextView) findViewById(R.id.tv_title)).setText(listen.getTitle());
        desTxt.setText(HtmlUtil.fromHtml(listen.getDescription()));
        if (!TextUtils.isEmpty(listen.getImage())) {
            GlideUtil.load(resolve(listen.getImage()), mImageView);
        }
        initPlayer();
    }

    static String resolve(String path) {
        return path.startsWith("http") ? path : HeadUrlUtil.TOEFLURL_RESOURCE + path;
    }

    private void initPlayer() {
        player.setOnProgressListener(progress -> {
            circlePlayView.setProgress(progress);
            listenTimeStart.setText(TimeUtils.getMicSecondsFotmat(progress));
        });
        player.setOnMediaPlayerHelperListener(new OnMediaPlayerHelperListener() {
            @Override
            public void onPrepared(int duration) {
                prepared = true;
                circlePlayView.setMax(duration);
                listenTime.setText(TimeUtils.getMicSecondsFotmat(duration));
            }

            @Override
            public void onPlayStart() {
            }

            @Override
            public void onPlayComplete() {
                circlePlayView.setProgress(circlePlayView.getMax());
            }

            @Override
            public void onPlayResume() {
            }

            @Override
            public void onPlayPause() {
            }

            @Override
            public void onPlayStop() {
            }

            @Override
            public void onPlayError(String path) {
                showToast("音频加载失败");
            }
        });
        circlePlayView.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && prepared) player.seekTo(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        if (!TextUtils.isEmpty(listen.getAudio())) {
            player.setPath(resolve(listen.getAudio()), false);
        }
    }

    @OnClick({R.id.imageView, R.id.listen_start_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView:
                if (!prepared) return;
                if (player.isPlaying()) player.pause();
                else player.start();
                break;
            case R.id.listen_start_btn:
                if (listen == null) return;
                if (player.isPlaying()) player.pause();
                Intent intent = new Intent(this, ListenTestActivity.class);
                intent.putExtra(ListenTestActivity.EXTRA_LISTEN, listen);
                startActivityForResult(intent, REQUEST_TEST);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TEST && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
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
