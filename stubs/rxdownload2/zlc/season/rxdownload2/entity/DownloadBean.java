/*
 * Stand-in for RxDownload 2.x (zlc.season.rxdownload2, not served by any registry): what to
 * download. The folder and file name are filled in when the download starts (the default save
 * path, and the last part of the url).
 */
package zlc.season.rxdownload2.entity;

public class DownloadBean {
    private final String url;
    private final String extra1;
    private String saveName;
    private String savePath;

    private DownloadBean(Builder builder) {
        this.url = builder.url;
        this.extra1 = builder.extra1;
    }

    public String getUrl() {
        return url;
    }

    public String getExtra1() {
        return extra1;
    }

    public String getSaveName() {
        return saveName;
    }

    public void setSaveName(String saveName) {
        this.saveName = saveName;
    }

    /** The folder the file goes to; null until the download starts. */
    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public static class Builder {
        private final String url;
        private String extra1;

        public Builder(String url) {
            this.url = url;
        }

        /** A free text kept with the record, e.g. a display name. */
        public Builder setExtra1(String extra1) {
            this.extra1 = extra1;
            return this;
        }

        public DownloadBean build() {
            return new DownloadBean(this);
        }
    }
}
