/*
 * Stand-in for RxDownload 2.x (zlc.season.rxdownload2, not served by any registry): one change of
 * a download's flag or progress.
 */
package zlc.season.rxdownload2.entity;

public class DownloadEvent {
    private final int flag;
    private final DownloadStatus downloadStatus;

    public DownloadEvent(int flag, DownloadStatus downloadStatus) {
        this.flag = flag;
        this.downloadStatus = downloadStatus;
    }

    /** One of the DownloadFlag values. */
    public int getFlag() {
        return flag;
    }

    public DownloadStatus getDownloadStatus() {
        return downloadStatus;
    }
}
