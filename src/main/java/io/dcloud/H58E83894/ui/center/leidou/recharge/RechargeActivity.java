/*
 * Lets the user pick one of six fixed amounts, asks the presenter for an order and runs the Alipay
 * payment. The grid's click listener stores the chosen index in PriceAdapter.selected, redraws the
 * grid and updates the money line. The recharge button sends the chosen amount to
 * RechargePresenter.getOrderId, and show receives the order data. show calls the blocking
 * PayTask.payV2 off the main thread and handles its result on the main thread. The balance passed
 * in by RechargeActi is shown only while no amount is selected.
 */
package io.dcloud.H58E83894.ui.center.leidou.recharge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.data.PayDatas;
import io.dcloud.H58E83894.pay.zfb.PayResult;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

/**
 * Leidou recharge: the user picks an amount, the order goes to Alipay, and a paid order leads to
 * the recharge-complete screen.
 */
public class RechargeActivity extends BaseActivity implements RechargeConstruct.View {
    /**
     * Payment type sent with the order: Alipay.
     */
    private static final int PAY_TYPE_ALI = 1;
    /**
     * Amounts on offer, in yuan; one yuan buys 100 leidou.
     */
    private static final List<String> PRICES = Arrays.asList("6", "30", "68", "128", "328", "648");

    @BindView(R.id.leidou_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.leidou_recharge)
    TextView leidouRecharge;
    @BindView(R.id.tv_recharge_money)
    TextView tv_recharge_money;

    private RechargePresenter presenter;
    private PriceAdapter priceAdapter;
    private String leidou;

    /**
     * Opens the recharge screen with the current balance as the "leidou" extra, which onCreate
     * reads back under the same key. A null or empty balance is shown as --.
     */
    public static void RechargeActi(Activity activity, String leidou) {
        Intent intent = new Intent(activity, RechargeActivity.class);
        intent.putExtra("leidou", leidou);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
        leidou = getIntent().getStringExtra("leidou");
        findViewById(R.id.iv_back).setOnClickListener(v -> finishWithAnim());
        presenter = new RechargePresenter();
        setPresenter(presenter);

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        priceAdapter = new PriceAdapter();
        mRecyclerView.setAdapter(priceAdapter);
        priceAdapter.setOnItemClickListener((adapter, view, position) -> {
            priceAdapter.selected = position;
            // Rebinds every cell, so the old choice loses its selected state and the new one gains
            // it.
            priceAdapter.notifyDataSetChanged();
            showMoney();
        });
        // The first call runs with nothing selected, so the line shows the current balance.
        showMoney();
    }

    private void showMoney() {
        // Example: with selected -1 the line shows the balance; with selected 2 it shows the price
        // at index 2, 68.
        if (priceAdapter.selected < 0) {
            tv_recharge_money.setText("当前雷豆：" + (TextUtils.isEmpty(leidou) ? "--" : leidou));
        } else {
            tv_recharge_money.setText("需支付：¥" + PRICES.get(priceAdapter.selected));
        }
    }

    @OnClick(R.id.leidou_recharge)
    public void onViewClicked() {
        // No order is requested until an amount is picked. The amount goes out as the yuan string
        // taken from PRICES.
        if (priceAdapter.selected < 0) {
            toastShort("请选择充值金额");
            return;
        }
        presenter.getOrderId(PAY_TYPE_ALI, PRICES.get(priceAdapter.selected));
    }

    /**
     * Hands the order string to Alipay; only resultStatus "9000" counts as paid.
     */
    @Override
    public void show(PayDatas datas) {
        // payV2 blocks until the payment UI closes, so it runs on the io scheduler, and the result
        // returns to the main thread for the toasts and navigation. The second argument asks the
        // SDK to show its loading indicator.
        addToCompositeDis(Observable.just(datas.getContent())
                .subscribeOn(Schedulers.io())
                .map(orderInfo -> new PayTask(this).payV2(orderInfo, true))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultMap -> {
                    PayResult payResult = new PayResult(resultMap);
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                        toastShort("支付成功");
                        forword(RechargeCompleteActivity.class);
                        // Closing this screen keeps Back on the complete screen from returning to
                        // an already paid order.
                        finish();
                    } else {
                        toastShort("支付失败");
                    }
                }, throwable -> toastShort(throwable.getMessage())));
    }

    static class PriceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        /**
         * Index into PRICES of the chosen amount. -1 means nothing is chosen, and that blocks the
         * order.
         */
        int selected = -1;

        PriceAdapter() {
            super(R.layout.item_recharge_price, PRICES);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String price) {
            // Example: the price "30" shows as 3000 leidou and ¥30. Every entry in PRICES is a
            // whole number, so parseInt succeeds.
            helper.setText(R.id.tv_price, Integer.parseInt(price) * 100 + "雷豆");
            helper.setText(R.id.tv_money, "¥" + price);
            // getItemPosition looks the price up in the list. The prices are distinct, so it
            // returns this row's own index.
            helper.itemView.setSelected(getItemPosition(price) == selected);
        }
    }
}
