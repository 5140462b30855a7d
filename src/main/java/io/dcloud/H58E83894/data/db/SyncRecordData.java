package io.dcloud.H58E83894.data.db;

/**
 * Answer of the practice record sync: the record file to download.
 */
public class SyncRecordData {

    private String filePath;

    public String getFilePath() {
        return filePath;
    }
}
