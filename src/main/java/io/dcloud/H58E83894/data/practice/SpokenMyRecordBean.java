/*
 * Stores one recording entry, built in a single constructor call from image, name, time, duration
 * and an int status.
 */
package io.dcloud.H58E83894.data.practice;

/**
 * One entry of the speaking "我的录音" list.
 */
public class SpokenMyRecordBean {

    private String image;
    private String name;
    private String time;
    private String duration;
    private int status;

    /**
     * Arguments are stored as given, with no checks.
     */
    public SpokenMyRecordBean(String image, String name, String time, String duration, int status) {
        this.image = image;
        this.name = name;
        this.time = time;
        this.duration = duration;
        this.status = status;
    }
}
