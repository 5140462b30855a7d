/*
 * Describes one live video entry: name, SDK and PWD strings, an id and a liveId, a hide flag and
 * an int sdk_type, each with a getter and setter. It can be passed between Android components as a
 * Parcel. writeToParcel flattens the fields into the Parcel, and CREATOR rebuilds the object
 * through the protected Parcel constructor.
 */
package io.dcloud.H58E83894.data.livecast;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Implements both Serializable and Parcelable. Serialization and the Parcel code both cover every
 * field.
 */
public class VideoSdk implements Serializable ,Parcelable{
    private String name;
    private String SDK;
    private String PWD;
    private boolean isNeedHide;
    private String id;
    private String liveId;
    /**
     * An int here, unlike the String sdk_type in LiveSdk; it is written last to the Parcel.
     */
    private int sdk_type;

    public int getSdk_type() {
        return sdk_type;
    }

    public void setSdk_type(int sdk_type) {
        this.sdk_type = sdk_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSDK() {
        return SDK;
    }

    public void setSDK(String SDK) {
        this.SDK = SDK;
    }

    public String getPWD() {
        return PWD;
    }

    public void setPWD(String PWD) {
        this.PWD = PWD;
    }

    public boolean isNeedHide() {
        return isNeedHide;
    }

    /**
     * The setter is named setNeedHide while the field is isNeedHide, so bean-style tools see the
     * property as needHide.
     */
    public void setNeedHide(boolean needHide) {
        isNeedHide = needHide;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is name, SDK, PWD, id, liveId, isNeedHide, sdk_type. The Parcel constructor must read in the same
     * order, or every later field gets the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.SDK);
        dest.writeString(this.PWD);
        dest.writeString(this.id);
        dest.writeString(this.liveId);
        // The flag goes out as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.isNeedHide ? (byte) 1 : (byte) 0);
        dest.writeInt(this.sdk_type);
    }

    /**
     * Lets callers build the object field by field; objects unparceled from a Parcel come from the
     * protected constructor instead.
     */
    public VideoSdk() {
    }

    /**
     * Reads in writeToParcel's order.
     */
    protected VideoSdk(Parcel in) {
        this.name = in.readString();
        this.SDK = in.readString();
        this.PWD = in.readString();
        this.id = in.readString();
        this.liveId = in.readString();
        // Any nonzero byte reads back as true, which matches the 1 written for true.
        this.isNeedHide = in.readByte() != 0;
        this.sdk_type = in.readInt();
    }

    /**
     * Android finds this field by name when unparceling, so it must stay public, static, final and
     * named CREATOR.
     */
    public static final Creator<VideoSdk> CREATOR = new Creator<VideoSdk>() {
        @Override
        public VideoSdk createFromParcel(Parcel source) {
            return new VideoSdk(source);
        }

        @Override
        public VideoSdk[] newArray(int size) {
            // Returns an array of nulls of the given size for the caller to fill.
            return new VideoSdk[size];
        }
    };


}
