/*
 * Holds a list of ReadOgQuestion under the upper-case field OG, with getOG and setOG.
 */
package io.dcloud.H58E83894.data.make;

import java.util.List;

public class ReadOgData {
    private List<ReadOgQuestion> OG;

    public List<ReadOgQuestion> getOG() {
        return OG;
    }

    public void setOG(List<ReadOgQuestion> OG) {
        this.OG = OG;
    }
}
