package io.dcloud.H58E83894.data.make.practice.mock.listen;

/**
 * 结果页题号条的一格；questionType 0 未作答，1 答对，其它为答错
 */
public class MockResultTitleData {

    private int position;
    private int questionType;

    public MockResultTitleData(int position, int questionType) {
        this.position = position;
        this.questionType = questionType;
    }

    public int getPosition() {
        return position;
    }

    public int getQuestionType() {
        return questionType;
    }
}
