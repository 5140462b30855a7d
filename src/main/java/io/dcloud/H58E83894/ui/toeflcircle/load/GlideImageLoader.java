package io.dcloud.H58E83894.ui.toeflcircle.load;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.caimuhao.rxpicker.utils.RxPickerImageLoader;

/**
 * 图片选择器用 Glide 加载本地图片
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
