package io.dcloud.H58E83894.data.circle;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Detail of a TOEFL circle post (a download, an exam recall and so on). While isReply is 0 the
 * attachments stay hidden; after a reply, datum and datumTitle give each attachment's URL and name
 * at the same index.
 */
public class CommunityData implements Parcelable {

    private String id;
    private String title;
    /** Body, in HTML. */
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
