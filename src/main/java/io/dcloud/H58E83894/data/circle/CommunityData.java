package io.dcloud.H58E83894.data.circle;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 托福圈一篇帖子（资料下载、机经等）的详情。isReply 为 0 时附件隐藏，回复后 datum 与 datumTitle
 * 按下标一一对应给出附件地址与名称。
 */
public class CommunityData implements Parcelable {

    private String id;
    private String title;
    /** 正文（HTML） */
    private String content;
    private String dateTime;
    private int isReply;
    private List<String> datum;
    private List<String> datumTitle;
    /**
     * Not written to the parcel: the screens that receive a parcelled copy (share) read only the
     * id and title, so reply is null on the rebuilt object.
     */
    private List<ReplyData> reply;

    public CommunityData() {
    }

    protected CommunityData(Parcel in) {
        id = in.readString();
        title = in.readString();
        content = in.readString();
        dateTime = in.readString();
        isReply = in.readInt();
        datum = in.createStringArrayList();
        datumTitle = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(dateTime);
        dest.writeInt(isReply);
        dest.writeStringList(datum);
        dest.writeStringList(datumTitle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CommunityData> CREATOR = new Creator<CommunityData>() {
        @Override
        public CommunityData createFromParcel(Parcel in) {
            return new CommunityData(in);
        }

        @Override
        public CommunityData[] newArray(int size) {
            return new CommunityData[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDateTime() {
        return dateTime;
    }

    public int getIsReply() {
        return isReply;
    }

    public List<String> getDatum() {
        return datum;
    }

    public List<String> getDatumTitle() {
        return datumTitle;
    }

    public List<ReplyData> getReply() {
        return reply;
    }
}
