/*
 * Carries the result of a one-section mock exam as a tree: one passage, a list of result tabs, and
 * for each question its text, options and audio, the user's answer and two lists of analyses.
 * Every level exposes only getters, so readers cannot replace its parts. The passage, question,
 * answer and analysis types implement Serializable, which marks each of them for Java
 * serialization; the outer class and MyTitle do not.
 */
package io.dcloud.H58E83894.data.make.practice;

import io.dcloud.H58E83894.data.make.measure.AnswerItem;

import java.io.Serializable;
import java.util.List;

/**
 * Result of a one-section mock exam: the passages and each question's answers and analysis.
 */
public class MockExamResultData {

    /**
     * The passage for the section; question holds its text and article its translation.
     */
    private MockResultArticle article;
    /**
     * Tabs as id and title pairs; nothing in this class ties a tab to an entry of questionList.
     */
    private List<MyTitle> titleList;
    /**
     * One entry per question, kept in the order the data gives them.
     */
    private List<QuestionList> questionList;

    public MockResultArticle getArticle() {
        return article;
    }

    public List<MyTitle> getTitleList() {
        return titleList;
    }

    public List<QuestionList> getQuestionList() {
        return questionList;
    }

    /**
     * A passage's text (question) and translation (article).
     */
    public static class MockResultArticle implements Serializable {

        private String question;
        private String article;

        public String getQuestion() {
            return question;
        }

        public String getArticle() {
            return article;
        }
    }

    /**
     * A tab of the result screen.
     */
    public static class MyTitle {

        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Result of one question.
     */
    public static class QuestionList implements Serializable {

        private String id;
        private String name;
        private Question question;
        private MyAnswer myAnswer;
        /**
         * parse and myParse share the QuestionParse type but are separate lists; either is null
         * when never filled.
         */
        private List<QuestionParse> parse;
        private List<QuestionParse> myParse;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Question getQuestion() {
            return question;
        }

        public MyAnswer getMyAnswer() {
            return myAnswer;
        }

        public List<QuestionParse> getParse() {
            return parse;
        }

        public List<QuestionParse> getMyParse() {
            return myParse;
        }

        public static class Question implements Serializable {

            private String question;
            /**
             * The correct answer as a string, kept apart from the user's own answer in MyAnswer.
             */
            private String answer;
            private String listeningFile;
            /**
             * Answer options as AnswerItem entries from the measure package; null when never set.
             */
            private List<AnswerItem> questionSelect;

            public String getQuestion() {
                return question;
            }

            public String getAnswer() {
                return answer;
            }

            public String getListeningFile() {
                return listeningFile;
            }

            public List<AnswerItem> getQuestionSelect() {
                return questionSelect;
            }
        }
    }

    /**
     * The user's answer; answerType "1" is a right answer.
     */
    public static class MyAnswer implements Serializable {

        private String answer;
        /**
         * A string, so a check for a right answer compares against the text "1", not the number 1.
         */
        private String answerType;

        public String getAnswer() {
            return answer;
        }

        public String getAnswerType() {
            return answerType;
        }
    }

    /**
     * One analysis.
     */
    public static class QuestionParse implements Serializable {

        private String id;
        private String contentId;
        /**
         * pid, userId and the counters below are ints, while id and contentId are strings, so ids
         * of the two kinds compare only after conversion.
         */
        private int pid;
        private int userId;
        private String userName;
        private String nickname;
        private String image;
        private String discussContent;
        /**
         * Kept as text here, whereas QuestionDiscussBean and DiscussBean store createTime as long
         * seconds.
         */
        private String createTime;
        /**
         * Like, dislike and reply counts are ints, so each reads 0 when never set.
         */
        private int liked;
        private int notLiked;
        private int reply;
        private int status;
        private int subCate;
        private int type;

        public String getId() {
            return id;
        }

        public String getContentId() {
            return contentId;
        }

        public int getPid() {
            return pid;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getNickname() {
            return nickname;
        }

        public String getImage() {
            return image;
        }

        public String getDiscussContent() {
            return discussContent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getLiked() {
            return liked;
        }

        public int getNotLiked() {
            return notLiked;
        }

        public int getReply() {
            return reply;
        }

        public int getStatus() {
            return status;
        }

        public int getSubCate() {
            return subCate;
        }

        public int getType() {
            return type;
        }
    }
}
