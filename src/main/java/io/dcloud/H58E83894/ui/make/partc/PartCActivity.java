/*
 * Shows a screen that hosts a listening list fragment set to the Part C type, with a back button
 * and a row that opens the intro screen. onCreate inflates the layout, binds the views, goes full
 * screen and then adds the fragment, so the frame container must already exist when initFragment
 * runs.
 */
package io.dcloud.H58E83894.ui.make.partc;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.ui.make.american.ListenListFragment;
import io.dcloud.H58E83894.ui.make.american.ListenTypeUtil;

public class PartCActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    ListenListFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partc);
        ButterKnife.bind(this);
        setFullScreen();
        initFragment();

    }

    private void initFragment() {
        fragment = new ListenListFragment();
        Bundle bundle = new Bundle();
        // The Part C type is passed under the "id" key, and the arguments are set before the
        // fragment is added.
        bundle.putString("id", ListenTypeUtil.TYPE_PARTC);
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Uses add rather than replace and places the fragment in the frame container under the
        // tag "partc", which lets the fragment manager find it later.
        fragmentTransaction.add(R.id.frame_layout, fragment, "partc");
        fragmentTransaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.ll_partc})
    public void onViewClicked(View view) {
        // Both bound click targets arrive here; any other id falls through and nothing happens.
        switch (view.getId()) {
            case R.id.iv_back:
                finishWithAnim();
                break;
            case R.id.ll_partc:
                forword(PartCIntroActivity.class);
                break;
        }
    }
}
