/*
 * Shows one knowledge point. The title and the HTML content come from the intent extras that start
 * sets, and GeneralKnowView renders the content.
 */
package io.dcloud.H58E83894.ui.toeflcircle.knowledge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privetix.http.api.HeadUrlUtil;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.weiget.GeneralKnowView;

/**
 * Detail of a knowledge point.
 */
public class KnowDetailActivity extends BaseActivity {

    @BindView(R.id.tv)
    GeneralKnowView mGeneralView;
    @BindView(R.id.diff_detail_title_tv)
    TextView titleName;

    public static void start(Context context, String title, String content) {
        Intent intent = new Intent(context, KnowDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_know_detail);
        ButterKnife.bind(this);
        titleName.setText(getIntent().getStringExtra("title"));
        String content = getIntent().getStringExtra("content");
        // A missing content extra becomes an empty string, so the view always gets non-null HTML,
        // passed together with HeadUrlUtil.TOEFLURL.
        mGeneralView.setHtmlText(content == null ? "" : content, HeadUrlUtil.TOEFLURL);
    }

    @OnClick(R.id.ll_back_btn)
    public void onViewClicked() {
        finishWithAnim();
    }
}
