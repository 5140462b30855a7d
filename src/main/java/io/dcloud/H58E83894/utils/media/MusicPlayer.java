package io.dcloud.H58E83894.utils.media;

import android.Manifest;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.text.TextUtils;

import io.dcloud.H58E83894.callback.ICallBackImp;
import io.dcloud.H58E83894.permission.RxPermissions;
import io.dcloud.H58E83894.utils.FileUtil;

import zlc.season.rxdownload2.RxDownload;

/**
 * Plays a piece of audio: from the local file when it was downloaded, otherwise straight from
 * its URL.
 */
public class MusicPlayer {

    private MediaPlayer mediaPlayer;

    /**
     * Plays url once the storage permission is granted. When playing starts, callBack.onSuccess
     * gets the address actually played; without the permission or on a playing error onFail is
     * called, and completionListener when playing ends.
     */
    @SuppressWarnings("unchecked")
    public void play(RxPermissions rxPermissions, RxDownload rxDownload, String url,
                     ICallBackImp callBack, MediaPlayer.OnCompletionListener completionListener) {
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (!granted) {
                        callBack.onFail();
                        return;
                    }
                    String path = rxDownload == null ? "" : FileUtil.getMp3FileRealPath(rxDownload, url);
                    if (TextUtils.isEmpty(path)) {
                        path = url;
                    }
                    start(path, callBack, completionListener);
                });
    }

    @SuppressWarnings("unchecked")
    private void start(final String path, final ICallBackImp callBack, MediaPlayer.OnCompletionListener completionListener) {
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        mediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            callBack.onSuccess(path);
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (completionListener != null) {
                completionListener.onCompletion(mp);
            }
            if (mp == mediaPlayer) {
                release();
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            callBack.onFail();
            return true;
        });
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            callBack.onFail();
        }
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
