/*
 * Holds the audition list of FreeCursorData; the field is package-private, so code in the same
 * package can read it without the getter.
 */
package io.dcloud.H58E83894.data.prelesson;

import java.util.List;

public class FreeListenBean {
    List<FreeCursorData> audition;

    public List<FreeCursorData> getAudition() {
        return audition;
    }

    public void setAudition(List<FreeCursorData> audition) {
        this.audition = audition;
    }
}
