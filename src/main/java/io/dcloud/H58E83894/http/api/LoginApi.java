package io.dcloud.H58E83894.http.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.privetix.http.data.BaseResult;

import io.dcloud.H58E83894.data.user.UserInfo;
import io.dcloud.H58E83894.factory.data.CodeData;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The login and registration service (HostType.LOGIN_REGIST_HOST). On login and registration
 * data is the user plus a token, so it comes back as JSON and HttpUtil splits it; on failure
 * data is null.
 */
public interface LoginApi {

    @POST("toefl/app/phone-request")
    Observable<JsonObject> phoneRequest();

    /**
     * Fetches a check code before an SMS is sent; the next request brings it back salted and
     * hashed with MD5.
     */
    @POST("toefl/app/check-code")
    Observable<BaseResult<CodeData>> getVerifyCodeBefore();

    @FormUrlEncoded
    @POST("toefl/app/verify-code")
    Observable<BaseResult> getVerifyCode(@Field("phone") String phone, @Field("type") String type,
                                         @Field("code") String code);

    @FormUrlEncoded
    @POST("toefl/app/auth-code")
    Flowable<BaseResult> numGetAuthCode(@Field("phone") String phone, @Field("type") String type);

    @FormUrlEncoded
    @POST("toefl/app/email-code")
    Observable<BaseResult> getEmailCode(@Field("email") String email, @Field("type") String type);

    @FormUrlEncoded
    @POST("toefl/app/email-code")
    Flowable<BaseResult> emailGetAuthCode(@Field("email") String email, @Field("type") String type);

    @FormUrlEncoded
    @POST("toefl/app/login")
    Observable<BaseResult<JsonElement>> loginAccount(@Field("account") String account, @Field("password") String password);

    @FormUrlEncoded
    @POST("toefl/app/login")
    Observable<UserInfo> login(@Field("account") String account, @Field("password") String password);

    @FormUrlEncoded
    @POST("toefl/app/login-sms")
    Observable<BaseResult<JsonElement>> loginSms(@Field("phone") String phone, @Field("code") String code);

    /**
     * Type 1 registers a phone number, and the password field carries the SMS code; type 2
     * registers an email address, and the code field carries the email code.
     */
    @FormUrlEncoded
    @POST("toefl/app/register")
    Observable<BaseResult<JsonElement>> register(@Field("type") String type, @Field("account") String account,
                                                @Field("password") String password, @Field("code") String code);

    @FormUrlEncoded
    @POST("toefl/app/reset-password")
    Flowable<BaseResult> retrievePwd(@Field("type") String type, @Field("account") String account,
                                     @Field("password") String password, @Field("code") String code);

    @FormUrlEncoded
    @POST("toefl/app/modify-nickname")
    Observable<BaseResult> modifyName(@Field("nickname") String nickname);

    /**
     * An empty oldPassword sets a password for the first time.
     */
    @FormUrlEncoded
    @POST("toefl/app/modify-password")
    Observable<BaseResult> modifyPwd(@Field("uid") String uid, @Field("oldPassword") String oldPassword,
                                     @Field("newPassword") String newPassword);

    /**
     * Type 1 changes the bound phone number, 2 the bound email address; code is the one sent to
     * the new account.
     */
    @FormUrlEncoded
    @POST("toefl/app/modify-account")
    Observable<BaseResult> modifyAccount(@Field("type") int type, @Field("account") String account,
                                         @Field("code") String code);

    /**
     * Uploads an avatar picture; data is the avatar's new address.
     */
    @Multipart
    @POST("toefl/app/modify-image")
    Observable<BaseResult<String>> modifyImage(@Part MultipartBody.Part image);
}
