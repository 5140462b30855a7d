package io.dcloud.H58E83894.data.prelesson;

/**
 * 课程首页轮播图；有 id 时打开课程详情，否则打开 url
 */
public class BannerData {

    private String id;
    private String title;
    private String image;
    private String url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
