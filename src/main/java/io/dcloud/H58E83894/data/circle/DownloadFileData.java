/*
 * Pairs two strings, datum and datumTitle, each with a getter and setter, plus a toString that
 * prints both.
 */
package io.dcloud.H58E83894.data.circle;

public class DownloadFileData {
    private String datum;
    private String datumTitle;

    /**
     * Null fields print as the text null inside the quotes, so datum null and datumTitle "A" gives
     * DownloadFileData{datum='null', datumTitle='A'}.
     */
    @Override
    public String toString() {
        return "DownloadFileData{" +
                "datum='" + datum + '\'' +
                ", datumTitle='" + datumTitle + '\'' +
                '}';
    }

    public String getDatum() {
        return datum;
    }

    public void setDatum(String datum) {
        this.datum = datum;
    }

    public String getDatumTitle() {
        return datumTitle;
    }

    public void setDatumTitle(String datumTitle) {
        this.datumTitle = datumTitle;
    }
}
