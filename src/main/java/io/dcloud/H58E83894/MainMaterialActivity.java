/*
 * Full-screen prompt that shows a contact account for getting study materials and lets the user
 * copy that account or cancel. Both buttons clear the stored flag for the register reward dialog
 * and close the screen. Only the submit path sets showAddWechat, which makes onDestroy post an
 * RxBus event so another screen can follow up once this one is gone.
 */
package io.dcloud.H58E83894;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.factory.persistence.Account;
import io.dcloud.H58E83894.utils.RxBus;
import io.dcloud.H58E83894.utils.SharedPref;
import io.dcloud.H58E83894.utils.Utils;

public class MainMaterialActivity extends BaseActivity {
    @BindView(R.id.tv_last_txt)
    TextView tvLastTxt;

    public static void start(Context context) {
        Intent intent = new Intent(context, MainMaterialActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied again on every resume so full-screen mode comes back after the user returns from
        // another app.
        setFullScreen();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_material_layout);
        ButterKnife.bind(this);
        // Logged-in users see the account stored in SharedPref; everyone else sees a fixed
        // account.
        if (Account.isLogin()) {
            tvLastTxt.setText("我是托福资料君（微信号：" + SharedPref.getRegisterWechat() + "），点击下方“添加资料君”，添加我的微信，为您发放托福资料，助您效率倍增。");
        } else {
            tvLastTxt.setText("我是托福资料君（微信号：：example_wechat_a），点击下方“添加资料君”，添加我的微信，为您发放托福资料，助您效率倍增。");
        }
    }

    /**
     * Read in onDestroy. False means the screen was cancelled or closed some other way, so no
     * event is posted.
     */
    private boolean showAddWechat = false;

    @OnClick({R.id.iv_cancel, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                SharedPref.setIsShowRegisterRewardDialog(false);
                finishWithAnim();
                break;
            case R.id.tv_submit:
                if (Account.isLogin()) {
                    Utils.copy(Account.getUser().getWeChat(), this);
                } else {
                    Utils.copy("example_wechat_b", this);
                }
                showAddWechat = true;
                SharedPref.setIsShowRegisterRewardDialog(false);
                finishWithAnim();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (showAddWechat)
            RxBus.get().post("NOTIFY_MAIN_SHOW_WECHAT_DIA", true);
        super.onDestroy();
    }

    private void openWechat() {
        try {
            Intent intent = new Intent();
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (Exception e) {
            toastShort("没有安装微信");
        }
    }
}
