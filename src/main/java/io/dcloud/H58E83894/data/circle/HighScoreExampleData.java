package io.dcloud.H58E83894.data.circle;

/**
 * The story of a student with a high score.
 */
public class HighScoreExampleData {

    private String id;
    private String name;
    private String cnName;
    private String image;
    /** Level at the start. */
    private String a;
    /** Class type. */
    private String description;
    /** Number of exams taken. */
    private String numbering;
    /** Date. */
    private String commencement;
    /** Scores split by ";": total;reading;listening;speaking;writing. */
    private String alternatives;
    /** The teacher's comment, in HTML. */
    private String cnSentence;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCnName() {
        return cnName;
    }

    public String getImage() {
        return image;
    }

    public String getA() {
        return a;
    }

    public String getDescription() {
        return description;
    }

    public String getNumbering() {
        return numbering;
    }

    public String getCommencement() {
        return commencement;
    }

    public String getAlternatives() {
        return alternatives;
    }

    public String getCnSentence() {
        return cnSentence;
    }
}
