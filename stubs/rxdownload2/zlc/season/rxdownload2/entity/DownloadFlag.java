/*
 * Stand-in for RxDownload 2.x (zlc.season.rxdownload2, not served by any registry): the flags of
 * a download's events and records, as the app compares them.
 */
package zlc.season.rxdownload2.entity;

public final class DownloadFlag {
    /** Failed, or nothing downloaded (yet): no file to use. */
    public static final int FAILED = 9990;
    /** Queued or under way; the status tells how far. */
    public static final int STARTED = 9992;
    /** The file is complete on disk. */
    public static final int COMPLETED = 9995;

    private DownloadFlag() {
    }
}
