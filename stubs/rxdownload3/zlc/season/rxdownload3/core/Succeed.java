/*
 * Stand-in for RxDownload 3.x (zlc.season.rxdownload3, not served by any registry): a mission's
 * status. The file is complete in the mission's folder.
 */
package zlc.season.rxdownload3.core;

public class Succeed extends Status {
    public Succeed(long downloadSize, long totalSize) {
        super(downloadSize, totalSize);
    }
}
