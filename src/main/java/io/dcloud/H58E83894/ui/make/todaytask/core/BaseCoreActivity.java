/*
 * Gives subclass activities one helper that hands a URL to the supplied MusicPlayer, along with
 * this activity's mRxPermissions and the given RxDownload. Both the success callback and the
 * completion listener are empty, so callers get no signal when playback starts or ends.
 */
package io.dcloud.H58E83894.ui.make.todaytask.core;

import android.media.MediaPlayer;

import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.callback.ICallBackImp;
import io.dcloud.H58E83894.utils.media.MusicPlayer;

import zlc.season.rxdownload2.RxDownload;

public class BaseCoreActivity extends BaseActivity {

    protected void playAnim(String url,MusicPlayer musicPlayer,RxDownload rxDownload){
        musicPlayer.play(mRxPermissions,rxDownload, url, new ICallBackImp() {
            @Override
            public void onSuccess(Object object) {
            }
        }, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {

            }
        });
    }
}
