/*
 * Describes a level-test report: reading and listening lists of LevelReportItemData, a ScoreBean
 * with section and total scores, and a BaseResult with defect, advantage and class text. Gson's
 * SerializedName annotations map JSON keys onto fields whose Java names differ. The class
 * implements Parcelable through a CREATOR that builds instances with the Parcel constructor.
 */
package io.dcloud.H58E83894.data.make.measure.level;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LevelReportData implements Parcelable {
    private List<LevelReportItemData> reading;
    private List<LevelReportItemData> listening;
    private ScoreBean score;
    private BaseResult result;

    protected LevelReportData(Parcel in) {
    }

    public LevelReportData() {

    }

    public List<LevelReportItemData> getReading() {
        return reading;
    }

    public void setReading(List<LevelReportItemData> reading) {
        this.reading = reading;
    }

    public List<LevelReportItemData> getListening() {
        return listening;
    }

    public void setListening(List<LevelReportItemData> listening) {
        this.listening = listening;
    }

    public ScoreBean getScore() {
        return score;
    }

    public void setScore(ScoreBean score) {
        this.score = score;
    }

    public BaseResult getResult() {
        return result;
    }

    public void setResult(BaseResult result) {
        this.result = result;
    }

    public static class ScoreBean {
        private int reading;
        /**
         * The JSON key listening is bound to listeningX, so the Java field can be renamed freely,
         * but changing the annotation value stops the listening score from being parsed.
         */
        @SerializedName("listening")
        private int listeningX;
        private int total;

        public int getListeningX() {
            return listeningX;
        }

        public void setListeningX(int listeningX) {
            this.listeningX = listeningX;
        }


        public int getReading() {
            return reading;
        }

        public void setReading(int reading) {
            this.reading = reading;
        }


        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    public static class BaseResult {
        private String defect;
        private String advantage;
        /**
         * class is a Java keyword and cannot be a field name, so the annotation binds the JSON key
         * class to classX.
         */
        @SerializedName("class")
        private String classX;

        public String getDefect() {
            return defect;
        }

        public void setDefect(String defect) {
            this.defect = defect;
        }

        public String getAdvantage() {
            return advantage;
        }

        public void setAdvantage(String advantage) {
            this.advantage = advantage;
        }

        public String getClassX() {
            return classX;
        }

        public void setClassX(String classX) {
            this.classX = classX;
        }
    }

    @Override
    public int describeContents() {
        // Zero tells Android the flattened form holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Android looks up this static field by the name CREATOR when unparcelling, so it must stay
     * public, static and keep that name.
     */
    public static final Creator<LevelReportData> CREATOR = new Creator<LevelReportData>() {
        @Override
        public LevelReportData createFromParcel(Parcel in) {
            return new LevelReportData(in);
        }

        @Override
        public LevelReportData[] newArray(int size) {
            // Returns an array of the given size with every slot null; the caller fills it.
            return new LevelReportData[size];
        }
    };


}
