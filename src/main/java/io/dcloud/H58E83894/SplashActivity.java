package io.dcloud.H58E83894;

import android.content.Intent;
import android.os.Bundle;

import com.rentarex.www.gre.ui.privacy.PrivateProtocolPop;

import io.dcloud.H58E83894.base.BaseActivity;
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
                // Without consent the app can't be used, so it closes.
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
