/*
 * Maps a JSON object whose keys are the strings "0" to "39" onto forty separate ResultItem fields
 * through Gson's @SerializedName, plus an int read from the key "result". There is no array or map
 * here, so a caller that wants every entry must call the forty getters one by one. A key that is
 * absent leaves its field null. A key outside that range, such as "40", has no field to land in,
 * and Gson skips it. Setters only replace the stored reference.
 */
package io.dcloud.H58E83894.data.make.measure.language;

import com.google.gson.annotations.SerializedName;

import io.dcloud.H58E83894.data.make.measure.ResultItem;

public class AnswerResult2 {


    /**
     * Key "0" feeds item0; for {"0":{...},"2":{...}} item0 and item2 are filled while item1 stays
     * null, so each getter's result needs a null check.
     */
    @SerializedName("0")
    private ResultItem item0;

    @SerializedName("1")
    private ResultItem item1;

    @SerializedName("2")
    private ResultItem item2;

    /**
     * A default Gson instance omits null fields when writing, so an object with only item3 set
     * produces just key "3" plus "result".
     */
    @SerializedName("3")
    private ResultItem item3;

    @SerializedName("4")
    private ResultItem item4;

    @SerializedName("5")
    private ResultItem item5;

    @SerializedName("6")
    private ResultItem item6;

    @SerializedName("7")
    private ResultItem item7;

    @SerializedName("8")
    private ResultItem item8;

    /**
     * Keys are matched as whole strings, so "9" fills item9 while "09" matches no field and is
     * dropped.
     */
    @SerializedName("9")
    private ResultItem item9;

    /**
     * The digits in each field name equal its JSON key, but the annotation alone picks the key, so
     * renaming item10 would not change which key fills it.
     */
    @SerializedName("10")
    private ResultItem item10;

    @SerializedName("11")
    private ResultItem item11;

    @SerializedName("12")
    private ResultItem item12;

    @SerializedName("13")
    private ResultItem item13;

    @SerializedName("14")
    private ResultItem item14;

    @SerializedName("15")
    private ResultItem item15;

    @SerializedName("16")
    private ResultItem item16;

    @SerializedName("17")
    private ResultItem item17;

    @SerializedName("18")
    private ResultItem item18;

    @SerializedName("19")
    private ResultItem item19;

    @SerializedName("20")
    private ResultItem item20;

    @SerializedName("21")
    private ResultItem item21;

    @SerializedName("22")
    private ResultItem item22;

    @SerializedName("23")
    private ResultItem item23;

    @SerializedName("24")
    private ResultItem item24;

    @SerializedName("25")
    private ResultItem item25;

    @SerializedName("26")
    private ResultItem item26;

    @SerializedName("27")
    private ResultItem item27;

    @SerializedName("28")
    private ResultItem item28;

    @SerializedName("29")
    private ResultItem item29;

    @SerializedName("30")
    private ResultItem item30;

    @SerializedName("31")
    private ResultItem item31;

    @SerializedName("32")
    private ResultItem item32;

    @SerializedName("33")
    private ResultItem item33;

    @SerializedName("34")
    private ResultItem item34;

    @SerializedName("35")
    private ResultItem item35;

    @SerializedName("36")
    private ResultItem item36;

    @SerializedName("37")
    private ResultItem item37;

    @SerializedName("38")
    private ResultItem item38;

    /**
     * The last slot, so at most forty entries are kept; a response with keys "0" to "44" loses
     * "40" through "44".
     */
    @SerializedName("39")
    private ResultItem item39;

    /**
     * Unannotated, so Gson reads it from the key "result"; when that key is missing the int stays
     * 0, which looks the same as a real 0.
     */
    private int result;

    /**
     * The accessors start at item5 and run to item39, then come result, then item0 to item4 at the
     * end; the order has no effect on behavior.
     */
    public ResultItem getItem5() {
        return item5;
    }

    /**
     * Stores the passed reference as is, so later changes made through that ResultItem's setters
     * show through this object too.
     */
    public void setItem5(ResultItem item5) {
        this.item5 = item5;
    }

    public ResultItem getItem6() {
        return item6;
    }

    public void setItem6(ResultItem item6) {
        this.item6 = item6;
    }

    public ResultItem getItem7() {
        return item7;
    }

    public void setItem7(ResultItem item7) {
        this.item7 = item7;
    }

    public ResultItem getItem8() {
        return item8;
    }

    public void setItem8(ResultItem item8) {
        this.item8 = item8;
    }

    public ResultItem getItem9() {
        return item9;
    }

    public void setItem9(ResultItem item9) {
        this.item9 = item9;
    }

    /**
     * Returns whatever Gson set from key "10", or null if that key was absent or its value was
     * JSON null.
     */
    public ResultItem getItem10() {
        return item10;
    }

    public void setItem10(ResultItem item10) {
        this.item10 = item10;
    }

    public ResultItem getItem11() {
        return item11;
    }

    public void setItem11(ResultItem item11) {
        this.item11 = item11;
    }

    public ResultItem getItem12() {
        return item12;
    }

    public void setItem12(ResultItem item12) {
        this.item12 = item12;
    }

    public ResultItem getItem13() {
        return item13;
    }

    public void setItem13(ResultItem item13) {
        this.item13 = item13;
    }

    public ResultItem getItem14() {
        return item14;
    }

    public void setItem14(ResultItem item14) {
        this.item14 = item14;
    }

    public ResultItem getItem15() {
        return item15;
    }

    public void setItem15(ResultItem item15) {
        this.item15 = item15;
    }

    public ResultItem getItem16() {
        return item16;
    }

    public void setItem16(ResultItem item16) {
        this.item16 = item16;
    }

    public ResultItem getItem17() {
        return item17;
    }

    public void setItem17(ResultItem item17) {
        this.item17 = item17;
    }

    public ResultItem getItem18() {
        return item18;
    }

    public void setItem18(ResultItem item18) {
        this.item18 = item18;
    }

    /**
     * Returns key "19", the twentieth slot, since counting begins at item0.
     */
    public ResultItem getItem19() {
        return item19;
    }

    public void setItem19(ResultItem item19) {
        this.item19 = item19;
    }

    public ResultItem getItem20() {
        return item20;
    }

    public void setItem20(ResultItem item20) {
        this.item20 = item20;
    }

    public ResultItem getItem21() {
        return item21;
    }

    public void setItem21(ResultItem item21) {
        this.item21 = item21;
    }

    public ResultItem getItem22() {
        return item22;
    }

    public void setItem22(ResultItem item22) {
        this.item22 = item22;
    }

    public ResultItem getItem23() {
        return item23;
    }

    public void setItem23(ResultItem item23) {
        this.item23 = item23;
    }

    public ResultItem getItem24() {
        return item24;
    }

    public void setItem24(ResultItem item24) {
        this.item24 = item24;
    }

    public ResultItem getItem25() {
        return item25;
    }

    public void setItem25(ResultItem item25) {
        this.item25 = item25;
    }

    public ResultItem getItem26() {
        return item26;
    }

    public void setItem26(ResultItem item26) {
        this.item26 = item26;
    }

    public ResultItem getItem27() {
        return item27;
    }

    public void setItem27(ResultItem item27) {
        this.item27 = item27;
    }

    public ResultItem getItem28() {
        return item28;
    }

    public void setItem28(ResultItem item28) {
        this.item28 = item28;
    }

    public ResultItem getItem29() {
        return item29;
    }

    public void setItem29(ResultItem item29) {
        this.item29 = item29;
    }

    public ResultItem getItem30() {
        return item30;
    }

    public void setItem30(ResultItem item30) {
        this.item30 = item30;
    }

    public ResultItem getItem31() {
        return item31;
    }

    public void setItem31(ResultItem item31) {
        this.item31 = item31;
    }

    public ResultItem getItem32() {
        return item32;
    }

    public void setItem32(ResultItem item32) {
        this.item32 = item32;
    }

    public ResultItem getItem33() {
        return item33;
    }

    public void setItem33(ResultItem item33) {
        this.item33 = item33;
    }

    public ResultItem getItem34() {
        return item34;
    }

    public void setItem34(ResultItem item34) {
        this.item34 = item34;
    }

    public ResultItem getItem35() {
        return item35;
    }

    public void setItem35(ResultItem item35) {
        this.item35 = item35;
    }

    public ResultItem getItem36() {
        return item36;
    }

    public void setItem36(ResultItem item36) {
        this.item36 = item36;
    }

    public ResultItem getItem37() {
        return item37;
    }

    public void setItem37(ResultItem item37) {
        this.item37 = item37;
    }

    public ResultItem getItem38() {
        return item38;
    }

    public void setItem38(ResultItem item38) {
        this.item38 = item38;
    }

    /**
     * Returns the fortieth and final slot; no higher key can be reached through this class.
     */
    public ResultItem getItem39() {
        return item39;
    }

    public void setItem39(ResultItem item39) {
        this.item39 = item39;
    }

    /**
     * Returns 0 both for a missing key and for an explicit 0.
     */
    public int getResult() {
        return result;
    }

    /**
     * Overwrites the parsed value; Gson does not go through this setter because it writes fields
     * directly by reflection.
     */
    public void setResult(int result) {
        this.result = result;
    }

    /**
     * Returns the first slot, key "0"; as with every getter here, null means the entry was absent.
     */
    public ResultItem getItem0() {
        return item0;
    }

    public void setItem0(ResultItem item0) {
        this.item0 = item0;
    }

    public ResultItem getItem1() {
        return item1;
    }

    public void setItem1(ResultItem item1) {
        this.item1 = item1;
    }

    public ResultItem getItem2() {
        return item2;
    }

    public void setItem2(ResultItem item2) {
        this.item2 = item2;
    }

    public ResultItem getItem3() {
        return item3;
    }

    public void setItem3(ResultItem item3) {
        this.item3 = item3;
    }

    public ResultItem getItem4() {
        return item4;
    }

    public void setItem4(ResultItem item4) {
        this.item4 = item4;
    }
}
