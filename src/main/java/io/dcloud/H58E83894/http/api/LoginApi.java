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
 * 登录注册服务 (HostType.LOGIN_REGIST_HOST)。登录和注册返回的 data 是用户信息加上 token，
 * 所以按 JSON 取回，由 HttpUtil 拆开；失败时 data 为 null。
 */
public interface LoginApi {

    @POST("toefl/app/phone-request")
    Observable<JsonObject> phoneRequest();

    /**
     * 发短信前先取校验码，下一步把它加盐做 MD5 后带回来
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
     * type 1 手机注册：password 一栏带的是短信验证码；type 2 邮箱注册：code 一栏带邮箱验证码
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
     * oldPassword 为空表示首次设置密码
     */
    @FormUrlEncoded
    @POST("toefl/app/modify-password")
    Observable<BaseResult> modifyPwd(@Field("uid") String uid, @Field("oldPassword") String oldPassword,
                                     @Field("newPassword") String newPassword);

    /**
     * type 1 换绑手机号，2 换绑邮箱；code 是发到新账号的验证码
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
