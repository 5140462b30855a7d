/*
 * Supplies banner pages. createImageView builds a LinearLayout holding one RoundImageView, and
 * displayImage later loads the page's path into that first child with Glide. The two methods
 * depend on each other: displayImage casts child 0 to RoundImageView, and only views built here
 * have that shape.
 */
package io.dcloud.H58E83894.ui.prelesson.mian;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.facebook.stetho.common.LogUtil;
import com.youth.banner.loader.ImageLoaderInterface;

import io.dcloud.H58E83894.utils.GlideUtil;
import io.dcloud.H58E83894.weiget.RoundImageView;

public class ImageLoad implements ImageLoaderInterface<LinearLayout> {

    @Override
    public void displayImage(Context context, Object path, LinearLayout view) {
        LogUtil.d("imageUrl = " + path);
        ImageView imageView = (ImageView) view.getChildAt(0);
        GlideUtil.load(path, (RoundImageView) imageView);

    }

    @Override
    public LinearLayout createImageView(Context context) {

        RoundImageView imageView = new RoundImageView(context);
        // MarginLayoutParams is set first so that the cast below succeeds when the margins are
        // adjusted.
        imageView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setType(1);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);//缩放方式
        imageView.setRadius(10);
        // Margins are zero dp, so the side gap comes only from the wrapper's 10 dp horizontal
        // padding.
        int margin = SizeUtils.dp2px(0);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
        params.rightMargin = margin;
        params.leftMargin = margin;
        imageView.setLayoutParams(params);
        int padding = SizeUtils.dp2px(10);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        linearLayout.setVerticalGravity(Gravity.CENTER_HORIZONTAL);
        // setGravity(CENTER) replaces the gravity set on the line before, so the image is centred
        // both ways.
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setPadding(padding, 0, padding, 0);
        linearLayout.addView(imageView);
        return linearLayout;
    }
}
