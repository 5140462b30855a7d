/*
 * Serializable holder for a live-session record. It stores the linked course id, table and field,
 * several role passwords, a creation time, a classroom and an sdk type, all as strings, plus one
 * untyped VideoSDK value. Every field has a plain getter and setter with no checks or defaults.
 */
package io.dcloud.H58E83894.data.livecast;

import java.io.Serializable;

/**
 * Relies on default Java serialization. With no serialVersionUID declared, the JVM derives one
 * from the class shape, so adding, removing or renaming fields stops objects saved earlier from
 * being read back.
 */
public class LiveSdk implements Serializable{
    private String id;//id
    private String table_id;//关联的课程id
    private String table_filed;//关联的表字段
    private String table_name;//关联的表名
    /**
     * The field and its accessors keep the upper-case name LIVESDKID.
     */
    private String LIVESDKID;//云享sdk
    private String pwd_teacher;//讲师密码
    private String pwd_students;//学员密码(兼容老版本)
    private String pwd_students_client;//手机端学员密码(手机端密码)
    private String pwd_ta;//助教密码
    /**
     * Declared as Object, so serializing this class succeeds only if the value stored here is
     * itself Serializable; otherwise writeObject throws NotSerializableException.
     */
    private Object VideoSDK;//欢拓sdk
    private String time;//生成sdk时间
    private String classroom;//班级
    /**
     * Kept as a String here, while VideoSdk stores its sdk_type as an int.
     */
    private String sdk_type;//sdk类型

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTable_id() {
        return table_id;
    }

    public void setTable_id(String table_id) {
        this.table_id = table_id;
    }

    public String getTable_filed() {
        return table_filed;
    }

    public void setTable_filed(String table_filed) {
        this.table_filed = table_filed;
    }

    public String getTable_name() {
        return table_name;
    }

    public void setTable_name(String table_name) {
        this.table_name = table_name;
    }

    public String getLIVESDKID() {
        return LIVESDKID;
    }

    public void setLIVESDKID(String LIVESDKID) {
        this.LIVESDKID = LIVESDKID;
    }

    public String getPwd_teacher() {
        return pwd_teacher;
    }

    public void setPwd_teacher(String pwd_teacher) {
        this.pwd_teacher = pwd_teacher;
    }

    /**
     * The password accessors run teacher, assistant, students, client, which is not the order in
     * which the fields are declared.
     */
    public String getPwd_ta() {
        return pwd_ta;
    }

    public void setPwd_ta(String pwd_ta) {
        this.pwd_ta = pwd_ta;
    }

    public String getPwd_students() {
        return pwd_students;
    }

    public void setPwd_students(String pwd_students) {
        this.pwd_students = pwd_students;
    }

    public String getPwd_students_client() {
        return pwd_students_client;
    }

    public void setPwd_students_client(String pwd_students_client) {
        this.pwd_students_client = pwd_students_client;
    }

    public Object getVideoSDK() {
        return VideoSDK;
    }

    /**
     * The parameter is videoSDK and the field is VideoSDK; only the case of the first letter tells
     * them apart in this assignment.
     */
    public void setVideoSDK(Object videoSDK) {
        VideoSDK = videoSDK;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getClassroom() {
        return classroom;
    }

    public void setClassroom(String classroom) {
        this.classroom = classroom;
    }

    public String getSdk_type() {
        return sdk_type;
    }

    public void setSdk_type(String sdk_type) {
        this.sdk_type = sdk_type;
    }

}
