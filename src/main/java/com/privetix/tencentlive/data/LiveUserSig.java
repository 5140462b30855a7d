package com.privetix.tencentlive.data;

/**
 * Holds the join-class result that LiveApi wraps in BaseResult: a type, the user signature string
 * and a student value.
 */
public class LiveUserSig {

    private int type;
    private String user_sig;
    private String student;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUser_sig() {
        return user_sig;
    }

    public void setUser_sig(String user_sig) {
        this.user_sig = user_sig;
    }

    public String getStudent() {
        return student;
    }

    public void setStudent(String student) {
        this.student = student;
    }
}
