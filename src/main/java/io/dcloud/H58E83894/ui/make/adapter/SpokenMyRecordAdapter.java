/*
 * Lists the user's own spoken recordings and plays one when its row is tapped. A single media
 * player helper, animation and last-played icon are shared by all rows, so starting one row resets
 * the animation of the row played before it. playMedia picks the source: a mock answer's stored
 * value as is; otherwise a local file named after the URL's last segment when that file exists, or
 * else the remote URL. Progress and completion callbacks update the tapped row's duration text,
 * and onDestory releases the player.
 */
package io.dcloud.H58E83894.ui.make.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.http.api.HeadUrlUtil;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.question.X2UserAnswer;
import io.dcloud.H58E83894.factory.persistence.Account;
import io.dcloud.H58E83894.utils.FileUtil;
import io.dcloud.H58E83894.utils.Utils;
import io.dcloud.H58E83894.utils.audio.helper.MediaPlayerHelpNoInstance;
import io.dcloud.H58E83894.utils.audio.helper.OnMediaPlayerHelperListener;
import io.dcloud.H58E83894.utils.audio.helper.OnProgressListener;

import java.io.File;

public class SpokenMyRecordAdapter extends QuikRecyclerAdapter<X2UserAnswer> {
    /**
     * Shared by every row. Each playMedia call replaces its path and listeners, so callbacks reach
     * only the row played last.
     */
    private MediaPlayerHelpNoInstance mediaPlayerHelp=new MediaPlayerHelpNoInstance();
    private AnimationDrawable mAnimationDrawable;
    /**
     * The icon of the row whose animation is running, kept so its static icon can be restored when
     * another row starts or playback completes.
     */
    private ImageView pastView;
    public SpokenMyRecordAdapter() {
        super(R.layout.item_spoken_my_recoder_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, final X2UserAnswer item) {
        helper.setText(R.id.itemName, Account.getUser().getNickname());
        helper.setText(R.id.itemTime, item.getCreateTime());
        // The pattern quotes an apostrophe, so 65000 ms shows as 01'05".
        helper.setText(R.id.itemDuration, TimeUtils.millis2String(item.getMp3Duration(),"mm''ss\""));
        helper.getView(R.id.play_audio_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playMedia(item,helper.getView(R.id.sp_iv),helper.getView(R.id.itemDuration));
            }
        });

    }


    private void playMedia(X2UserAnswer item,ImageView playIv,TextView timeTv) {
        String micUrl= item.getAnswer();
        // Stops and resets the previously playing row before the new one takes over the shared
        // animation field.
        if(this.pastView!=null&&mAnimationDrawable !=null){
            mAnimationDrawable .stop();
            pastView.setImageResource(R.drawable.icon_audio_thr);
            mAnimationDrawable=null;
        }
        playIv.setImageResource(R.drawable.audio_animlist);
        // Setting the animation list makes the view's drawable an AnimationDrawable, which is
        // started only once playback begins.
        mAnimationDrawable= (AnimationDrawable) playIv.getDrawable();
        pastView=playIv;
        if (item.isMock()){
            micUrl=item.getAnswer();
        } else if (!TextUtils.isEmpty(micUrl)) {
            // Looks for a local copy named after the last path segment. For
            // example, ".../x.mp3" becomes recordPath + "/x.mp3".
            String localSaveAudio = FileUtil.getRecordPath(getContext()) + "/" + micUrl.substring(micUrl.lastIndexOf("/") + 1);
            File file = new File(localSaveAudio);
            if (!file.exists()) {
                // A relative path with no local copy gets the resource base URL as a prefix; a
                // path starting with "http" is used unchanged.
                if (!micUrl.startsWith("http")) {
                    micUrl = HeadUrlUtil.TOEFLURL_RESOURCE + micUrl;
                }
            } else {
                micUrl = localSaveAudio;
            }
        }

        if (mediaPlayerHelp==null){
            mediaPlayerHelp=new MediaPlayerHelpNoInstance();
        }
        // An empty source shows a toast and returns here without touching the player.
        if (TextUtils.isEmpty(micUrl)){
            ToastUtils.showShort("音频文件不存在！");
            return;
        }
        mediaPlayerHelp.setPath(micUrl,true);
        mediaPlayerHelp.setOnProgressListener(new OnProgressListener() {
            @Override
            public void onProgress(int progress) {
                timeTv.setText(Utils.formatTime(progress));
            }
        });
        mediaPlayerHelp.setOnMediaPlayerHelperListener(new OnMediaPlayerHelperListener() {
            @Override
            public void onPrepared(int duration) {
                // The text is reset to zero when the player is prepared, then counts up through
                // onProgress.
                timeTv.setText(Utils.formatTime(0L));
            }

            @Override
            public void onPlayStart() {
                mAnimationDrawable.start();
            }

            @Override
            public void onPlayPause() {

            }

            @Override
            public void onPlayResume() {

            }

            @Override
            public void onPlayStop() {

            }

            @Override
            public void onPlayComplete() {
                // Frame 0 is selected before stopping so the animation rests on its first image.
                // The field is then cleared so the next playMedia skips the reset block.
                mAnimationDrawable.selectDrawable(0);
                mAnimationDrawable.stop();
                mAnimationDrawable=null;
                pastView.setImageResource(R.drawable.icon_audio_thr);
                // Restores the full recording length once playback ends.
                timeTv.setText(Utils.formatTime(item.getMp3Duration()));
            }

            @Override
            public void onPlayError(String errorMsg) {

            }
        });
    }

    public void onDestory() {
        if (mediaPlayerHelp!=null){
            mediaPlayerHelp.destory();
        }
    }


}
