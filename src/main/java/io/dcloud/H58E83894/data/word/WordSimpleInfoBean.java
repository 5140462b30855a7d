/*
 * Holds one word for read-aloud practice: spelling, US phonetic, meaning, US audio and an example
 * sentence with its Chinese text. The content is read-only, while times and sentencePlay have
 * setters because they carry practice state that changes as the word is read.
 */
package io.dcloud.H58E83894.data.word;

/**
 * A word for read-aloud practice.
 */
public class WordSimpleInfoBean {

    private String id;
    private String word;
    private String phonetic_us;
    private String translate;
    private String us_audio;
    private String sentence;
    private String sentence_chinese;
    /** Times read. */
    private int times;
    /** In sentence reading, true makes the next pass play the word audio, not the sentence. */
    private boolean sentencePlay;

    public String getId() {
        return id;
    }

    public String getWord() {
        return word;
    }

    public String getPhonetic_us() {
        return phonetic_us;
    }

    public String getTranslate() {
        return translate;
    }

    public String getUs_audio() {
        return us_audio;
    }

    public String getSentence() {
        return sentence;
    }

    public String getSentence_chinese() {
        return sentence_chinese;
    }

    public int getTimes() {
        return times;
    }

    /**
     * Takes the count as given; nothing here adds to it or bounds it.
     */
    public void setTimes(int times) {
        this.times = times;
    }

    public boolean isSentencePlay() {
        return sentencePlay;
    }

    public void setSentencePlay(boolean sentencePlay) {
        this.sentencePlay = sentencePlay;
    }
}
