/*
 * Shows the server's advert image with a countdown button, then moves on to MainActivity with the
 * push data it was started with. The RxHelper countdown updates the button label on each tick and
 * calls toMain at zero, and a tap on the image or the button calls toMain too. toMain acts only
 * once, so a tap that races the last tick opens just one MainActivity.
 */
package io.dcloud.H58E83894;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privetix.http.api.HeadUrlUtil;

import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.ui.common.DealActivity;
import io.dcloud.H58E83894.utils.GlideUtil;
import io.dcloud.H58E83894.utils.RxHelper;
import io.reactivex.disposables.Disposable;

/**
 * The start-up advert. The home screen opens when the countdown ends or on "跳过"; a tap on the
 * picture opens the advert's link.
 */
public class AdvertisingActivity extends BaseActivity {
    /**
     * Length of the countdown in seconds, and also the first number shown on the button.
     */
    private static final int COUNT_DOWN = 3;

    @BindView(R.id.advertising_img)
    ImageView adImg;
    @BindView(R.id.advertising_counter_down)
    TextView counterDownTv;

    private String image;
    private String url;
    private Disposable countDown;
    /**
     * Set by the first toMain call, so any later call returns at once.
     */
    private boolean isLeft;

    /**
     * pushData, the push that opened the app, is handed on to Main.
     */
    public static void start(Context context, String image, String url, String pushData) {
        Intent intent = new Intent(context, AdvertisingActivity.class);
        intent.putExtra("image", image);
        intent.putExtra("url", url);
        intent.putExtra("pushData", pushData);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertising);
        ButterKnife.bind(this);
        image = getIntent().getStringExtra("image");
        url = getIntent().getStringExtra("url");
        // The image path from the server is appended to the host in HeadUrlUtil.TOEFLURL.
        GlideUtil.load(HeadUrlUtil.TOEFLURL + image, adImg);
        counterDownTv.setText("跳过 " + COUNT_DOWN);
        // A tick of 0 leaves the screen; any other tick shows its number, e.g. 2 gives "跳过 2".
        countDown = RxHelper.countDown(COUNT_DOWN).subscribe(second -> {
            if (second == 0) {
                toMain();
            } else {
                counterDownTv.setText("跳过 " + second);
            }
        });
    }

    @OnClick({R.id.advertising_img, R.id.advertising_counter_down})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.advertising_img:
                // An image without a link ignores taps; otherwise MainActivity is started first,
                // so the link's page, started next, opens on top of it.
                if (!TextUtils.isEmpty(url)) {
                    toMain();
                    DealActivity.startDealActivity(this, "", url);
                }
                break;
            case R.id.advertising_counter_down:
                toMain();
                break;
        }
    }

    private void toMain() {
        if (isLeft) {
            return;
        }
        isLeft = true;
        if (countDown != null) {
            countDown.dispose();
        }
        startActivity(new Intent(this, MainActivity.class).putExtra("pushData", getIntent().getStringExtra("pushData")));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Also stops the ticks when the screen closes another way, e.g. by the back key before the
        // countdown ends.
        if (countDown != null) {
            countDown.dispose();
        }
        super.onDestroy();
    }
}
