/*
 * Plays one video full screen with the screen kept on; the video is named by the sdk string in the
 * launching Intent. onCreate finds the views, attaches the chat adapter, and then sets the play
 * source with the user's uid. This order is required because the playback listener uses that
 * adapter. On pause the current position is written to DBQueryHelper under the same sdk, which is
 * what marks a video as watched in the list. The player is released on destroy.
 */
package io.dcloud.H58E83894.ui.live.vod;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.privetix.video.LGVideoView;
import com.privetix.video.listener.LGVideoPlayListener;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.db.DBQueryHelper;
import io.dcloud.H58E83894.factory.persistence.Account;
import io.dcloud.H58E83894.utils.StatusBarUtil;

public class LgwVodPlayActivity extends AppCompatActivity {

    private RelativeLayout title_live;
    private RecyclerView recyclerView;

    private LGVideoView ijkVideoView;

    private VedioMsgListAdapter adapter;

    private String sdk;


    /**
     * Starts the player for one video; onCreate reads the sdk back under this same extra key.
     */
    public static void show(Context context, String sdk) {
        Intent intent = new Intent(context, LgwVodPlayActivity.class);
        intent.putExtra("sdk", sdk);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod_play);
        ScreenUtils.setFullScreen(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        sdk = getIntent().getStringExtra("sdk");
        initView();
        initChat();
        initPlayVideo();
    }

    private void initPlayVideo() {
        ijkVideoView.setPlaySource(sdk, "",Account.getUid());
        ijkVideoView.addLGVideoPlayListener(new LGVideoPlayListener() {
            @Override
            public void onProcess(int position) {
                // Every progress report resets the chat adapter by passing null to setNewInstance.
                adapter.setNewInstance(null);
            }

            @Override
            public void onCompletion() {
            }

            @Override
            public void onError() {

            }
        });
    }

    private void initView() {
        title_live = findViewById(R.id.title_live);
        recyclerView = findViewById(com.privetix.http.R.id.recyclerView);
        StatusBarUtil.setPaddingSmart(this, title_live);
        ijkVideoView = findViewById(R.id.ijkVideoView);
    }

    private void initChat() {
        adapter = new VedioMsgListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A position is stored only when it is above 0, so pausing before playback starts leaves
        // any earlier saved position untouched.
        if(ijkVideoView.getCurrentPosition()>0) {
            DBQueryHelper.INSTANCE.setVideoPlay(sdk, (int) ijkVideoView.getCurrentPosition());
        }
        ijkVideoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ijkVideoView.release();
    }
}
