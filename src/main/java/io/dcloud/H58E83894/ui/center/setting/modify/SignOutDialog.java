/*
 * Asks the user to confirm signing out and reports the answer through a callback held in a static
 * field. getInstance sets that field. The annotated click handler, wired by the generated binding,
 * reports cancel as onFail and confirm as onSuccess with "1". onDestroyView drops the callback so
 * it is not held after the view is gone.
 */
package io.dcloud.H58E83894.ui.center.setting.modify;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.callback.ICallBack;
import io.dcloud.H58E83894.ui.common.BaseDialog;

public class SignOutDialog extends BaseDialog {
  /**
   * Static, so a newer getInstance call replaces the callback given to an older dialog.
   */
  private static ICallBack<String> mCallBack;

  public static SignOutDialog getInstance(ICallBack<String> mCallBack) {
    SignOutDialog fragment = new SignOutDialog();
    SignOutDialog.mCallBack = mCallBack;
    return fragment;
  }

  @Override
  protected int getContentViewLayId() {
    return R.layout.confirm_signout_layout;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (null != mCallBack) {
      mCallBack = null;
    }
  }

  @OnClick({R.id.dialog_simple_btn_cancel, R.id.dialog_simple_btn_confirm})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.dialog_simple_btn_cancel:
        if (null != mCallBack) {
          mCallBack.onFail();
          mCallBack = null;
        }
        dismiss();
        break;
      // Unlike cancel, confirm does not dismiss the dialog here. Because the callback is cleared,
      // later confirm clicks do nothing.
      case R.id.dialog_simple_btn_confirm:
        if (null != mCallBack) {
          mCallBack.onSuccess("1");
          mCallBack = null;
        }
        break;
    }
  }
}
