package io.dcloud.H58E83894.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import io.dcloud.H58E83894.factory.persistence.Account;
import io.dcloud.H58E83894.permission.RxPermissions;
import io.dcloud.H58E83894.ui.user.LoginActivity;
import io.dcloud.H58E83894.utils.Utils;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Fragment 基类。onCreate 时 getArgs；onCreateView 时由 onCreateViewInit 建出根布局 mRootView 并做
 * ButterKnife 绑定；每次新建的根布局在 onViewCreated 时（此时 getView() 已可用）先走一次
 * initWhenRootViewNull。视图销毁时 mRootView 清空，下次重新创建。
 */
public abstract class BaseFragment extends Fragment {

    protected View mRootView;
    protected RxPermissions mRxPermissions;
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private boolean mRootViewNew;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            mRxPermissions = new RxPermissions((Activity) context);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    /**
     * 读取 getArguments() 里的参数
     */
    protected void getArgs() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = onCreateViewInit(inflater, container, savedInstanceState);
            if (mRootView != null) {
                ButterKnife.bind(this, mRootView);
                mRootViewNew = true;
            }
        }
        return mRootView;
    }

    /**
     * 建出本页的根布局
     */
    protected abstract View onCreateViewInit(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mRootViewNew) {
            mRootViewNew = false;
            initWhenRootViewNull(savedInstanceState);
        }
    }

    /**
     * 根布局新建之后调用一次，用来初始化控件
     */
    protected void initWhenRootViewNull(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mRootView = null;
        mRootViewNew = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCompositeDisposable.dispose();
    }

    /**
     * 跟随 Fragment 销毁而取消的订阅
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
        startActivity(new Intent(getActivity(), clazz));
    }

    public void toastShort(String msg) {
        Utils.toastShort(getContext(), msg);
    }

    public void toastShort(int resId) {
        if (getContext() != null) {
            Utils.toastShort(getContext(), getString(resId));
        }
    }

    protected void initRecycler(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }
}
