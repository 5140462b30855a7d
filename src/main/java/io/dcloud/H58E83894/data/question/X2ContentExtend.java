/*
 * Holds one coded part of a content plus fields filled in afterwards: the joined content text, the
 * owning content's name and, for writing tasks, prompt, audio, reading passage, transcript,
 * question type and model essay. The ten-argument constructor covers the stored columns only, so
 * every later field is null until its setter runs. value holds only the first piece of a long
 * text; content is the field meant for the full text once continuation values from X2ExtentData
 * are appended.
 */
package io.dcloud.H58E83894.data.question;

/**
 * One coded part of a content (text, option list, answer, audio path ...), in table
 * x2_content_extend; code says which part it is (see PracticeConstant).
 */
public class X2ContentExtend {
    /**
     * Boxed Long, null on an object from the empty constructor.
     */
    private Long id;
    private int catExtendId;
    /**
     * An int, while X2Content keys are Long, so joining the two needs a conversion.
     */
    private int contentId;
    private String name;
    private String title;
    private String image;
    private String description;
    private int type;
    /**
     * For a text split over rows, say value "ab" with continuation values "cd" and "ef" appended
     * in turn, the joined content is "abcdef"; value itself stays "ab".
     */
    private String value;
    /**
     * Kept as a String, so matching it against a code must use equals, not ==.
     */
    private String code;
    /**
     * Null until setContent runs, even when value is filled.
     */
    private String content;//value joined with its continuation rows
    private String contentTitle;//name of the content it belongs to
    /**
     * The six writing fields are independent strings; none is derived from value, so each stays
     * null unless set.
     */
    private String questionTxt;//writing prompt
    private String questionAudio;//writing listening audio
    private String readTitle;//writing reading passage
    private String audioTxt;//writing listening transcript
    private String questionType;//writing question type
    private String modelEssay;//model essay

    public X2ContentExtend(Long id, int catExtendId, int contentId, String name, String title,
            String image, String description, int type, String value, String code) {
        this.id = id;
        this.catExtendId = catExtendId;
        this.contentId = contentId;
        this.name = name;
        this.title = title;
        this.image = image;
        this.description = description;
        this.type = type;
        this.value = value;
        this.code = code;
    }

    public X2ContentExtend() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getCatExtendId() {
        return catExtendId;
    }

    public void setCatExtendId(int catExtendId) {
        this.catExtendId = catExtendId;
    }

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public String getQuestionTxt() {
        return questionTxt;
    }

    public void setQuestionTxt(String questionTxt) {
        this.questionTxt = questionTxt;
    }

    public String getQuestionAudio() {
        return questionAudio;
    }

    public void setQuestionAudio(String questionAudio) {
        this.questionAudio = questionAudio;
    }

    public String getReadTitle() {
        return readTitle;
    }

    public void setReadTitle(String readTitle) {
        this.readTitle = readTitle;
    }

    public String getAudioTxt() {
        return audioTxt;
    }

    public void setAudioTxt(String audioTxt) {
        this.audioTxt = audioTxt;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getModelEssay() {
        return modelEssay;
    }

    public void setModelEssay(String modelEssay) {
        this.modelEssay = modelEssay;
    }
}
