/*
 * Response holder with an int code and a nested MessageBean that carries a canDelete flag and a
 * list of AddressParams. It implements Parcelable, but only code is written to and read from the
 * Parcel.
 */
package io.dcloud.H58E83894.data.camp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AddressListBean implements Parcelable {

    private int code;
    private MessageBean message;


    /**
     * Reads only the int written by writeToParcel; message is not read here.
     */
    protected AddressListBean(Parcel in) {
        code = in.readInt();
    }

    public AddressListBean() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // message is not written, so a copy made by CREATOR comes back with message set to null.
        dest.writeInt(code);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Creator<AddressListBean> CREATOR = new Creator<AddressListBean>() {
        @Override
        public AddressListBean createFromParcel(Parcel in) {
            return new AddressListBean(in);
        }

        @Override
        public AddressListBean[] newArray(int size) {
            return new AddressListBean[size];
        }
    };

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public MessageBean getMessage() {
        return message;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }


    /**
     * MessageBean does not implement Parcelable, so it cannot be written to a Parcel as it stands.
     */
    public static class MessageBean {
        private int canDelete;
        private List<AddressParams> consignee;

        public int getCanDelete() {
            return canDelete;
        }

        public void setCanDelete(int canDelete) {
            this.canDelete = canDelete;
        }

        public List<AddressParams> getConsignee() {
            return consignee;
        }

        public void setConsignee(List<AddressParams> consignee) {
            this.consignee = consignee;
        }


    }
}
