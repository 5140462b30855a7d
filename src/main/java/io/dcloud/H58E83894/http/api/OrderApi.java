/*
 * Declares the order endpoints as a Retrofit interface under toefl/order. It covers the address
 * book, the training camp order calls and leidou top-up orders. The address calls post every field
 * on each request and get an untyped BaseResult back. The camp calls fetch the order still to be
 * committed, commit it with a consignee and payment type, and toAliPay posts an order id. Each
 * call emits one converted reply after subscription.
 */
package io.dcloud.H58E83894.http.api;

import com.privetix.http.data.BaseResult;

import io.dcloud.H58E83894.data.PayDatas;
import io.dcloud.H58E83894.data.camp.AddressListBean;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The order service (HostType.ORDER_URL_TOEFL): delivery addresses, training camp orders and
 * leidou top-ups. It only creates orders; payment does not pass through it, so an order stays
 * unpaid.
 */
public interface OrderApi {

    /**
     * Posts no fields; the addresses come back as AddressListBean with no BaseResult wrapper.
     */
    @POST("toefl/order/address-list")
    Flowable<AddressListBean> queryAddress();

    /**
     * addAddress and updateAddress send the same seven address fields; the update adds the address
     * id in front of them.
     */
    @FormUrlEncoded
    @POST("toefl/order/address-add")
    Flowable<BaseResult> addAddress(@Field("uid") String uid, @Field("name") String name, @Field("phone") String phone,
                                    @Field("province") String province, @Field("city") String city,
                                    @Field("area") String area, @Field("address") String address);

    @FormUrlEncoded
    @POST("toefl/order/address-update")
    Flowable<BaseResult> updateAddress(@Field("id") String id, @Field("uid") String uid, @Field("name") String name,
                                       @Field("phone") String phone, @Field("province") String province,
                                       @Field("city") String city, @Field("area") String area,
                                       @Field("address") String address);

    @FormUrlEncoded
    @POST("toefl/order/address-delete")
    Flowable<BaseResult> deleteAddress(@Field("id") String id, @Field("uid") String uid);

    /**
     * All three fields are Strings, so a null one is dropped from the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("toefl/order/exam-info")
    Flowable<BaseResult> putExamInfo(@Field("memberId") String memberId, @Field("postId") String postId,
                                     @Field("reason") String reason);

    /**
     * A training camp order waiting to be committed; data is the order in PHP serialized form.
     */
    @FormUrlEncoded
    @POST("toefl/order/need-commit")
    Flowable<BaseResult<String>> queryNeedCommitOrder(@Field("id") int id);

    /**
     * orderData is a String, so the order text fetched by queryNeedCommitOrder can be passed back
     * as it came. type is a boolean and posts as true or false.
     */
    @FormUrlEncoded
    @POST("toefl/order/commit")
    Flowable<BaseResult<String>> commitOrder(@Field("uid") String uid, @Field("consigneeId") String consigneeId,
                                             @Field("integral") String integral, @Field("orderData") String orderData,
                                             @Field("payType") int payType, @Field("type") boolean type);

    /**
     * Posts only the order id, a String here, and gets PayDatas back.
     */
    @FormUrlEncoded
    @POST("toefl/order/alipay")
    Flowable<PayDatas> toAliPay(@Field("orderId") String orderId);

    /**
     * Creates a leidou top-up order.
     */
    @FormUrlEncoded
    @POST("toefl/order/recharge")
    Observable<PayDatas> getZfb(@Field("type") int type, @Field("price") String price);

    /**
     * orderId is an int here but a String in toAliPay; both post as the same decimal text, for
     * example orderId=77.
     */
    @FormUrlEncoded
    @POST("toefl/order/info")
    Observable<PayDatas> getOrderInfo(@Field("orderId") int orderId);
}
