package io.dcloud.H58E83894;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.privetix.http.data.BaseResult;
import com.rentarex.www.gre.ui.privacy.PrivateProtocolPop;

import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.base.rx.AweSomeSubscriber;
import io.dcloud.H58E83894.data.AdvertisingData;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.guide.GuideActivity;
import io.dcloud.H58E83894.ui.privacy.DialogClickListener;
import io.dcloud.H58E83894.utils.AppGoopCommentHelp;
import io.dcloud.H58E83894.utils.SharedPref;

/**
 * The launch screen. On the first start the user must accept the user agreement and privacy
 * policy before the home screen opens.
 */
public class SplashActivity extends BaseActivity {
    private String pushData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        pushData = getIntent().getStringExtra("pushData");
        // Counts this start; after enough starts the home screen asks the user for a rating.
        AppGoopCommentHelp.addShowGoodMark();
        if (SharedPref.getIsAgreeProtocol()) {
            getAd();
        } else {
            showProtocol();
        }
    }

    private void showProtocol() {
        new PrivateProtocolPop(this, new DialogClickListener() {
            @Override
            public void clickTrue() {
                SharedPref.setIsAgreeProtocol(true);
                startActivity(new Intent(SplashActivity.this, GuideActivity.class).putExtra("pushData", pushData));
                finish();
            }

            @Override
            public void clickFalse() {
                // Without consent the app can't be used, so it closes.
                finish();
            }

            @Override
            public void clickBrowser() {
            }
        }).showPop();
    }

    /**
     * The server's splash ad shows first when it has an image; without one, or when the request
     * fails, the start goes on to Main.
     */
    private void getAd() {
        addToCompositeDis(HttpUtil.getAd().subscribeWith(new AweSomeSubscriber<BaseResult<AdvertisingData>>() {
            @Override
            public void _onNext(BaseResult<AdvertisingData> result) {
                AdvertisingData ad = result.getData();
                if (ad == null || TextUtils.isEmpty(ad.getImage())) {
                    toMain();
                    return;
                }
                AdvertisingActivity.start(SplashActivity.this, ad.getImage(), ad.getUrl(), pushData);
                finish();
            }

            @Override
            public void _onError(int code, String msg) {
                toMain();
            }
        }));
    }

    private void toMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("pushData", pushData);
        startActivity(intent);
        finish();
    }
}
