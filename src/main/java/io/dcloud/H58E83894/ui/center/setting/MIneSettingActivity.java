/*
 * Builds the settings page. It shows the app version, the cache size and, for a logged-in user,
 * the profile from Account. Two ButterKnife click handlers dispatch each row's tap. Profile edits
 * go through dialogs or an image picker: phone, e-mail and avatar are written to Account, while
 * the nickname only updates its label. The avatar path redraws everything through showUserInfo.
 * Other rows open web pages, launch other apps, clear the cache or open other settings screens.
 * Log-out calls Account.setLogout and closes the page.
 */
package io.dcloud.H58E83894.ui.center.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.caimuhao.rxpicker.RxPicker;
import com.privetix.http.api.HeadUrlUtil;
import com.privetix.http.data.BaseResult;
import com.privetix.http.net.BaseObserver;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.callback.ICallBack;
import io.dcloud.H58E83894.data.user.UserNewData;
import io.dcloud.H58E83894.factory.persistence.Account;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.center.setting.modify.ModifyNickNameDialog;
import io.dcloud.H58E83894.ui.center.setting.modify.ModifyPhoneOrEmailDialog;
import io.dcloud.H58E83894.ui.center.setting.modify.ModifyPwdDialog;
import io.dcloud.H58E83894.ui.center.setting.modify.SignOutDialog;
import io.dcloud.H58E83894.ui.common.DealActivity;
import io.dcloud.H58E83894.ui.common.NewDealActivity;
import io.dcloud.H58E83894.ui.common.update.SimpleUpdateApk;
import io.dcloud.H58E83894.ui.helper.FeedBackHelper;
import io.dcloud.H58E83894.ui.user.suggest.LGWUserFeedBackActivity;
import io.dcloud.H58E83894.utils.GlideUtil;
import io.dcloud.H58E83894.utils.SharedPref;
import io.dcloud.H58E83894.utils.Utils;
import io.dcloud.H58E83894.weiget.CircleImageView;

import java.io.File;

/**
 * Settings: profile, password, font size, customer service, feedback, cache, agreements and
 * log-out.
 */
public class MIneSettingActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.setting_nick_name_tv)
    TextView nickNameTv;
    @BindView(R.id.setting_phone_tv)
    TextView phoneTv;
    @BindView(R.id.setting_email_tv)
    TextView emailTv;
    @BindView(R.id.user_info_container)
    LinearLayout userInfoContainer;
    @BindView(R.id.user_more_container)
    LinearLayout userMoreContainer;
    @BindView(R.id.exit_login)
    TextView exitTxt;
    @BindView(R.id.center_user_img)
    CircleImageView headIv;
    @BindView(R.id.set_modify_pwd_container)
    RelativeLayout pwdContainer;
    @BindView(R.id.current_version)
    TextView currentVersionTv;
    @BindView(R.id.cache_data_size_tv)
    TextView cacheTv;
    @BindView(R.id.title_centertxt)
    TextView titleName;
    @BindView(R.id.tv_suggest)
    TextView tv_suggest;

    /**
     * Kept in a field so the callback can dismiss the dialog. The field is assigned before
     * showDialog, so it is set when the callback runs.
     */
    private ModifyPwdDialog pwdDialog;
    /**
     * Kept in a field for the same reason as pwdDialog: the confirm callback dismisses it through
     * this field.
     */
    private SignOutDialog signOutDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_setting);
        ButterKnife.bind(this);
        titleName.setText("设置");
        currentVersionTv.setText("V" + AppUtils.getAppVersionName());
        // Both calls read only local state, so opening the page makes no network request.
        showCacheSize();
        showUserInfo();
    }

    private void showUserInfo() {
        boolean isLogin = Account.isLogin();
        // A user who is not logged in sees no profile, password or log-out row.
        userInfoContainer.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        pwdContainer.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        exitTxt.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        UserNewData user = Account.getUser();
        // A logged-in state with no stored user keeps the rows visible but leaves their text as
        // the layout sets it.
        if (!isLogin || user == null) {
            return;
        }
        nickNameTv.setText(user.getNickname());
        phoneTv.setText(user.getPhone());
        emailTv.setText(user.getEmail());
        if (TextUtils.isEmpty(user.getImage())) {
            headIv.setImageResource(R.mipmap.ic_portrait);
        } else {
            // The stored image is appended to HeadUrlUtil.TOEFLURL to build the address. An empty
            // value falls back to the bundled portrait instead.
            GlideUtil.loadCircleImage(headIv, HeadUrlUtil.TOEFLURL + user.getImage());
        }
    }

    private void showCacheSize() {
        // Sums the bytes under the app's internal cache directory and formats them with two
        // decimals. For example, 1536 bytes shows as 1.50KB.
        cacheTv.setText(ConvertUtils.byte2FitMemorySize(FileUtils.getLength(getCacheDir()), 2));
    }

    /**
     * ButterKnife attaches this handler to every listed id when bind runs in onCreate, so each id
     * must exist in activity_mine_setting.
     */
    @OnClick({R.id.iv_back, R.id.exit_login, R.id.set_modify_pwd_container, R.id.set_head_container,
            R.id.set_nick_name_container, R.id.set_modify_phone_container, R.id.set_modify_email_container,
            R.id.set_gov_container, R.id.version_check, R.id.setting_font_size, R.id.set_wexin_container,
            R.id.set_tencent_qq_container, R.id.feed_back_container, R.id.cache_data_container,
            R.id.user_account_destroy, R.id.set_suggest})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishWithAnim();
                break;
            case R.id.exit_login:
                signOut();
                break;
            case R.id.set_modify_pwd_container:
                // Changes the password when one is set, otherwise sets a first one.
                pwdDialog = ModifyPwdDialog.getInstance(!TextUtils.isEmpty(Account.getPassword()), new ICallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The callback has no dialog reference of its own, so it dismisses the
                        // dialog through the field.
                        pwdDialog.dismiss();
                        toastShort("密码修改成功");
                    }

                    @Override
                    public void onFail() {
                    }
                });
                pwdDialog.showDialog(getSupportFragmentManager());
                break;
            case R.id.set_head_container:
                changeHead();
                break;
            case R.id.set_nick_name_container:
                ModifyNickNameDialog.getInstance(new ICallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Only the label changes here; this activity writes no nickname to
                        // Account.
                        nickNameTv.setText(s);
                    }

                    @Override
                    public void onFail() {
                    }
                }).showDialog(getSupportFragmentManager());
                break;
            case R.id.set_modify_phone_container:
                modifyPhoneOrEmail(ModifyPhoneOrEmailDialog.TYPE_PHONE);
                break;
            case R.id.set_modify_email_container:
                modifyPhoneOrEmail(ModifyPhoneOrEmailDialog.TYPE_EMAIL);
                break;
            case R.id.set_gov_container:
                DealActivity.startDealActivity(this, "官方网站", HeadUrlUtil.TOEFLURL);
                break;
            case R.id.version_check:
                new SimpleUpdateApk(this).checkVersionUpdate();
                break;
            case R.id.setting_font_size:
                forword(FontSizeSettingActivity.class);
                break;
            case R.id.set_wexin_container:
                // The stored WeChat id is copied to the clipboard before the app is launched, so
                // the user can paste it there.
                Utils.copy(SharedPref.getRegisterWechat(), this);
                toastShort(getString(R.string.str_set_copy_success_wx));
                AppUtils.launchApp("com.tencent.mm");
                break;
            case R.id.set_tencent_qq_container:
                AppUtils.launchApp("com.tencent.mobileqq");
                break;
            case R.id.feed_back_container:
                FeedBackHelper.showDialog("0", getSupportFragmentManager());
                break;
            case R.id.cache_data_container:
                // cleanInternalCache empties the same getCacheDir directory that showCacheSize
                // measures, so the refreshed size reflects the clear.
                CleanUtils.cleanInternalCache();
                showCacheSize();
                toastShort("缓存已清除");
                break;
            case R.id.user_account_destroy:
                // Closing an account goes through customer service.
                DealActivity.startDealActivity(this, "注销账号", HeadUrlUtil.BAI_DU_SHANG_QIAO, DealActivity.TYPE_CONSULT);
                break;
            case R.id.set_suggest:
                forword(LGWUserFeedBackActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * The agreements open in NewDealActivity, a different screen from the DealActivity used for
     * the website and for closing the account.
     */
    @OnClick({R.id.privacy_protocol, R.id.user_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.privacy_protocol:
                NewDealActivity.startDealActivity(this, getString(R.string.str_privacy_protocol), HeadUrlUtil.PRIVACY_PROTOCOL);
                break;
            case R.id.user_protocol:
                NewDealActivity.startDealActivity(this, getString(R.string.str_user_protocol), HeadUrlUtil.USER_PROTOCOL);
                break;
        }
    }

    /**
     * Picks one image and uploads it as the avatar; the new address is stored and shown.
     */
    private void changeHead() {
        // single(true) allows one image. An empty pick is filtered out, so cancelling sends no
        // upload. The first image's file goes to HttpUtil.modifyImage, and the reply's data is the
        // new image path.
        RxPicker.of().single(true).start(this)
                .filter(images -> !images.isEmpty())
                .flatMap(images -> HttpUtil.modifyImage(new File(images.get(0).getPath())))
                .subscribe(new BaseObserver<BaseResult<String>>(this) {
                    @Override
                    protected void onSuccess(BaseResult<String> result) {
                        // A failed reply shows the server's message and leaves the stored photo
                        // and the displayed avatar unchanged.
                        if (!result.isSuccess()) {
                            toastShort(result.getMessage());
                            return;
                        }
                        Account.setPhoto(result.getData());
                        // Re-reads Account in full, so the avatar is reloaded from the newly
                        // stored path.
                        showUserInfo();
                    }
                });
    }

    /**
     * The callback captures type, which decides which Account field and which label receive the
     * confirmed account.
     */
    private void modifyPhoneOrEmail(int type) {
        ModifyPhoneOrEmailDialog.getInstance(type, new ICallBack<String>() {
            @Override
            public void onSuccess(String account) {
                if (type == ModifyPhoneOrEmailDialog.TYPE_PHONE) {
                    Account.setPhone(account);
                    phoneTv.setText(account);
                } else {
                    Account.setEmail(account);
                    emailTv.setText(account);
                }
            }

            @Override
            public void onFail() {
            }
        }).showDialog(getSupportFragmentManager());
    }

    /**
     * Log-out runs only after the dialog confirms. Account.setLogout runs before the page closes,
     * so the stored state is cleared first.
     */
    private void signOut() {
        signOutDialog = SignOutDialog.getInstance(new ICallBack<String>() {
            @Override
            public void onSuccess(String s) {
                signOutDialog.dismiss();
                Account.setLogout();
                finishWithAnim();
            }

            @Override
            public void onFail() {
            }
        });
        signOutDialog.showDialog(getSupportFragmentManager());
    }
}
