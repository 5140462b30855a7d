/*
 * Provides a full-screen base activity that fixes the setup order for subclasses and offers a
 * shared error popup. onCreate sets the full-screen flag and inflates the layout from
 * getLayoutId(). It then calls initBefore, initWidget and initData in that order, so widgets exist
 * before data loading starts. The soft keyboard is hidden whenever the activity pauses.
 */
package com.privetix.tencentlive.ui;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.privetix.http.util.util.KeyboardUtils;
import com.privetix.tencentlive.ErrorPop;

public abstract class LgwBaseActivity extends FragmentActivity {
    final String TAG = LgwBaseActivity.class.getSimpleName();
    /**
     * A shared key constant for subclasses; it is not used in this class.
     */
    protected final static String LIVE_INFO = "LIVE_INFO";

    protected ErrorPop errorPop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is set before setContentView, so the first layout already uses the full screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(getLayoutId());
        // Runs after setContentView, so all three hooks can look up views from the inflated
        // layout.
        initBefore();
        initWidget();
        initData();
    }

    protected abstract void initBefore();

    protected abstract int getLayoutId();

    protected abstract void initWidget();

    protected abstract void initData();


    /**
     * Each call creates a new popup and overwrites errorPop, so the field refers only to the
     * latest one. When isQuite is true, a click leaves through onBackPressed; otherwise it only
     * dismisses this popup.
     */
    public void showJoinError(String error, boolean isQuite) {
        final ErrorPop pop = new ErrorPop(this);
        errorPop = pop;
        errorPop.setTvTextContent(error);
        errorPop.setOnListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isQuite) {
                    LgwBaseActivity.this.onBackPressed();
                } else {
                    pop.dismiss();
                }

            }
        });
        errorPop.showPop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the activity pauses, so it does not stay open after the
        // screen is left.
        KeyboardUtils.hideSoftInput(this);
    }
}
