/*
 * Holds one speaking or writing mock set: an upload token, tab titles and the questions they
 * label. Each QuestionListBean bundles the question content, the user's answer in this exam,
 * earlier answers with their times, and two lists of MyParseBean analyses. QuestionBean carries
 * fields for both speaking and writing, and any field missing from the data stays null, so callers
 * must pick fields by question kind. sid and questionType have setters, so code can set them after
 * the rest is filled.
 */
package io.dcloud.H58E83894.data.make.mockexam;

import java.util.List;

/**
 * A speaking or writing mock exam set: each question with its answers and analysis.
 */
public class MockNewQuestionDetailResult {

    /** For uploading recordings. */
    private String token;
    /**
     * Expected to line up with questionList by index, but nothing here checks that, so check the
     * size before reading titleList.get(i) for question i.
     */
    private List<TitleListBean> titleList;
    private List<QuestionListBean> questionList;

    public String getToken() {
        return token;
    }

    public List<TitleListBean> getTitleList() {
        return titleList;
    }

    public List<QuestionListBean> getQuestionList() {
        return questionList;
    }

    /**
     * Tab titles, one for each entry of questionList.
     */
    public static class TitleListBean {

        private String title;

        public String getTitle() {
            return title;
        }
    }

    /**
     * One question.
     */
    public static class QuestionListBean {

        private String id;
        /** Speaking question number, "1" to "4". */
        private String title;
        private String name;
        private String image;
        /**
         * Refers to the nested QuestionListBean.QuestionBean below; any of its fields absent from
         * the data stays null.
         */
        private QuestionBean question;
        /**
         * The object itself can be null, and its answer can also be empty, so check both before
         * showing the user's answer.
         */
        private MyAnswerBean myAnswer;
        private List<AnswerAllBean> answerAll;
        /**
         * myParse and parse share MyParseBean. Once taken out of their fields, items from the two
         * lists look alike, so keep track of which list each item came from.
         */
        private List<MyParseBean> myParse;
        private List<MyParseBean> parse;
        /**
         * An int that stays 0 until setSid is called, so a 0 cannot be told apart from an unset
         * value.
         */
        private int sid;
        /**
         * Also settable in code; it is null until set or filled.
         */
        private String questionType;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public QuestionBean getQuestion() {
            return question;
        }

        public MyAnswerBean getMyAnswer() {
            return myAnswer;
        }

        public List<AnswerAllBean> getAnswerAll() {
            return answerAll;
        }

        public List<MyParseBean> getMyParse() {
            return myParse;
        }

        public List<MyParseBean> getParse() {
            return parse;
        }

        public int getSid() {
            return sid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public String getQuestionType() {
            return questionType;
        }

        public void setQuestionType(String questionType) {
            this.questionType = questionType;
        }

        /**
         * The question's content.
         */
        public static class QuestionBean {

            private String name;
            /** In writing, "main" marks integrated writing. */
            private String title;
            private String question;
            /** Reading material. */
            private String article;
            /** Reading material of integrated writing. */
            private String readdata;
            /** Text of the speaking question. */
            private String alternatives;
            /** Audio of the speaking question. */
            private String problemComplement;
            /** Background image of the reading. */
            private String originalPrice;
            /**
             * A separate field from file, which holds the integrated writing listening; keep the
             * two apart when reading audio.
             */
            private String listeningFile;
            /** Listening of integrated writing. */
            private String file;

            public String getName() {
                return name;
            }

            /**
             * Compare with "main".equals(title) rather than title.equals("main"), since title can
             * be null.
             */
            public String getTitle() {
                return title;
            }

            public String getQuestion() {
                return question;
            }

            public String getArticle() {
                return article;
            }

            public String getReaddata() {
                return readdata;
            }

            public String getAlternatives() {
                return alternatives;
            }

            public String getProblemComplement() {
                return problemComplement;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public String getListeningFile() {
                return listeningFile;
            }

            public String getFile() {
                return file;
            }
        }

        /**
         * The answer in this mock exam; an empty answer means not answered.
         */
        public static class MyAnswerBean {

            private String answer;

            public String getAnswer() {
                return answer;
            }
        }

        /**
         * Earlier answers.
         */
        public static class AnswerAllBean {

            private String answer;
            /** Seconds. */
            private int elapsedTime;
            private String createTime;

            public String getAnswer() {
                return answer;
            }

            /**
             * Convert seconds for display like this: minutes are elapsedTime / 60 and seconds are
             * elapsedTime % 60, so 95 is 1 minute 35 seconds.
             */
            public int getElapsedTime() {
                return elapsedTime;
            }

            public String getCreateTime() {
                return createTime;
            }
        }

        /**
         * One analysis.
         */
        public static class MyParseBean {

            /**
             * id, userId, discussContent, createTime and status have getters. contentId, pid,
             * type, subCate, userName, nickname, image, liked, notLike and reply have setters
             * only, so nothing shown reads them except through reflection.
             */
            private String id;
            private String contentId;
            private String pid;
            private String type;
            private String subCate;
            private String userId;
            private String userName;
            private String nickname;
            private String image;
            private String discussContent;
            private String createTime;
            /**
             * liked and notLike are counts held as strings, so parse them before adding one; as
             * text, "9" + 1 gives "91".
             */
            private String liked;
            private String notLike;
            private String reply;
            private String status;

            public String getId() {
                return id;
            }

            /**
             * These setters let code build an analysis entry field by field, rather than getting
             * it only from parsed data.
             */
            public void setId(String id) {
                this.id = id;
            }

            public void setContentId(String contentId) {
                this.contentId = contentId;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setSubCate(String subCate) {
                this.subCate = subCate;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getDiscussContent() {
                return discussContent;
            }

            public void setDiscussContent(String discussContent) {
                this.discussContent = discussContent;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setLiked(String liked) {
                this.liked = liked;
            }

            public void setNotLike(String notLike) {
                this.notLike = notLike;
            }

            public void setReply(String reply) {
                this.reply = reply;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
