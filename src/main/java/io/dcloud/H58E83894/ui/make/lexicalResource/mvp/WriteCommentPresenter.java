/*
 * Handles written entries. getData fetches the day's list, regroups it into the user's own and
 * other users' entries under header rows, and passes it to the view. uploadFile uploads the file,
 * saves the returned reference against contentId, and reloads the list once the save succeeds. The
 * coupon methods query availability and use a coupon, passing each result straight to the view; a
 * lookup request error becomes showNeedPay.
 */
package io.dcloud.H58E83894.ui.make.lexicalResource.mvp;

import android.text.TextUtils;

import com.privetix.http.data.BaseResult;
import com.privetix.http.net.BaseObserver;

import io.dcloud.H58E83894.data.CorretData;
import io.dcloud.H58E83894.data.PayDatas;
import io.dcloud.H58E83894.data.commit.SopkenUserData;
import io.dcloud.H58E83894.data.commit.TodayListData;
import io.dcloud.H58E83894.factory.persistence.Account;
import io.dcloud.H58E83894.http.HttpUtil;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class WriteCommentPresenter extends WriteCommentConstruct.Presenter {

    @Override
    public void getData() {
        // No loading indicator is shown for this request. Only showData or showNoData is called.
        HttpUtil.getEaTodayList().map(new Function<TodayListData, TodayListData>() {
            @Override
            public TodayListData apply(TodayListData todayListData) throws Exception {
                if (todayListData.getCode() == 0) {
                    // When code 0 arrives with a null or empty message, a fixed notice is filled
                    // in, so this failure path always carries text to showNoData.
                    if (TextUtils.isEmpty(todayListData.getMessage())) {
                        todayListData.setMessage("写作点评功能正在升级维护中，敬请期待！");
                    }
                    throw new Exception(todayListData.getMessage());
                } else {
                    // data is the final list, meData the user's entries and wangData everyone
                    // else's. Server order is kept within each group.
                    List<SopkenUserData> data = new ArrayList<>();
                    List<SopkenUserData> meData = new ArrayList<>();
                    List<SopkenUserData> wangData = new ArrayList<>();
                    for (SopkenUserData argist : todayListData.getData()) {
                        // 2: list item, 1: section header
                        argist.setItemType(2);
                        // An entry belongs to the user only when its author exactly equals the
                        // logged-in account's nickname.
                        if (argist.getAuthor().equals(Account.getUser().getNickname())) {
                            meData.add(argist);
                        } else {
                            wangData.add(argist);
                        }
                    }
                    // Each header is added only for a non-empty group. For example, authors [X,
                    // me] become [header, me, header, X]. With no own entries, only the
                    // other-users header and its entries remain.
                    if (meData.size() > 0) {
                        SopkenUserData head = new SopkenUserData();
                        head.setItemType(1);
                        head.setAnswer("我的作文");
                        data.add(head);
                        data.addAll(meData);
                    }
                    if (wangData.size() > 0) {
                        SopkenUserData head = new SopkenUserData();
                        head.setItemType(1);
                        head.setAnswer("网友作文");
                        data.add(head);
                        data.addAll(wangData);
                    }
                    todayListData.setData(data);
                    return todayListData;
                }
            }
        }).subscribe(new BaseObserver<TodayListData>() {
            @Override
            protected void onSuccess(TodayListData data) {
                // Code 0 never reaches here, because map throws on it. Every emitted list goes to
                // showData.
                mView.showData(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The text is either the server message set in map or the request failure's
                // message.
                mView.showNoData(e.getMessage());
            }
        });
    }

    @Override
    public void uploadFile(final String contentId, int type, File file) {
        // The file goes out with media type multipart/form-data under the form field upload, named
        // after the file.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part token = MultipartBody.Part.createFormData("upload", file.getName(), body);
        mView.showLoading();
        HttpUtil.writeUpTokens(token)
                .flatMap(new Function<BaseResult, ObservableSource<BaseResult>>() {
                    @Override
                    public ObservableSource<BaseResult> apply(BaseResult baseResult) throws Exception {
                        // The save runs only after the upload emits. A non-numeric contentId
                        // throws NumberFormatException, which is delivered to onError.
                        return HttpUtil.spokenSaves(Integer.parseInt(contentId), baseResult.getFile());
                    }
                }).subscribe(new BaseObserver<BaseResult>() {
            @Override
            protected void onSuccess(BaseResult data) {
                // A successful save reloads the list so the new entry appears. The loading
                // indicator is cleared by onComplete.
                getData();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.hideLoading();
            }
        });
    }

    @Override
    public void getSpokenCoupon() {
        HttpUtil.getPlaces(419).subscribe(new BaseObserver<CorretData>() {
            @Override
            protected void onSuccess(CorretData data) {
                // Any successful response shows the free coupon, whatever its code. Only a request
                // error leads to showNeedPay.
                mView.showFreeCoupon(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.showNeedPay();
            }
        });
    }


    @Override
    public void useSpokenCoupon() {
        // The payment result goes to the view unchecked, with no loading indicator shown.
        HttpUtil.getEaPlacess(200).subscribe(new BaseObserver<PayDatas>() {
            @Override
            protected void onSuccess(PayDatas data) {
                mView.showPaySuccess(data);
            }
        });
    }
}
