/*
 * Wraps one ListenTpoContentData as currentData, with a getter, a setter and a toString.
 */
package io.dcloud.H58E83894.data.make;

public class ListenQuestionData {
    private ListenTpoContentData currentData;

    /**
     * Embeds currentData's own toString, so when it is unset the output is
     * ListenQuestionData{currentData=null}.
     */
    @Override
    public String toString() {
        return "ListenQuestionData{" +
                "currentData=" + currentData +
                '}';
    }

    public ListenTpoContentData getCurrentData() {
        return currentData;
    }

    public void setCurrentData(ListenTpoContentData currentData) {
        this.currentData = currentData;
    }
}
