/*
 * Carries two strings, a user signature and a student value, through accessors named after the
 * user_sig field.
 */
package io.dcloud.H58E83894.ui.live.data;

public class LiveUserSig {
    private String user_sig;
    private String student;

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
