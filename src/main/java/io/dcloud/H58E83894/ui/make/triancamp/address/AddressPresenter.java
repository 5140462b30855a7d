/*
 * Runs the address requests for the view: it calls HttpUtil, subscribes with AweSomeSubscriber and
 * turns each reply into a view call. Utils.getHttpMsgSu decides whether a code means success. List
 * queries end in showAddress or showNullAddress. Add, update and delete end in updateAddress(true)
 * so that the view reloads, and failures appear as toasts. Deleting also clears the default id in
 * SharedPref, which the list adapter reads when it marks the default row.
 */
package io.dcloud.H58E83894.ui.make.triancamp.address;

import android.text.TextUtils;

import com.privetix.http.data.BaseResult;

import io.dcloud.H58E83894.base.rx.AweSomeSubscriber;
import io.dcloud.H58E83894.data.camp.AddressListBean;
import io.dcloud.H58E83894.data.camp.AddressParams;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.utils.SharedPref;
import io.dcloud.H58E83894.utils.Utils;

public class AddressPresenter extends AddressConstruct.Presenter {
    @Override
    public void queryAddress() {
        HttpUtil.queryAddress().subscribeWith(new AweSomeSubscriber<AddressListBean>() {
            @Override
            public void _onNext(AddressListBean addressListBean) {
                // A reply whose code is not a success leads to no view call, so the list keeps
                // what it showed before.
                if (Utils.getHttpMsgSu(addressListBean.getCode())) {
                    if (addressListBean.getMessage() != null) {
                        // If the reply has a message but no consignee list, the code is shown in a
                        // toast. If it has no message at all, the empty tip is shown instead.
                        if (addressListBean.getMessage().getConsignee() != null) {
                            mView.showAddress(addressListBean);
                        }else{
                            mView.showToast("访问出错：" + addressListBean.getCode());
                        }
                    } else {
                        mView.showNullAddress();
                    }
                }
            }

            @Override
            public void _onError(int code, String msg) {
                mView.showToast(msg);
            }
        });
    }

    @Override
    public void addAddress(AddressParams params) {
        // An empty or null id means a new address, and any other id is sent as an update, so one
        // save path serves both adding and editing.
        if (TextUtils.isEmpty(params.getId())) {
            HttpUtil.addAddress(params).subscribeWith(new AweSomeSubscriber<BaseResult>() {
                @Override
                public void _onNext(BaseResult baseResult) {
                    if (Utils.getHttpMsgSu(baseResult.getCode())) {
                        mView.updateAddress(true);
                    } else {
                        mView.showToast(baseResult.getMessage());
                    }
                }

                @Override
                public void _onError(int code, String msg) {
                    mView.showToast(msg);
                }
            });
        } else {
            updateAddress(params);
        }
    }

    @Override
    public void updateAddress(AddressParams params) {
        // Handles the reply the same way as adding: success reloads the list, and any other code
        // shows the server's message.
        HttpUtil.updateAddress(params).subscribeWith(new AweSomeSubscriber<BaseResult>() {
            @Override
            public void _onNext(BaseResult baseResult) {
                if (Utils.getHttpMsgSu(baseResult.getCode())) {
                    mView.updateAddress(true);
                } else {
                    mView.showToast(baseResult.getMessage());
                }
            }

            @Override
            public void _onError(int code, String msg) {
                mView.showToast(msg);
            }
        });
    }

    @Override
    public void deleteAddress(String id, String uid) {
        HttpUtil.deleteAddress(id, uid).subscribeWith(new AweSomeSubscriber<BaseResult>() {
            @Override
            public void _onNext(BaseResult baseResult) {
                if (Utils.getHttpMsgSu(baseResult.getCode())) {
                    // Clearing the stored id makes the adapter give the default to the first row
                    // it binds after the reload.
                    SharedPref.setKeyDefaultAddressId("");
                    mView.showToast("删除成功！");
                    mView.updateAddress(true);
                } else {
                    mView.showToast(baseResult.getMessage());
                }
            }

            @Override
            public void _onError(int code, String msg) {
                mView.showToast(msg);
            }
        });
    }

    @Override
    public void putExamInfo(String memberId, String postId, String reasonsParticipation) {
        HttpUtil.putExamInfo(memberId, postId, reasonsParticipation).subscribeWith(new AweSomeSubscriber<BaseResult>() {
            @Override
            public void _onNext(BaseResult baseResult) {
                // Only a failure code is reported, and _onError shows nothing on a transport
                // error.
                if (!Utils.getHttpMsgSu(baseResult.getCode()))
                    mView.showToast("报名信息上传失败！");
            }

            @Override
            public void _onError(int code, String msg) {

            }
        });
    }
}
