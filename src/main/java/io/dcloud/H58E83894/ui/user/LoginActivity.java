/*
 * Login screen with two tabs in a ViewPager: account login and phone login fragments, with tab
 * titles from login_tab_arr. A LoginPresenter is attached; failures are shown as a toast, and the
 * success callbacks do nothing here. The close button is pushed down by the status bar height and
 * finishes the screen.
 */
package io.dcloud.H58E83894.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.base.adapter.TabPagerAdapter;
import io.dcloud.H58E83894.data.user.UserNewData;
import io.dcloud.H58E83894.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:登录页面
 */
public class LoginActivity extends BaseActivity implements LoginConstruct.View {

    /**
     * Filled in getPagerAdapter; getItem returns by position, so the fragment order must match the
     * order of the tab title array.
     */
    private List<Fragment> list;

    @BindView(R.id.exit_no_login)
    ImageView exitNoLogin;
    @BindView(R.id.tbl_login_type)
    TabLayout tblLoginType;
    @BindView(R.id.vp_login)
    ViewPager vpLogin;
    private LoginPresenter loginPresenter;
    private String account;
    private String psw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_login_layout);
        ButterKnife.bind(this);
        initViewPager();
        // 创建Presenter
        loginPresenter = new LoginPresenter();
        setPresenter(loginPresenter);

        // Changes the existing layout params in place so the close button sits below the status
        // bar.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) exitNoLogin.getLayoutParams();
        layoutParams.setMargins(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
    }

    private void initViewPager() {
        vpLogin.setAdapter(getPagerAdapter());
        tblLoginType.setupWithViewPager(vpLogin);
        tblLoginType.setTabMode(TabLayout.MODE_FIXED);
        tblLoginType.setTabGravity(TabLayout.GRAVITY_CENTER);
    }

    @OnClick(R.id.exit_no_login)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.exit_no_login) {
            finishWithAnim();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Full-screen mode is applied again on every resume.
        setFullScreen();
    }

    @Override
    public void loginOk(UserNewData data) {
    }

    @Override
    public void registerOk() {

    }

    @Override
    public void fail(int errrCode, String message) {
        // errrCode is ignored; only the message is shown.
        showToast(message);
    }

    public PagerAdapter getPagerAdapter() {
        // Each call creates new fragment instances; initViewPager calls it once.
        list = new ArrayList<>();
        list.add(new LoginByAccountFragment());
        list.add(new LoginByPhoneFragment());

        return new TabPagerAdapter(getSupportFragmentManager(), getResources()
                .getStringArray(R.array.login_tab_arr)) {
            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }
        };
    }
}
