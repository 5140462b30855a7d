/*
 * Public fields h, url and w with no accessors; the two ints default to 0.
 */
package io.dcloud.H58E83894.data.circle;

public class PhotoInfo {
    public int h;
    public String url;
    public int w;
}
