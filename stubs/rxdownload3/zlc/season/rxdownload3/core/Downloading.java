/*
 * Stand-in for RxDownload 3.x (zlc.season.rxdownload3, not served by any registry): a mission's
 * status. Bytes are arriving.
 */
package zlc.season.rxdownload3.core;

public class Downloading extends Status {
    public Downloading(long downloadSize, long totalSize) {
        super(downloadSize, totalSize);
    }
}
