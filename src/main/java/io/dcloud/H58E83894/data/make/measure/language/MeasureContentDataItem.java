/*
 * Holds one pair of strings, a type and a userResult, each null until set, with plain accessors
 * and no checks on either value.
 */
package io.dcloud.H58E83894.data.make.measure.language;

public class MeasureContentDataItem {
    private String type;

    private String userResult;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserResult() {
        return userResult;
    }

    public void setUserResult(String userResult) {
        this.userResult = userResult;
    }
}
