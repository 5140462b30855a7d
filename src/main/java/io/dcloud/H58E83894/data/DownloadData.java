package io.dcloud.H58E83894.data;

/**
 * 资料下载、机经与考试资讯列表的一项
 */
public class DownloadData {

    private String id;
    private String title;
    private String name;
    /** 摘要 */
    private String a;
    private String image;
    private String createTime;
    private String viewCount;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getA() {
        return a;
    }

    public String getImage() {
        return image;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getViewCount() {
        return viewCount;
    }
}
