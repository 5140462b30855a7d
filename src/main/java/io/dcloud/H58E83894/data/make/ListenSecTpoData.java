/*
 * Holds a list of ListenTpoContentData under contentData; it reads as null until setContentData is
 * called.
 */
package io.dcloud.H58E83894.data.make;

import java.util.List;

public class ListenSecTpoData {
    private List<ListenTpoContentData> contentData;

    public List<ListenTpoContentData> getContentData() {
        return contentData;
    }

    public void setContentData(List<ListenTpoContentData> contentData) {
        this.contentData = contentData;
    }
}
