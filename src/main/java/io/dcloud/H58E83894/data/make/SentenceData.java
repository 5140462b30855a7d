/*
 * Stores one sentence as five strings behind plain getters and setters. Because it is
 * Serializable, TodayData.Listen can be serialized together with the list of these it holds.
 */
package io.dcloud.H58E83894.data.make;

/**
 * One sentence of a listening text: English, Chinese, and its start and length in the audio
 * (seconds).
 */
public class SentenceData implements java.io.Serializable {

    private String id;
    private String content;
    private String cnSentence;
    /**
     * Kept as a string, not a number, so timing code must parse it before use, for example "12.5"
     * to 12.5.
     */
    private String start_time;
    private String audio_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCnSentence() {
        return cnSentence;
    }

    public void setCnSentence(String cnSentence) {
        this.cnSentence = cnSentence;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getAudio_time() {
        return audio_time;
    }

    public void setAudio_time(String audio_time) {
        this.audio_time = audio_time;
    }
}
