/*
 * Lets the RxPicker image picker show a picture from a path with Glide, resized to the requested
 * width and height and center-cropped to fill the ImageView.
 */
package io.dcloud.H58E83894.ui.toeflcircle.load;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.caimuhao.rxpicker.utils.RxPickerImageLoader;

/**
 * Loads the image picker's local images with Glide.
 */
public class GlideImageLoader implements RxPickerImageLoader {

    @Override
    public void display(ImageView imageView, String path, int width, int height) {
        Glide.with(imageView.getContext())
                .load(path)
                .override(width, height)
                .centerCrop()
                .into(imageView);
    }
}
