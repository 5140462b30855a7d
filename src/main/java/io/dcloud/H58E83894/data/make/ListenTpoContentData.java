package io.dcloud.H58E83894.data.make;

/**
 * 听力分类（科学美国人、PartC 等）下的一篇
 */
public class ListenTpoContentData {

    private String id;
    private String name;
    private String image;
    /** 音频地址 */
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
