/*
 * Checked throwable that holds a caller-supplied code and info, both final, with no message.
 */
package com.privetix.http.throwables;

public class UnLoginThrowable extends Throwable{

    public final int code;
    public final String info;
    public UnLoginThrowable(int code, String info) {
        this.code = code;
        this.info = info;
    }
}
