package io.dcloud.H58E83894;

import android.content.Intent;
import android.os.Bundle;

import com.rentarex.www.gre.ui.privacy.PrivateProtocolPop;

import io.dcloud.H58E83894.base.BaseActivity;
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
            toMain();
        } else {
            showProtocol();
        }
    }

    private void showProtocol() {
        new PrivateProtocolPop(this, new DialogClickListener() {
            @Override
            public void clickTrue() {
                SharedPref.setIsAgreeProtocol(true);
                toMain();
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

    private void toMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("pushData", pushData);
        startActivity(intent);
        finish();
    }
}
