/*
 * Second step of registration: it takes a phone number from the fragment arguments, runs a
 * 59-second resend countdown on the code label, and collects the code typed into a CodeEditView.
 * The register button is enabled by the input callback. A tap on it checks that the phone and code
 * are non-empty before calling register. A tap on the label disables it, restarts the countdown
 * and calls getCode. The zero tick of the countdown enables the label again. countDown and
 * onDestroyView share countDownDisposable, so only one countdown subscription is held at a time,
 * and it is disposed when the view goes away.
 */
package io.dcloud.H58E83894.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseCoreFragment;
import io.dcloud.H58E83894.utils.RxHelper;
import io.dcloud.H58E83894.weiget.CodeEditView;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RegisterVerifyCodeFragment extends BaseCoreFragment {
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.codeEdit)
    CodeEditView codeEdit;
    @BindView(R.id.btnRegister)
    Button btnRegister;
    Unbinder unbinder;

    /**
     * Starts as an empty string so the empty check on register fails safely until
     * initWhenRootViewNull reads the argument.
     */
    private String phone = "";
    private String code = "";
    private Disposable countDownDisposable;

    /**
     * Stores the phone under the "phone" key, which initWhenRootViewNull reads back. A fragment
     * built without this factory has no arguments to read.
     */
    public static RegisterVerifyCodeFragment newInstance(String phone) {
        Bundle bundle = new Bundle();
        RegisterVerifyCodeFragment mFrag = new RegisterVerifyCodeFragment();
        bundle.putString("phone", phone);
        mFrag.setArguments(bundle);
        return mFrag;
    }

    private void countDown() {
        tvGetCode.setText("59s重发");
        // Drops a still-running countdown before starting a new one, so two timers never write to
        // the label at once.
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
        countDownDisposable = RxHelper.countDown(59)
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // A tick of 0 ends the countdown. It shows the retry text and enables the
                        // label again; every other tick shows the seconds left.
                        if (integer == 0) {
                            tvGetCode.setText(R.string.retry);
                            tvGetCode.setEnabled(true);
                        } else {
                            tvGetCode.setText(integer + "s重发");
                        }
                    }
                });
    }

    @OnClick({R.id.tvGetCode, R.id.btnRegister})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvGetCode:
                // Disabled before the countdown starts, so further taps do nothing until the zero
                // tick enables the label again.
                tvGetCode.setEnabled(false);
                countDown();
                // Passes the stored phone with the fixed arguments "1" and true.
                getCode(phone, "1", true);
                break;
            case R.id.btnRegister:
                code = codeEdit.getText();
                // The phone is checked before the code, so only one toast shows. register runs
                // only when both are non-empty.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.make().setNotUseSystemToast().show("手机号错误为空");
                } else if(TextUtils.isEmpty(code)){
                    ToastUtils.make().setNotUseSystemToast().show("验证码为空");
                } else {
                    register(phone, code);
                }
                break;
        }
    }

    @Override
    protected void onCreateFragment(Bundle savedInstanceState) {
        View view = setContentView(R.layout.fragment_register_verifycode);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void initWhenRootViewNull(Bundle savedInstanceState) {
        // Reads the value put there by newInstance before the countdown and listener are set up.
        phone = getArguments().getString("phone");
        countDown();
        codeEdit.setOnInputEndCallBack(new CodeEditView.inputEndListener() {
            @Override
            public void afterTextChanged(String content) {
                // The register button is enabled only once all six digits are entered
                if (content.length() == 6) {
                    btnRegister.setEnabled(true);
                } else {
                    btnRegister.setEnabled(false);
                }
            }

            @Override
            public void input(String content) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposed before unbind nulls the view fields, so a late tick cannot reach a cleared
        // tvGetCode.
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
        unbinder.unbind();
    }
}
