/*
 * Stand-in for RxDownload 2.x (zlc.season.rxdownload2, not served by any registry): what is kept
 * about one download: its url, where its file goes, its flag and its progress.
 */
package zlc.season.rxdownload2.entity;

public class DownloadRecord {
    private final String url;
    private final String saveName;
    private final String savePath;
    private final int flag;
    private final DownloadStatus status;

    public DownloadRecord(String url, String saveName, String savePath, int flag, DownloadStatus status) {
        this.url = url;
        this.saveName = saveName;
        this.savePath = savePath;
        this.flag = flag;
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    /** The file's name in its folder. */
    public String getSaveName() {
        return saveName;
    }

    /** The folder of the file. */
    public String getSavePath() {
        return savePath;
    }

    /** One of the DownloadFlag values. */
    public int getFlag() {
        return flag;
    }

    public DownloadStatus getStatus() {
        return status;
    }
}
