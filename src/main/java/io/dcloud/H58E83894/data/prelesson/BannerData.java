package io.dcloud.H58E83894.data.prelesson;

/**
 * A banner of the course home; with an id it opens the course detail, otherwise url.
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
