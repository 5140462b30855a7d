/*
 * Camp detail holder combining LessonData, sign-up entries, a teacher list and three int counters.
 * It travels through a Parcel, where writeToParcel and the Parcel constructor must handle the
 * fields in the same order: data, teacher, count, isSignin, isBuy. signin is not included in that
 * sequence, so a parcelled copy has signin as null.
 */
package io.dcloud.H58E83894.data.camp;

import android.os.Parcel;
import android.os.Parcelable;

import io.dcloud.H58E83894.data.prelesson.LessonData;
import io.dcloud.H58E83894.data.prelesson.TeacherItemBean;

import java.util.List;

public class CampData implements Parcelable {
    private LessonData data;

    private List<SingUpData> signin;

    private List<TeacherItemBean> teacher;
    private int count;
    private int isSignin;
    private int isBuy;

    protected CampData(Parcel in) {
        // The class loader is passed so that LessonData can be rebuilt from the Parcel.
        data = in.readParcelable(LessonData.class.getClassLoader());
        // This mirrors writeTypedList. A null list written there is read back as null, and each
        // element is rebuilt through TeacherItemBean.CREATOR.
        teacher = in.createTypedArrayList(TeacherItemBean.CREATOR);
        count = in.readInt();
        isSignin = in.readInt();
        isBuy = in.readInt();
    }

    public static final Creator<CampData> CREATOR = new Creator<CampData>() {
        @Override
        public CampData createFromParcel(Parcel in) {
            return new CampData(in);
        }

        @Override
        public CampData[] newArray(int size) {
            return new CampData[size];
        }
    };

    public CampData() {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this write order must be mirrored in the Parcel constructor. Otherwise the
        // ints are read into the wrong fields.
        dest.writeParcelable(data, flags);
        dest.writeTypedList(teacher);
        dest.writeInt(count);
        dest.writeInt(isSignin);
        dest.writeInt(isBuy);
    }

    public LessonData getData() {
        return data;
    }

    public void setData(LessonData data) {
        this.data = data;
    }

    public List<SingUpData> getSignin() {
        return signin;
    }

    public void setSignin(List<SingUpData> signin) {
        this.signin = signin;
    }

    public List<TeacherItemBean> getTeacher() {
        return teacher;
    }

    public void setTeacher(List<TeacherItemBean> teacher) {
        this.teacher = teacher;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getIsSignin() {
        return isSignin;
    }

    public void setIsSignin(int isSignin) {
        this.isSignin = isSignin;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
