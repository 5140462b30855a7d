/*
 * Keeps the signed-in user's identity in static fields and mirrors it into a private
 * SharedPreferences file. The password and the user JSON pass through EncryptUtil before they are
 * stored. load must run first (through Factory.setup) to refill the token, both ids, the account
 * and the password. The full user object is read lazily from preferences when it is not held in
 * memory. Login and setter methods update the fields, then call save and/or saveUser to persist
 * them; save also pushes the token into the HTTP cookie store, and load reads it back from there.
 */
package io.dcloud.H58E83894.factory.persistence;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.privetix.http.api.HttpCookiesUtils;

import io.dcloud.H58E83894.data.user.UserNewData;
import io.dcloud.H58E83894.factory.Factory;
import io.dcloud.H58E83894.utils.EncryptUtil;
import io.dcloud.H58E83894.utils.SharedPref;

public class Account {


    private static final String KEY_ACCOUNT = "KEY_ACCOUNT";
    private static final String KEY_PS = "KEY_PS";
    private static final String KEY_USER = "KEY_USER";
    private static final String KEY_USER_ID = "KEY_USER_ID";
    private static final String KEY_U_ID = "KEY_U_ID";


    private static int userId;
    private static int uid;
    private static String token;

    private static String account;
    private static String password;
    private static UserNewData user;


    /**
     * Writes the account, both ids and the encrypted password, but not the token: the token goes
     * only to HttpCookiesUtils, and the user JSON is written separately by saveUser. apply commits
     * asynchronously.
     */
    private static void save() {
        HttpCookiesUtils.setToken(token);
        Account.getAccountSp()
            .edit()
            .putString(KEY_ACCOUNT, account)
            .putInt(KEY_USER_ID, userId)
            .putInt(KEY_U_ID, uid)
            .putString(KEY_PS, EncryptUtil.encrypt(password))
            .apply();
    }

    private static SharedPreferences getAccountSp() {
        return Factory.app()
            .getSharedPreferences(Account.class.getSimpleName(), Context.MODE_PRIVATE);
    }

    public static String getToken() {
        // A null or empty token is reported as "-1", so callers always get a non-empty string.
        return TextUtils.isEmpty(token) ? "-1" : token;
    }


    public static UserNewData getUser() {
        // 未缓存时从本地读取, 不写回缓存
        return user == null ? loadUser() : user;
    }

    private static UserNewData loadUser() {
        SharedPreferences spf = Account.getAccountSp();
        String userGsonJson = spf.getString(KEY_USER, "");
        // Returns null when no user JSON has been saved, for example before any call to
        // login(UserNewData).
        if (TextUtils.isEmpty(userGsonJson)) {
            return null;
        }
        userGsonJson = EncryptUtil.decrypt(userGsonJson);
        return Factory.getGson()
            .fromJson(userGsonJson, UserNewData.class);
    }

    public static void login(final UserNewData userNewData) {
        // Both ids come from the server user, and isLogin needs both to be non-zero. Token and
        // account are not set here, so the token/account login or loginPhone must also run for
        // isLogin to return true.
        user = userNewData;
        userId = userNewData.getId();
        uid = userNewData.getUid();
        saveUser(user);
        save();
    }

    private static void saveUser(UserNewData user) {
        SharedPreferences spf = Account.getAccountSp();
        String userGsonJson = Factory.getGson()
            .toJson(user);
        userGsonJson = EncryptUtil.encrypt(userGsonJson);
        spf.edit()
            .putString(KEY_USER, userGsonJson)
            .apply();
    }


    /**
     * Sets only the token and the account; the ids stay as loaded or as set by login(UserNewData).
     */
    public static void login(String token, String accountNo) {
        Account.token = token;
        Account.account = accountNo;
        save();
    }

    public static void loginPhone(String accountNo, String ps, String token) {

        Account.token = token;
        Account.account = accountNo;
        Account.password = ps;

        save();
    }


    public static void setPassword(String password) {
        UserNewData users = getUser();
        Account.password = password;
        // A guest who resets a forgotten password has no stored user yet.
        if (users != null) {
            users.setUserPass(password);
            saveUser(users);
        }
        save();
    }

    public static void setNickName(String nickname) {
        UserNewData users = getUser();
        users.setNickname(nickname);
        saveUser(users);
    }

    public static void setAccount(String account) {

        Account.account = account;
        save();

        UserNewData users = getUser();
        if (users != null) {
            users.setPhone(account);
            saveUser(users);
        }
    }

    public static void setPhoto(String photo) {
        UserNewData users = getUser();
        users.setImage(photo);

        saveUser(users);
    }




    public static void setPhone(String phone) {
        UserNewData user = getUser();
        // Updates both the login account and the saved user's phone, then persists both records.
        Account.account = phone;
        user.setPhone(phone);
        saveUser(user);
        save();
    }

    public static void setEmail(String s) {
        UserNewData users = getUser();
        users.setEmail(s);
        saveUser(users);
    }

    /**
     * @return true 是考试用户 未支付
     */
    public  static boolean getIsPass(){
       // Reads pass from the user object, taken from memory or from preferences, and returns true
       // only when it equals 1.
       return getUser().getPass()==1;
    }


    public static void load() {
        SharedPreferences spf = Account.getAccountSp();
        // The token is read from the cookie store, not from preferences, because that is where
        // save writes it.
        token = HttpCookiesUtils.getToken();

        userId = spf.getInt(KEY_USER_ID, 0);
        uid = spf.getInt(KEY_U_ID, 0);
        account = spf.getString(KEY_ACCOUNT, null);
        // When no password has been saved, null is passed to decrypt.
        password = EncryptUtil.decrypt(spf.getString(KEY_PS, null));
    }


    public static String getAccount() {
        return account;
    }

    public static String getPassword() {
        return password;
    }

    public static boolean isLogin() {
        // All four values must be present. For example, after setLogout the account is kept but
        // the token, userId and uid are cleared, so this returns false.
        return !TextUtils.isEmpty(account) && !TextUtils.isEmpty(token) && userId != 0 && uid != 0;
    }

    public static int getUserId() {
        return userId;
    }


    public static String getUserIdStr() {
        return String.valueOf(userId);
    }

    public static int getUid() {
        return uid;
    }

    public static void setToken(String token) {
        Account.token = token;
        save();
    }



    public static void setLogout() {
        // The account, the password and the cached user object are left in place, so a later load
        // still knows the last account. save then stores zero ids and passes a null token to the
        // cookie store.
        token = null;
        userId = 0;
        uid = 0;
        SharedPref.deleteCookie();
        save();
    }

    public static void setUserSig(String s) {
        // The live user signature is kept by SharedPref, not in this class's preferences file.
        SharedPref.setKeyLiveUserSig(s);
    }

    public static String getUserSig() {
        return SharedPref.getLiveUserSig();
    }
}
