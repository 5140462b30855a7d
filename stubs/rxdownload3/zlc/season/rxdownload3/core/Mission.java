/*
 * Stand-in for RxDownload 3.x (zlc.season.rxdownload3, not served by any registry): one file to
 * download: its url, the file name and the folder it is saved in.
 */
package zlc.season.rxdownload3.core;

public class Mission {
    private final String url;
    private final String saveName;
    private final String savePath;
    private final Boolean rangeFlag;
    private final boolean overwrite;

    /**
     * @param rangeFlag recorded only: the file always comes in a single stream here
     * @param overwrite download again even when the file is already there
     */
    public Mission(String url, String saveName, String savePath, Boolean rangeFlag, boolean overwrite) {
        this.url = url;
        this.saveName = saveName;
        this.savePath = savePath;
        this.rangeFlag = rangeFlag;
        this.overwrite = overwrite;
    }

    public String getUrl() {
        return url;
    }

    public String getSaveName() {
        return saveName;
    }

    /** The folder the file is saved in. */
    public String getSavePath() {
        return savePath;
    }

    public boolean getOverwrite() {
        return overwrite;
    }
}
