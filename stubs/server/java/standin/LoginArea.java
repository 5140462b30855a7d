package standin;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;

/**
 * Accounts: check code, SMS and e-mail codes, register, log in, reset and change password,
 * nickname, avatar. Codes are random; the stand-in prints each one it "sends" and
 * StandInServer.lastCode returns it.
 */
final class LoginArea extends Area {

    /** The salt the app puts before the check code when it hashes it (factory/presenter/LoginHelper). */
    static final String SIGN_SALT = "SIGN_SALT_PLACEHOLDER";

    LoginArea(Store store, Seed seed) {
        super(store, seed);
    }

    @Override
    void register(Map<String, Handler> routes) {
        routes.put("toefl/app/phone-request", r -> J.obj("code", 1, "message", "success"));
        routes.put("toefl/app/check-code", this::checkCode);
        routes.put("toefl/app/verify-code", this::verifyCode);
        routes.put("toefl/app/auth-code", r -> sendSms(r.p("phone"), r.p("type")));
        routes.put("toefl/app/email-code", this::emailCode);
        routes.put("toefl/app/login", this::login);
        routes.put("toefl/app/login-sms", this::loginSms);
        routes.put("toefl/app/register", this::register);
        routes.put("toefl/app/reset-password", this::resetPassword);
        routes.put("toefl/app/modify-nickname", login(this::modifyNickname));
        routes.put("toefl/app/modify-password", login(this::modifyPassword));
        routes.put("toefl/app/modify-account", login(this::modifyAccount));
        routes.put("toefl/app/modify-image", login(this::modifyImage));
        routes.put("toefl/app/avatar/*", files("avatars", "toefl/app/avatar/", "图片不存在"));
    }

    private Object checkCode(Req r) {
        String code = Store.randomDigits(6);
        store.checkCodes.put(r.cookies.get("SID"), code);
        return ok(J.obj("verificationCode", code));
    }

    private Object verifyCode(Req r) {
        String issued = store.checkCodes.remove(r.cookies.get("SID"));
        if (issued == null || !md5(SIGN_SALT + issued).equalsIgnoreCase(r.p("code").trim())) {
            return fail("校验失败，请重新获取验证码");
        }
        return sendSms(r.p("phone"), r.p("type"));
    }

    /**
     * type 1 registers (the phone must be new), 2 resets a password and 4 logs in (the phone must
     * belong to an account).
     */
    private Object sendSms(String phone, String type) {
        phone = phone.trim();
        if (!phone.matches("1\\d{10}")) {
            return fail("手机号格式不正确");
        }
        Store.User user = store.findAccount(phone);
        if ("1".equals(type) && user != null) {
            return fail("电话已注册");
        }
        if (!"1".equals(type) && user == null) {
            return fail("该手机号未注册");
        }
        store.sendCode(phone, type);
        return J.obj("code", 1, "message", "验证码已发送", "data", null);
    }

    private Object emailCode(Req r) {
        String email = r.p("email").trim();
        String type = r.p("type");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return fail("邮箱格式不正确");
        }
        Store.User user = store.findAccount(email);
        if ("1".equals(type) && user != null) {
            return fail("邮箱已注册");
        }
        if ("2".equals(type) && user == null) {
            return fail("该邮箱未注册");
        }
        store.sendCode(email, type);
        return J.obj("code", 1, "message", "验证码已发送", "data", null);
    }

    private Object login(Req r) {
        Store.User user = store.findAccount(r.p("account"));
        if (user == null) {
            return fail("用户不存在");
        }
        if (user.password.isEmpty() || !user.password.equals(r.p("password"))) {
            return fail("密码错误");
        }
        return loggedIn(user, "登录成功");
    }

    private Object loginSms(Req r) {
        String phone = r.p("phone").trim();
        Store.User user = store.findAccount(phone);
        if (user == null) {
            return fail("该手机号未注册");
        }
        if (!store.checkCode(phone, "4", r.p("code"))) {
            return fail("验证码错误");
        }
        return loggedIn(user, "登录成功");
    }

    /**
     * type 1: account is a phone and password carries the SMS code sent with type 1; the account
     * has no password until one is set. type 2: account is an e-mail, code is the e-mail code.
     */
    private Object register(Req r) {
        String type = r.p("type").trim();
        String account = r.p("account").trim();
        if ("1".equals(type)) {
            if (!account.matches("1\\d{10}")) {
                return fail("手机号格式不正确");
            }
            if (store.findAccount(account) != null) {
                return fail("电话已注册");
            }
            if (!store.checkCode(account, "1", r.p("password"))) {
                return fail("验证码错误");
            }
            return loggedIn(store.createUser(account, "", ""), "注册成功");
        }
        if ("2".equals(type)) {
            if (!account.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return fail("邮箱格式不正确");
            }
            if (store.findAccount(account) != null) {
                return fail("邮箱已注册");
            }
            if (r.p("password").isEmpty()) {
                return fail("请输入密码");
            }
            if (!store.checkCode(account, "1", r.p("code")) && !store.checkCode(account, "2", r.p("code"))) {
                return fail("验证码错误");
            }
            return loggedIn(store.createUser("", account, r.p("password")), "注册成功");
        }
        return fail("注册类型错误");
    }

    private Object loggedIn(Store.User user, String message) {
        JsonObject data = store.userJson(user);
        data.addProperty("token", store.login(user));
        return J.ok(message, data);
    }

    private Object resetPassword(Req r) {
        String account = r.p("account").trim();
        Store.User user = store.findAccount(account);
        if (user == null) {
            return fail("用户不存在");
        }
        if (!store.checkCode(account, "2", r.p("code"))) {
            return fail("验证码错误");
        }
        if (r.p("password").isEmpty()) {
            return fail("请输入新密码");
        }
        user.password = r.p("password");
        store.save();
        return J.obj("code", 1, "message", "密码重置成功", "data", null);
    }

    private Object modifyNickname(Req r) {
        String nickname = r.p("nickname").trim();
        if (nickname.isEmpty()) {
            return fail("昵称不能为空");
        }
        for (Store.User other : store.state.users.values()) {
            if (other != r.user && nickname.equals(other.nickname)) {
                return fail("昵称已被使用");
            }
        }
        r.user.nickname = nickname;
        store.save();
        return J.obj("code", 1, "message", "修改成功", "data", null);
    }

    /** Keeps the uploaded picture as the account's avatar and answers its address. */
    private Object modifyImage(Req r) {
        Req.Upload upload = r.files.values().stream().findFirst().orElse(null);
        if (upload == null || upload.bytes.length == 0) {
            return fail("图片为空");
        }
        r.user.image = keep("avatars", "toefl/app/avatar/", upload, ".png");
        store.save();
        return J.obj("code", 1, "message", "修改成功", "data", r.user.image);
    }

    /** An empty old password sets the first password of an account that has none. */
    private Object modifyPassword(Req r) {
        String old = r.p("oldPassword");
        if (!r.user.password.isEmpty() && !r.user.password.equals(old)) {
            return fail("原密码错误");
        }
        if (r.p("newPassword").isEmpty()) {
            return fail("请输入新密码");
        }
        r.user.password = r.p("newPassword");
        store.save();
        return J.obj("code", 1, "message", "密码修改成功", "data", null);
    }

    /**
     * Binds a new phone (type 1) or e-mail (type 2) to the account; code is the one sent to the new
     * address with type 1, as for registering.
     */
    private Object modifyAccount(Req r) {
        String account = r.p("account").trim();
        boolean phone = "1".equals(r.p("type").trim());
        if (phone ? !account.matches("1\\d{10}") : !account.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return fail(phone ? "手机号格式不正确" : "邮箱格式不正确");
        }
        if (store.findAccount(account) != null) {
            return fail(phone ? "电话已注册" : "邮箱已注册");
        }
        if (!store.checkCode(account, "1", r.p("code"))) {
            return fail("验证码错误");
        }
        if (phone) {
            r.user.phone = account;
        } else {
            r.user.email = account;
        }
        store.save();
        return J.obj("code", 1, "message", "修改成功", "data", null);
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
