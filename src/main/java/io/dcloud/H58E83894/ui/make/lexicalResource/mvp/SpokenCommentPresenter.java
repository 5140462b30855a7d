/*
 * Loads the day's spoken entries and regroups them into the current user's entries and everyone
 * else's, each group under a header row, then hands the list to the view. uploadFile chains two
 * requests, an upload and then a save, and calls getData again once the save succeeds.
 * getSpokenCoupon picks between showFreeCoupon and showNeedPay from the response code.
 * useSpokenCoupon forwards the payment result to showPaySuccess.
 */
package io.dcloud.H58E83894.ui.make.lexicalResource.mvp;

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

public class SpokenCommentPresenter extends SpokenCommentConstruct.Presenter {

    @Override
    public void getData() {
        // The loading indicator is hidden in onSuccess, onComplete and onError, so it clears
        // whatever the outcome.
        mView.showLoading();
        HttpUtil.getTodayList()
                .map(new Function<TodayListData, TodayListData>() {
                    @Override
                    public TodayListData apply(TodayListData todayListData) throws Exception {
                        // A code of 0 counts as failure. Throwing sends the server message to
                        // onError, which shows it through showNoData.
                        if (todayListData.getCode() == 0) {
                            throw new Exception(todayListData.getMessage());
                        } else {
                            // data is the final flattened list, meData collects the user's own
                            // entries and wangData the rest. Server order is kept within each
                            // group.
                            List<SopkenUserData> data = new ArrayList<>();
                            List<SopkenUserData> meData = new ArrayList<>();
                            List<SopkenUserData> wangData = new ArrayList<>();
                            for (SopkenUserData argist : todayListData.getData()) {
                                // 2: list item, 1: section header
                                argist.setItemType(2);
                                // An entry is the user's own only when its author exactly equals
                                // the logged-in account's nickname.
                                if (argist.getAuthor().equals(Account.getUser().getNickname())) {
                                    meData.add(argist);
                                } else {
                                    wangData.add(argist);
                                }
                            }
                            // Header rows are added only for non-empty groups. For example,
                            // authors [me, X, Y] become [header, me, header, X, Y]. If every entry
                            // is the user's, the list is [header, me, ...]. An empty server list
                            // stays empty.
                            if (meData.size() > 0) {
                                SopkenUserData head = new SopkenUserData();
                                head.setItemType(1);
                                // Header rows carry their label in the answer field.
                                head.setAnswer("我的录音");
                                data.add(head);
                                data.addAll(meData);
                            }
                            if (wangData.size() > 0) {
                                SopkenUserData head = new SopkenUserData();
                                head.setItemType(1);
                                head.setAnswer("网友录音");
                                data.add(head);
                                data.addAll(wangData);
                            }
                            // The regrouped list replaces the server list on the same object, so
                            // the view gets the TodayListData it would have got, now with headers
                            // interleaved.
                            todayListData.setData(data);
                            return todayListData;
                        }
                    }
                }).subscribe(new BaseObserver<TodayListData>() {
            @Override
            protected void onSuccess(TodayListData data) {
                mView.hideLoading();
                if (data.getCode() == 0) {
                    mView.showNoData(data.getMessage());
                } else {
                    mView.showData(data);
                }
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
                // The message shown here is the one from the exception thrown in map, or from the
                // request failure.
                mView.showNoData(e.getMessage());
            }
        });
    }

    @Override
    public void uploadFile(final String contentId, int type, File file) {
        // A missing file returns before the loading indicator appears, so nothing has to be hidden
        // on this path.
        if (!file.exists()) return;
        mView.showLoading();
        // The file is sent as audio/mpeg under the form field upload_file, using its own name as
        // the file name.
        RequestBody body = RequestBody.create(MediaType.parse("audio/mpeg"), file);
        MultipartBody.Part token = MultipartBody.Part.createFormData("upload_file", file.getName(), body);
        HttpUtil.spokenUpTokens(type, token)
                .flatMap(new Function<BaseResult, ObservableSource<BaseResult>>() {
                    @Override
                    public ObservableSource<BaseResult> apply(BaseResult baseResult) throws Exception {
                        // The save runs only after the upload emits. It stores the returned file
                        // reference against contentId. A non-numeric contentId throws
                        // NumberFormatException, which reaches onError.
                        return HttpUtil.spokenSaves(Integer.parseInt(contentId), baseResult.getFile());
                    }
                }).subscribe(new BaseObserver<BaseResult>() {
            @Override
            protected void onSuccess(BaseResult data) {
                // A successful save reloads the list, which shows and hides its own loading
                // indicator.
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
        HttpUtil.getPlaces(420).subscribe(new BaseObserver<CorretData>() {
            @Override
            protected void onSuccess(CorretData data) {
                // Only code 1 means a free coupon is available. Any other code, like any request
                // error, leads to showNeedPay.
                if (data.getCode() == 1) {
                    mView.showFreeCoupon(data);
                } else {
                    mView.showNeedPay();
                }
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
        // No loading indicator is shown here, and the result goes to the view without its code
        // being checked.
        HttpUtil.getPlacess(200).subscribe(new BaseObserver<PayDatas>() {
            @Override
            protected void onSuccess(PayDatas data) {
                mView.showPaySuccess(data);
            }
        });
    }
}
