/*
 * Carries out the login contract against the HTTP layer: account login goes through LoginHelper's
 * callback, while code requests and password reset subscribe to HttpUtil observables and report
 * back through the attached view. Each call shows the loading state first and hides it in every
 * outcome it handles. Rx subscriptions go into mCompositeDisposable so they are tracked with the
 * presenter's other subscriptions.
 */
package io.dcloud.H58E83894.ui.user;

import android.util.Log;

import com.google.gson.JsonObject;
import com.privetix.http.data.BaseResult;

import io.dcloud.H58E83894.base.rx.AweSomeSubscriber;
import io.dcloud.H58E83894.data.user.UserData;
import io.dcloud.H58E83894.factory.data.DataSource;
import io.dcloud.H58E83894.factory.persistence.Account;
import io.dcloud.H58E83894.factory.presenter.LoginHelper;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.utils.JsonUtil;
import io.dcloud.H58E83894.utils.SharedPref;
import io.dcloud.H58E83894.utils.Utils;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class LoginPresenter extends LoginConstruct.Presenter {
  @Override
  public void login(String account, String pwd) {
    // Loading is shown before the request, and hidden by either callback in loginPhone.
    mView.showLoading();
    loginPhone(account, pwd);
  }

  private void loginPhone(final String account, String pwd) {
    // The loaded data is not used; on success the user is read back from Account.
    LoginHelper.loginAccount(account, pwd, new DataSource.Callback() {
      @Override
      public void onDataNotAvailable(int errorCode) {
        // The view may have been detached by the time the callback fires, so both branches check
        // it first.
        if (mView != null) {
          mView.hideLoading();
        }
      }

      @Override
      public void onDataLoaded(Object data) {
        if (mView != null) {
          mView.hideLoading();
          // Relies on LoginHelper having stored the user in Account before calling onDataLoaded.
          mView.loginOk(Account.getUser());
        }
      }
    });
  }

  @Override
  public void initCode() {
    HttpUtil.phone_request()
        .subscribe(new Consumer<JsonObject>() {
          @Override
          public void accept(JsonObject jsonObject) throws Exception {
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {

          }
        });
  }

  @Override
  public void getCodeEmail(String account, String type) {
    mView.showLoading();
    // A reply is handled in _onNext even when the server reports failure; _onError covers
    // transport or mapping errors.
    Disposable disposable =
        HttpUtil.emailGetAuthCode2(account, type).subscribeWith(new AweSomeSubscriber<BaseResult>() {
          @Override
          public void _onNext(BaseResult baseResult) {
            mView.hideLoading();
            // On failure the toast joins the code and message directly, e.g. 1002 and "busy" give
            // "发送失败！1002busy".
            if (baseResult.isSuccess()) {
              mView.showToast("发送成功！");
            } else {
              mView.showToast("发送失败！" + baseResult.getCode() + baseResult.getMessage());
            }
          }

          @Override
          public void _onError(int code, String message) {
            mView.hideLoading();
            mView.showToast(message);
          }
        });
    // Stored so the request belongs to the presenter's composite and can be disposed with it.
    mCompositeDisposable.add(disposable);
  }

  @Override
  public void getCodePhone(String account, String type) {
    mView.showLoading();
    Disposable disposable =
        HttpUtil.numGetAuthCode2(account, type).subscribeWith(new AweSomeSubscriber<BaseResult>() {
          @Override
          public void _onNext(BaseResult baseResult) {
            mView.hideLoading();
            if (baseResult.isSuccess()) {
              mView.showToast("发送成功！");
            } else {
              mView.showToast("发送失败！" + baseResult.getCode() + baseResult.getMessage());
            }
          }

          @Override
          public void _onError(int code, String message) {
            mView.hideLoading();
            mView.showToast(message);
          }
        });
    mCompositeDisposable.add(disposable);
  }

  @Override
  public void resetPsw(String account, String code, String pwd, String pwd2) {
    mView.showLoading();
    // The two password arguments are passed to retrievePwd2 in the order pwd2, then pwd.
    Disposable disposable = HttpUtil.retrievePwd2(account, code, pwd2, pwd)
        .subscribeWith(new AweSomeSubscriber<BaseResult>() {
          @Override
          public void _onNext(BaseResult baseResult) {
            mView.hideLoading();

            if (baseResult.isSuccess()) {

              // A successful reset ends the stored login first, then tells the view, which
              // receives registerOk for this case.
              Account.setLogout();
              mView.registerOk();
              mView.showToast("重置密码成功，请重新登录！");
            } else {
              // A server-side failure reaches the view both through fail() and as a toast of the
              // same message.
              mView.fail(baseResult.getCode(), baseResult.getMessage());
              mView.showToast(baseResult.getMessage());
            }
          }

          @Override
          public void _onError(int code, String message) {
            mView.hideLoading();
            mView.fail(code, message);
            mView.showToast(message);
          }
        });
    mCompositeDisposable.add(disposable);
  }

  private boolean getHttpResSuc(int code) {
    if (Utils.getHttpMsgSu(code)) {
      return true;
    }

    return false;
  }

  private void saveUserInfo(UserData userData) {
    Log.i("登录", "保存用户信息");
    SharedPref.saveLoginInfo(JsonUtil.toJson(userData));
  }
}
