/*
 * Shows the user's leidou balance and latest entries, loaded from the server each time the screen
 * resumes, and links to the explanation, the full usage detail and recharge. onCreate wires the
 * list and the buttons once. onResume fetches the data, and showLeidou stores the balance in
 * integral and fills the list. The recharge button reads integral, so recharge opens only after a
 * load has returned a non-empty balance.
 */
package io.dcloud.H58E83894.ui.center.leidou;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.data.LeidouReData;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.center.leidou.recharge.RechargeActivity;
import io.dcloud.H58E83894.word.sign.LeidouDescrbesionActivity;

/**
 * The user's leidou: the balance, the latest entries and the way to recharge.
 */
public class MyLeidouActivity extends BaseActivity {

    @BindView(R.id.ly_toolbar)
    RelativeLayout lyToolbar;
    @BindView(R.id.leidouNum)
    TextView leiNum;
    @BindView(R.id.leidouRecycler)
    RecyclerView leiRecycler;
    @BindView(R.id.leidou_explain)
    TextView leiExplain;
    @BindView(R.id.tv_more)
    TextView more;
    @BindView(R.id.pay)
    TextView pay;

    private LeidouReAdapter adapter;
    /**
     * Balance string from the last successful load. It is null until the first response arrives,
     * and the recharge button checks it.
     */
    private String integral;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_leidou);
        ButterKnife.bind(this);
        findViewById(R.id.iv_back).setOnClickListener(v -> finishWithAnim());
        leiRecycler.setLayoutManager(new LinearLayoutManager(this));
        leiRecycler.setNestedScrollingEnabled(false);
        adapter = new LeidouReAdapter();
        leiRecycler.setAdapter(adapter);
        leiExplain.setOnClickListener(v -> forword(LeidouDescrbesionActivity.class));
        more.setOnClickListener(v -> forword(MyLeidouUseDetailActivity.class));
        pay.setOnClickListener(v -> {
            // An empty or missing balance means no load has succeeded yet, so recharge is refused
            // with a toast rather than opened with nothing to show.
            if (TextUtils.isEmpty(integral)) {
                toastShort("暂时不能充值");
            } else {
                RechargeActivity.RechargeActi(this, integral);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loaded on every resume, so the balance is current on return from a recharge.
        addToCompositeDis(HttpUtil.getLeidou().subscribe(this::showLeidou, throwable -> toastShort(throwable.getMessage())));
    }

    private void showLeidou(LeidouReData data) {
        integral = data.getIntegral();
        // An empty balance is displayed as 0, but integral itself stays empty, so the recharge
        // button still refuses.
        leiNum.setText(TextUtils.isEmpty(integral) ? "0" : integral);
        adapter.setNewData(data.getDetails());
    }
}
