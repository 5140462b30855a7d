/*
 * Shows one full-size image in a fragment, typically as a pager page. getInstance stores the image
 * URL in the arguments, and onCreateView builds a bare ImageView that stretches to fill its
 * parent. onActivityCreated then loads the URL into it once the view exists. The URL is written
 * back into the saved state, so a recreated fragment reads it from there instead of from the
 * arguments.
 */
package io.dcloud.H58E83894.ui.prelesson;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.utils.GlideUtil;

public class BannerDetailPager extends Fragment {
    /**
     * Bundle key used both for the arguments and for the saved state.
     */
    public static final String URL = "url";
    private ImageView imageView;
    private String mUrl;

    public static BannerDetailPager getInstance(String imageUrl) {
        BannerDetailPager detailPager = new BannerDetailPager();
        Bundle bundle = new Bundle();
        bundle.putString( URL , imageUrl);
        detailPager.setArguments(bundle);
        return detailPager;

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        imageView = new ImageView(getActivity());
        imageView.setLayoutParams(new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT ,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A restored state takes priority; on first creation the arguments set by getInstance are
        // read instead.
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }
        mUrl = savedInstanceState.getString(URL);
        // A null or empty URL shows the default drawable as the background rather than attempting
        // a load.
        if (TextUtils.isEmpty(mUrl)){
            imageView.setBackgroundResource(R.drawable.icon_default);
        }else {
            GlideUtil.load(mUrl, imageView);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(URL, mUrl);
    }
}
