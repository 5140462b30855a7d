/*
 * Plays a list of videos one after another, full screen with the screen kept on, starting at the
 * index passed in the Intent. When a video completes, the index advances and the next sdk becomes
 * the play source. Past the end of the list, a short toast is shown instead. The sdk field always
 * names the video loaded in the player, so onPause saves the position under the right key in
 * DBQueryHelper. The player is released on destroy.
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
import com.blankj.utilcode.util.ToastUtils;
import com.privetix.video.LGVideoView;
import com.privetix.video.listener.LGVideoPlayListener;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.db.DBQueryHelper;
import io.dcloud.H58E83894.factory.persistence.Account;

import java.util.ArrayList;
import java.util.List;

public class LgwVodPlayListActivity extends AppCompatActivity {

    private RelativeLayout title_live;
    private RecyclerView recyclerView;

    private LGVideoView ijkVideoView;

    private VedioMsgListAdapter adapter;

    private String sdk;
    private List<String> sdkList;
    /**
     * Index into sdkList of the video being played. After the last video finishes, it ends one
     * past the last element.
     */
    private int playIndex;


    /**
     * The index must lie within the list, because initPlaySetting reads sdkList.get(playIndex)
     * without checking. A missing extra defaults to 0.
     */
    public static void show(Context context, ArrayList<String> sdk, int playIndex) {
        Intent intent = new Intent(context, LgwVodPlayListActivity.class);
        intent.putStringArrayListExtra("sdk", sdk);
        intent.putExtra("playIndex", playIndex);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod_play);
        ScreenUtils.setFullScreen(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        sdkList = getIntent().getStringArrayListExtra("sdk");
        playIndex = getIntent().getIntExtra("playIndex", 0);
        initView();
        initChat();
        initPlaySetting();
    }

    private void initView() {
        title_live = findViewById(R.id.title_live);
        recyclerView = findViewById(com.privetix.http.R.id.recyclerView);
        ijkVideoView = findViewById(R.id.ijkVideoView);
    }

    private void initPlaySetting() {
        // Runs after initChat because the progress listener uses the adapter.
        sdk = sdkList.get(playIndex);
        ijkVideoView.setPlaySource(sdk, "", Account.getUid());
        ijkVideoView.addLGVideoPlayListener(new LGVideoPlayListener() {
            @Override
            public void onProcess(int position) {
                adapter.setNewInstance(null);
            }

            @Override
            public void onCompletion() {
                playIndex++;
                // Example: with three videos, finishing index 2 gives 3, which exceeds 2. The
                // toast shows, and sdk still names the last video.
                if (playIndex > sdkList.size() - 1) {
                    ToastUtils.showShort("播放完成");
                } else {
                    sdk = sdkList.get(playIndex);
                    ijkVideoView.setPlaySource(sdk, "", Account.getUid());
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    private void initChat() {
        adapter = new VedioMsgListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves only positive positions, keyed by whichever sdk is currently loaded.
        if (ijkVideoView.getCurrentPosition() > 0) {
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
