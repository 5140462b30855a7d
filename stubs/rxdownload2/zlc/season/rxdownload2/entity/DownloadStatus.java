/*
 * Stand-in for RxDownload 2.x (zlc.season.rxdownload2, not served by any registry): how many
 * bytes of a download have arrived, of how many.
 */
package zlc.season.rxdownload2.entity;

import java.text.NumberFormat;

public class DownloadStatus {
    private final long downloadSize;
    private final long totalSize;

    public DownloadStatus(long downloadSize, long totalSize) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    /** The size the server announced; 0 until it is known. */
    public long getTotalSize() {
        return totalSize;
    }

    /** The share arrived, as a percentage with two decimals, e.g. "42.50%". */
    public String getPercent() {
        NumberFormat format = NumberFormat.getPercentInstance();
        format.setMinimumFractionDigits(2);
        return format.format(totalSize <= 0 ? 0d : (double) downloadSize / totalSize);
    }

    /** The whole percentage arrived, 0 to 100. */
    public long getPercentNumber() {
        return totalSize <= 0 ? 0 : downloadSize * 100 / totalSize;
    }
}
