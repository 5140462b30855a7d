/*
 * Reads a local audio file's duration from its metadata with MediaMetadataRetriever.
 */
package io.dcloud.H58E83894.utils.media;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import java.io.File;

public class MediaUtil {

    /**
     * The length of a local audio file in milliseconds; 0 when the file is missing or unreadable.
     */
    public static long getMediaTime(String path) {
        // Checking the path first keeps setDataSource from failing on a missing file.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration comes as a decimal string; a non-numeric value throws and is caught,
            // giving 0.
            return TextUtils.isEmpty(duration) ? 0 : Long.parseLong(duration);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                // The finally block frees the retriever on every return path.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
