package io.dcloud.H58E83894.data.make;

import java.util.List;

/**
 * An intensive listening piece: its sentences and audio; with code 0, message gives the reason.
 */
public class PracticeQuestionData {

    private int code;
    private String message;
    private List<SentenceData> sentence;
    private AudioData audio;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<SentenceData> getSentence() {
        return sentence;
    }

    public AudioData getAudio() {
        return audio;
    }
}
