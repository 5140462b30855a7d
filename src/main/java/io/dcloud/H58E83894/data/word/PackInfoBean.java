/*
 * Describes one word pack: its name and category, several progress counts, a nested study record
 * and a study-round counter. setPackInfo refreshes the counts from another instance while keeping
 * this one's name, category and study record. Three nested classes model the study record:
 * WordReciteInfo groups the word list with per-word results held in WordStatus and
 * WordReviewStatus. The nested classes implement Serializable, but the outer class does not.
 */
package io.dcloud.H58E83894.data.word;

import java.io.Serializable;
import java.util.List;

/**
 * 单词包
 */

public class PackInfoBean {

    private String name;
    private String categoryId;
    /**
     * Counts are stored in mixed types: newNum, notNum, userRecite and times are int, while
     * reviewNum, reciteNum, reciteUserNum and wordsNum are String. The String ones must be parsed
     * before any arithmetic and may be null.
     */
    private int newNum;
    private String reviewNum;
    private String reciteNum;
    private String reciteUserNum;
    private int notNum;
    private WordReciteInfo wordReciteInfo;//学习记录
    private int userRecite;//是否背过单词包
    private String wordsNum;
    private int times;//第几次学习


    public WordReciteInfo getWordReciteInfo() {
        return wordReciteInfo;
    }

    public void setWordReciteInfo(WordReciteInfo wordReciteInfo) {
        this.wordReciteInfo = wordReciteInfo;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    /**
     * Copies eight fields from packInfo by direct field access and leaves name, categoryId and
     * wordReciteInfo as they were. A null argument throws NullPointerException at the first read,
     * before any field changes. String fields are shared by reference, which is harmless since
     * strings are immutable.
     */
    public void setPackInfo(PackInfoBean packInfo) {
        this.newNum = packInfo.newNum;
        this.notNum = packInfo.notNum;
        this.reciteNum = packInfo. reciteNum;
        this.reciteUserNum = packInfo. reciteUserNum;
        this.reviewNum = packInfo.reviewNum;
        this.wordsNum = packInfo.wordsNum;
        this.userRecite = packInfo.userRecite;
        this.times = packInfo.times;
    }

    /**
     * Study record for a pack: list holds the words, while recite and review hold per-word results
     * that each carry a wordsId for matching against words. userRecite and wordsNum mirror
     * same-named fields of the outer class, but setPackInfo never reads or writes this object, so
     * the two copies are not kept in step.
     */
    public static class WordReciteInfo implements Serializable {
        private List<WordInfoBean> list;
        private int type;
        private List<WordStatus> recite;
        private List<WordReviewStatus> review;
        private int userRecite;
        private String wordsNum;

        public List<WordReviewStatus> getReview() {
            return review;
        }

        public void setReview(List<WordReviewStatus> review) {
            this.review = review;
        }

        public int getUserRecite() {
            return userRecite;
        }

        public void setUserRecite(int userRecite) {
            this.userRecite = userRecite;
        }

        public String getWordsNum() {
            return wordsNum;
        }

        public void setWordsNum(String wordsNum) {
            this.wordsNum = wordsNum;
        }

        public List<WordInfoBean> getList() {
            return list;
        }

        public void setList(List<WordInfoBean> list) {
            this.list = list;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<WordStatus> getRecite() {
            return recite;
        }

        public void setRecite(List<WordStatus> recite) {
            this.recite = recite;
        }
    }


    /**
     * One word's recite result. Per the inline note only 0 and 1 are expected for status, and an
     * unset instance reads as 0.
     */
    public static class WordStatus implements Serializable {
        private int status;//1斩0未斩 1新词斩0未斩
        private int wordsId;

        public int getWordsId() {
            return wordsId;
        }

        public void setWordsId(int wordsId) {
            this.wordsId = wordsId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * One word's review result; hit is a plain int with no range check and defaults to 0.
     */
    public static class WordReviewStatus implements Serializable {
        private int hit;
        private int wordsId;

        public int getWordsId() {
            return wordsId;
        }

        public void setWordsId(int wordsId) {
            this.wordsId = wordsId;
        }

        public int getHit() {
            return hit;
        }

        public void setHit(int hit) {
            this.hit = hit;
        }
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getReciteUserNum() {
        return reciteUserNum;
    }

    public void setReciteUserNum(String reciteUserNum) {
        this.reciteUserNum = reciteUserNum;
    }

    public int getNewNum() {
        return newNum;
    }

    public void setNewNum(int newNum) {
        this.newNum = newNum;
    }

    public String getReviewNum() {
        return reviewNum;
    }

    public void setReviewNum(String reviewNum) {
        this.reviewNum = reviewNum;
    }

    public String getReciteNum() {
        return reciteNum;
    }

    public void setReciteNum(String reciteNum) {
        this.reciteNum = reciteNum;
    }

    public int getNotNum() {
        return notNum;
    }

    public void setNotNum(int notNum) {
        this.notNum = notNum;
    }

    public int getUserRecite() {
        return userRecite;
    }

    public void setUserRecite(int userRecite) {
        this.userRecite = userRecite;
    }

    public String getWordsNum() {
        return wordsNum;
    }

    public void setWordsNum(String wordsNum) {
        this.wordsNum = wordsNum;
    }
}
