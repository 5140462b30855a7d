/*
 * Exercises HttpUtil against StandInServer: the e-mail code, the registration and login flow
 * including a wrong password, and the failure seen while the server is stopped. Each call is
 * subscribed with Observer, which stores whatever reaches it in a shared AtomicReference, and
 * waitFor polls that reference. The tests reset the reference to null before each new call, so an
 * old answer is never mistaken for a new one.
 */
package io.dcloud.H58E83894.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.privetix.http.data.BaseResult;
import com.privetix.http.net.BaseObserver;
import com.privetix.http.net.exception.ResponseThrowable;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

import io.dcloud.H58E83894.AppTest;
import io.dcloud.H58E83894.data.user.UserNewData;
import io.dcloud.H58E83894.factory.persistence.Account;
import standin.StandInServer;

public class HttpUtilTest extends AppTest {

    @Test
    public void registeredAccountLogsInAndAWrongPasswordIsRefused() {
        String email = "new.student@edu-portal.example";
        AtomicReference<Object> result = new AtomicReference<>();
        HttpUtil.getEmailCode(email, "1").subscribe(new Observer<>(result));
        waitFor("the e-mail code", () -> result.get() != null);
        // The e-mail code is read back from the codes StandInServer has issued for that address.
        String code = StandInServer.lastCode(email);
        assertNotNull(code);

        result.set(null);
        HttpUtil.newregister("2", email, "pass1234", code).subscribe(new Observer<>(result));
        waitFor("the registration", () -> result.get() != null);
        assertTrue(result.get() instanceof UserNewData);
        // Logging out after registering makes the next login the only step that can set isLogin.
        Account.setLogout();
        assertFalse(Account.isLogin());

        result.set(null);
        HttpUtil.loginAccount(email, "pass1234").subscribe(new Observer<>(result));
        waitFor("the login", () -> result.get() != null);
        assertTrue(Account.isLogin());
        assertEquals(email, Account.getAccount());

        Account.setLogout();
        result.set(null);
        HttpUtil.loginAccount(email, "wrong-pass").subscribe(new Observer<>(result));
        waitFor("the refusal", () -> result.get() != null);
        // The server's refusal reaches onFail as a ResponseThrowable that carries the server's
        // message.
        assertEquals("密码错误", ((ResponseThrowable) result.get()).getMessage());
        assertFalse(Account.isLogin());
    }

    @Test
    public void anUnreachableServerReachesTheCallersOnFail() throws Exception {
        // The port is kept so the server restarts where the app's client expects to find it.
        int port = StandInServer.port();
        AtomicReference<Object> result = new AtomicReference<>();
        StandInServer.stop();
        try {
            HttpUtil.getUserDetailInfo().subscribe(new Observer<>(result));
            waitFor("the failure", () -> result.get() != null);
        } finally {
            // The restart sits in finally, so later tests reach a server even if the wait fails.
            StandInServer.start(port);
        }
        assertTrue(result.get() instanceof ResponseThrowable);
        // A refused connection is classed as NETWORK_ERROR.
        assertEquals(ResponseThrowable.NETWORK_ERROR, ((ResponseThrowable) result.get()).code);
    }

    /** Keeps what reached the caller: the result, or the failure handed to onFail. */
    private static class Observer<T> extends BaseObserver<T> {
        private final AtomicReference<Object> result;

        Observer(AtomicReference<Object> result) {
            this.result = result;
        }

        @Override
        protected void onSuccess(T t) {
            // A BaseResult with no data is stored as the string ok, because a null would look to
            // waitFor like no answer yet. Any other result is stored as it is.
            result.set(t instanceof BaseResult && ((BaseResult<?>) t).getData() == null ? "ok" : t);
        }

        @Override
        public void onFail(ResponseThrowable responseThrowable) {
            result.set(responseThrowable);
        }
    }
}
