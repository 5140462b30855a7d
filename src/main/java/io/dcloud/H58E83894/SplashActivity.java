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
 * 启动页：首次启动须同意用户协议与隐私政策后才能进入首页
 */
public class SplashActivity extends BaseActivity {
    private String pushData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        pushData = getIntent().getStringExtra("pushData");
        // 记一次启动，够次数时首页请用户评分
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
                // 不同意则不能使用，直接退出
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
