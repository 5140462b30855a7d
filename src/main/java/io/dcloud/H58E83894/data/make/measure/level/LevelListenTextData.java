package io.dcloud.H58E83894.data.make.measure.level;

/**
 * The listening material of the TOEFL level test.
 */
public class LevelListenTextData {

    private String name;
    private String image;
    /** Audio. */
    private String file;
    /** Transcript. */
    private String text;
    /** Id of the first question. */
    private String startId;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getFile() {
        return file;
    }

    public String getText() {
        return text;
    }

    public String getStartId() {
        return startId;
    }
}
