package io.dcloud.H58E83894.factory.data;

/**
 * 获取验证码前的校验码
 */
public class CodeData {

    private String verificationCode;

    public String getVerificationCode() {
        return verificationCode;
    }
}
