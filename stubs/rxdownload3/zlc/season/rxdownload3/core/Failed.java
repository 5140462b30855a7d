/*
 * Stand-in for RxDownload 3.x (zlc.season.rxdownload3, not served by any registry): a mission's
 * status. The download failed; the file is not there.
 */
package zlc.season.rxdownload3.core;

public class Failed extends Status {
    public Failed(long downloadSize, long totalSize) {
        super(downloadSize, totalSize);
    }
}
