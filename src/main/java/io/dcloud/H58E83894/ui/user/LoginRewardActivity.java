/*
 * Shows three choices, log in, register or go to the main screen, and finishes once a "login_info"
 * event arrives on the RxBus. The subscription is made in onCreate and disposed in onDestroy. The
 * back key is taken over so that it leads to MainActivity instead of the default back action.
 */
package io.dcloud.H58E83894.ui.user;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H58E83894.MainActivity;
import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.utils.RxBus;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class LoginRewardActivity extends BaseActivity {

  @BindView(R.id.tv_to_login)
  TextView tvToLogin;
  @BindView(R.id.tv_to_register)
  TextView tvToRegister;
  @BindView(R.id.tv_to_main)
  TextView tvToMain;

  private Disposable loginInfoDisposable;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login_reward);
    ButterKnife.bind(this);
    // Any value posted under "login_info" finishes the screen; the Boolean itself is not looked
    // at.
    loginInfoDisposable = RxBus.get().register("login_info",Boolean.class)
        .subscribe(new Consumer<Boolean>() {
          @Override
          public void accept(Boolean aBoolean) throws Exception {
            finish();
          }
        });
  }

  @Override
  protected void onDestroy() {
    // Checked so an already-disposed or never-made subscription is not disposed again.
    if (loginInfoDisposable != null && !loginInfoDisposable.isDisposed()) {
      loginInfoDisposable.dispose();
    }
    super.onDestroy();
  }

  @OnClick({R.id.tv_to_login, R.id.tv_to_register, R.id.tv_to_main})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_to_login:
        forword(LoginActivity.class);
        break;
      case R.id.tv_to_register:
        forword(RegisterActivity.class);
        break;
      case R.id.tv_to_main:
        forword(MainActivity.class);
        // Only the main-screen choice closes this activity; login and register leave it on the
        // back stack until a "login_info" event finishes it.
        finishWithAnim();
        break;
      default:
        break;
    }
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    // Only the first ACTION_DOWN triggers navigation; repeats from a held key and the ACTION_UP
    // are ignored, so MainActivity is started once per press.
    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
      if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
        forword(MainActivity.class);
        finishWithAnim();
      }
      // Every back event is consumed, including the ignored ones, so the default back handling
      // never runs.
      return true;
    }
    return super.dispatchKeyEvent(event);
  }
}
