/*
 * Base fragment that holds the root view a subclass sets in onCreateFragment, a list of
 * presenters, and a lazily made loading dialog. It turns platform lifecycle callbacks into resume
 * and pause hooks that skip repeats; which callbacks count depends on the mode given to
 * setShowMode. It also carries shared login, registration and verification-code flows. Each flow
 * shows the loading dialog, calls a helper with a callback, and on success goes through loginOk,
 * which routes to nickname editing, the research screen or the main screen. setPresenter must run
 * before presenters receive lifecycle calls, and onDestroyView destroys them along with the root
 * view.
 */
package io.dcloud.H58E83894.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.H58E83894.MainActivity;
import io.dcloud.H58E83894.base.persenter.MyBasePresenter;
import io.dcloud.H58E83894.base.view.MyBaseView;
import io.dcloud.H58E83894.callback.ICallBack;
import io.dcloud.H58E83894.data.user.UserNewData;
import io.dcloud.H58E83894.factory.data.DataSource;
import io.dcloud.H58E83894.factory.persistence.Account;
import io.dcloud.H58E83894.factory.presenter.LoginHelper;
import io.dcloud.H58E83894.factory.presenter.RegisterHelper;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.information.ResearchActivity;
import io.dcloud.H58E83894.ui.user.AlreadyRegisterTipDialog;
import io.dcloud.H58E83894.ui.user.LoginActivity;
import io.dcloud.H58E83894.ui.user.modify.ModifyNickActivity;
import io.dcloud.H58E83894.utils.RxBus;
import io.dcloud.H58E83894.utils.SharedPref;
import io.dcloud.H58E83894.utils.Utils;
import io.dcloud.H58E83894.weiget.loading.ProgressDialog;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseCoreFragment
        extends BaseFragment
        implements MyBaseView {

    /**
     * Modes decide which callbacks forward to _onPause and _onResume: onPause, onHiddenChanged,
     * setUserVisibleHint and onViewCreated each check mMode.
     */
    public static final int MODE_VIEWPAGER = 0x00, MODE_FRAGMENT_MANAGER = 0x01, MODE_NORMAL = 0x02;
    /**
     * Values held in mNowStatus; its start value of -1 lets both the first resume and the first
     * pause pass the repeat check.
     */
    public static final int STATUS_PAUSE = 0x00, STATUS_RESUME = 0x01;
    /**
     * Set only through setContentView and cleared in onDestroyView; findViewById needs it to be
     * non-null.
     */
    private View finalRoot;
    protected ProgressDialog mLoadingDialog;

    /**
     * Starts empty so the lifecycle loops do nothing until setPresenter replaces it.
     */
    protected List<MyBasePresenter> mPresenter = new ArrayList<>();
    protected final String TAG = getClass().getName();
    private boolean titleNeedFitWindow = true;
    /**
     * Stays -1 until setShowMode; in that state onPause never reaches _onPause, while onResume
     * still calls _onResume.
     */
    private int mMode = -1;
    private int mNowStatus = -1;
    /**
     * Makes _onFirstVisible_ run once per instance; onDestroyView does not reset it.
     */
    private boolean firstVisiable = true;
    private boolean firstResume = true, firstPause = true;

    public BaseCoreFragment() {
        // Giving every instance an empty Bundle lets addParams call getArguments without a null
        // check.
        setArguments(new Bundle());
    }

    @Override
    protected View onCreateViewInit(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The subclass must call setContentView inside onCreateFragment, otherwise null is
        // returned and the fragment has no view.
        onCreateFragment(savedInstanceState);
        if (finalRoot == null) {
            return null;
        }
        // A clickable root consumes touches, so they do not fall through to views beneath this
        // fragment.
        finalRoot.setClickable(true);
        return finalRoot;
    }


    //创建前的准备
    protected abstract void onCreateFragment(Bundle savedInstanceState);

    //设置当前fragment的根布局
    protected View setContentView(View view) {
        this.finalRoot = view;
        return finalRoot;
    }

    protected View setContentView(int viewId) {
        // Inflated with no parent, so the layout's root layout params are not resolved against a
        // container.
        return setContentView(LayoutInflater.from(getContext()).inflate(viewId, null, false));
    }


    /**
     * 给Fragment 设置数据
     *
     * @param key
     * @param obj
     */
    public void addParams(String key, Object obj) {
        // Branch order matters: a String is Serializable and is stored by the first branch. Only
        // values that are neither Serializable nor Parcelable reach the cast; null is stored as a
        // null string, and any other type throws ClassCastException. Example: addParams("mode", 1)
        // stores an Integer through putSerializable.
        if (obj instanceof Serializable) {
            getArguments().putSerializable(key, (Serializable) obj);
        } else if (obj instanceof Parcelable) {
            getArguments().putParcelable(key, (Parcelable) obj);
        } else {
            getArguments().putString(key, (String) obj);
        }
    }

    /**
     * On success the user comes from Account.getUser(), not from the callback payload; the loading
     * dialog is hidden on both outcomes.
     */
    public void loginByAccount(String account, String password) {
        showLoading();
        LoginHelper.loginAccount(account, password, new DataSource.Callback() {
            @Override
            public void onDataNotAvailable(int strRes) {
                hideLoading();
            }

            @Override
            public void onDataLoaded(Object o) {
                hideLoading();
                loginOk(Account.getUser());
            }


        });
    }

    /**
     * Same flow as loginByAccount, but through the phone login helper.
     */
    public void loginByPhone(String account, String password) {
        showLoading();
        LoginHelper.LoginPhone(account, password, new DataSource.Callback() {
            @Override
            public void onDataNotAvailable(int strRes) {
                hideLoading();

            }

            @Override
            public void onDataLoaded(Object o) {
                hideLoading();
                loginOk(Account.getUser());
            }


        });


    }

    /**
     * The "login_info" event is posted as soon as routing starts, before the user-detail request
     * finishes.
     */
    protected void loginOk(UserNewData account) {
        SharedPref.setIsAgreeProtocol(true);
        RxBus.get().post("AGREE_PROTOCOL",true);
        // showToast also dismisses any loading dialog.
        showToast("登录成功");
        Log.i("测试-登录成功监测昵称",account.getNickname());
        if (TextUtils.isEmpty(account.getNickname())){
            forword(ModifyNickActivity.class);
            getActivity().finish();
        }else {
            HttpUtil.getUserDetailInfo()
                    .subscribe(new Consumer<UserNewData>() {
                        @Override
                        public void accept(UserNewData userNewData) throws Exception {
                            // The detail request answers asynchronously, so the fragment may have
                            // lost its activity by then; returning early avoids calling finish on
                            // null.
                            if (getActivity() == null) {
                                return;
                            }
                            Log.i("检查","检查是否有信息");
                            // Only a research value of 1 goes to MainActivity; any other value
                            // sends the user to ResearchActivity.
                            if (userNewData.getResearch()==1){
                                Log.i("检查成功","填写过");
                                forword(MainActivity.class);
                                getActivity().finish();
                            }else {
                                Log.i("检查失败","没填写过");
                                forword(ResearchActivity.class);
                                getActivity().finish();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A failed detail request is only logged, and the user stays on the
                            // current screen.
                            Log.e(TAG, "getUserDetailInfo failed", throwable);
                        }
                    });
        }
        RxBus.get().post("login_info",true);
    }



    public void getCode(String account, String type,Boolean isPhone) {
        // isPhone is unboxed here, so a null argument throws NullPointerException.
        if (isPhone){
            LoginHelper.getCode(account, type, new DataSource.Callback() {
                @Override
                public void onDataNotAvailable(int strRes) {
                    // On phone-code failure the dialog is shown; only a true result sends the user
                    // to LoginActivity and closes this activity.
                    AlreadyRegisterTipDialog.Companion.getInstance(new ICallBack<Boolean>() {
                        @Override
                        public void onSuccess(Boolean data) {
                            if (data){
                                forword(LoginActivity.class);
                                getActivity().finish();
                            }
                        }

                        @Override
                        public void onFail() {

                        }
                    }).showDialog(getActivity().getSupportFragmentManager());
                }

                @Override
                public void onDataLoaded(Object o) {
                    // On success the account is broadcast under "RX_JUMP_CODE" for whichever
                    // screen enters the code.
                    RxBus.get().post("RX_JUMP_CODE",account);
                }
            });
        }else {
            // The email path ignores both outcomes and shows no loading dialog.
            LoginHelper.getEmailCode(account, type, new DataSource.Callback() {
                @Override
                public void onDataNotAvailable(int strRes) {

                }

                @Override
                public void onDataLoaded(Object o) {

                }
            });
        }

    }


    public void register(String account, String password) {
        showLoading();
        RegisterHelper.register(account, password, new DataSource.Callback() {
            @Override
            public void onDataNotAvailable(int strRes) {
                hideLoading();
            }

            @Override
            public void onDataLoaded(Object strRes) {
                hideLoading();
                loginOk(Account.getUser());
            }

        });
    }

    public void register(String account, String password,String code) {
        showLoading();
        // registerEmail takes the code before the password, unlike this method's parameter order.
        RegisterHelper.registerEmail(account, code,password, new DataSource.Callback() {
            @Override
            public void onDataNotAvailable(int strRes) {
                hideLoading();
            }

            @Override
            public void onDataLoaded(Object strRes) {
                hideLoading();
                loginOk(Account.getUser());
            }

        });
    }

    @Override
    public void close() {

    }

    @Override
    public void showLoginPop() {

    }

    /**
     * Returns the fragment's Context, not an Activity instance.
     */
    public Context getBaseActivity() {
        return getContext();
    }

    /**
     * 恢复显示时的回调
     */
    protected void _onResume_() {

    }

    /**
     * 暂停时的回调
     */
    protected void _onPause_() {

    }

    /**
     * 设置presenter并初始化
     *
     * @param presenters
     */

    protected void setPresenter(MyBasePresenter... presenters) {
        // Replaces the whole list with a fixed-size list backed by the varargs array; each
        // presenter gets onCreate with this fragment as its view.
        mPresenter = Arrays.asList(presenters);
        for (MyBasePresenter presenter : mPresenter) {
            presenter.onCreate(getContext(), this);
        }
    }


    @Override
    public final void onPause() {
        super.onPause();
        if (mMode == MODE_VIEWPAGER || mMode == MODE_NORMAL) {
            _onPause();
        }
        if (mMode == MODE_FRAGMENT_MANAGER) {
            if (!isHidden()) {
                _onPause();
            }
        }

    }

    @Override
    public final void onResume() {
        // Forwards regardless of mode or visibility hint; _onResume's status check drops a repeat.
        super.onResume();
        _onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only FRAGMENT_MANAGER mode reacts. Hiding pauses only a resumed fragment, and showing
        // resumes even while the fragment is not resumed.
        if (mMode == MODE_FRAGMENT_MANAGER) {
            if (!hidden) {
                _onResume();
            } else if (isResumed())
                _onPause();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A null context means the fragment is not attached yet; in that case onViewCreated
        // handles the page that starts out visible.
        if (mMode == MODE_VIEWPAGER && getContext() != null) {
            if (isVisibleToUser && mMode == MODE_VIEWPAGER) {
                _onResume();
            } else if (!isVisibleToUser && mMode == MODE_VIEWPAGER) {
                _onPause();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Presenters are destroyed with the view, and the root reference is dropped so the view
        // can be released.
        for (MyBasePresenter presenter : mPresenter) {
            presenter.onDestroy();
        }
        finalRoot = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // In VIEWPAGER mode, a page whose hint is already visible when its view is created resumes
        // at once.
        if (mMode == MODE_VIEWPAGER) {
            if (getUserVisibleHint()) {
                _onResume();
            }
        }
    }

    private void _onPause() {
        // Repeat pauses are ignored. Example: onHiddenChanged(true) sets STATUS_PAUSE, so a later
        // onPause passes straight through.
        if (mNowStatus != STATUS_PAUSE) {
            mNowStatus = STATUS_PAUSE;
            _onPause_();
            for (MyBasePresenter presenter : mPresenter) {
                presenter.onPause();
            }
        }
    }

    private void _onResume() {
        // _onResume_ runs on every call, repeats included, while the first-visible hook and
        // presenter resumes run only on a real transition. Example: onResume followed by
        // setUserVisibleHint(true) calls _onResume_ twice but presenter.onResume once.
        _onResume_();
        if (mNowStatus != STATUS_RESUME) {
            mNowStatus = STATUS_RESUME;
            if (firstVisiable) {
                firstVisiable = false;
                _onFirstVisible_();
            }
            for (MyBasePresenter presenter : mPresenter) {
                presenter.onResume();
            }
        }
    }



    /**
     * 第一次显示时的操作
     */
    protected void _onFirstVisible_() {

    }

    public final View findViewById(int id) {
        // Valid only between setContentView and onDestroyView.
        return finalRoot.findViewById(id);
    }

    public void setShowMode(int mode) {
        mMode = mode;
        // The mode is kept in the field and also stored in the arguments under "mode", as a
        // Serializable Integer.
        addParams("mode", mode);


    }

    @Override
    public void showToast(String msg) {
        hideLoadingDialog();
        Utils.toastShort(getContext(), msg);
    }

    @Override
    public void showLoading() {
        // Created on demand; hideLoadingDialog clears the field, so a show after a hide builds a
        // new dialog.
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(getContext(), true);
        }
        mLoadingDialog.showProgressDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();

    }

    protected void hideLoadingDialog() {
        if (this.mLoadingDialog != null) {
            ProgressDialog progressDialog = this.mLoadingDialog;
            // The field is cleared before dismissing, so any later hide finds null and does
            // nothing.
            this.mLoadingDialog = null;
            progressDialog.dismissProgressDialog();
        }
    }
}
