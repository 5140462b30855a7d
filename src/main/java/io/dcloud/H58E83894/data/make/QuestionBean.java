package io.dcloud.H58E83894.data.make;

/**
 * 托福水平测评的听力题
 */
public class QuestionBean {

    private String id;
    private String name;
    /** 空或 "1" 单选，"2"、"3" 多选，"4" 其它 */
    private String questionCate;
    /** 选项，每行 "A.内容" */
    private String alternatives;
    private String answer;
    private String listeningFile;
    /** 先于 listeningFile 播放的音频，可为空 */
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
