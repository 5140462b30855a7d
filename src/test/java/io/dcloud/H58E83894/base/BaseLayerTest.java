/*
 * Checks the base layer. Settings, account and cookie preferences are written to disk and read
 * back as a new process would read them. BaseActivity.needLogin is expected to send a guest to
 * LoginActivity and leave a logged-in user where they are.
 */
package io.dcloud.H58E83894.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.privetix.http.api.HttpCookiesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import io.dcloud.H58E83894.AppTest;
import io.dcloud.H58E83894.factory.persistence.Account;
import io.dcloud.H58E83894.ui.information.IfToeflActivity;
import io.dcloud.H58E83894.ui.user.LoginActivity;
import io.dcloud.H58E83894.utils.SharedPref;

public class BaseLayerTest extends AppTest {

    @Test
    public void settingsAndAccountSurviveARestart() throws Exception {
        SharedPref.setIsAgreeProtocol(true);
        Account.loginPhone(DEMO_ACCOUNT, "secret-pass", "token-1");
        File dir = new File(RuntimeEnvironment.getApplication().getDataDir(), "shared_prefs");
        // Writes can reach disk after the setter returns, so the test polls until each file holds
        // its value. The account file is checked for the KEY_PS key.
        waitFor("the settings on disk", () -> fileHas(new File(dir, "Account.xml"), "KEY_PS")
                && fileHas(new File(dir, "toefl_setting.xml"), "true")
                && fileHas(new File(dir, HttpCookiesUtils.SP_NAME + ".xml"), "token-1"));
        // The password must not appear verbatim in Account.xml, yet it must still read back intact
        // after the reload.
        assertFalse("the password is not stored in plain text", fileHas(new File(dir, "Account.xml"), "secret-pass"));

        // Dropping the cache makes Account.load read from the files just checked instead of from
        // memory.
        forgetLoadedPreferences();
        Account.load();

        assertTrue(SharedPref.getIsAgreeProtocol());
        assertEquals(DEMO_ACCOUNT, Account.getAccount());
        assertEquals("secret-pass", Account.getPassword());
        assertEquals("token-1", Account.getToken());
    }

    @Test
    public void needLoginOpensLoginOnlyForAGuest() {
        BaseActivity screen = Robolectric.buildActivity(IfToeflActivity.class).setup().get();
        assertTrue(screen.needLogin());
        // A guest gets true and sees LoginActivity started.
        started(LoginActivity.class);

        loginDemoUser();
        assertFalse(screen.needLogin());
        // A logged-in user gets false and nothing is started.
        assertNull(nextStarted());
    }

    /**
     * A missing or unreadable file returns false instead of throwing, so the wait just polls
     * again.
     */
    private static boolean fileHas(File file, String text) {
        try {
            return file.exists() && new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains(text);
        } catch (Exception e) {
            return false;
        }
    }

    /** What a new process does: preferences are read again from their files. */
    private static void forgetLoadedPreferences() throws Exception {
        // The private static field holds the SharedPreferences Android has already loaded per
        // file. Reflection is used because the field is not public.
        Field cache = Class.forName("android.app.ContextImpl").getDeclaredField("sSharedPrefsCache");
        cache.setAccessible(true);
        cache.set(null, null);
        // Asking for Account again forces a fresh load from disk and checks that it returns an
        // object.
        assertNotEquals(null, RuntimeEnvironment.getApplication().getSharedPreferences("Account", 0));
    }
}
