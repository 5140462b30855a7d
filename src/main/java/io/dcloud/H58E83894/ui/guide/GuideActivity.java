/*
 * Guide screen that pages through the GUIDE_IMAGES pictures in a ViewPager, one GuideDetailPager
 * fragment per image. A page listener switches the button to the last-page label only while the
 * last index is selected. A tap on the button starts MainActivity and finishes this screen, so
 * back does not return to the guide.
 */
package io.dcloud.H58E83894.ui.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H58E83894.MainActivity;
import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.base.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Guide pages on first start. The button reads "跳过", or "立即体验" on the last page; a tap opens
 * the home screen.
 */
public class GuideActivity extends BaseActivity {
    /**
     * Adding or removing an image changes both the page count and which page counts as last,
     * because the listener compares against length - 1.
     */
    private static final int[] GUIDE_IMAGES = {R.drawable.guide_page_1, R.drawable.guide_page_2, R.drawable.guide_page_3};

    @BindView(R.id.guide_viwepager)
    ViewPager mViewPager;
    @BindView(R.id.guide_jump_tv)
    TextView jumpTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        List<Fragment> pages = new ArrayList<>();
        for (int image : GUIDE_IMAGES) {
            pages.add(GuideDetailPager.getInstance(image));
        }
        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), pages));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                jumpTv.setText(position == GUIDE_IMAGES.length - 1 ? "立即体验" : "跳过");
            }
        });
        // Set here by hand because onPageSelected does not fire for the first page shown.
        jumpTv.setText("跳过");
    }

    @OnClick(R.id.guide_jump_tv)
    public void onClick(View view) {
        // The push that opened the app is handed on to Main.
        startActivity(new Intent(this, MainActivity.class).putExtra("pushData", getIntent().getStringExtra("pushData")));
        finish();
    }
}
