package io.dcloud.H58E83894.data.make.practice.mock.listen;

/**
 * One cell of the result screen's number strip; questionType 0 is not answered, 1 right, anything
 * else wrong.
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
