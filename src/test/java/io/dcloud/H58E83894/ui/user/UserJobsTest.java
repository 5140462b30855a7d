/*
 * Drives the account flows end to end under Robolectric: password login, SMS-code login, phone
 * registration, forgotten-password reset, and the nickname and study-profile steps that follow a
 * first login. Each test types into the real fields of activities and fragments and clicks their
 * buttons. It then checks Account, SharedPref, the toast shown and which activity was started
 * next. SMS codes are read back from StandInServer after the app has asked for one, so a code
 * field gets whatever the server issued. The private helpers give two shared starting points: the
 * login screen reached from the home tab as a guest, and a logged-in NEW_PHONE account created
 * through LoginHelper and RegisterHelper without the UI.
 */
package io.dcloud.H58E83894.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

import io.dcloud.H58E83894.AppTest;
import io.dcloud.H58E83894.MainActivity;
import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.factory.persistence.Account;
import io.dcloud.H58E83894.factory.presenter.LoginHelper;
import io.dcloud.H58E83894.factory.presenter.RegisterHelper;
import io.dcloud.H58E83894.ui.information.ResearchActivity;
import io.dcloud.H58E83894.ui.user.modify.ModifyNickActivity;
import io.dcloud.H58E83894.utils.SharedPref;

import standin.StandInServer;

/** Logging in and registering. */
public class UserJobsTest extends AppTest {

    /**
     * Phone number for the registration tests; it must differ from DEMO_ACCOUNT, which
     * u3_registeredPhoneIsSentToLogin shows is already registered and so leads to a tip dialog
     * instead of the code page.
     */
    private static final String NEW_PHONE = "13912345678";

    /**
     * Searches only the fragment's own view tree; requireView throws while the fragment has no
     * view, so call it only after the fragment is shown.
     */
    private static View in(Fragment fragment, int id) {
        return fragment.requireView().findViewById(id);
    }

    /**
     * The cast is unchecked, so passing a view that is not an EditText fails with
     * ClassCastException.
     */
    private static void type(View field, String text) {
        ((EditText) field).setText(text);
    }

    /** A guest taps "设置目标" on the home tab and is sent to the login screen. */
    private static LoginActivity openLoginFromHome() {
        MainActivity main = open(MainActivity.class, null);
        // For a guest this link leads to LoginActivity, which follow then expects as the next
        // started screen.
        click(main.findViewById(R.id.tv_set_target));
        return follow(LoginActivity.class);
    }

    /** Registers a new phone account through the app's helpers, with the code the stand-in sent. */
    private static void registerNewUser() {
        // The code must exist on StandInServer before register is called, which is why the wait
        // below blocks until one is recorded for the number.
        LoginHelper.getCode(NEW_PHONE, "1", null);
        waitFor("the SMS code", () -> StandInServer.lastCode(NEW_PHONE) != null);
        // The callback is ignored, so success is detected by waiting on Account.isLogin rather
        // than on the helper's answer.
        RegisterHelper.register(NEW_PHONE, StandInServer.lastCode(NEW_PHONE), ignore());
        waitFor("the registration", Account::isLogin);
    }

    @Test
    public void u1_logInWithAccountAndPassword() {
        LoginActivity login = openLoginFromHome();
        // The account fragment is the page shown first; the phone-login test switches the
        // ViewPager to item 1 before looking up its fragment.
        LoginByAccountFragment form = fragment(login, LoginByAccountFragment.class);
        type(in(form, R.id.et_login_account), DEMO_ACCOUNT);
        type(in(form, R.id.et_login_pwd), DEMO_PASSWORD);
        ((CheckBox) in(form, R.id.checkbox)).setChecked(true);
        click(in(form, R.id.tv_now_login));

        // LoginActivity finishes only once the login is accepted, so isFinishing marks the end of
        // the asynchronous request.
        waitFor("the main screen", () -> login.isFinishing());
        assertTrue(Account.isLogin());
        assertEquals(DEMO_ACCOUNT, Account.getAccount());
        // Ticking the box is stored as agreement to the protocol.
        assertTrue(SharedPref.getIsAgreeProtocol());
        started(MainActivity.class);
    }

    @Test
    public void u1_loginRefusesWrongPasswordAndUncheckedProtocol() {
        LoginActivity login = openLoginFromHome();
        LoginByAccountFragment form = fragment(login, LoginByAccountFragment.class);
        type(in(form, R.id.et_login_account), DEMO_ACCOUNT);
        type(in(form, R.id.et_login_pwd), DEMO_PASSWORD);
        // The password is right but the box is unchecked, so the refusal here comes from the
        // protocol check alone.
        click(in(form, R.id.tv_now_login));
        assertToast("请先阅读并同意隐私政策");

        ((CheckBox) in(form, R.id.checkbox)).setChecked(true);
        // Now the box is ticked and only the password is wrong, so the refusal comes from the
        // server.
        type(in(form, R.id.et_login_pwd), "wrong-password");
        click(in(form, R.id.tv_now_login));
        assertToast("密码错误");
        assertFalse(Account.isLogin());
        // A refused login keeps LoginActivity open.
        assertFalse(login.isFinishing());
    }

    @Test
    public void u2_logInWithPhoneAndSmsCode() {
        LoginActivity login = openLoginFromHome();
        ((ViewPager) login.findViewById(R.id.vp_login)).setCurrentItem(1);
        LoginByPhoneFragment form = fragment(login, LoginByPhoneFragment.class);
        type(in(form, R.id.et_login_phone), DEMO_ACCOUNT);
        click(in(form, R.id.tv_get_code));
        // The code only exists on StandInServer after the get-code request has been answered.
        waitFor("the SMS code", () -> StandInServer.lastCode(DEMO_ACCOUNT) != null);

        type(in(form, R.id.et_login_code), StandInServer.lastCode(DEMO_ACCOUNT));
        ((CheckBox) in(form, R.id.checkbox)).setChecked(true);
        click(in(form, R.id.tv_now_login));
        waitFor("the main screen", () -> login.isFinishing());
        assertTrue(Account.isLogin());
        started(MainActivity.class);
    }

    @Test
    public void u2_wrongSmsCodeIsRefused() {
        LoginActivity login = openLoginFromHome();
        LoginByPhoneFragment form = fragment(login, LoginByPhoneFragment.class);
        type(in(form, R.id.et_login_phone), DEMO_ACCOUNT);
        click(in(form, R.id.tv_get_code));
        waitFor("the SMS code", () -> StandInServer.lastCode(DEMO_ACCOUNT) != null);
        // Picks a code that surely differs from the one issued: if the server sent 000000 it types
        // 111111, otherwise 000000 (an issued 482913 gives 000000).
        String wrong = StandInServer.lastCode(DEMO_ACCOUNT).equals("000000") ? "111111" : "000000";
        type(in(form, R.id.et_login_code), wrong);
        ((CheckBox) in(form, R.id.checkbox)).setChecked(true);
        click(in(form, R.id.tv_now_login));

        assertToast("验证码错误");
        assertFalse(Account.isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void u3_registerWithPhoneAndCode() {
        LoginActivity login = openLoginFromHome();
        // The link to registration lives on the account-login fragment.
        click(in(fragment(login, LoginByAccountFragment.class), R.id.tv_to_register));
        Intent toRegister = started(RegisterActivity.class);
        // Robolectric records the start instead of launching it, so the activity is built from the
        // recorded intent to keep any extras it carries.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();
        type(register.findViewById(R.id.et_register_phone), NEW_PHONE);
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        // For an unregistered number this moves on to RegisterVerifyCodeFragment.
        click(register.findViewById(R.id.tv_get_code));
        RegisterVerifyCodeFragment step = fragment(register, RegisterVerifyCodeFragment.class);
        // The code field is a container; the first EditText found inside it receives the whole
        // code.
        type(first(in(step, R.id.codeEdit), EditText.class), StandInServer.lastCode(NEW_PHONE));
        // The register button is enabled once the full code is typed.
        assertTrue(in(step, R.id.btnRegister).isEnabled());
        click(in(step, R.id.btnRegister));

        waitFor("the registration", () -> register.isFinishing());
        assertTrue(Account.isLogin());
        assertEquals(NEW_PHONE, Account.getAccount());
        // A fresh registration sets the flag that the reward dialog checks.
        assertTrue("the materials offer follows", SharedPref.getIsShowRegisterRewardDialog());
        // After registration the next screen is the nickname step.
        started(ModifyNickActivity.class);
    }

    /** Back from the code page while its countdown runs: the next ticks touch no gone view. */
    @Test
    public void u3_backFromTheCodePageDuringItsCountdown() {
        // Built without an intent, straight on the registration form.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register.findViewById(R.id.et_register_phone), NEW_PHONE);
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        click(register.findViewById(R.id.tv_get_code));
        fragment(register, RegisterVerifyCodeFragment.class);
        // Back leaves the code page while its countdown is still running.
        register.onBackPressed();
        // Waits about two and a half seconds of real time, long enough for the ticks the
        // description names to fire after the page is gone.
        long ticked = System.currentTimeMillis() + 2500;
        waitFor("two ticks", () -> System.currentTimeMillis() > ticked);
        assertNull(find(register.getSupportFragmentManager(), RegisterVerifyCodeFragment.class));
        // No activity started at all, which rules out a restart after a crash.
        assertNull("the app restarted after a crash", nextStarted());
    }

    @Test
    public void u3_registeredPhoneIsSentToLogin() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register.findViewById(R.id.et_register_phone), DEMO_ACCOUNT);
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        click(register.findViewById(R.id.tv_get_code));
        // A number that is already registered shows AlreadyRegisterTipDialog instead of the code
        // step.
        fragment(register, AlreadyRegisterTipDialog.class);
        assertNull(find(register.getSupportFragmentManager(), RegisterVerifyCodeFragment.class));
        assertFalse(Account.isLogin());
    }

    @Test
    public void u4_resetAForgottenPassword() {
        LoginActivity login = openLoginFromHome();
        click(in(fragment(login, LoginByAccountFragment.class), R.id.tv_forgot_pwd));
        Intent toReset = started(ForgetPswActivity.class);
        // Built from the recorded intent so the title extra reaches it; the next assertion checks
        // that title.
        ForgetPswActivity reset = Robolectric.buildActivity(ForgetPswActivity.class, toReset).setup().get();
        assertEquals("忘记密码", ((TextView) reset.findViewById(R.id.title)).getText().toString());

        type(reset.findViewById(R.id.etAccount), DEMO_ACCOUNT);
        click(reset.findViewById(R.id.tvGetCode));
        // The code is on StandInServer once this toast appears, so the next line can read it.
        assertToast("发送成功！");
        type(reset.findViewById(R.id.etCode), StandInServer.lastCode(DEMO_ACCOUNT));
        type(reset.findViewById(R.id.etPassword), "newpass99");
        type(reset.findViewById(R.id.etPasswordSure), "newpass99");
        click(reset.findViewById(R.id.btnRegister));

        assertToast("重置密码成功，请重新登录！");
        assertTrue(reset.isFinishing());
        // The reset also stores the new password in Account.
        assertEquals("newpass99", Account.getPassword());
        // the new password logs in on the server, the old one no more
        LoginHelper.loginAccount(DEMO_ACCOUNT, DEMO_PASSWORD, ignore());
        // The old password is now refused by the server.
        assertToast("密码错误");
        LoginHelper.loginAccount(DEMO_ACCOUNT, "newpass99", ignore());
        // Login with the new password is accepted.
        waitFor("the new password", Account::isLogin);
    }

    @Test
    public void u4_resetRefusesMismatchAndWrongCode() {
        // Built directly with the same title extra the login screen passes.
        ForgetPswActivity reset = Robolectric.buildActivity(ForgetPswActivity.class,
                new Intent().putExtra("title", "忘记密码")).setup().get();
        type(reset.findViewById(R.id.etAccount), DEMO_ACCOUNT);
        // No code was requested here, so 123456 can only be refused.
        type(reset.findViewById(R.id.etCode), "123456");
        type(reset.findViewById(R.id.etPassword), "newpass99");
        type(reset.findViewById(R.id.etPasswordSure), "newpass98");
        click(reset.findViewById(R.id.btnRegister));
        // The mismatch is reported even though the code is also wrong, so the two passwords are
        // compared before the code goes to the server.
        assertToast(reset.getString(R.string.str_second_input_pwd_different_tip));

        type(reset.findViewById(R.id.etPasswordSure), "newpass99");
        // With matching passwords the request reaches the server, which rejects the code.
        click(reset.findViewById(R.id.btnRegister));
        assertToast("验证码错误");
        assertFalse(reset.isFinishing());
    }

    @Test
    public void u6_setANicknameAfterTheFirstLogin() {
        // A nickname is set after a first login, so each test starts from a new logged-in account.
        registerNewUser();
        ModifyNickActivity nick = Robolectric.buildActivity(ModifyNickActivity.class).setup().get();
        // The view is typed into, so it must be an EditText despite its id.
        type(nick.findViewById(R.id.act_set_nick_name_tv), "小托");
        click(nick.findViewById(R.id.act_set_nick_confirm_btn));

        waitFor("the next step", () -> nick.isFinishing());
        assertEquals("小托", Account.getUser().getNickname());
        // Setting a nickname leads on to ResearchActivity.
        started(ResearchActivity.class);
    }

    @Test
    public void u6_nicknameMustFitAndBeFree() {
        registerNewUser();
        ModifyNickActivity nick = Robolectric.buildActivity(ModifyNickActivity.class).setup().get();
        // One character is below the two-character minimum the toast names.
        type(nick.findViewById(R.id.act_set_nick_name_tv), "托");
        click(nick.findViewById(R.id.act_set_nick_confirm_btn));
        assertToast("昵称过短，最短两位");

        // Four characters pass the length check, but this name is already taken on the server.
        type(nick.findViewById(R.id.act_set_nick_name_tv), "托福学员");
        click(nick.findViewById(R.id.act_set_nick_confirm_btn));
        assertToast("昵称已被使用");
        assertFalse(nick.isFinishing());
    }

    @Test
    public void u7_fillInTheStudyProfile() {
        registerNewUser();
        ResearchActivity research = Robolectric.buildActivity(ResearchActivity.class).setup().get();
        // 105 lies inside the accepted range of 1 to 120.
        type(research.findViewById(R.id.et_target_score), "105");
        click(research.findViewById(R.id.tv_complete));
        waitFor("the main screen", () -> research.isFinishing());

        Intent toMain = started(MainActivity.class);
        // Built from the recorded intent the profile screen sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        TextView score = main.findViewById(R.id.tv_target_score);
        // The home tab fills the score asynchronously, so it is awaited rather than read at once.
        waitFor("the target on the home tab", () -> "105".equals(score.getText().toString()));
        // Once a target is set, the set-target link is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.tv_set_target).getVisibility());
    }

    @Test
    public void u7_targetScoreMustBeGiven() {
        registerNewUser();
        ResearchActivity research = Robolectric.buildActivity(ResearchActivity.class).setup().get();
        // Completing with the field empty is refused first.
        click(research.findViewById(R.id.tv_complete));
        assertToast("请填写目标分数");
        type(research.findViewById(R.id.et_target_score), "130");
        click(research.findViewById(R.id.tv_complete));
        // 130 is above 120 and is refused; the screen stays open.
        assertToast("目标分数应在1-120之间");
        assertFalse(research.isFinishing());
    }
}
