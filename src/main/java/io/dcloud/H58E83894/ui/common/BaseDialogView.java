package io.dcloud.H58E83894.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

/**
 * 内容由 getRootViewId 给出的弹窗。视图建好并绑定后调用 initViewData 填数据。
 */
public abstract class BaseDialogView extends BaseDialogFragment {

    protected abstract int getRootViewId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getRootViewId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewData();
    }

    /**
     * 视图建好后填入数据
     */
    protected void initViewData() {
    }
}
