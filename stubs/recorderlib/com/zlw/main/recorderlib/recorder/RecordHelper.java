/*
 * Stand-in for ZlwAudioRecorder (com.zlw.main.recorderlib, not served by any registry): the states
 * a recording passes through.
 */
package com.zlw.main.recorderlib.recorder;

public class RecordHelper {

    private RecordHelper() {
    }

    public enum RecordState {
        /** Not recording, before the first start or after an error. */
        IDLE,
        RECORDING,
        /** Stopped by stop(); the file is being closed. */
        STOP,
        /** The file is written and handed to the result listener. */
        FINISH
    }
}
