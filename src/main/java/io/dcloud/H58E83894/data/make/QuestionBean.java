package io.dcloud.H58E83894.data.make;

/**
 * A listening question of the TOEFL level test.
 */
public class QuestionBean {

    private String id;
    private String name;
    /** Empty for single choice, "1" true or false, "2" drag to order, "3" multiple choice. */
    private String questionCate;
    /** Options, one "A.text" a line. */
    private String alternatives;
    private String answer;
    private String listeningFile;
    /** Audio played before listeningFile; may be empty. */
    private String problemComplement;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getQuestionCate() {
        return questionCate;
    }

    public String getAlternatives() {
        return alternatives;
    }

    public String getAnswer() {
        return answer;
    }

    public String getListeningFile() {
        return listeningFile;
    }

    public String getProblemComplement() {
        return problemComplement;
    }
}
