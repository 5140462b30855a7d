/*
 * Dialog that lets the user enter a new nickname, checks it locally and sends it through
 * HttpUtil.modifyName. When the server reports success, it stores the name with
 * Account.setNickName and hands it to the caller's callback. The callback is passed into
 * getInstance and kept in a static field. Cancel, success and onDestroyView each clear it, so it
 * is notified at most once per getInstance call.
 */
package io.dcloud.H58E83894.ui.center.setting.modify;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privetix.http.data.BaseResult;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.callback.ICallBack;
import io.dcloud.H58E83894.factory.persistence.Account;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.common.BaseDialog;
import io.dcloud.H58E83894.utils.Utils;
import io.reactivex.functions.Consumer;

/**
 * @Description:昵称
 */

public class ModifyNickNameDialog extends BaseDialog {

    /**
     * Static, so every instance shares it and the latest getInstance call decides which callback
     * is notified.
     */
    private static ICallBack<String> mCallBack;
    public static ModifyNickNameDialog getInstance(ICallBack<String> callBack){
        ModifyNickNameDialog dialog = new ModifyNickNameDialog();
        mCallBack = callBack;
        return dialog;
    }

    @Override
    protected int getContentViewLayId() {
        return R.layout.modify_nick_name_layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mCallBack != null){
            mCallBack = null;
        }
    }

    @BindView(R.id.modify_dialog_tv_title)
    TextView modifyDialogTvTitle;
    @BindView(R.id.modify_nick_name)
    EditText modifyNickName;
    @BindView(R.id.dialog_simple_btn_cancel)
    TextView dialogSimpleBtnCancel;
    @BindView(R.id.dialog_simple_btn_confirm)
    TextView dialogSimpleBtnConfirm;

    @OnClick({R.id.dialog_simple_btn_cancel, R.id.dialog_simple_btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_simple_btn_cancel:
                if (mCallBack!=null){
                    mCallBack.onFail();
                    mCallBack = null;
                }
                dismiss();
                break;
            case R.id.dialog_simple_btn_confirm:
                // Checks run in order and the first failure shows its message: empty, longer than
                // 8 characters, shorter than 2, then equal to the current nickname. For example
                // "a" fails as too short, a 9-character name fails as too long, and a 2 to 8
                // character name that differs from the stored one is sent.
                if (TextUtils.isEmpty(getEditTxt(modifyNickName))){
                    Utils.toastShort(getContext(),"请填写昵称");
                } else if (getEditTxt(modifyNickName).length() > 8){
                    Utils.toastShort(getContext(),"昵称过长，最长八位");
                } else if (getEditTxt(modifyNickName).length() < 2){
                    Utils.toastShort(getContext(),"昵称过短，最短两位");
                } else if (TextUtils.equals(getEditTxt(modifyNickName), Account.getUser().getNickname())){
                    Utils.toastShort(getContext(),"与当前昵称一致，无须修改");
                } else {
                    HttpUtil.modifyName(getEditTxt(modifyNickName))
                            .doOnError(new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    Utils.toastShort(getContext(),throwable.getMessage());
                                }
                            })
                            .subscribe(new Consumer<BaseResult>() {
                        @Override
                        public void accept(BaseResult baseResult) throws Exception {
                            // On a failed result only the server message is shown and the dialog
                            // stays open, so the name can be edited and sent again.
                            if (baseResult.isSuccess()){
                                Utils.toastShort(getContext(),baseResult.getMessage());
                                String s = getEditTxt(modifyNickName);
                                // Saved locally only after the server confirms, so a rejected name
                                // never replaces the stored one.
                                Account.setNickName(s);
                                if (mCallBack!=null){
                                    mCallBack.onSuccess(s);
                                    mCallBack = null;
                                }
                                dismiss();
                            }  else {Utils.toastShort(getContext(),baseResult.getMessage());}
                        }
                    }, new Consumer<Throwable>() {
                        // Errors are already shown by doOnError; this consumer exists so RxJava
                        // does not report the error as unhandled.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    });

                }
                break;
        }
    }
}
