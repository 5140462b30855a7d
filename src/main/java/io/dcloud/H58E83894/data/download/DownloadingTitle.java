/*
 * Holds one title string and reports type code 100 through DownloadType.
 */
package io.dcloud.H58E83894.data.download;

public class DownloadingTitle implements DownloadType {
    private String mDownloadingTitle;

    public String getDownloadingTitle() {
        return mDownloadingTitle;
    }

    public void setDownloadingTitle(String mDownloadingTitle) {
        this.mDownloadingTitle = mDownloadingTitle;
    }

    @Override
    public int getType() {
        return 100;
    }
}
