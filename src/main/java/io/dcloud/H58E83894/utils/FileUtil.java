package io.dcloud.H58E83894.utils;

import android.content.Context;
import android.text.TextUtils;

import com.privetix.http.app.CommonApplication;

import java.io.File;

import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadRecord;

/**
 * The folders of downloaded files and recordings.
 */
public class FileUtil {

    /**
     * The folder of downloaded files such as audio; it is created when missing.
     */
    public static String getDownloadPath(Context context) {
        return ensureDir(new File(context.getFilesDir(), "download"));
    }

    /**
     * The folder of recordings; null when it can't be created.
     */
    public static String getRecordPath(Context context) {
        return ensureDir(new File(context.getFilesDir(), "record"));
    }

    private static String ensureDir(File dir) {
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir.getAbsolutePath();
    }

    /**
     * The local file path when url has been downloaded, or an empty string when no finished
     * download exists.
     */
    public static String getMp3FileRealPath(RxDownload rxDownload, String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        DownloadRecord record = rxDownload.getDownloadRecord(url).blockingFirst(null);
        if (record == null || TextUtils.isEmpty(record.getSaveName())) {
            return "";
        }
        File file = new File(record.getSavePath(), record.getSaveName());
        return file.exists() ? file.getAbsolutePath() : "";
    }

    /**
     * Moves a finished recording into the recordings folder, named by the part of name after its
     * last "/". True when the move succeeded.
     */
    public static boolean moveFileToAnotherMakdir(String name, File oldFile) {
        String dir = getRecordPath(CommonApplication.getInstance());
        if (dir == null || oldFile == null || !oldFile.exists() || TextUtils.isEmpty(name)) {
            return false;
        }
        File target = new File(dir, name.substring(name.lastIndexOf('/') + 1));
        if (target.exists() && !target.delete()) {
            return false;
        }
        return oldFile.renameTo(target);
    }
}
