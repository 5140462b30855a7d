/*
 * Stand-in for RxPicker (com.caimuhao.rxpicker, not served by any registry): one picked image,
 * as a file on the device.
 */
package com.caimuhao.rxpicker.bean;

public class ImageItem {
    private final String path;

    public ImageItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
