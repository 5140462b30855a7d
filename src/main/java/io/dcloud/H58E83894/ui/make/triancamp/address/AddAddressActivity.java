/*
 * Collects a delivery address (recipient name, phone, province, city, area and street details) and
 * submits it through AddressPresenter. An AddressParams passed to start pre-fills the fields;
 * otherwise initData creates an empty one, and in both cases initData attaches the current user's
 * uid. Province, city and area are picked in a bottom popup of three linked ScoreCalendarView
 * wheels, whose confirm button writes them into the shared addressParams and the address text. A
 * shared TextWatcher enables save only while all four text fields are filled, and save checks
 * again in isOk before calling the presenter, which reports back through updateAddress.
 */
package io.dcloud.H58E83894.ui.make.triancamp.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.data.camp.AddressListBean;
import io.dcloud.H58E83894.data.camp.AddressParams;
import io.dcloud.H58E83894.data.camp.CityJsonData;
import io.dcloud.H58E83894.factory.persistence.Account;
import io.dcloud.H58E83894.weiget.ScoreCalendarView;

import java.util.ArrayList;
import java.util.List;

public class AddAddressActivity extends BaseActivity implements AddressConstruct.View {
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ly_address)
    ConstraintLayout lyAddress;
    @BindView(R.id.et_detailed_address)
    EditText etDetailedAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;


    /**
     * Selector codes stored in type, which the click handlers compare against to decide which
     * address level a pick applies to.
     */
    private final int TYPE_PROVINCE = 1001;
    private final int TYPE_CITY = 1002;
    private final int TYPE_AREA = 1003;
    /**
     * Province tree loaded once in initData and reused by every wheel update in the popup.
     */
    private ArrayList<CityJsonData> cityJsonData;
    /**
     * The one object that carries the address through the screen: filled from the intent or
     * created empty, updated by the popup confirm and by isOk, then sent to the presenter.
     */
    private AddressParams addressParams;
    private AddressPop addressPop;
    private List<CityJsonData.CityBean> cityBeans;
    private int type;
    private AddressPresenter addressPresenter;
    /**
     * Current wheel choices. They reach addressParams only when the popup's confirm button is
     * tapped, so cancelling leaves the stored region unchanged.
     */
    private String chooseProvince;
    private String chooseCity;
    private String chooseArea;
    /**
     * Appended after the phone in the putExamInfo payload. It is never reassigned here, so the
     * payload is the phone followed by a semicolon.
     */
    private String examInfo = "";

    public static void start(Context context, AddressParams addressParams) {
        Intent intent = new Intent(context, AddAddressActivity.class);
        // The params travel as a parcelable extra under EXTRA_TEXT, the same key that init reads
        // back.
        intent.putExtra(Intent.EXTRA_TEXT, addressParams);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        init();
    }

    private void init() {

        if (getIntent() != null) {
            // A missing extra gives null; the fields then stay blank and initData creates an empty
            // AddressParams.
            addressParams = getIntent().getParcelableExtra(Intent.EXTRA_TEXT);
            if (addressParams != null) {
                setText();
            }
        }
        // initData replaces addressParams only when none arrived, so a caller's object keeps its
        // values and only gains the uid.
        initData();
        addressPresenter = new AddressPresenter();
        setPresenter(addressPresenter);
    }

    @Override
    protected void initView() {
        super.initView();
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The same check runs for every watched field, so clearing any one field after all
                // four were filled disables and greys the save button again.
                if (!TextUtils.isEmpty(etName.getText()) && !TextUtils.isEmpty(etPhone.getText())
                        && !TextUtils.isEmpty(tvAddress.getText()) && !TextUtils.isEmpty(etDetailedAddress.getText())) {
                    tvSave.setBackgroundResource(R.drawable.shape_bg_less_bule_big_corner);
                    tvSave.setEnabled(true);
                } else {
                    tvSave.setBackgroundResource(R.drawable.shape_bg_gray1_big_corner);
                    tvSave.setEnabled(false);
                }
            }
        };
        etName.addTextChangedListener(textWatcher);
        etPhone.addTextChangedListener(textWatcher);
        etDetailedAddress.addTextChangedListener(textWatcher);
        // tvAddress is watched as well because the popup confirm sets its text, and that is what
        // completes the region part of the form.
        tvAddress.addTextChangedListener(textWatcher);
    }

    private void setText() {
        // Province, city and area are joined with no separator, so "A", "B" and "C" show as "ABC".
        tvAddress.setText(addressParams.getProvince() + addressParams.getCity() + addressParams.getArea());
        etName.setText(addressParams.getName());
        etPhone.setText(addressParams.getPhone());
        etDetailedAddress.setText(addressParams.getAddress());
    }

    @Override
    protected void initData() {
        cityJsonData = AddressParseUtil.getProvinceData(this);
        if (addressParams != null) {
            cityBeans = AddressParseUtil.getCityBean(cityJsonData, addressParams.getProvince());
        }
        if (addressParams == null) {
            addressParams = new AddressParams();
        }
        // The uid comes from the logged-in Account user and is set on every open, including when
        // an existing address is passed in.
        addressParams.setUid(String.valueOf(Account.getUser().getUid()));
    }


    @OnClick({R.id.ly_address, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_address:
                type = TYPE_PROVINCE;
                setAddressPop(cityJsonData);
                break;
            case R.id.tv_save:
                if (isOk()) {
                    addressPresenter.addAddress(addressParams);
                    // The second call sends the name, a fixed course label and the phone joined to
                    // examInfo by a semicolon; for example, phone "123" gives "123;".
                    addressPresenter.putExamInfo(addressParams.getName(), "安卓课程购买", String.format("%s;%s", addressParams.getPhone(), examInfo));
                }
                break;
            default:
                break;
        }
    }

    private boolean isOk() {
        // Checks run in a fixed order (name, phone, province, city, area, detailed address) and
        // stop at the first gap with its own toast. Text values are copied into addressParams as
        // each check passes.
        if (!TextUtils.isEmpty(etName.getText().toString())) {
            addressParams.setName(etName.getText().toString());
        } else {
            showToast("请填写收货人！");
            return false;
        }
        if (!TextUtils.isEmpty(etPhone.getText().toString())) {
            addressParams.setPhone(etPhone.getText().toString());
        } else {
            showToast("请填写手机号哦");
            return false;
        }
        // The region is read from addressParams, not from tvAddress, so it counts only once it has
        // been confirmed in the popup or supplied by the caller.
        if (TextUtils.isEmpty(addressParams.getProvince())) {
            showToast("请先选择省份！");
            return false;
        }
        if (TextUtils.isEmpty(addressParams.getCity())) {
            showToast("请先选择城市！");
            return false;
        }
        if (TextUtils.isEmpty(addressParams.getArea())) {
            showToast("请先选择区县");
            return false;
        }
        if (!TextUtils.isEmpty(etDetailedAddress.getText().toString())) {
            addressParams.setAddress(etDetailedAddress.getText().toString());
        } else {
            showToast("请填写详细地址！");
            return false;
        }
        return true;
    }

    private void setAddressPop(ArrayList<CityJsonData> cityJsonData) {
        //加载布局
        View view = LayoutInflater.from(this).inflate(R.layout.layout_popupwindiw_choose_address, null);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        ScoreCalendarView scvProvince = view.findViewById(R.id.scv_province);
        ScoreCalendarView scvCity = view.findViewById(R.id.scv_city);
        ScoreCalendarView scvArea = view.findViewById(R.id.scv_area);
        scvProvince.setIsDrawLine(true, 0xe5e5e5);
        scvCity.setIsDrawLine(true, 0xe5e5e5);
        scvArea.setIsDrawLine(true, 0xe5e5e5);
        scvProvince.setMarginAlpha(1.5f, 5);
        scvCity.setMarginAlpha(1.5f, 5);
        scvArea.setMarginAlpha(1.5f, 5);
        scvProvince.setChooseTextSize(50);
        scvCity.setChooseTextSize(50);
        scvArea.setChooseTextSize(50);
        scvProvince.setNoChooseTextSize(40);
        scvArea.setNoChooseTextSize(40);
        scvCity.setNoChooseTextSize(40);
        List<String> province = AddressParseUtil.getProvince(cityJsonData);
        scvProvince.setData(province);
        if (addressParams.getProvince() != null && !TextUtils.isEmpty(addressParams.getProvince())) {
            // The loop does not stop at a match, so with repeated names the last match is
            // selected; with no match the wheel keeps its default selection.
            for (int i = 0; i < province.size(); i++) {
                if (province.get(i).equals(addressParams.getProvince())) {
                    scvProvince.setSelected(i);
                }
            }
        }
        // The name is read back from the wheel's selected index so it matches what is shown,
        // including the default when nothing was saved.
        chooseProvince = province.get(scvProvince.getSelected());


        // The city list depends on the province just chosen and the area list depends on both, so
        // the wheels must be filled in this order.
        List<String> city = AddressParseUtil.getCity(AddressParseUtil.getCityBean(cityJsonData, chooseProvince));
        scvCity.setData(city);
        if (addressParams.getCity() != null && !TextUtils.isEmpty(addressParams.getCity())) {
            for (int i = 0; i < city.size(); i++) {
                if (city.get(i).equals(addressParams.getCity())) {
                    scvCity.setSelected(i);
                }
            }
        }
        chooseCity = city.get(scvCity.getSelected());

        List<String> area = AddressParseUtil.getArea(AddressParseUtil.getCityBean(cityJsonData, chooseProvince), chooseCity);
        scvArea.setData(area);
        if (addressParams.getArea() != null && !TextUtils.isEmpty(addressParams.getArea())) {
            for (int i = 0; i < area.size(); i++) {
                if (area.get(i).equals(addressParams.getArea())) {
                    scvArea.setSelected(i);
                }
            }
        }
        chooseArea = area.get(scvArea.getSelected());

        scvProvince.setOnSelectListener(new ScoreCalendarView.onSelectListener() {
            @Override
            public void onSelect(String data) {
                // A new province reloads both lower wheels and resets chooseCity and chooseArea
                // from their current indexes, so the choices always belong to the new province.
                chooseProvince = data;
                List<String> city = AddressParseUtil.getCity(AddressParseUtil.getCityBean(cityJsonData, chooseProvince));
                scvCity.setData(city);
                chooseCity = city.get(scvCity.getSelected());
                List<String> area = AddressParseUtil.getArea(AddressParseUtil.getCityBean(cityJsonData, chooseProvince), chooseCity);
                scvArea.setData(area);
                chooseArea = area.get(scvArea.getSelected());
            }
        });

        scvCity.setOnSelectListener(new ScoreCalendarView.onSelectListener() {
            @Override
            public void onSelect(String data) {
                // A new city reloads only the area wheel and keeps the chosen province.
                chooseCity = data;
                List<String> area = AddressParseUtil.getArea(AddressParseUtil.getCityBean(cityJsonData, chooseProvince), chooseCity);
                scvArea.setData(area);
                chooseArea = area.get(scvArea.getSelected());
            }
        });

        scvArea.setOnSelectListener(new ScoreCalendarView.onSelectListener() {
            @Override
            public void onSelect(String data) {
                chooseArea = data;
            }
        });

        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //动画效果
        popupWindow.setAnimationStyle(R.style.BottomDialogAnimation);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.white));
        popupWindow.setOutsideTouchable(false);
        //获取焦点
        popupWindow.setFocusable(true);
        //显示位置
        popupWindow.showAtLocation(LayoutInflater.from(this)
                .inflate(R.layout.activity_main, null), Gravity.BOTTOM, 0, 0);
        //调暗窗口背景
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims the window to half opacity while the popup is open. The dismiss listener restores
        // full opacity, which covers both cancel and confirm because both dismiss the popup.
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        //还有一个popupWindow的消失监听事件，让窗口背景变回来
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm is the only place in the popup that writes the region. Setting tvAddress
                // here fires the text watcher, which re-evaluates the save button.
                addressParams.setProvince(chooseProvince);
                addressParams.setCity(chooseCity);
                addressParams.setArea(chooseArea);
                tvAddress.setText(chooseProvince + chooseCity + chooseArea);
                popupWindow.dismiss();
            }
        });

    }

    private void setPop(List<String> data) {
        // One AddressPop is created on first use and reused; its data and listener are replaced on
        // each call.
        if (addressPop == null) {
            addressPop = new AddressPop(this);
        }
        addressPop.setData(data);
        addressPop.show();
        addressPop.setListener(new OnSelectAddressListener() {
            @Override
            public void onSelect(String data) {
                switch (type) {
                    case TYPE_PROVINCE:
                        // Picking a province clears the city so that a city from the previous
                        // province does not stay attached, then reloads cityBeans for the new
                        // province.
                        addressParams.setCity("");
                        addressParams.setProvince(data);
                        cityBeans = AddressParseUtil.getCityBean(cityJsonData, data);
                        break;
                    case TYPE_CITY:
                        addressParams.setCity(data);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void showAddress(AddressListBean listBean) {

    }

    @Override
    public void showNullAddress() {

    }

    @Override
    public void updateAddress(boolean isOk) {
        // A false result leaves the screen open and shows no message here.
        if (isOk) {
            showToast("地址保存成功！");
            finishWithAnim();
        }
    }
}
