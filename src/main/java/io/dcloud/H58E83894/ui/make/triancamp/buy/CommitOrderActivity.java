/*
 * Builds and submits a purchase order for one lesson, with an optional discount paid in leidou
 * points at 100 points per yuan. onCreate fills the price views from the LessonData in the intent
 * and asks CommitOrderPresenter for the order data. onResume asks AddressPresenter for the address
 * list each time the screen shows. showOrder and showAddress fill the shared OrderParams: order
 * data, the point cap, uid and consignee id. The text watcher adjusts the integral and type as the
 * user types, and checkOrder submits only when the required fields are set. On success,
 * commitOrderOk passes the order id and the amount due to ChoicePayWayActivity.
 */
package io.dcloud.H58E83894.ui.make.triancamp.buy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privetix.http.api.HeadUrlUtil;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.data.camp.AddressListBean;
import io.dcloud.H58E83894.data.camp.AddressParams;
import io.dcloud.H58E83894.data.camp.OrderBean;
import io.dcloud.H58E83894.data.camp.OrderParams;
import io.dcloud.H58E83894.data.prelesson.LessonData;
import io.dcloud.H58E83894.ui.make.triancamp.address.AddAddressActivity;
import io.dcloud.H58E83894.ui.make.triancamp.address.AddressConstruct;
import io.dcloud.H58E83894.ui.make.triancamp.address.AddressListActivity;
import io.dcloud.H58E83894.ui.make.triancamp.address.AddressPresenter;
import io.dcloud.H58E83894.utils.GlideUtil;
import io.dcloud.H58E83894.utils.SharedPref;
import io.dcloud.H58E83894.utils.StringUtil;

/**
*@Description 提交订单界面
*/

public class CommitOrderActivity extends BaseActivity implements AddressConstruct.View, CommitOrderConstruct.View {
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_lesson)
    ImageView ivLesson;
    @BindView(R.id.tv_lesson_name)
    TextView tvLessonName;
    @BindView(R.id.tv_lesson_price)
    TextView tvLessonPrice;
    @BindView(R.id.tv_lesson_num)
    TextView tvLessonNum;
    @BindView(R.id.tv_indent_price)
    TextView tvIndentPrice;
    @BindView(R.id.tv_deduction)
    TextView tvDeduction;
    @BindView(R.id.tv_leidou_num)
    TextView tvLeidouNum;
    @BindView(R.id.tv_leidou_edit)
    EditText tvLeidouEdit;
    @BindView(R.id.tv_all_price_tip)
    TextView tvAllPriceTip;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_final_price)
    TextView tvFinalPrice;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.iv_info_tip)
    ImageView ivInfoTip;
    @BindView(R.id.tv_leidou_deduction_tip)
    TextView tvLeidouDeductionTip;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    private LessonData lessonData;
    private AddressPresenter addressPresenter;
    private CommitOrderPresenter commitOrderPresenter;
    private AddressParams addressParams;
    /**
     * Cap on the deduction in yuan, set by showOrder to the smaller of the points' value and the
     * price tier's share; the watcher compares typed points against this value times 100.
     */
    private float discountMoney = 0f; //可产生优惠的金额
    /**
     * Request code that pairs the startActivityForResult call in onViewClicked with the check in
     * onActivityResult.
     */
    private int REQUEST_ADDRESS = 1002;
    /**
     * Order being built; it is read by checkOrder and sent as-is to commitOrder.
     */
    private OrderParams params;
    /**
     * Stays true until an address comes back from AddressListActivity; after that, showAddress
     * keeps the user's pick instead of the stored default.
     */
    private boolean isUpdate = true;
    /**
     * Tier label such as "5%", set by showOrder only when there are points and shown in the tip
     * dialog.
     */
    private String deductionPercent;
    /**
     * Total points the user holds, taken from the order data.
     */
    private int allLeidou = 0;

    /**
     * The LessonData travels as a Parcelable under EXTRA_TEXT, which initTextView reads back.
     */
    public static void start(Context context, LessonData lessonData) {
        Intent intent = new Intent(context, CommitOrderActivity.class);
        intent.putExtra(Intent.EXTRA_TEXT, lessonData);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commit_order);
        ButterKnife.bind(this);
        // Must run before initPresenter, because queryOrder reads the id from lessonData.
        initTextView();
        initPresenter();
        params = new OrderParams();
        // Pay type is fixed at 1; checkOrder refuses to submit when it is 0.
        params.setPayType(1);
        // No point deduction applies until the watcher accepts an amount within the cap.
        params.setType(false);//默认不使用抵扣
    }

    private void initTextView() {
        if (getIntent() != null) {
            lessonData = getIntent().getParcelableExtra(Intent.EXTRA_TEXT);
        }
        if (lessonData != null) {
            setTextView();
        }
    }

    private void initPresenter() {
        addressPresenter = new AddressPresenter();
        commitOrderPresenter = new CommitOrderPresenter();
        setPresenter(addressPresenter, commitOrderPresenter);
        // The response arrives in showOrder, which sets the order data and the point cap.
        commitOrderPresenter.queryOrder(lessonData.getId());
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Queried on every resume, so addresses added or edited in the address screens show up
        // here on return.
        addressPresenter.queryAddress();
    }


    private void setTextView() {
        GlideUtil.load(HeadUrlUtil.TOEFLURL + lessonData.getImage(), ivLesson);
        tvLessonName.setText(lessonData.getName());
        tvLessonPrice.setText(String.format("￥%s", lessonData.getPrice()));
        tvAllMoney.setText(String.format("￥%s", lessonData.getPrice()));
        tvIndentPrice.setText(String.format("￥%s", lessonData.getPrice()));
        tvDeduction.setText("￥0");
        tvFinalPrice.setText(String.format("￥%s", lessonData.getPrice()));
        // Any edit to the point field recomputes the deduction and the totals from the lesson
        // price and the cap.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field resets to no deduction, integral "0" and the full price.
                if (s == null || TextUtils.isEmpty(s)){
                    params.setType(false);
                    params.setIntegral("0");
                    tvLeidouDeductionTip.setText("");
                    tvDeduction.setText(String.format("￥%s",0));
                    tvFinalPrice.setText(String.format("￥%s",lessonData.getPrice()));
                    tvAllMoney.setText(String.format("￥%s",lessonData.getPrice()));
                }else{
                    float parseFloat = Float.parseFloat(String.valueOf(s));
                    // Typed points are compared with the cap in points. Example: price 2000 and
                    // 1000 points give a cap of 1000; typing 500 shows a deduction of 5.0 and a
                    // total of 1995.00.
                    if (parseFloat <= discountMoney*100){
                        params.setType(true);
                        params.setIntegral(String.valueOf(parseFloat));
                        tvLeidouDeductionTip.setText(String.format("可抵扣%s元",parseFloat/100));
                        tvDeduction.setText(String.format("￥%s",parseFloat/100));
                        // The total is the numeric part of the price minus points/100, shown with
                        // two decimals.
                        tvFinalPrice.setText(String.format("￥%.2f",(Float.parseFloat(StringUtil.getNumFromStr(lessonData.getPrice()))-parseFloat/100)));
                        tvAllMoney.setText(String.format("￥%.2f",(Float.parseFloat(StringUtil.getNumFromStr(lessonData.getPrice()))-parseFloat/100)));
                    }else{
                        params.setType(false);
                        params.setIntegral("0");
                        tvLeidouDeductionTip.setText("数量超出！");
                        tvDeduction.setText(String.format("￥%s",0));
                        tvFinalPrice.setText(String.format("￥%s",lessonData.getPrice()));
                        tvAllMoney.setText(String.format("￥%s",lessonData.getPrice()));
                        // Over the cap, the field is rewritten, which fires this watcher again.
                        // Example: price 2000, 20000 points, cap 16000, typed 25000. The field
                        // becomes 20000, then 16000 with the tip dialog, and finally a deduction
                        // of 160 is accepted.
                        if (parseFloat > allLeidou){
                            showToast("您没有这么多雷豆哦");
                            s.replace(0, s.toString().length(), (allLeidou) + "");
                        }else{
                            // The int cast drops any fraction, so the rewritten value never
                            // exceeds the cap.
                            s.replace(0, s.toString().length(), ((int)(discountMoney*100)) + "");
                            leidouTipDialog();
                        }
                    }
                }
            }
        };
        tvLeidouEdit.addTextChangedListener(textWatcher);
    }

    private void leidouTipDialog() {
        // The dialog shows the tier percent that limited the deduction.
        DeductionTipDialog.show(deductionPercent).showDialog(getSupportFragmentManager());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADDRESS && resultCode == Activity.RESULT_OK) {
            // The chosen address comes back under "address". Because onResume runs after this, the
            // next showAddress looks for this id rather than the stored default.
            addressParams = data.getParcelableExtra("address");
            isUpdate = false;
        }
    }
    @OnClick({R.id.tv_edit, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                // With a known address the user picks from the list and the result returns here.
                // Otherwise AddAddressActivity opens without a result, and onResume's query picks
                // up the new entry.
                if (addressParams != null&&!TextUtils.isEmpty(addressParams.getId())){
                    startActivityForResult(new Intent(this, AddressListActivity.class), REQUEST_ADDRESS);
                }else{
                    forword(AddAddressActivity.class);
                }
                break;
            case R.id.tv_commit:
                checkOrder();
                break;
        }
    }

    /**
     * 确认订单
     */
    private void checkOrder() {
        // Only a missing consignee gets a toast; the other gaps return silently. Uid comes from
        // setAddressText, order data from showOrder, and integral from showOrder or the watcher.
        if (params.getConsigneeId() == null) {
            showToast("请先填写收货信息哦！");
            return;
        } else if (TextUtils.isEmpty(params.getConsigneeId())) {
            showToast("请先填写收货信息哦！");
            return;
        } else if (TextUtils.isEmpty(params.getUid())) {
            return;
        } else if (TextUtils.isEmpty(params.getOrderData())) {
            return;
        } else if (params.getPayType() == 0) {
            return;
        } else if (TextUtils.isEmpty(params.getIntegral())) {
            return;
        } else {
            commitOrderPresenter.commitOrder(params);
        }
    }

    @Override
    public void updateAddress(boolean isSucess) {

    }

    @Override
    public void showAddress(AddressListBean object) {
        // When isUpdate is true, the stored default id is searched; otherwise the current pick is.
        // isExist stays true when nothing matched, and then the first entry is chosen and stored
        // as the new default.
        if (object.getMessage().getConsignee().size() > 0) {
            if (isUpdate) {
                String keyDefaultAddressId = SharedPref.getKeyDefaultAddressId();
                boolean isExist = true;
                for (AddressParams addressBean : object.getMessage().getConsignee()) {
                    if (keyDefaultAddressId.equals(addressBean.getId())) {
                        addressParams = addressBean;
                        isExist = false;
                        break;
                    }
                }
                if (isExist) {
                    addressParams = object.getMessage().getConsignee().get(0);
                    SharedPref.setKeyDefaultAddressId(addressParams.getId());
                }
            } else {
                boolean isExist = true;
                for (AddressParams addressBean : object.getMessage().getConsignee()) {
                    if (addressParams.getId().equals(addressBean.getId())) {
                        addressParams = addressBean;
                        isExist = false;
                        break;
                    }
                }
                if (isExist) {
                    addressParams = object.getMessage().getConsignee().get(0);
                    SharedPref.setKeyDefaultAddressId(addressParams.getId());
                }
            }
            setAddressText();
        } else {
            // An empty list clears the stored default and the consignee id, and disables the
            // commit button.
            SharedPref.setKeyDefaultAddressId("");
            ivInfoTip.setVisibility(View.VISIBLE);
            params.setConsigneeId("");
            tvAddress.setText("");
            tvName.setText("");
            tvPhone.setText("");
            tvCommit.setBackgroundColor(getResources().getColor(R.color.cant_click_btn_bg));
            tvCommit.setEnabled(false);
        }
    }

    private void setAddressText() {
        ivInfoTip.setVisibility(View.GONE);
        // Uid and consignee id are copied into params here; checkOrder requires both.
        params.setUid(addressParams.getUid());
        params.setConsigneeId(addressParams.getId());
        tvName.setText(addressParams.getName());
        tvAddress.setText(String.format("%s%s%s", addressParams.getProvince(), addressParams.getCity(), addressParams.getAddress() == null ? "" : addressParams.getAddress()));
        tvPhone.setText(addressParams.getPhone());
        tvCommit.setBackgroundColor(getResources().getColor(R.color.login_tab_indicator));
        tvCommit.setEnabled(true);
    }

    @Override
    public void showNullAddress() {

    }

    @Override
    public void commitOrderOk(boolean isSucess, String orderId) {
        if(isSucess){
            String showprice="";
            // type is true only after the watcher accepted an amount within the cap. Example:
            // price 2000 and 500 points give "1995.00"; without a deduction, the price's numeric
            // part is passed as-is.
            if(params.isType()){
                int leidou = Integer.parseInt(tvLeidouEdit.getText().toString());
                //有抵扣后的雷豆钱数
                showprice = String.format("%.2f", (Float.parseFloat(StringUtil.getNumFromStr(lessonData.getPrice())) - leidou / 100f));
            }else{
                showprice=StringUtil.getNumFromStr(lessonData.getPrice());
            }
            ChoicePayWayActivity.start(this,orderId,showprice);
            // The screen closes once the order exists and payment moves to ChoicePayWayActivity.
            finishWithAnim();
        }
    }

    /**
     * 根据订单数据设置金额数
     * @param orderBean
     * @param data
     */
    @Override
    public void showOrder(OrderBean orderBean, String data) {
        // Order data is stored for checkOrder and sent with the order.
        params.setOrderData(data);
        //1、取课程原价
        float lessonDataPrice = Float.parseFloat(StringUtil.getNumFromStr(lessonData.getPrice()));
        //2、获取订单里雷豆可提供的钱（元）
        discountMoney = (float) (Float.parseFloat(orderBean.getIntegral()) / 100.0);
        tvLeidouNum.setText(String.format("%s枚", orderBean.getIntegral()));
        //3.获取雷豆数量
        allLeidou=Integer.parseInt(orderBean.getIntegral());
        // Tiers by price: up to 3000 gives 8%, up to 9000 gives 5%, up to 15000 gives 4%, and
        // above that 3%. The cap is the smaller of the points' value and that share. Example:
        // price 5000 and 50000 points give 500 against 250, so the cap is 250 and the label is
        // "5%".
        if (discountMoney > 0) {
            //②默认抵扣百分比计算出抵扣钱数
            float deduction=0f;
            if(lessonDataPrice<=3000){
                deductionPercent="8%";
                deduction=(float)(lessonDataPrice*0.08);
            }else if(lessonDataPrice>3000&&lessonDataPrice<=9000){
                deductionPercent="5%";
                deduction=(float)(lessonDataPrice*0.05);
            }else if(lessonDataPrice>9000&&lessonDataPrice<=15000){
                deductionPercent="4%";
                deduction=(float)(lessonDataPrice*0.04);
            }else if(lessonDataPrice>15000){
                deductionPercent="3%";
                deduction=(float)(lessonDataPrice*0.03);
            }
            //若雷豆本身钱数少于默认扣除百分比的钱，则按照雷豆钱数
            if (discountMoney >= deduction) {
                discountMoney = deduction;
            }
        }
        // The integral defaults to the cap in points, such as "25000.0" in the example above, or
        // "0.0" with no points, so checkOrder's integral check passes even before the user types.
        params.setIntegral(String.valueOf(discountMoney * 100));
    }

}
