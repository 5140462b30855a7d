package io.dcloud.H58E83894.data.make;

/**
 * 听力原文的一句：英文、中文与在音频中的起点和时长（秒）
 */
public class SentenceData implements java.io.Serializable {

    private String id;
    private String content;
    private String cnSentence;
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
