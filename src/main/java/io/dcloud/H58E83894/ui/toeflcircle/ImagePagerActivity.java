/*
 * Shows a list of image URLs full screen in a ViewPager, starting at a given position.
 * startImagePagerActivity packs the URLs, the start position and an optional ImageSize into the
 * intent, and onCreate reads them back, turning a missing list into an empty one. ImageAdapter
 * makes one ImageView per page and loads its URL with Glide, sized to the ImageSize when one is
 * given; tapping an image closes the viewer. A page listener keeps the "n/total" indicator in
 * step, and the indicator is hidden when there is at most one image.
 */
package io.dcloud.H58E83894.ui.toeflcircle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-size image viewer: a swipe changes the image and a tap closes the viewer.
 */
public class ImagePagerActivity extends BaseActivity {
    /**
     * Intent keys shared by startImagePagerActivity and onCreate.
     */
    private static final String INTENT_URLS = "image_urls";
    private static final String INTENT_POSITION = "image_position";
    private static final String INTENT_SIZE = "image_size";

    /**
     * Never null after onCreate; its size is the adapter's page count.
     */
    private List<String> urls;
    /**
     * Null means images load without a size override.
     */
    private ImageSize imageSize;
    private TextView indicatorTv;

    public static void startImagePagerActivity(Context context, List<String> imgUrls, int position, ImageSize imageSize) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        // The URLs are copied into an ArrayList because putStringArrayListExtra only takes that
        // type.
        intent.putStringArrayListExtra(INTENT_URLS, new ArrayList<>(imgUrls));
        intent.putExtra(INTENT_POSITION, position);
        intent.putExtra(INTENT_SIZE, imageSize);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        urls = getIntent().getStringArrayListExtra(INTENT_URLS);
        if (urls == null) {
            urls = new ArrayList<>();
        }
        imageSize = (ImageSize) getIntent().getSerializableExtra(INTENT_SIZE);
        // The start position defaults to the first image.
        int position = getIntent().getIntExtra(INTENT_POSITION, 0);

        ViewPager viewPager = findViewById(R.id.image_pager);
        indicatorTv = findViewById(R.id.image_indicator);
        viewPager.setAdapter(new ImageAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        viewPager.setCurrentItem(position);
        // The indicator is also set directly, since setting the page that is already shown, e.g.
        // 0, selects no new page and fires no listener.
        showIndicator(position);
    }

    private void showIndicator(int position) {
        // A single image shows no page number.
        indicatorTv.setVisibility(urls.size() > 1 ? View.VISIBLE : View.GONE);
        // e.g. the third of five images reads "3/5".
        indicatorTv.setText((position + 1) + "/" + urls.size());
    }

    private class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is the ImageView itself, as instantiateItem returns it.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on any image closes the viewer.
                    finish();
                }
            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (imageSize != null) {
                // override caps the loaded size at imageSize, and fitCenter scales the image to
                // fit within it.
                Glide.with(ImagePagerActivity.this).load(urls.get(position))
                        .override(imageSize.width, imageSize.height).fitCenter().into(imageView);
            } else {
                Glide.with(ImagePagerActivity.this).load(urls.get(position)).into(imageView);
            }
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view that instantiateItem added when the pager drops the page.
            container.removeView((View) object);
        }
    }

    /**
     * Largest width and height an image is shown at.
     */
    public static class ImageSize implements Serializable {
        /**
         * Serializable, so a whole ImageSize can be put into the intent as one extra; ImageAdapter
         * reads these fields directly.
         */
        private final int width;
        private final int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
