/*
 * Plays a listening passage held in the inherited listen field. The title, description and
 * optional picture are filled in, and initPlayer wires the audio to the seek bar and the two time
 * labels. Tapping the picture toggles playback. The start button pauses any playback and opens
 * ListenTestActivity with the same listen object through startTest. When listen is null, only the
 * back button is wired.
 */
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

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.ui.make.todaytask.BaseListenActivity;
import io.dcloud.H58E83894.ui.make.todaytask.TodayTaskHelp;
import io.dcloud.H58E83894.utils.GlideUtil;
import io.dcloud.H58E83894.utils.HtmlUtil;

/**
 * Today's listening: the whole passage first (the picture plays and pauses it), then "开始测试"
 * checks it sentence by sentence; the task is done when that test is.
 */
public class ListenActivity extends BaseListenActivity {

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paper_listen);
        ButterKnife.bind(this);
        findViewById(R.id.iv_back).setOnClickListener(v -> finishWithAnim());
        // With no listen data the rest of the setup is skipped; the back button still works.
        if (listen == null) return;
        ((TextView) findViewById(R.id.tv_title)).setText(listen.getTitle());
        desTxt.setText(HtmlUtil.fromHtml(listen.getDescription()));
        if (!TextUtils.isEmpty(listen.getImage())) {
            // The picture loads only when a path is present, resolved through
            // TodayTaskHelp.resolve.
            GlideUtil.load(TodayTaskHelp.resolve(listen.getImage()), mImageView);
        }
        // No play/pause image is passed, since the picture itself toggles playback in onClick.
        initPlayer(listen.getAudio(), circlePlayView, listenTimeStart, listenTime, null);
    }

    @Override
    public void onPlayComplete() {
        // At the end of the audio the bar is set to its maximum so it shows as full.
        circlePlayView.setProgress(circlePlayView.getMax());
    }

    @OnClick({R.id.imageView, R.id.listen_start_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView:
                togglePlay();
                break;
            case R.id.listen_start_btn:
                if (listen == null) return;
                // Pausing keeps the whole passage from playing on while the test screen is open.
                if (player.isPlaying()) player.pause();
                Intent intent = new Intent(this, ListenTestActivity.class);
                intent.putExtra(ListenTestActivity.EXTRA_LISTEN, listen);
                startTest(intent);
                break;
        }
    }
}
