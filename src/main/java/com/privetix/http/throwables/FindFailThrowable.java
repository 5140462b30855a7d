/*
 * Throwable whose mutable code and info fields default to a fixed data-fetch failure pair.
 */
package com.privetix.http.throwables;

public class FindFailThrowable extends Throwable{

    public int code =100002;
    public String info ="获取数据失败";
}
