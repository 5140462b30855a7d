/*
 * Wraps a response of code, message and a Data block that groups the day's four tasks: a list of
 * CoreWord items, one Grammar unit with its GrammarQuestion list, and two Listen pieces. Each
 * content class implements Serializable, and so do its list element types, SentenceData included,
 * so any one task can be serialized alone. TodayData and Data themselves are not Serializable.
 * Fields are private with only getters, so only reflection-based filling, such as a JSON mapper,
 * can set them.
 */
package io.dcloud.H58E83894.data.make;

import java.io.Serializable;
import java.util.List;

/**
 * Today's tasks: the content of core words, grammar, intensive listening and listening practice.
 */
public class TodayData {

    private int code;
    private String message;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * Left unset, this is null rather than an empty list, so check it before iterating.
         */
        private List<CoreWord> core;
        private Grammar grammar;
        /**
         * paper and practice share the Listen type, so both carry the same id, title, image, audio
         * and sentence fields.
         */
        private Listen paper;
        private Listen practice;
        /** The tasks finished today, by the names core, grammar, paper and practice. */
        private List<String> complete;

        public List<CoreWord> getCore() {
            return core;
        }

        public Grammar getGrammar() {
            return grammar;
        }

        public Listen getPaper() {
            return paper;
        }

        public Listen getPractice() {
            return practice;
        }

        /**
         * To test whether a task is done, check this list for its name, for example
         * contains("grammar"); guard against a null list first.
         */
        public List<String> getComplete() {
            return complete;
        }
    }

    /**
     * A core word; answer is the text of the right option.
     */
    public static class CoreWord implements Serializable {

        private String id;
        private String word;
        private String phonetic;
        private String audio;
        private String type;
        private String description;
        private String translate;
        /**
         * Because answer is option text, matching it against these entries is plain string
         * equality, and a trailing space or a change of case in either one breaks the match.
         */
        private List<String> options;
        private String answer;

        public String getId() {
            return id;
        }

        public String getWord() {
            return word;
        }

        public String getPhonetic() {
            return phonetic;
        }

        public String getAudio() {
            return audio;
        }

        public String getType() {
            return type;
        }

        public String getDescription() {
            return description;
        }

        public String getTranslate() {
            return translate;
        }

        public List<String> getOptions() {
            return options;
        }

        public String getAnswer() {
            return answer;
        }
    }

    public static class Grammar implements Serializable {

        private String title;
        private String description;
        private String knowledge;
        /**
         * Questions for this grammar point; each GrammarQuestion carries its own options, answer
         * and analysis.
         */
        private List<GrammarQuestion> questions;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getKnowledge() {
            return knowledge;
        }

        public List<GrammarQuestion> getQuestions() {
            return questions;
        }
    }

    public static class GrammarQuestion implements Serializable {

        private String question;
        private List<String> options;
        private String answer;
        private String analysis;

        public String getQuestion() {
            return question;
        }

        public List<String> getOptions() {
            return options;
        }

        public String getAnswer() {
            return answer;
        }

        public String getAnalysis() {
            return analysis;
        }
    }

    public static class Listen implements Serializable {

        private String id;
        private String title;
        private String description;
        private String image;
        private String audio;
        /**
         * Uses SentenceData, the same element type that PracticeQuestionData.getSentence returns,
         * so sentence timing is read the same way for both.
         */
        private List<SentenceData> sentences;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }

        public String getAudio() {
            return audio;
        }

        public List<SentenceData> getSentences() {
            return sentences;
        }
    }
}
