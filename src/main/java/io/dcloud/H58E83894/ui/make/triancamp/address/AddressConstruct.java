/*
 * Contract between the address screens and their presenter. The View receives address results, and
 * the Presenter is tied to that View through NormalPresenter and declares the query, add, delete,
 * update and putExamInfo calls.
 */
package io.dcloud.H58E83894.ui.make.triancamp.address;

import io.dcloud.H58E83894.base.persenter.NormalPresenter;
import io.dcloud.H58E83894.base.view.MyBaseView;
import io.dcloud.H58E83894.data.camp.AddressListBean;
import io.dcloud.H58E83894.data.camp.AddressParams;

public interface AddressConstruct {

    interface View extends MyBaseView {

        void showAddress(AddressListBean listBean);

        void showNullAddress();

        void updateAddress(boolean isOk);

    }

    /**
     * AddAddressActivity calls only addAddress and putExamInfo on its AddressPresenter.
     */
    abstract class Presenter extends NormalPresenter<AddressConstruct.View> {

        public abstract void queryAddress();

        public abstract void addAddress(AddressParams params);

        public abstract void deleteAddress(String addressId, String uid);

        public abstract void updateAddress(AddressParams params);

        public abstract void putExamInfo(String name, String className, String examInfo);

    }
}
