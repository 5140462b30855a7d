/*
 * Describes one teacher and can be passed between Android components as a Parcelable. The Parcel
 * constructor reads the eight strings in the same order that writeToParcel writes them, from id to
 * viewCount, and CREATOR builds instances through it. Only viewCount has a setter, so a shown
 * count can be changed on the object already held.
 */
package io.dcloud.H58E83894.data.prelesson;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A teacher.
 */
public class TeacherItemBean implements Parcelable {

    private String id;
    private String name;
    private String image;
    /** Profile, in HTML. */
    private String description;
    /** Titles and scores. */
    private String performance;
    private String alternatives;
    private String speak;
    /** Number of bookings. */
    private String viewCount;

    public TeacherItemBean() {
    }

    /**
     * Reads must follow the write order exactly; a new field has to go in at the same position in
     * both methods, or every later field shifts.
     */
    protected TeacherItemBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        image = in.readString();
        description = in.readString();
        performance = in.readString();
        alternatives = in.readString();
        speak = in.readString();
        viewCount = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(description);
        dest.writeString(performance);
        dest.writeString(alternatives);
        dest.writeString(speak);
        dest.writeString(viewCount);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors in the Parcel.
        return 0;
    }

    /**
     * Static field that Android looks up by name when it unparcels TeacherItemBean.
     */
    public static final Creator<TeacherItemBean> CREATOR = new Creator<TeacherItemBean>() {
        @Override
        public TeacherItemBean createFromParcel(Parcel in) {
            return new TeacherItemBean(in);
        }

        @Override
        public TeacherItemBean[] newArray(int size) {
            return new TeacherItemBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public String getPerformance() {
        return performance;
    }

    public String getAlternatives() {
        return alternatives;
    }

    public String getSpeak() {
        return speak;
    }

    public String getViewCount() {
        return viewCount;
    }

    /**
     * Replaces the count text as given, without parsing it.
     */
    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }
}
