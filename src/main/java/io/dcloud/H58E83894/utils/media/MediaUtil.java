package io.dcloud.H58E83894.utils.media;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import java.io.File;

public class MediaUtil {

    /**
     * 本地音频文件的时长（毫秒）；文件不存在或读不出时得 0
     */
    public static long getMediaTime(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return TextUtils.isEmpty(duration) ? 0 : Long.parseLong(duration);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
