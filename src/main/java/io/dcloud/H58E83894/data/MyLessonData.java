/*
 * Holds the user's bought courses as a list of DataBean orders, each carrying text fields for the
 * course, price fields, an optional live room and a list of recorded videos. DataBean implements
 * Parcelable so an order can be passed between Android components. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, and CREATOR ties them together. Livesdk
 * and DatailsBean are Serializable rather than Parcelable, so they travel inside the parcel
 * through Java serialization.
 */
package io.dcloud.H58E83894.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;


/**
 * The user's course list.
 */
public class MyLessonData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One bought course (an order). A course of cate 1 is not open yet while endTime2 is empty.
     */
    public static class DataBean implements Parcelable {

        private String contentName;
        private String contentTag;
        private String courseType;
        private String image;
        private int cate;
        private String orderNumber;
        /** Seconds. */
        private String createTime;
        /** End of validity, in seconds; empty when it never ends or is not open yet. */
        private String endTime2;
        private String price;
        private String payable;
        private Livesdk livesdk;
        private List<DatailsBean> video;

        public DataBean() {
        }

        /**
         * Rebuilds a DataBean from a parcel. Each read must match the type and position of the
         * matching write in writeToParcel, or every later field shifts and reads the wrong value
         * or throws.
         */
        protected DataBean(Parcel in) {
            contentName = in.readString();
            contentTag = in.readString();
            courseType = in.readString();
            image = in.readString();
            cate = in.readInt();
            orderNumber = in.readString();
            createTime = in.readString();
            endTime2 = in.readString();
            price = in.readString();
            payable = in.readString();
            // Livesdk is Serializable, so it comes back through Java serialization; a null livesdk
            // written as null reads back as null.
            livesdk = (Livesdk) in.readSerializable();
            // Read back as written by writeToParcel: null stays null.
            if (in.readInt() == 1) {
                video = new ArrayList<>();
                // readList fills the new list in place and uses the DatailsBean class loader to
                // resolve the serialized elements.
                in.readList(video, DatailsBean.class.getClassLoader());
            }
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(contentName);
            dest.writeString(contentTag);
            dest.writeString(courseType);
            dest.writeString(image);
            dest.writeInt(cate);
            dest.writeString(orderNumber);
            dest.writeString(createTime);
            dest.writeString(endTime2);
            dest.writeString(price);
            dest.writeString(payable);
            dest.writeSerializable(livesdk);
            // The presence flag keeps null apart from an empty list. For example, a null video
            // writes just 0, and the reader leaves video null; an empty list writes 1 followed by
            // the list, and the reader gets an empty ArrayList.
            dest.writeInt(video == null ? 0 : 1);
            if (video != null) {
                dest.writeList(video);
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android calls this to rebuild DataBean objects and arrays when unparcelling; it
         * delegates to the Parcel constructor.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public String getContentName() {
            return contentName;
        }

        public String getContentTag() {
            return contentTag;
        }

        public String getCourseType() {
            return courseType;
        }

        public String getImage() {
            return image;
        }

        public int getCate() {
            return cate;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEndTime2() {
            return endTime2;
        }

        public String getPrice() {
            return price;
        }

        public String getPayable() {
            return payable;
        }

        public Livesdk getLivesdk() {
            return livesdk;
        }

        public List<DatailsBean> getVideo() {
            return video;
        }

        /**
         * A live room of the course.
         */
        public static class Livesdk implements java.io.Serializable {

            private String livesdkid;

            public String getLivesdkid() {
                return livesdkid;
            }
        }

        /**
         * A recorded video of the course.
         */
        public static class DatailsBean implements java.io.Serializable {

            private String name;
            private String sdk;
            private String pwd;
            private int sdkType;

            public String getName() {
                return name;
            }

            public String getSdk() {
                return sdk;
            }

            public String getPwd() {
                return pwd;
            }

            public int getSdkType() {
                return sdkType;
            }
        }
    }
}
