/*
 * Pairs two ints, catId and topNumber, each with a getter and setter; both are 0 until set.
 */
package io.dcloud.H58E83894.data.make;

public class ListenTpoData {
    private int catId;
    private int topNumber;

    public int getTopNumber() {
        return topNumber;
    }

    public void setTopNumber(int topNumber) {
        this.topNumber = topNumber;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }
}
