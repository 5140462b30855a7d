package io.dcloud.H58E83894.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.persenter.MyBasePresenter;
import io.dcloud.H58E83894.base.view.MyBaseView;
import io.dcloud.H58E83894.factory.persistence.Account;
import io.dcloud.H58E83894.permission.RxPermissions;
import io.dcloud.H58E83894.ui.common.SimpleLoginTipDialog;
import io.dcloud.H58E83894.ui.user.LoginActivity;
import io.dcloud.H58E83894.utils.Utils;
import io.dcloud.H58E83894.weiget.loading.ProgressDialog;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 页面基类。生命周期钩子的顺序：
 * 子类在 onCreate 里 setContentView，此时自动做 ButterKnife 绑定，随后调用 getArgs（读参数时控件已可用）；
 * 没有 setContentView 的页面在 onPostCreate 里补调 getArgs。onCreate 全部结束后（onPostCreate）依次
 * initData、initView、asyncUiInfo。
 */
public class BaseActivity extends AppCompatActivity implements MyBaseView {

    /**
     * 打开与关闭页面时的动画
     */
    public enum AnimType {
        /**
         * 从右侧滑入，向右侧滑出
         */
        ANIM_TYPE_RIGHT_IN,
        /**
         * 从底部升起，向底部落下
         */
        ANIM_TYPE_UP_IN
    }

    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;
    protected RxPermissions mRxPermissions;
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private final List<MyBasePresenter> mPresenters = new ArrayList<>();
    private ProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mRxPermissions = new RxPermissions(this);
        overrideEnterAnim();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        readArgsOnce();
        initData();
        initView();
        asyncUiInfo();
    }

    /**
     * 读取启动参数（Intent 里的值），在 setContentView 绑定控件之后调用
     */
    protected void getArgs() {
    }

    /**
     * 页面内容设好之后、initView 之前调用
     */
    protected void initData() {
    }

    /**
     * 初始化控件，此时布局已设好并完成绑定
     */
    protected void initView() {
    }

    /**
     * initView 之后调用，用来发起页面的首个请求
     */
    protected void asyncUiInfo() {
    }

    /**
     * 返回键和标题栏返回都先问这里；返回 true 表示已自行处理，页面不关闭
     */
    protected boolean preBackExitPage() {
        return false;
    }

    public AnimType getAnimType() {
        return AnimType.ANIM_TYPE_RIGHT_IN;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
        readArgsOnce();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        readArgsOnce();
    }

    private boolean argsRead;

    private void readArgsOnce() {
        if (!argsRead) {
            argsRead = true;
            getArgs();
        }
    }

    /**
     * 标题栏返回按钮（布局里 android:onClick="leftBack"）
     */
    public void leftBack(View view) {
        if (!preBackExitPage()) {
            finishWithAnim();
        }
    }

    @Override
    public void onBackPressed() {
        if (preBackExitPage()) {
            return;
        }
        super.onBackPressed();
        overrideExitAnim();
    }

    public void finishWithAnim() {
        finish();
        overrideExitAnim();
    }

    private void overrideEnterAnim() {
        if (getAnimType() == AnimType.ANIM_TYPE_UP_IN) {
            overridePendingTransition(R.anim.base_slide_in_bottom, R.anim.base_stay);
        } else {
            overridePendingTransition(R.anim.base_slide_in_right, R.anim.base_stay);
        }
    }

    private void overrideExitAnim() {
        if (getAnimType() == AnimType.ANIM_TYPE_UP_IN) {
            overridePendingTransition(R.anim.base_stay, R.anim.base_slide_out_bottom);
        } else {
            overridePendingTransition(R.anim.base_stay, R.anim.base_slide_out_right);
        }
    }

    /**
     * 设置 presenter，并把本页面交给它做 view；presenter 跟随本页面的 resume、pause、destroy 和页面结果
     */
    protected void setPresenter(MyBasePresenter... presenters) {
        List<MyBasePresenter> list = Arrays.asList(presenters);
        for (MyBasePresenter presenter : list) {
            presenter.onCreate(this, this);
        }
        mPresenters.addAll(list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (MyBasePresenter presenter : mPresenters) {
            presenter.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (MyBasePresenter presenter : mPresenters) {
            presenter.onPause();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (MyBasePresenter presenter : mPresenters) {
            presenter.result(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        mCompositeDisposable.dispose();
        for (MyBasePresenter presenter : mPresenters) {
            presenter.onDestroy();
        }
        mPresenters.clear();
        super.onDestroy();
    }

    /**
     * 跟随页面销毁而取消的订阅
     */
    protected void addToCompositeDis(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    /**
     * 未登录时打开登录页并返回 true；已登录返回 false
     */
    public boolean needLogin() {
        if (Account.isLogin()) {
            return false;
        }
        forword(LoginActivity.class);
        return true;
    }

    public void forword(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * 内容延伸到状态栏下面，状态栏透明；页面自己按 StatusBarUtil.getStatusBarHeight 留出顶部空间
     */
    public void setFullScreen() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 输入框去掉首尾空白后的文字
     */
    protected String getEditText(EditText editText) {
        return editText.getText().toString().trim();
    }

    protected void initRecycler(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * 服务器返回码是否表示成功
     */
    protected boolean getHttpResSuc(int code) {
        return Utils.getHttpMsgSu(code);
    }

    public void toastShort(String msg) {
        Utils.toastShort(this, msg);
    }

    public void toastShort(int resId) {
        Utils.toastShort(this, getString(resId));
    }

    @Override
    public void showToast(String content) {
        hideLoading();
        Utils.toastShort(this, content);
    }

    @Override
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this, true);
        }
        mLoadingDialog.showProgressDialog();
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null) {
            ProgressDialog dialog = mLoadingDialog;
            mLoadingDialog = null;
            dialog.dismissProgressDialog();
        }
    }

    @Override
    public void close() {
        finishWithAnim();
    }

    /**
     * 提示登录
     */
    @Override
    public void showLoginPop() {
        new SimpleLoginTipDialog().showDialog(getSupportFragmentManager());
    }
}
