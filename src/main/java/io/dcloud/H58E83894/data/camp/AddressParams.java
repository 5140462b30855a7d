/*
 * Holds one delivery address: record id, owner uid, recipient name and phone, province, city, area
 * and street line. It implements Parcelable so an address can be handed between Android
 * components. writeToParcel and the Parcel constructor handle the eight strings in one fixed
 * order. Every field except id has a setter, so id comes only from a filled instance or a parcel.
 */
package io.dcloud.H58E83894.data.camp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A delivery address; an empty id marks a new one the server has not stored yet.
 */
public class AddressParams implements Parcelable {

    private String id;
    private String uid;
    private String name;
    private String phone;
    private String province;
    private String city;
    private String area;
    private String address;

    public AddressParams() {
    }

    /**
     * Reads the eight strings in the order writeToParcel writes them; swapping two lines would
     * silently swap values, such as city and area.
     */
    protected AddressParams(Parcel in) {
        id = in.readString();
        uid = in.readString();
        name = in.readString();
        phone = in.readString();
        province = in.readString();
        city = in.readString();
        area = in.readString();
        address = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor; null strings come back as null after
        // the round trip.
        dest.writeString(id);
        dest.writeString(uid);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(area);
        dest.writeString(address);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild AddressParams objects and arrays from a parcel through the Parcel
     * constructor.
     */
    public static final Creator<AddressParams> CREATOR = new Creator<AddressParams>() {
        @Override
        public AddressParams createFromParcel(Parcel in) {
            return new AddressParams(in);
        }

        @Override
        public AddressParams[] newArray(int size) {
            return new AddressParams[size];
        }
    };

    /**
     * There is no setter for id, so an address built with the no-argument constructor keeps a null
     * id.
     */
    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
