/*
 * Carries one audio file path, read through getFilePath and never set by code.
 */
package io.dcloud.H58E83894.data.make;

public class AudioData {

    private String filePath;

    public String getFilePath() {
        return filePath;
    }
}
