package io.dcloud.H58E83894.base;

import android.app.Activity;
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
 * Base of the screens. Order of the hooks: a subclass calls setContentView in onCreate, which
 * binds ButterKnife and then calls getArgs, so the views are ready when the arguments are read.
 * A screen without setContentView gets getArgs in onPostCreate. Once onCreate has finished
 * (onPostCreate), initData, initView and asyncUiInfo run in that order.
 */
public class BaseActivity extends AppCompatActivity implements MyBaseView {

    /**
     * The animation used when a screen opens and closes.
     */
    public enum AnimType {
        /**
         * Slides in from the right and out to the right.
         */
        ANIM_TYPE_RIGHT_IN,
        /**
         * Rises from the bottom and drops back down.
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
     * Reads the Intent's extras; called after setContentView has bound the views.
     */
    protected void getArgs() {
    }

    /**
     * Called once the content is set, before initView.
     */
    protected void initData() {
    }

    /**
     * Sets up the views; the layout is set and bound by then.
     */
    protected void initView() {
    }

    /**
     * Called after initView to send the screen's first request.
     */
    protected void asyncUiInfo() {
    }

    /**
     * Both the back key and the title bar's back button ask here first; true means the screen
     * handled it itself and stays open.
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
     * The title bar's back button (android:onClick="leftBack" in the layouts).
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
     * Attaches the presenters with this screen as their view; they follow its resume, pause,
     * destroy and activity results.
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
     * Keeps a subscription that is disposed when the screen is destroyed.
     */
    protected void addToCompositeDis(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    /**
     * Opens the login screen and returns true when no one is logged in; returns false otherwise.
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
     * From outside an activity (a push opened) a screen starts in a new task.
     */
    public static void newTaskOutside(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }

    /**
     * Lays the content under a transparent status bar; the screen leaves room at its top itself,
     * by StatusBarUtil.getStatusBarHeight.
     */
    public void setFullScreen() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    protected String getEditText(EditText editText) {
        return editText.getText().toString().trim();
    }

    protected void initRecycler(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Whether a server reply code means success.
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

    @Override
    public void showLoginPop() {
        new SimpleLoginTipDialog().showDialog(getSupportFragmentManager());
    }
}
