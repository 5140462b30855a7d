/*
 * Plays a list of recorded videos in a GSY player, fetching each one's stream address by its sdk
 * key and moving to the next on auto-completion. While the seek bar is dragged, a thumbnail of the
 * frame under the thumb is shown, loaded through Glide from frames preloaded when the video is
 * prepared. Each progress change sends the chat messages due by then and the position to an
 * LgwPlayChatListener. A one-second Rx counter runs during playback, pauses with the video and
 * sends a play log every 60 counts. Entering and leaving fullscreen copy the playlist, timer and
 * speed state between the two player instances.
 */
package io.dcloud.H58E83894.ui.live.vod;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.data.livecast.VideoChatData;
import io.dcloud.H58E83894.data.livecast.VideoPathData;
import io.dcloud.H58E83894.db.DBQueryHelper;
import com.privetix.http.data.BaseResult;
import com.privetix.http.net.BaseObserver;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.utils.JsonUtil;
import io.dcloud.H58E83894.utils.StringUtil;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import moe.codeest.enviews.ENDownloadView;

public class LGWVideoView extends NormalGSYVideoPlayer {

    private final String TAG = "LGWVideoView";
    /**
     * Shared minute:second formatter used in the timer's onNext.
     */
    public final static SimpleDateFormat sdf = new SimpleDateFormat("mm:ss", Locale.SIMPLIFIED_CHINESE);
    private Disposable mDDisposable;
    private List<VideoChatData> videoChatData;
    /**
     * Holds the last count the timer emitted. startTime resumes counting from it, and stopTime
     * resets it to 0.
     */
    private long playRecordTime; // 播放持续的时间
    /**
     * Number of values the timer may emit. init sets it to Integer.MAX_VALUE, so the count does
     * not run out during playback.
     */
    private long answerTime;
    /**
     * Play-log id from the current video's path response; uploadPlayLog sends nothing while it is
     * empty.
     */
    private String playLogId;
    /**
     * Speed steps; tvSpeed clicks move back and forth through this list, and speedIndex points
     * into it.
     */
    private List<Float> speeds = Arrays.asList(1.0f, 1.2f, 1.5f, 2.0f);
    private TextView tvSpeed;
    private int speedIndex;  //标记speed 位置 index
    /**
     * Direction of the next speed step: true moves up the list, false moves down.
     */
    boolean isAddSpeed = true;
    /**
     * True while the seek bar is being dragged with previews on; it stops setTextAndProgress from
     * moving the thumb.
     */
    private boolean mIsFromUser;
    private RelativeLayout mPreviewLayout;
    private ImageView mPreView;
    /**
     * -2 means no drag position has been recorded; onStopTrackingTouch applies only values of 0 or
     * more.
     */
    private int mPreProgress;
    /**
     * Index into mSdkList of the video now playing.
     */
    protected int mPlayPosition;
    /**
     * Sdk keys passed to HttpUtil.getLiveRecordPath, one per video, in play order.
     */
    protected List<String> mSdkList = new ArrayList<>();
    private LgwPlayChatListener mLgwPlayChatListener;
    private boolean isAutoPlayNext = true;
    private TextView tvAutoPlayNextTip;
    private VideoPathData mVideoData;
    private boolean mOpenPreView = true;

    public boolean isOpenPreView() {
        return mOpenPreView;
    }

    public void setOpenPreView(boolean openPreView) {
        this.mOpenPreView = openPreView;
    }

    public LGWVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPreProgress = -2;
    }

    public LGWVideoView(Context context) {
        super(context);
        mPreProgress = -2;
    }
    @Override
    public int getLayoutId() {
        return R.layout.tx_video_palyer_controller_new;
    }

    @Override
    protected int getProgressDialogLayoutId() {
        return R.layout.tx_video_drag_progress;
    }

    @Override
    protected int getBrightnessLayoutId() {
        return R.layout.tx_video_bright;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mPreviewLayout = findViewById(R.id.preview_layout);
        mPreView = findViewById(R.id.preview_image);
        mPreviewLayout.setVisibility(GONE);
        tvSpeed = (TextView) findViewById(R.id.tv_text_speed);
        tvAutoPlayNextTip = (TextView) findViewById(R.id.tvAutoPlayNextTip);
        tvAutoPlayNextTip.setVisibility(GONE);
        // Math.abs of a positive value leaves Integer.MAX_VALUE, which gives the timer a
        // practically endless count.
        answerTime = Math.abs(Integer.MAX_VALUE);
        // Runs after tvSpeed is looked up, because it attaches the click handler to that view.
        addClickEvent();
        Debuger.enable();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);
        // Only user drags move the preview, and only when previews are on; playback updates skip
        // this block.
        if (fromUser) {
            if (mOpenPreView) {
                int sbWidth = seekBar.getWidth();
                int duration = getDuration();
                // The seek bar runs from 0 to 100, so the position is a percentage of the duration
                // in ms: 50 of a 120000 ms video gives 60000.
                int currentPostion = duration * progress / 100;
                // The integer division drops the remainder: an 800 px bar with a 150 px dimen
                // gives (800 - 75) / 100 = 7 px per step, so progress 50 puts the preview at a 350
                // px left margin.
                int jumpImage = (int) (sbWidth - getResources().getDimension(R.dimen.seek_bar_image) / 2) / 100 * progress;
                Debuger.printfError("***************** " + progress);
                Debuger.printfError("***************** " + currentPostion);
                showPreView(mVideoData.getVideo(), currentPostion);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mPreviewLayout.getLayoutParams();
                layoutParams.leftMargin = jumpImage;
                mPreviewLayout.setLayoutParams(layoutParams);
                // The drag value is kept only after playback has started, so onStopTrackingTouch
                // can apply it.
                if (mHadPlay && mOpenPreView) {
                    mPreProgress = progress;
                }
            }
        }

        // On each call the listener receives every chat message timed at or before the current
        // position, not only the new ones.
        if (videoChatData != null) {
            List<VideoChatData> mList = new ArrayList<>();
            for (VideoChatData v : videoChatData) {
                // Chat times are in seconds and are turned into ms: "30" becomes 30000, which is
                // listed once a 120000 ms video reaches progress 25 (30000 ms).
                long mTime = StringUtil.StringToLong(v.getTimes()) * 1000;
                long currentTime = getDuration() * progress / 100;
                if (mTime <= currentTime) mList.add(v);
            }
            if (mLgwPlayChatListener != null)
                mLgwPlayChatListener.onPlayChatMessage(mList);
        }

        //传播放进度
        if (mLgwPlayChatListener != null) {
            // The listener gets the position in ms, derived the same way as above.
            mLgwPlayChatListener.onProgress(getDuration() * progress / 100);
        }
        // The next-video tip shows for progress 97 to 100 and is hidden below that.
        if (100 - progress <= 3) {
            setIsShowPlayNextVideoTip(true);
        } else {
            setIsShowPlayNextVideoTip(false);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
        if (mOpenPreView) {
            mIsFromUser = true;
            mPreviewLayout.setVisibility(View.VISIBLE);
            // Clears any drag value left over from an earlier drag.
            mPreProgress = -2;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mOpenPreView) {
            // Puts the previewed progress back on the bar before super seeks to the bar's
            // progress.
            if (mPreProgress >= 0) seekBar.setProgress(mPreProgress);
            super.onStopTrackingTouch(seekBar);
            mIsFromUser = false;
            mPreviewLayout.setVisibility(View.GONE);
        } else {
            super.onStopTrackingTouch(seekBar);
        }
    }

    @Override
    protected void setTextAndProgress(int secProgress) {
        // During a drag, playback progress updates are dropped so the thumb stays under the
        // finger.
        if (mIsFromUser)
            return;
        super.setTextAndProgress(secProgress);
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        // Carries the playlist, current index and chat listener over when GSY copies this player
        // into another instance.
        super.cloneParams(from, to);
        LGWVideoView sf = (LGWVideoView) from;
        LGWVideoView st = (LGWVideoView) to;
        st.mPlayPosition = sf.mPlayPosition;
        st.mSdkList = sf.mSdkList;
        st.mLgwPlayChatListener = sf.mLgwPlayChatListener;
    }
    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // Copies the data super does not handle into the fullscreen instance. The timer's
        // Disposable is shared, so pausing either instance stops the same counter.
        LGWVideoView videoView = (LGWVideoView) super.startWindowFullscreen(context, actionBar, statusBar);
        if (videoView != null) {
            videoView.mVideoData = mVideoData;
            if (mVideoData != null && !TextUtils.isEmpty(mVideoData.getName()) && mTitleTextView != null)
                videoView.mTitleTextView.setText(mVideoData.getName());
            videoView.speedIndex= speedIndex;
            // The new instance starts at normal speed, so the label and the speed are set again
            // from speedIndex.
            videoView.tvSpeed.setText(String.valueOf(speeds.get(speedIndex)) + "x");
            videoView.setSpeed(speeds.get(speedIndex));
            videoView.mDDisposable = mDDisposable;
            videoView.playRecordTime = playRecordTime;
            videoView.answerTime = answerTime;
            videoView.playLogId = playLogId;

            videoView.mOpenPreView = mOpenPreView;
            videoView.mLgwPlayChatListener=mLgwPlayChatListener;
        }

        return videoView;

    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        // Reverse of startWindowFullscreen: takes the state back from the fullscreen player when
        // returning to the normal view.
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        if (gsyVideoPlayer != null) {
            LGWVideoView cv = (LGWVideoView) gsyVideoPlayer;
            mVideoData = cv.mVideoData;
            speedIndex=cv.speedIndex;
            // Copies the label text instead of rebuilding it from speedIndex.
            tvSpeed.setText(cv.tvSpeed.getText());

            mDDisposable=cv.mDDisposable;
            playRecordTime = cv.playRecordTime;
            answerTime = cv.answerTime;
            playLogId = cv.playLogId;
            mOpenPreView=cv.mOpenPreView;
            mLgwPlayChatListener=cv.mLgwPlayChatListener;
            // This assumes mVideoData has been set, because it is dereferenced without a null
            // check.
            if (!TextUtils.isEmpty(mVideoData.getName()) && mTitleTextView != null) {
                mTitleTextView.setText(mVideoData.getName());
            }
        }
    }

    @Override
    public void onCompletion() {
        // The counter is paused but not reset. super runs only when mPlayPosition is not below the
        // list size.
        releaseNetWorkState();
        pauseTime();
        if (mPlayPosition < mSdkList.size()) return;
        super.onCompletion();
    }

    @Override
    protected void prepareVideo() {
        super.prepareVideo();
        // When a video follows another in the list, the loading animation is shown in place of the
        // start state. The counter starts for every prepare.
        if (mHadPlay && mPlayPosition < mSdkList.size()) {
            setViewShowState(mLoadingProgressBar, VISIBLE);
            if (mLoadingProgressBar instanceof ENDownloadView) {
                ((ENDownloadView) mLoadingProgressBar).start();
            }
        }
        //开启计时
        startTime();
    }

    @Override
    public void onPrepared() {
        // Frames are preloaded here because the duration they are based on is known only once the
        // video is prepared.
        super.onPrepared();
        //获取预览图片
        startDownFrame(mVideoData.getVideo());
    }

    private void showPreView(String url, long position) {
        // Requests carry the same fixed Referer header that setDataSource sends to the player.
        GlideUrl glideUrl = new GlideUrl(url, new Headers() {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> header = new HashMap<String, String>();
                header.put("Referer", "https://live.viplgw.cn/");
                return header;
            }
        });
        int width = CommonUtil.dip2px(getContext(), 150);
        int height = CommonUtil.dip2px(getContext(), 100);
        // Glide's frame option takes microseconds, so the ms position is multiplied by 1000.
        Glide.with(getContext().getApplicationContext())
                .setDefaultRequestOptions(
                        new RequestOptions()
                                .frame(position * 1000)
                                .override(width, height)
                                .dontAnimate()
                                .centerCrop())
                .load(glideUrl)
                .into(mPreView);
    }

    private void startDownFrame(String url) {
        // Makes 100 preload requests, one at every 1% of the duration, at the 150x100 dp size and
        // crop that showPreView uses.
        for (int i = 1; i <= 100; i++) {
            int currentPosition = getDuration() * i / 100;
            // For example, i = 10 of a 120000 ms video gives 12000 ms, or a 12000000 µs frame
            // time.
            long frameTime = currentPosition * 1000L;
            int width = CommonUtil.dip2px(getContext(), 150);
            int height = CommonUtil.dip2px(getContext(), 100);
            GlideUrl glideUrl = new GlideUrl(url, new Headers() {
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> header = new HashMap<String, String>();
                    header.put("Referer", "https://live.viplgw.cn/");
                    return header;
                }
            });
            Glide.with(getContext().getApplicationContext())
                    .setDefaultRequestOptions(
                            new RequestOptions()
                                    .frame(frameTime)
                                    .override(width, height)
                                    .centerCrop())
                    .load(glideUrl)
                    .preload(width, height);
        }
    }

    /**
     * 获取 播放速度speed
     */

    private float getSpeed(int i) {
        // Starting at index 0 and moving upward, clicks give 1.2, 1.5 and 2.0. Reaching the last
        // index flips the direction, so the next clicks give 1.5, 1.2 and 1.0, and index 0 flips
        // it back.
        if (isAddSpeed) {
            speedIndex = i + 1;
            if (speedIndex >= speeds.size() - 1) {
                isAddSpeed = false;
            }
        } else {
            speedIndex = i - 1;
            if (speedIndex <= 0) {
                isAddSpeed = true;
            }
        }

        tvSpeed.setText(String.valueOf(speeds.get(speedIndex)) + "x");
        return speeds.get(speedIndex);
    }

    private void addClickEvent() {
        tvSpeed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // getSpeed also updates speedIndex and the label, so the next click continues from
                // the new step.
                float speed = getSpeed(speedIndex);
                setSpeed(speed);
                tvSpeed.setText(speed + "x");
            }
        });
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        //改变ui
        if (mHadPlay && mPlayPosition < mSdkList.size()) {
            setViewShowState(mThumbImageViewLayout, GONE);
            setViewShowState(mTopContainer, INVISIBLE);
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, GONE);
            setViewShowState(mLoadingProgressBar, VISIBLE);
            setViewShowState(mBottomProgressBar, INVISIBLE);
            setViewShowState(mLockScreen, GONE);
            if (mLoadingProgressBar instanceof ENDownloadView) {
                ((ENDownloadView) mLoadingProgressBar).start();
            }
        }
    }

    @Override
    public void onAutoCompletion() {
        // If the list has more videos, the next one starts and the counter keeps running. Only the
        // last video stops the counter and resets its count.
        if (mPlayPosition < mSdkList.size() - 1) {
            //切换视频。
            playNext();
            return;
        }
        stopTime();
        super.onAutoCompletion();
    }

    public void playNext() {
        // Does nothing on the last video, so mPlayPosition never passes the end of the list.
        if (mPlayPosition < mSdkList.size() - 1) {
            String sdk = mSdkList.get(++mPlayPosition);
            mSaveChangeViewTIme = 0;
            startPlay(sdk);
        }
    }

    /**
     * The path request is asynchronous, and only its success is handled here. The old video stays
     * set up until the new data arrives.
     */
    private void startPlay(String sdk) {
        setIsShowPlayNextVideoTip(false);
        HttpUtil.getLiveRecordPath(sdk)
                .subscribe(new BaseObserver<BaseResult<VideoPathData>>() {
                    @Override
                    protected void onSuccess(BaseResult<VideoPathData> baseResult) {
                        VideoPathData data = baseResult.getData();
                        // Replaces the log id, so later play logs go to the new video.
                        playLogId = data.getPlayLogId();
                        if (!TextUtils.isEmpty(data.getName()) && mTitleTextView != null) {
                            mTitleTextView.setText(data.getName());
                        }
                        setDataSource(data);
                    }
                });
    }

    @Override
    public void onVideoPause() {
        super.onVideoPause();

        //暂停计时

        pauseTime();

        // Saves the current position under the current video's sdk key. mPlayPosition must be a
        // valid index into mSdkList.
        DBQueryHelper.INSTANCE.setVideoPlay(mSdkList.get(mPlayPosition), getCurrentPlayer().getCurrentPositionWhenPlaying());
    }

    /**
     * sdkPosition must be a valid index into sdk; playback starts from that video.
     */
    public void setInitData(List<String> sdk, int sdkPosition) {
        mSdkList = sdk;
        this.mPlayPosition = sdkPosition;
        startPlay(sdk.get(mPlayPosition));
    }

    private void setDataSource(VideoPathData data) {
        // Keeps the data so previews, preloading and fullscreen copies use this video's URL and
        // name.
        mVideoData = data;
        Map<String, String> header = new HashMap<String, String>();
        header.put("Referer", "https://live.viplgw.cn/");
        // true asks GSY to cache while playing. The Referer header goes with the stream request.
        setUp(mVideoData.getVideo(), true, null, header, mVideoData.getName());
        startPlayLogic();
        // Empty chat clears the previous video's messages, so no old messages are sent to the
        // listener.
        if (!TextUtils.isEmpty(data.getChat())) {
            videoChatData = JsonUtil.jsonToList(data.getChat(), VideoChatData.class);
        } else {
            videoChatData = null;
        }
    }

    public void setmLgwPlayChatListener(LgwPlayChatListener mLgwPlayChatListener) {
        this.mLgwPlayChatListener = mLgwPlayChatListener;
    }

    public void setAutoPlayNext(boolean autoPlayNext) {
        isAutoPlayNext = autoPlayNext;
    }

    public void setIsShowPlayNextVideoTip(boolean isShow) {
        if (tvAutoPlayNextTip != null)
            tvAutoPlayNextTip.setVisibility(isShow ? VISIBLE : INVISIBLE);
    }

    //启动计时器

    public void startTime() {
        // Only one counter runs at a time. A paused counter has a disposed Disposable and is
        // started again from playRecordTime.
        if (mDDisposable == null || mDDisposable.isDisposed()) {
            // For example, with playRecordTime 120 this emits 120, 121, 122 and so on, one value
            // per second, on the main thread.
            Observable.intervalRange(playRecordTime, answerTime, 0, 1, TimeUnit.SECONDS) //从playRecordTime开始发送answerTime个数据，初始延迟是0秒，间隔是1秒
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Stored so pauseTime and stopTime can cancel the counter.
                            mDDisposable = d;
                            Log.d("HGG", "onSubscribe");
                        }

                        @Override
                        public void onNext(Long aLong) {
                            // Keeps the latest count so a restart continues from it.
                            playRecordTime = aLong;
                            Date date = new Date((answerTime - playRecordTime) * 1000);// 转成毫秒
                            String time = sdf.format(date);
                            Log.d("HGG", "onNext:" + aLong);
                            uploadPlayLog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.d("HGG", "onError");

                        }

                        @Override
                        public void onComplete() {
                            Log.d("HGG", "onComplete");
                        }
                    });
        }
    }

    //暂停计时
    public void pauseTime() {
        if (mDDisposable != null) {
            // Keeps the Disposable and the count, so startTime resumes where the counter stopped.
            mDDisposable.dispose(); // 暂停执行
        }
    }

    //停止计时
    public void stopTime() {
        if (mDDisposable != null) {
            // Resetting to 0 and dropping the Disposable makes the next startTime count from zero.
            playRecordTime = 0;
            mDDisposable.dispose(); // 停止执行
            mDDisposable = null;
        }
    }

    @Override
    public void onVideoResume() {
        super.onVideoResume();
        //恢复计时
        startTime();
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
        // A playback error stops the counter and resets its count.
        stopTime();
    }


    /**
     * 上传播放记录
     */
    @SuppressLint("CheckResult")
    private void uploadPlayLog() {

        // Only counts that are multiples of 60 send a log, such as 0, 60 and 120, so a log goes
        // out about once a minute of counted play.
        if (playRecordTime % 60 != 0) {
            return;
        }

        if (TextUtils.isEmpty(playLogId)) return;
        // Both callbacks are empty, so the result and any failure are discarded.
        HttpUtil.uploadVideoPlayLog(playLogId).subscribe(new Consumer<Void>() {
            @Override
            public void accept(Void aVoid) throws Exception {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }
}
