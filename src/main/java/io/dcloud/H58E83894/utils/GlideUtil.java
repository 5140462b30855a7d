package io.dcloud.H58E83894.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads pictures with Glide. model may be a URL, a file path or a drawable resource id.
 */
public class GlideUtil {

    public static void load(Object model, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        if (model instanceof Integer) {
            Glide.with(imageView).load((Integer) model).into(imageView);
        } else {
            Glide.with(imageView).load(model).into(imageView);
        }
    }

    public static void loadCircleImage(ImageView imageView, String url) {
        if (imageView == null) {
            return;
        }
        Glide.with(imageView).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
