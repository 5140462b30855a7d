package io.dcloud.H58E83894.data.make.measure.level;

/**
 * A reading passage of the TOEFL level test.
 */
public class LevelReadTextData {

    private String id;
    private String name;
    /** Text of the passage. */
    private String question;
    /** Id of the first question. */
    private String startId;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getQuestion() {
        return question;
    }

    public String getStartId() {
        return startId;
    }
}
