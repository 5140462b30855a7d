/*
 * Shows the activity_measure_phone_auth layout and binds its back image, account and code inputs
 * and two tappable labels through ButterKnife. Taps on the two labels reach one shared handler,
 * which tells them apart by view id.
 */
package io.dcloud.H58E83894.ui.make.measure.language.result;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;

public class PhoneAuthActivity extends BaseActivity {

    @BindView(R.id.retrieve_left_back)
    ImageView retrieveLeftBack;
    @BindView(R.id.retrieve_input_account)
    EditText retrieveInputAccount;
    @BindView(R.id.retrieve_input_auth_code)
    EditText retrieveInputAuthCode;
    @BindView(R.id.retrieve_auth_code)
    TextView retrieveAuthCode;
    @BindView(R.id.retrieve_sure)
    TextView retrieveSure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measure_phone_auth);
        // Binding must come after setContentView, because the lookup searches the window's decor
        // view and throws when a required view is not there yet.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.retrieve_auth_code, R.id.retrieve_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.retrieve_auth_code:
                break;
            case R.id.retrieve_sure:
                break;
        }
    }
}
