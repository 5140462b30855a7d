package io.dcloud.H58E83894.data.make;

/**
 * One piece of a listening column (Scientific American, Part C and so on).
 */
public class ListenTpoContentData {

    private String id;
    private String name;
    private String image;
    /** Audio URL. */
    private String downloadFile;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDownloadFile() {
        return downloadFile;
    }
}
