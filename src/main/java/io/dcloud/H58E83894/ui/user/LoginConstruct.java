/*
 * Pairs the login screen's view callbacks with the abstract presenter contract that LoginPresenter
 * fills in; the presenter is typed on this View, so it can call only these callbacks and those of
 * MyBaseView.
 */
package io.dcloud.H58E83894.ui.user;

import io.dcloud.H58E83894.base.persenter.NormalPresenter;
import io.dcloud.H58E83894.base.view.MyBaseView;
import io.dcloud.H58E83894.data.user.UserNewData;

public interface LoginConstruct {

  interface View extends MyBaseView {
    void registerOk();

    void loginOk(UserNewData user);

    /**
     * Reports a failed request with the server or error code and its message.
     */
    void fail(int code, String msg);

  }

  abstract class Presenter extends NormalPresenter<View> {
    public abstract void login(String account, String pwd);

    public abstract void initCode();

    public abstract void getCodeEmail(String account, String type);

    public abstract void getCodePhone(String account, String type);

    public abstract void resetPsw(String account, String code, String pwd, String pwd2);

  }
}
