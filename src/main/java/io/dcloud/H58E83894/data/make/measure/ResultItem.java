/*
 * Pairs two strings, type and result, and implements Parcelable so instances can pass through
 * Android Parcels.
 */
package io.dcloud.H58E83894.data.make.measure;

import android.os.Parcel;
import android.os.Parcelable;

public class ResultItem implements Parcelable{

    String type;
    String result;

    /**
     * Reads in the same order that writeToParcel writes, type then result; swapping either side
     * would put each value into the other field.
     */
    protected ResultItem(Parcel in) {
        type = in.readString();
        result = in.readString();
    }

    public ResultItem() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(result);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild single objects and arrays from a
     * Parcel.
     */
    public static final Creator<ResultItem> CREATOR = new Creator<ResultItem>() {
        @Override
        public ResultItem createFromParcel(Parcel in) {
            return new ResultItem(in);
        }

        @Override
        public ResultItem[] newArray(int size) {
            return new ResultItem[size];
        }
    };

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
