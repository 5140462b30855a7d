/*
 * Shows a password dialog that either sets a first login password or changes an existing one,
 * depending on a boolean argument. getInstance stores the mode in the fragment arguments and the
 * caller's callback in a static field. getArgs reads the mode back, and onViewCreated picks the
 * title and hints and wires both buttons. Confirm validates the input before modifyPwd sends the
 * request. The callback fires at most once, because success, cancel and view destruction each set
 * it to null.
 */
package io.dcloud.H58E83894.ui.center.setting.modify;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.privetix.http.data.BaseResult;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.callback.ICallBack;
import io.dcloud.H58E83894.data.user.UserNewData;
import io.dcloud.H58E83894.factory.persistence.Account;
import io.dcloud.H58E83894.http.HttpUtil;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ModifyPwdDialog extends BaseModifyDialog {
  private static final String KEY_TYPE = "modify_pwd";
  /**
   * Static, so the latest getInstance call replaces the callback of any earlier dialog instance,
   * and clearing it in one instance clears it for all.
   */
  private static ICallBack<String> mCallBack;
  @BindView(R.id.modify_dialog_tv_title)
  TextView title;
  @BindView(R.id.modify_old_pwd)
  EditText oldPwd;
  @BindView(R.id.modify_new_pwd)
  EditText newPwd;
  @BindView(R.id.dialog_simple_btn_confirm)
  TextView confirm;
  @BindView(R.id.dialog_simple_btn_cancel)
  TextView cancel;
  /**
   * True means change an existing password; false means set a first one.
   */
  private boolean modifyOrSetting;

  public static ModifyPwdDialog getInstance(Boolean modify, ICallBack<String> mCallBack) {
    ModifyPwdDialog fragment = new ModifyPwdDialog();
    Bundle bundle = new Bundle();
    bundle.putBoolean(KEY_TYPE, modify);
    fragment.setArguments(bundle);
    ModifyPwdDialog.mCallBack = mCallBack;
    return fragment;
  }

  @Override
  protected void getArgs() {
    super.getArgs();
    Bundle arguments = getArguments();
    // Without arguments the mode stays false, so the dialog behaves as the set-password variant.
    if (null != arguments) {
      modifyOrSetting = arguments.getBoolean(KEY_TYPE);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (null != mCallBack) {
      mCallBack = null;
    }
  }

  @Override
  protected int getContentViewLayId() {
    return R.layout.modify_pwd_layout;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // In set mode oldPwd holds the new password and newPwd holds its repeated entry; in change
    // mode they hold the old and the new password.
    if (!modifyOrSetting) {
      //设置登陆密码
      title.setText(R.string.str_setting_login_pwd);
      oldPwd.setHint(R.string.str_login_pwd);
      newPwd.setHint(R.string.str_again_confirm_pwd);
    } else {
      //修改登陆密码
      title.setText(R.string.str_set_modify_pwd_title);
      oldPwd.setHint(R.string.str_set_modify_old_pwd);
      newPwd.setHint(R.string.str_set_modify_new_pwd);
    }
    cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (null != mCallBack) {
          mCallBack.onFail();
          mCallBack = null;
        }
        dismiss();
      }
    });
    confirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (modifyOrSetting) {
          if (check(newPwd, oldPwd))
            modifyPwd();
        } else {
          // In set mode an empty first entry is rejected, and both entries must match: "abc" and
          // "abc" proceed, while "abc" and "abd" show the mismatch toast.
          if (TextUtils.isEmpty(getEditTxt(oldPwd))) {
            toastShort(R.string.str_login_pwd);
          } else if (TextUtils.equals(getEditTxt(newPwd), getEditTxt(oldPwd))) {
            modifyPwd();
          } else {
            ToastUtils.make().setNotUseSystemToast().show("两次密码输入不一致请重试！");
          }
        }
      }
    });
  }

  private Observable<BaseResult> getModifyType() {
    UserNewData user = Account.getUser();
    // In set mode the old-password argument is sent empty and the first entry is sent as the new
    // password.
    return modifyOrSetting ?
      HttpUtil.modifyPwd(String.valueOf(user.getUid()), getEditTxt(oldPwd), getEditTxt(newPwd)) :
      HttpUtil.modifyPwd(String.valueOf(user.getUid()), "", getEditTxt(oldPwd));
  }

  private void modifyPwd() {
    UserNewData user = Account.getUser();
    Disposable disposable = getModifyType()
      .doOnError(new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
        }
      }).subscribe(new Consumer<BaseResult>() {
        @Override
        public void accept(BaseResult result) throws Exception {
          // The field is read when the response arrives. In set mode it equals the first entry,
          // because confirm required both entries to match.
          String pwd = getEditTxt(newPwd);
          if (result.isSuccess()) {
            // The password is stored locally only after the server reports success; a failed
            // result shows the server's message and leaves the callback in place.
            Account.setPassword(pwd);
            //更新密码成功
            if (null != mCallBack) {
              mCallBack.onSuccess(pwd);
              mCallBack = null;
            }
          } else {
            toastShort(result.getMessage());
          }
        }
      }, new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
          // Request errors end here with a generic failure toast, and the callback is kept so the
          // user can retry.
          ToastUtils.make().setNotUseSystemToast().show("修改密码失败，请重试！");
        }
      });
    // Passes the subscription to addToCompositeDis, which the base dialog provides.
    addToCompositeDis(disposable);
  }

  /**
   * Validation for change mode: both fields must be non-empty and the new password must differ
   * from the old one. For example, old "abc" and new "abc" show the judge toast and return false.
   * Checks run in order, and the first failure shows one toast and stops.
   */
  private boolean check(EditText newPwd, EditText oldPwd) {
    String secondModifyPwd = getEditTxt(newPwd);//新设置密码
    String firstModifyCode = getEditTxt(oldPwd);//旧密码
    if (TextUtils.isEmpty(firstModifyCode)) {
      toastShort(R.string.str_set_modify_old_pwd);
      return false;
    }

    if (TextUtils.isEmpty(secondModifyPwd)) {
      toastShort(R.string.str_set_modify_new_pwd);
      return false;
    }

    if (TextUtils.equals(secondModifyPwd, firstModifyCode)) {
      toastShort(R.string.str_set_modify_pwd_judge);
      return false;
    } else return true;
  }
}
