/*
 * Holds one title string and reports type code 102 through DownloadType.
 */
package io.dcloud.H58E83894.data.download;

public class DownloadEndTitle implements DownloadType {
    private String mDownloadEndTitle;

    public String getDownloadEndTitle() {
        return mDownloadEndTitle;
    }

    public void setDownloadEndTitle(String mDownloadEndTitle) {
        this.mDownloadEndTitle = mDownloadEndTitle;
    }

    @Override
    public int getType() {
        return 102;
    }
}
