/*
 * Holds two ints, an index and a number, with plain accessors.
 */
package io.dcloud.H58E83894.data.make.measure;

public class SortItem {

    int sortNum;
    int sortIndex;

    /**
     * Takes the index first and the number second, so new SortItem(2, 5) gives sortIndex 2 and
     * sortNum 5.
     */
    public SortItem(int sortIndex,int sortNum) {
        this.sortNum = sortNum;
        this.sortIndex = sortIndex;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }
}
