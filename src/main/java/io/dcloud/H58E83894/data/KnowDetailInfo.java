/*
 * Plain data holder for a knowledge detail item. It has twenty-two String fields, each with a
 * matching getter and setter and no validation. Because it has no explicit constructor, it is
 * built with the default constructor and then filled through the setters or by a field-mapping
 * library. Until a field is set, its getter returns null.
 */
package io.dcloud.H58E83894.data;

/*
 *
 * 知识详情实体类
 *
 */
public class KnowDetailInfo {

    /**
     * All fields are Strings, so any numeric or status value in them arrives as text and must be
     * parsed by the caller.
     */
    private String contentid;
    private String contentcatid;
    private String contentmoduleid;
    private String contentuserid;
    private String contentusername;
    private String contenttitle;
    private String contentthumb;
    private String contentlink;
    private String contentinputtime;
    private String contentmodifytime;
    private String contentsequence;
    private String contentdescribe;
    private String contentinfo;
    private String contentstatus;
    private String contenttemplate;
    private String contenttext;
    /**
     * These two names keep their underscores, and their accessors keep them as well
     * (getProduct_pictures, getImages_pictures). Renaming a field alone would stop it matching a
     * mapper that binds by field name.
     */
    private String product_pictures;
    private String images_pictures;
    private String views;
    private String contentdefault;
    private String contentshow;
    private String contentsubtitle;


    /**
     * Setters in this class store their argument as given, including null or an empty string, and
     * getters return it unchanged.
     */
    public String getContentid() {
        return contentid;
    }

    public void setContentid(String contentid) {
        this.contentid = contentid;
    }

    public String getContentcatid() {
        return contentcatid;
    }

    public void setContentcatid(String contentcatid) {
        this.contentcatid = contentcatid;
    }

    public String getContentmoduleid() {
        return contentmoduleid;
    }

    public void setContentmoduleid(String contentmoduleid) {
        this.contentmoduleid = contentmoduleid;
    }

    public String getContentuserid() {
        return contentuserid;
    }

    public void setContentuserid(String contentuserid) {
        this.contentuserid = contentuserid;
    }

    public String getContentusername() {
        return contentusername;
    }

    public void setContentusername(String contentusername) {
        this.contentusername = contentusername;
    }

    public String getContenttitle() {
        return contenttitle;
    }

    public void setContenttitle(String contenttitle) {
        this.contenttitle = contenttitle;
    }

    public String getContentthumb() {
        return contentthumb;
    }

    public void setContentthumb(String contentthumb) {
        this.contentthumb = contentthumb;
    }

    public String getContentlink() {
        return contentlink;
    }

    public void setContentlink(String contentlink) {
        this.contentlink = contentlink;
    }

    public String getContentinputtime() {
        return contentinputtime;
    }

    public void setContentinputtime(String contentinputtime) {
        this.contentinputtime = contentinputtime;
    }

    public String getContentmodifytime() {
        return contentmodifytime;
    }

    public void setContentmodifytime(String contentmodifytime) {
        this.contentmodifytime = contentmodifytime;
    }

    public String getContentsequence() {
        return contentsequence;
    }

    public void setContentsequence(String contentsequence) {
        this.contentsequence = contentsequence;
    }

    public String getContentdescribe() {
        return contentdescribe;
    }

    public void setContentdescribe(String contentdescribe) {
        this.contentdescribe = contentdescribe;
    }

    public String getContentinfo() {
        return contentinfo;
    }

    public void setContentinfo(String contentinfo) {
        this.contentinfo = contentinfo;
    }

    public String getContentstatus() {
        return contentstatus;
    }

    public void setContentstatus(String contentstatus) {
        this.contentstatus = contentstatus;
    }

    public String getContenttemplate() {
        return contenttemplate;
    }

    public void setContenttemplate(String contenttemplate) {
        this.contenttemplate = contenttemplate;
    }

    public String getContenttext() {
        return contenttext;
    }

    public void setContenttext(String contenttext) {
        this.contenttext = contenttext;
    }

    public String getProduct_pictures() {
        return product_pictures;
    }

    public void setProduct_pictures(String product_pictures) {
        this.product_pictures = product_pictures;
    }

    public String getImages_pictures() {
        return images_pictures;
    }

    public void setImages_pictures(String images_pictures) {
        this.images_pictures = images_pictures;
    }

    /**
     * views is held as a String like the rest, so a caller that sorts or counts by it must convert
     * it first.
     */
    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getContentdefault() {
        return contentdefault;
    }

    public void setContentdefault(String contentdefault) {
        this.contentdefault = contentdefault;
    }

    public String getContentshow() {
        return contentshow;
    }

    public void setContentshow(String contentshow) {
        this.contentshow = contentshow;
    }

    public String getContentsubtitle() {
        return contentsubtitle;
    }

    public void setContentsubtitle(String contentsubtitle) {
        this.contentsubtitle = contentsubtitle;
    }

}
