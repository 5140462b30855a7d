/*
 * Holds the full detail of one word, grouped into nested types: the word itself, the previous
 * word, example sentences, sentence groups, similar spellings, notes and review options. Every
 * class here implements Serializable, so an instance can be written out with all its nested lists
 * in one piece; WordSelect must also be serializable for that to succeed when select is non-null.
 * Only lastWords and Words.collected have setters; everything else is read-only after creation.
 */
package io.dcloud.H58E83894.data.word;

import java.io.Serializable;
import java.util.List;

/**
 * Word detail.
 */
public class WordDetailInfo implements Serializable {

    private Words words;
    /**
     * Has a setter, so a caller can attach the previous word after the object exists;
     * ReciteWordData also carries a LastWords of its own.
     */
    private LastWords lastWords;
    /** English definition. */
    private String wordsEnglish;
    /** Example sentences. */
    private List<Sentence> sentence;
    /** Phrases. */
    private List<LowSentence> lowSentence;
    /**
     * wordsSimple and wordsOpposites reuse LowSentence, so each is a list of typed groups of
     * Sentence, not a list of plain words.
     */
    private List<LowSentence> wordsSimple;
    private List<LowSentence> wordsOpposites;
    /** Words of similar spelling. */
    private List<SimilarWords> similarWords;
    /** Users' notes. */
    private List<Mnemonic> mnemonic;
    /** Options for review. */
    private WordSelect select;

    public Words getWords() {
        return words;
    }

    public LastWords getLastWords() {
        return lastWords;
    }

    public void setLastWords(LastWords lastWords) {
        this.lastWords = lastWords;
    }

    public String getWordsEnglish() {
        return wordsEnglish;
    }

    public List<Sentence> getSentence() {
        return sentence;
    }

    public List<LowSentence> getLowSentence() {
        return lowSentence;
    }

    public List<LowSentence> getWordsSimple() {
        return wordsSimple;
    }

    public List<LowSentence> getWordsOpposites() {
        return wordsOpposites;
    }

    public List<SimilarWords> getSimilarWords() {
        return similarWords;
    }

    public List<Mnemonic> getMnemonic() {
        return mnemonic;
    }

    public WordSelect getSelect() {
        return select;
    }

    /**
     * The word itself.
     */
    public static class Words implements Serializable {

        /**
         * id and categoryId are Strings, while ReviewItemBean.wordId is an int, so matching them
         * needs parsing.
         */
        private String id;
        private String categoryId;
        private String word;
        /**
         * The underscore names carry into accessors: getPhonetic_us, getUs_audio and so on.
         */
        private String phonetic_us;
        private String phonetic_uk;
        private String us_audio;
        private String uk_audio;
        private String translate;
        /** Difficulty, in stars. */
        private String level;
        /**
         * Has a setter, so the collected state can be flipped on this object alone.
         */
        private boolean collected;

        public String getId() {
            return id;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getWord() {
            return word;
        }

        public String getPhonetic_us() {
            return phonetic_us;
        }

        public String getPhonetic_uk() {
            return phonetic_uk;
        }

        public String getUs_audio() {
            return us_audio;
        }

        public String getUk_audio() {
            return uk_audio;
        }

        public String getTranslate() {
            return translate;
        }

        public String getLevel() {
            return level;
        }

        public boolean isCollected() {
            return collected;
        }

        public void setCollected(boolean collected) {
            this.collected = collected;
        }

        /** Same flag as isCollected(); Kotlin callers write it as collected too. */
        public boolean getCollected() {
            return collected;
        }
    }

    /**
     * The previous word; type 1 means remembered.
     */
    public static class LastWords implements Serializable {

        private String word;
        private String translate;
        private int type;

        public String getWord() {
            return word;
        }

        public String getTranslate() {
            return translate;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * An example sentence; word is highlighted within english.
     */
    public static class Sentence implements Serializable {

        /**
         * word is expected to occur inside english; for english "They run daily" and word "run",
         * indexOf gives 5, so the span runs from 5 to 8.
         */
        private String word;
        private String english;
        private String chinese;

        public String getWord() {
            return word;
        }

        public String getEnglish() {
            return english;
        }

        public String getChinese() {
            return chinese;
        }
    }

    /**
     * A group of sentences; type is the part of speech or kind.
     */
    public static class LowSentence implements Serializable {

        private String type;
        /**
         * Reuses Sentence, so each item in a group carries word, english and chinese.
         */
        private List<Sentence> content;

        public String getType() {
            return type;
        }

        public List<Sentence> getContent() {
            return content;
        }
    }

    /**
     * Holds only the word text, with no id or translation.
     */
    public static class SimilarWords implements Serializable {

        private String word;

        public String getWord() {
            return word;
        }
    }

    /**
     * One user note as plain text; no author or time is kept with it.
     */
    public static class Mnemonic implements Serializable {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
