/*
 * Stand-in for RxDownload 3.x (zlc.season.rxdownload3, not served by any registry): how far a
 * mission has come. A plain Status is a mission not started; the subclasses say it is under way,
 * done or failed.
 */
package zlc.season.rxdownload3.core;

import java.util.Locale;

public class Status {
    private final long downloadSize;
    private final long totalSize;

    public Status(long downloadSize, long totalSize) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    /** The share arrived, e.g. "42.50%"; "0.00%" while the size is unknown. */
    public String percent() {
        double percent = totalSize <= 0 ? 0d : downloadSize * 100d / totalSize;
        return String.format(Locale.US, "%.2f%%", percent);
    }
}
