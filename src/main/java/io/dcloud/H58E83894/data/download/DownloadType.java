/*
 * Single-method interface returning an int code; DownloadingTitle returns 100 and DownloadEndTitle
 * 102.
 */
package io.dcloud.H58E83894.data.download;

public interface DownloadType {
    int getType();
}
