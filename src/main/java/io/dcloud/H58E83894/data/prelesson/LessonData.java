/*
 * Carries one course for the course lists and can be passed between Android components as a
 * Parcelable. The Parcel constructor reads fields in exactly the order writeToParcel writes them,
 * ten strings, then one int, then url last, and CREATOR rebuilds objects through that constructor.
 * Only some fields have setters.
 */
package io.dcloud.H58E83894.data.prelesson;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A course (an entry of the camp, open class or score course lists). price is the text shown: a
 * number, one with "￥", or "咨询".
 */
public class LessonData implements Parcelable {
    /**
     * Declared first but written and read last in the Parcel; what counts is the position in the
     * stream, not in the class.
     */
    private String url;


    private String id;
    private String name;
    private String title;
    private String image;
    private String price;
    /** Start date. */
    private String commencement;
    private String trainer;
    private String duration;
    /** Course introduction, in HTML. */
    private String description;
    private String viewCount;
    /** Sign-up state. */
    private int signStatus;

    public LessonData() {
    }

    /**
     * Reads in the same order that writeToParcel writes; moving one line on either side shifts
     * every later field, e.g. swapping the name and title reads would swap their values after a
     * round trip.
     */
    protected LessonData(Parcel in) {
        id = in.readString();
        name = in.readString();
        title = in.readString();
        image = in.readString();
        price = in.readString();
        commencement = in.readString();
        trainer = in.readString();
        duration = in.readString();
        description = in.readString();
        viewCount = in.readString();
        // The only int sits between viewCount and url, so this readInt must line up with writeInt
        // in writeToParcel.
        signStatus = in.readInt();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(image);
        dest.writeString(price);
        dest.writeString(commencement);
        dest.writeString(trainer);
        dest.writeString(duration);
        dest.writeString(description);
        dest.writeString(viewCount);
        dest.writeInt(signStatus);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        // 0 means the Parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild LessonData from a Parcel; newArray backs
     * typed array creation.
     */
    public static final Creator<LessonData> CREATOR = new Creator<LessonData>() {
        @Override
        public LessonData createFromParcel(Parcel in) {
            return new LessonData(in);
        }

        @Override
        public LessonData[] newArray(int size) {
            return new LessonData[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCommencement() {
        return commencement;
    }

    public String getTrainer() {
        return trainer;
    }

    public String getDuration() {
        return duration;
    }

    public String getDescription() {
        return description;
    }

    public String getViewCount() {
        return viewCount;
    }

    public int getSignStatus() {
        return signStatus;
    }

    public String getUrl() {
        return url;
    }
}
