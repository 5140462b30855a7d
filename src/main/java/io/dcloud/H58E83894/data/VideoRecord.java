/*
 * Data holder for one video record, keyed by a nullable id and tied to a uid and a videoSdk
 * string, storing an int lastPosition.
 */
package io.dcloud.H58E83894.data;

public class VideoRecord {
    /**
     * id is a boxed Long, so it can be null, for example when the record is built with the
     * no-argument constructor.
     */
    private Long id;
    private String uid;
    private String videoSdk;
    /**
     * lastPosition is a primitive, so it defaults to 0 when the no-argument constructor is used.
     */
    private int lastPosition;

    public VideoRecord(Long id, String uid, String videoSdk, int lastPosition) {
        this.id = id;
        this.uid = uid;
        this.videoSdk = videoSdk;
        this.lastPosition = lastPosition;
    }

    public VideoRecord() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getVideoSdk() {
        return videoSdk;
    }

    public void setVideoSdk(String videoSdk) {
        this.videoSdk = videoSdk;
    }

    public int getLastPosition() {
        return lastPosition;
    }

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

}
