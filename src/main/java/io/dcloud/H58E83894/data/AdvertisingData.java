package io.dcloud.H58E83894.data;

/**
 * The ad that pops up on the home screen: the image URL and the link a tap opens.
 */
public class AdvertisingData {

    private String image;
    private String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
