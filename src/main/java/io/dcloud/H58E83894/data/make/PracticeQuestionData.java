package io.dcloud.H58E83894.data.make;

import java.util.List;

/**
 * 精听题：分句与音频；code 为 0 时 message 说明原因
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
