/*
 * A foreground Android service that reads a list of word ids aloud one after another. A bound
 * client hands over the id list and a ServiceCallback through setData, which shows the
 * notification and starts getWordInfo. getWordInfo fetches the word at curPos over HTTP, stores it
 * in data and passes it to the binder's playWord. playWord replays the word until its times count
 * reaches readTime, then advances curPos and fetches again. Notification buttons send start
 * commands carrying a code extra that onStartCommand maps to play/pause, previous, next or close.
 * The binder, the notification and the player listener share the MediaPlayerHelp instance, the
 * pending request and the isPlaying flag.
 */
package io.dcloud.H58E83894.word;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.blankj.utilcode.util.ToastUtils;
import com.privetix.http.data.BaseResult;
import com.privetix.http.net.BaseObserver;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.data.word.WordDetailData;
import io.dcloud.H58E83894.data.word.WordSimpleInfoBean;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.utils.audio.helper.MediaPlayerHelp;
import io.dcloud.H58E83894.utils.audio.helper.OnMediaPlayerHelperListener;
import io.dcloud.H58E83894.word.content.ReadAloudActivity;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class PlayWordService extends Service {
    /**
     * Ids in play order, indexed by curPos. It is null until setData runs, and getWordInfo does
     * nothing while it is null or empty.
     */
    private ArrayList<String> idList;
    private String TAG = "PlayWordService";

    /**
     * The subscription of the latest word request. It is disposed before a new request and on
     * pause, stop and close, so a late reply cannot start playback.
     */
    private Disposable currentDisposable;
    //单词id
    private String wordId;
    /**
     * It is clamped at 0 by playPre but has no upper clamp. A value at or past idList.size() is
     * how getWordInfo detects the end of the list.
     */
    private int curPos;
    public static final int NOTIFICATION_ID = 1;
    private PlayServiceBinder playServiceBinder;
    private ServiceCallback serviceCallback;
    private MediaPlayerHelp instance;
    /**
     * The word being played. playWord reads this field, not its argument, to choose the audio and
     * count repeats.
     */
    private WordSimpleInfoBean data;
    //是否为朗读例句
    public boolean isLocalReadSentence;
    //每个单词的朗读次数
    public int readTime = 1;

    /**
     * This flag only chooses the notification's play icon and is flipped by the notification
     * toggle, pause, stop and resume.
     */
    private boolean isPlaying=true;
    public static final String ACTION_NEXT = "io.dcloud.H58E83894.notify.next";
    public static final String ACTION_PREV = "io.dcloud.H58E83894.notify.prev";
    public static final String ACTION_CLOSE = "io.dcloud.H58E83894.notify.close";
    public static final String ACTION_PLAY_PAUSE = "io.dcloud.H58E83894.play_state";

    NotificationManager notificationManager;
    IntentFilter intentFilter;

    @Override
    public void onCreate() {
        super.onCreate();

        initReceiver();

        instance = MediaPlayerHelp.getInstance();
        playServiceBinder = new PlayServiceBinder();
    }

    private void initReceiver() {
        intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_SERVICE);
    }

    public static final String ACTION_SERVICE = "io.dcloud.H58E83894.word.PlayWordService.ServiceReceiver";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or one without the extra, gives -1, which matches no case and does
        // nothing.
        int code = intent == null ? -1 : intent.getIntExtra("code", -1);
        switch (code) {
            case 1:
                if (playServiceBinder != null) {
                    // Both branches make the same callback and leave playback to it; only
                    // isPlaying flips here, so the rebuilt notification shows the other icon.
                    if (isPlaying) {
                        if (serviceCallback != null) {
                            serviceCallback.setPlayStatusWithUser();
                        }
                        isPlaying=false;
                    } else {
                        if (serviceCallback != null) {
                            serviceCallback.setPlayStatusWithUser();
                        }
                        isPlaying=true;
                    }
                    // Reposting under the same id replaces the visible notification with one that
                    // reflects the new state.
                    startforeground();
                }
                break;
            case 2:
                if (playServiceBinder != null) {
                    playServiceBinder.playPre();
                    startforeground();
                }
                break;
            case 3:
                if (playServiceBinder != null) {
                    playServiceBinder.playNext();
                    startforeground();
                }
                break;
            case 4:
                if (notificationManager != null) {
                    // The literal 1 matches NOTIFICATION_ID, the id startforeground posts under.
                    notificationManager.cancel(1);
                }
                stopForeground(true);
                if (currentDisposable != null) {
                    currentDisposable.dispose();
                }
                instance.stop();
                if(serviceCallback!=null){
                    serviceCallback.onNoticationCancel();
                }
                break;
        }
        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Every client gets the same binder created in onCreate, so they all drive one shared
        // playback state.
        return playServiceBinder;
    }

    /**
     * The notification is rebuilt on every call, which is how the play icon stays in step with
     * isPlaying after each state change.
     */
    private void startforeground() {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Intent notifyIntent = new Intent(this, ReadAloudActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notifyIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        Notification notification;
        //版本兼容
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            //创建渠道
            NotificationChannel channel = createNotificationChannel();
            // This overrides the enableVibration(true) set in createNotificationChannel, so the
            // channel is registered with vibration off.
            channel.enableVibration(false);
            notification = new Notification.Builder(this, channel.getId())
                    .setContentTitle("示例课堂")
                    .setContentText("单词")
                    .setSmallIcon(R.drawable.icon_lanuer)
                    .setCustomBigContentView(getRemoteViews())
                    .setContentIntent(pendingIntent)
                    .build();
            //将渠道添加到通知管理器
            notificationManager.createNotificationChannel(channel);
        } else {
            notification = new Notification.Builder(this)
                    .setContentTitle("示例课堂")
                    .setContentText("单词")
                    .setContent(getRemoteViews())
                    .setSmallIcon(R.drawable.icon_lanuer)
                    .setContentIntent(pendingIntent)
                    .build();
        }
        // The fixed NOTIFICATION_ID means each call replaces the previous notification instead of
        // adding one.
        startForeground(NOTIFICATION_ID, notification);
    }


    private RemoteViews getRemoteViews() {
        // One Intent is reused for all four buttons. Because each getService call uses a different
        // request code (11 to 14), each PendingIntent keeps the code extra it was created with.
        Intent intent = new Intent(PlayWordService.this, PlayWordService.class);
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_remote_view);
        //播放
        intent.putExtra("code", 1);
        PendingIntent pendingPlay = PendingIntent.getService(this, 11, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        //上一个
        intent.putExtra("code", 2);
        PendingIntent pendingPre = PendingIntent.getService(this, 12, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        //下一个
        intent.putExtra("code", 3);
        PendingIntent pendingNext = PendingIntent.getService(this, 13, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        //停止
        intent.putExtra("code", 4);
        PendingIntent pengdingClose = PendingIntent.getService(this, 14, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        // One icon is shown while isPlaying is true and the other while it is false.
        if (isPlaying) {
            remoteViews.setImageViewResource(R.id.iv_play, R.mipmap.play_sus);
        } else {
            remoteViews.setImageViewResource(R.id.iv_play, R.mipmap.play_do);
        }
        remoteViews.setOnClickPendingIntent(R.id.iv_pre, pendingPre);
        remoteViews.setOnClickPendingIntent(R.id.iv_play, pendingPlay);
        remoteViews.setOnClickPendingIntent(R.id.iv_next, pendingNext);
        remoteViews.setOnClickPendingIntent(R.id.iv_delete, pengdingClose);
        return remoteViews;
    }


    @TargetApi(Build.VERSION_CODES.O)
    private NotificationChannel createNotificationChannel() {
        // The channel id here is the one the Builder on API 26+ posts to, through channel.getId().
        NotificationChannel channel = new NotificationChannel("demo", "PlayService", NotificationManager.IMPORTANCE_HIGH);
        // Configure the notification channel.
        channel.setDescription("playword");
        //设置通知出现时的闪灯（如果 android 设备支持的话）
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        //设置通知出现时的震动（如果 android 设备支持的话）
        channel.enableVibration(true);
        channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        channel.setShowBadge(false);

        return channel;
    }

    /**
     * Client entry points. setData must come first; before it, getWordInfo returns early and
     * playWord only shows a "no data" toast.
     */
    public class PlayServiceBinder extends Binder {
        public PlayWordService getService() {
            return PlayWordService.this;
        }

        /**
         * @param isreadSentence 是否为朗读例句
         */
        public void setIsReadSentence(boolean isreadSentence) {
            isLocalReadSentence = isreadSentence;
        }

        public void setReadTimes(int rt) {
            readTime = rt;
        }

        /**
         * This jumps to any index and fetches that word at once. An index past the end makes
         * getWordInfo report the list as finished.
         */
        public void setPostion(int position) {
            curPos = position;
            getWordInfo();
        }


        /**
         * playWord(data) sets a new path and listener, so the word is replayed rather than only
         * unpaused.
         */
        public void resume() {
            isPlaying=true;
            startforeground();
            MediaPlayerHelp.getInstance().resume();
            playWord(data);
        }

        public void pause() {
            instance.pause();
            isPlaying=false;
            startforeground();
            if (currentDisposable != null) {
                currentDisposable.dispose();
            }
        }

        public void playPre() {
            // At position 0, previous stays at 0 and fetches the first word again.
            curPos--;
            if (curPos < 0) {
                curPos = 0;
            }
            getWordInfo();

        }

        public void playNext() {
            // No bound check is done here; stepping past the last id makes getWordInfo report the
            // end.
            curPos++;
            getWordInfo();
        }

        /**
         * 累加朗读次数后再次播放当前单词
         */
        private void playNext(WordSimpleInfoBean data) {
            // Marking the sentence as played and bumping times is what lets playWord eventually
            // stop repeating and advance.
            data.setSentencePlay(true);
            data.setTimes(data.getTimes() + 1);
            playWord(data);
        }

        public void playWord(final WordSimpleInfoBean data) {
            // The check uses the field. The parameter is only captured by the listener below, for
            // its id.
            if (PlayWordService.this.data == null) {
                ToastUtils.showShort("没有数据");
                return;
            }
            if (PlayWordService.this.data.getTimes() < readTime) {
                String audioPath;
                // When sentence reading is on and the word has a sentence, a sentence not yet
                // played is fetched as speech from a dictionary voice URL, and otherwise the
                // word's us_audio is used. Without a sentence, us_audio is always used and the
                // flag is cleared.
                if (isLocalReadSentence && !TextUtils.isEmpty(PlayWordService.this.data.getSentence())) {
                    if (PlayWordService.this.data.isSentencePlay()) {
                        audioPath = PlayWordService.this.data.getUs_audio();
                    } else {
                        audioPath = "http://dict.youdao.com/dictvoice?audio=" + Uri.encode(PlayWordService.this.data.getSentence());
                    }
                    if (TextUtils.isEmpty(PlayWordService.this.data.getSentence())) {
                        PlayWordService.this.data.setSentencePlay(false);
                    }
                } else {
                    audioPath = PlayWordService.this.data.getUs_audio();
                    PlayWordService.this.data.setSentencePlay(false);
                }
                instance.setPath(audioPath, false);
                // A fresh listener is attached after each setPath, tied to the data passed into
                // this call.
                instance.setOnMediaPlayerHelperListener(new OnMediaPlayerHelperListener() {
                    @Override
                    public void onPrepared(int position) {
                        if (instance.isPlaying()) {
                            instance.pause();
                        }
                        instance.start();
                    }

                    @Override
                    public void onPlayStart() {
                        if (serviceCallback != null) {
                            // setPlayStatus fires only when the playing word's id differs from the
                            // last one, so repeats of the same word do not signal again.
                            if (!TextUtils.equals(wordId, data.getId())) {
                                wordId = data.getId();
                                serviceCallback.setPlayStatus();
                            }
                        }
                    }

                    @Override
                    public void onPlayPause() {
                    }

                    @Override
                    public void onPlayStop() {
                    }

                    @Override
                    public void onPlayResume() {
                    }

                    @Override
                    public void onPlayComplete() {
                        // Word-only trace with readTime 2: times 0 plays, completion makes times 1
                        // and plays again, and the next completion makes times 2, so playWord
                        // advances to the next id. Completing a played sentence clears the flag
                        // and calls playWord without counting.
                        if (!PlayWordService.this.data.isSentencePlay()) {
                            playNext(PlayWordService.this.data);
                        } else {
                            PlayWordService.this.data.setSentencePlay(false);
                            playWord(PlayWordService.this.data);
                        }
                    }

                    @Override
                    public void onPlayError(String message) {
                        if (serviceCallback != null) {
                            // Recording the id on error means a later start of the same word will
                            // not trigger setPlayStatus.
                            if (!TextUtils.equals(wordId, data.getId())) {
                                wordId = data.getId();
                            }
                            serviceCallback.onError();
                        }
                    }
                });
            } else {
                // The repeats for this word are used up, so move on; past the last id, getWordInfo
                // ends the session.
                curPos++;
                getWordInfo();
            }

        }

        /**
         * curPos is not reset, so playback starts from whatever position the service already
         * holds.
         */
        public void setData(ArrayList<String> idList, ServiceCallback callback) {
            PlayWordService.this.idList = idList;
            serviceCallback = callback;
            startforeground();
            getWordInfo();

        }

        public void togglePlayBtn() {
        }

        /**
         * Unlike close, release does not stop the player or dispose the pending request before
         * destroying the player.
         */
        public void release() {
            instance.destory();
            stopForeground(true);
            stopSelf();
        }

        public void stop() {
            instance.stop();
            isPlaying=false;
            startforeground();
            if (currentDisposable != null) {
                currentDisposable.dispose();
            }
        }

        /**
         * This leaves isPlaying and the notification as they were.
         */
        public void stopNoNotification(){
            instance.stop();
            if (currentDisposable != null) {
                currentDisposable.dispose();
            }
        }

        public void close() {
            if (instance != null) {
                instance.stop();
            }
            instance.destory();
            if (currentDisposable != null) {
                currentDisposable.dispose();
            }
            stopForeground(true);
            stopSelf();
        }

    }


    /**
     * An empty list is ignored. Past the end, the client gets readFinid and progress equal to the
     * list size. Otherwise the previous request is cancelled and the word at curPos is fetched.
     */
    private void getWordInfo() {
        if (idList == null || idList.size() == 0) {
            return;
        }
        if (curPos >= idList.size()) {
            ToastUtils.showShort("朗读完毕");
            if (serviceCallback != null) {
                serviceCallback.readFinid();
                serviceCallback.setProgress(idList.size());
            }
        } else {
            if (currentDisposable != null) {
                currentDisposable.dispose();
            }
            // doOnSubscribe stores the new subscription so the next call, a pause or a close can
            // cancel it.
            HttpUtil.getSimpleWordInfo(idList.get(curPos)).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) throws Exception {
                    currentDisposable = disposable;
                }
            }).subscribe(new BaseObserver<BaseResult<WordDetailData>>() {
                @Override
                protected void onSuccess(BaseResult<WordDetailData> wordDetailDataBaseResult) {
                    if (serviceCallback != null) {
                        serviceCallback.setProgress(curPos);
                        serviceCallback.showWord(wordDetailDataBaseResult.getData().getData());
                    }
                    // The client sees the word before playback starts; storing it in data is what
                    // playWord reads.
                    data = wordDetailDataBaseResult.getData().getData();
                    playServiceBinder.playWord(data);
                }
            });
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the request keeps onSuccess from calling into the binder after the service is
        // gone.
        if (currentDisposable != null) {
            currentDisposable.dispose();
        }
        instance.destory();
        stopForeground(true);
    }
}
