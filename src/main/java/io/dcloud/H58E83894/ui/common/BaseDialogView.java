package io.dcloud.H58E83894.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

/**
 * Dialog whose content is the getRootViewId layout. initViewData fills it in once the view is
 * built and bound.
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
     * Hook that fills in the data once the view is built.
     */
    protected void initViewData() {
    }
}
