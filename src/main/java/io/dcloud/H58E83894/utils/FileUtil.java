package io.dcloud.H58E83894.utils;

import android.content.Context;
import android.text.TextUtils;

import com.privetix.http.app.CommonApplication;

import java.io.File;

import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadRecord;

/**
 * 下载文件与录音文件的目录
 */
public class FileUtil {

    /**
     * 音频等下载文件的保存目录，不存在时先建好
     */
    public static String getDownloadPath(Context context) {
        return ensureDir(new File(context.getFilesDir(), "download"));
    }

    /**
     * 录音文件的保存目录；目录建不出来时得 null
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
     * url 已下载到本地时得本地文件路径，没有下载完成的文件时得空串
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
     * 把录好的文件移到录音目录，以 name 最后一个 "/" 之后的部分为文件名。移动成功得 true。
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
