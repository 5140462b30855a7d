/*
 * Stand-in for RxPicker (com.caimuhao.rxpicker, not served by any registry): what the app gives
 * RxPicker.init to draw image thumbnails with.
 */
package com.caimuhao.rxpicker.utils;

import android.widget.ImageView;

public interface RxPickerImageLoader {
    void display(ImageView imageView, String path, int width, int height);
}
