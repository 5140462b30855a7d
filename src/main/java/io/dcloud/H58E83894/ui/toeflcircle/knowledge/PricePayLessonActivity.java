/*
 * Shows a dialog-style prompt asking whether to spend a lesson's price in leidou. On creation it
 * fetches the user's balance, compares it with the price and labels the confirm button either for
 * buying or for recharging. Confirm in the buying state calls the pay endpoint; on code 1 it posts
 * a success event on RxBus and closes. In the recharging state confirm opens RechargeActivity with
 * the balance. Cancel just closes.
 */
package io.dcloud.H58E83894.ui.toeflcircle.knowledge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.data.LeidouReData;
import io.dcloud.H58E83894.data.PayData;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.center.leidou.recharge.RechargeActivity;
import io.dcloud.H58E83894.utils.RxBus;
import io.reactivex.functions.Consumer;

// 价格
public class PricePayLessonActivity extends BaseActivity {
  private Context context;
  private String price;
  private String id;
  /**
   * Stays null until getLeidou receives a non-empty balance.
   */
  private String leidou;
  private int RESULT_OK = 99;

  /**
   * Price and lesson id travel as EXTRA_TEXT and EXTRA_TITLE, the same keys getArgs reads. Both
   * must be integer strings: getLeidou parses price without trimming it.
   */
  public static void startPre(Context context, String price,String id) {
    Intent intent = new Intent(context, PricePayLessonActivity.class);
    intent.putExtra(Intent.EXTRA_TEXT, price);
    intent.putExtra(Intent.EXTRA_TITLE, id);
    context.startActivity(intent);
  }

  @Override
  protected void getArgs() {
    Intent intent = getIntent();
    if (intent == null) {
      return;
    }
    price = intent.getStringExtra(Intent.EXTRA_TEXT);
    id = intent.getStringExtra(Intent.EXTRA_TITLE);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Placed before setContentView, since Android requires window features to be requested before
    // content is added.
    requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉dialog默认的标题
    setContentView(R.layout.activity_price_pay_dialog_tofel);
    getLeidou();
    payLessonIf.setText("是否花费" + price + "雷豆学习?");
  }

  private void getLeidou() {
    addToCompositeDis(HttpUtil.getLeidou().subscribe(new Consumer<LeidouReData>() {
      @Override
      public void accept(LeidouReData resultData) throws Exception {
        // An empty balance leaves the label and the warning as they are, and leidou stays null.
        if (!TextUtils.isEmpty(resultData.getIntegral())) {
          leidou = resultData.getIntegral();
          tvLeidouNum.setText("您当前的雷豆总数：" + leidou);
          // Example: a balance of "120" against a price of "100" hides the shortage warning and
          // sets the button to the purchase label. A balance of "80" shows the warning and
          // switches the button to recharge.
          if (Integer.parseInt(leidou) >= Integer.parseInt(price)) {
            tvLeidouLess.setVisibility(View.GONE);
            payLessonSure.setText("购买");
          } else {
            tvLeidouLess.setVisibility(View.VISIBLE);
            payLessonSure.setText("充值雷豆");
          }
        }
      }
    }, new Consumer<Throwable>() {
      @Override
      public void accept(Throwable throwable) throws Exception {
        // Without a balance the screen cannot choose between buying and recharging, so it closes.
        showToast("意料之外的错误，请重试");
        finish();
      }
    }));
  }

  @Override
  public AnimType getAnimType() {
    return AnimType.ANIM_TYPE_UP_IN;
  }

  @OnClick({ R.id.pay_lesosn_sure, R.id.pay_lesosn_no }) public void onClick(View view) {
    switch (view.getId()) {
    case R.id.pay_lesosn_no:
      finish();
      break;
    case R.id.pay_lesosn_sure:
      // The button text acts as the state flag: only the exact purchase label set in getLeidou
      // leads to payment, and any other text takes the recharge branch.
      if (payLessonSure.getText().equals("购买")) {
        showLoading();
        addToCompositeDis(HttpUtil.getLeidouPay(Integer.parseInt(id.trim()), Integer.parseInt(price.trim()))
            .subscribe(new Consumer<PayData>() {
              @Override
              public void accept(PayData payData) throws Exception {
                hideLoading();
                // Only code 1 counts as success. Any other code just hides the loading indicator
                // and leaves the dialog open.
                if (payData.getCode() == 1) {
                  toastShort(payData.getMessage());
                  Bundle bundle = new Bundle();
                  bundle.putInt("positon", payData.getCode());
                  Intent intent = new Intent();
                  intent.putExtras(bundle);
                  // Subscribers to this RxBus tag receive the code, which is always 1 here, as the
                  // payload.
                  RxBus.get().post("leidou_pay_for_know_artcle_success", payData.getCode());
                  finish();
                }
              }
            }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                hideLoading();
                toastShort(throwable.getMessage());
              }
            }));
      } else {
        // The literal string "null" is also treated as having no balance to pass on.
        if (TextUtils.isEmpty(leidou) || leidou.equals("null")) {
          toastShort("暂时不能充值");
        } else {
          // The current balance is handed to the recharge screen before this dialog closes.
          RechargeActivity.RechargeActi(this, leidou);
          finish();
        }
      }
      break;
    }
  }

  @BindView(R.id.pay_lesosn_if) TextView payLessonIf;
  @BindView(R.id.tv_leidou_num) TextView tvLeidouNum;
  @BindView(R.id.tv_leidou_less) TextView tvLeidouLess;
  @BindView(R.id.pay_lesosn_no) TextView payLessonNo;
  @BindView(R.id.pay_lesosn_sure) TextView payLessonSure;
}
