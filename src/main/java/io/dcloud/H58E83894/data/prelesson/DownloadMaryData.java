/*
 * Holds one list of DownloadData behind a getter and setter; the list is null until set and is
 * stored without copying.
 */
package io.dcloud.H58E83894.data.prelesson;

import io.dcloud.H58E83894.data.DownloadData;

import java.util.List;

public class DownloadMaryData {
    private List<DownloadData> data;

    public List<DownloadData> getData() {
        return data;
    }

    public void setData(List<DownloadData> data) {
        this.data = data;
    }
}
