package io.dcloud.H58E83894.factory.data;

/**
 * The check code fetched before a verification code is requested.
 */
public class CodeData {

    private String verificationCode;

    public String getVerificationCode() {
        return verificationCode;
    }
}
