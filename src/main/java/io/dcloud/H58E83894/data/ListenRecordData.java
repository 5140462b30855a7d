/*
 * Wraps a list of FineListenRecordData entries under data, read through a getter only.
 */
package io.dcloud.H58E83894.data;

import java.util.List;

public class ListenRecordData {

    private List<FineListenRecordData> data;

    public List<FineListenRecordData> getData() {
        return data;
    }
}
