/*
 * Lists the load states of a downloadable file, each tagged with an int code.
 */
package io.dcloud.H58E83894.data.make.practice;

public enum LoadFileType {
    NORESOURCE(-1), NORMAL(0), LOADING(1), COMPLETE(2), ERROR(3);

    LoadFileType(int code) {
    }
}
