package io.dcloud.H58E83894.data;

/**
 * 首页弹窗广告：图片地址与点击后打开的链接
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
