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
 * Base of the fragments. getArgs runs in onCreate; onCreateView builds the root view mRootView
 * with onCreateViewInit and binds ButterKnife. Each new root view gets initWhenRootViewNull once
 * in onViewCreated, when getView() already works. When the view is destroyed mRootView is
 * cleared, so the next creation builds it again.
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
     * Reads the values in getArguments().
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
     * Called once after each new root view is built, to set up the views.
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
     * Keeps a subscription that is disposed when the fragment is destroyed.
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
