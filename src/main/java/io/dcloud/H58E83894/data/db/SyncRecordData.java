package io.dcloud.H58E83894.data.db;

/**
 * 做题记录同步的返回：可下载的记录文件
 */
public class SyncRecordData {

    private String filePath;

    public String getFilePath() {
        return filePath;
    }
}
