/*
 * Base fragment that splits the lifecycle into hook methods for subclasses. Arguments go to
 * initArgs on attach, and each new view is inflated from getContentLayoutId and passed to
 * initBefore and then initWidget. Once the view exists, onFirstInit runs once per instance, while
 * initData runs on every view creation. onBackPressed lets a host activity ask the fragment
 * whether it consumed a back press.
 */
package io.dcloud.H58E83894.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.LogUtils;

public abstract class Fragment extends androidx.fragment.app.Fragment {

    /**
     * Root view from the latest onCreateView; the field outlives the view itself.
     */
    protected View mRoot;

    /**
     * 是否首次初始化
     */
    protected boolean mIsFirstInitData = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getArguments returns null when no arguments were set, so initArgs overrides must accept
        // a null bundle.
        Bundle bundle = getArguments();
        initArgs(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        LogUtils.i(getClass().getSimpleName(), "onCreateView:");
        if (mRoot == null) {
            mRoot = inflater.inflate(getContentLayoutId(), container, false);
            initBefore(mRoot);
            initWidget(mRoot);
        } else {
            // The old root is removed from any parent it still has, and then a new view is
            // inflated and initialised just like the first time.
            ViewGroup parent = (ViewGroup) mRoot.getParent();
            if (parent != null) {
                parent.removeView(mRoot);
            }
            mRoot = inflater.inflate(getContentLayoutId(), container, false);
            initBefore(mRoot);
            initWidget(mRoot);
        }

        return mRoot;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LogUtils.i(getClass().getSimpleName(), "onViewCreated:");
        super.onViewCreated(view, savedInstanceState);
        // The flag belongs to the fragment instance, so it survives view destruction: onFirstInit
        // runs only once, while initData runs again each time the view is recreated.
        if (mIsFirstInitData) {
            mIsFirstInitData = false;
            onFirstInit();
        }
        initData();
    }

    /**
     * 初始化相关参数
     *
     * @param bundle 参数Bundle
     */
    protected void initArgs(Bundle bundle) {

    }

    /**
     * 初始化布局前，用于一些changeListener的设置
     */
    protected void initBefore(View root) {

    }

    protected void onFirstInit(){

    }

    /**
     * 获取界面中布局的id
     *
     * @return 布局的id
     */
    protected abstract int getContentLayoutId();

    /**
     * 初始化控件
     */
    protected void initWidget(View root) {
    }


    /**
     * 初始化控件后的数据逻辑处理
     */
    protected void initData() {

    }


    /**
     * Fragment的Back键响应，注意需要activity对返回做一些事件拦截
     *
     * @return true 我已消费，activity不用管了
     */
    public boolean onBackPressed() {

        // By default the press is not consumed and is left to the activity.
        return false;
    }

}
