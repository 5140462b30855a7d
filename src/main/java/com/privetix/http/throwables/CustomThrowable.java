/*
 * Checked throwable that holds a numeric code and info text, both fixed at construction.
 */
package com.privetix.http.throwables;

public class CustomThrowable extends Throwable{

    public final int code;
    public final String info;
    public CustomThrowable(int code,String info) {
        this.code = code;
        this.info = info;
    }
}
