/*
 * Shows a full-size image promoting one of two other apps and a button that opens that app's store
 * page. The type comes from the "type" extra set by start and is read in getArgs. initView and the
 * click handler both branch on it, and any value other than GRE_APP selects the second app.
 */
package io.dcloud.H58E83894.ui.make.practice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.utils.AppUtil;
import io.dcloud.H58E83894.utils.GlideUtil;

/**
 * Description:推荐其他应用介绍页面
 */
public class OtherAppActivity extends BaseActivity {

    /**
     * These are the type codes passed through start. 0 picks the first app's image and store page;
     * SMART_APP (1) and any other value pick the second.
     */
    public static int GRE_APP = 0;

    public static int SMART_APP = 1;

    private int mType = GRE_APP;

    @BindView(R.id.largeimageview)
    ImageView largeimageview;
    @BindView(R.id.downNow)
    TextView downNow;
    @BindView(2131296385)
    ImageView backIv;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, OtherAppActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void getArgs() {
        super.getArgs();
        // Falls back to GRE_APP when the extra is missing.
        mType = getIntent().getIntExtra("type", GRE_APP);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_layout);
    }

    @Override
    protected void initView() {
        super.initView();
        if (mType == GRE_APP) {
            GlideUtil.load(R.drawable.my_gre_app, largeimageview);
        } else {
            GlideUtil.load(R.drawable.my_abord_app, largeimageview);
        }
    }

    /**
     * The second id is a raw numeric resource id that is also bound to backIv in the binding
     * class. Tapping it closes the screen through finishWithAnim.
     */
    @OnClick({R.id.downNow, 2131296385})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.downNow:
                //GRE推荐应用
                if (mType == GRE_APP) {
                    AppUtil.goAppPlay(OtherAppActivity.this, "com.rentarex.www.gre");
                } else {
                    //国外预科推荐应用
                    AppUtil.goAppPlay(OtherAppActivity.this, "school.lg.overseas.school");
                }
                break;
            case 2131296385:
                finishWithAnim();
                break;
        }
    }
}
