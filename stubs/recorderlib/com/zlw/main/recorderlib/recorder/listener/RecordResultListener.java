/*
 * Stand-in for ZlwAudioRecorder (com.zlw.main.recorderlib, not served by any registry): given the
 * recorded file once a recording is stopped.
 */
package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

public interface RecordResultListener {
    void onResult(File result);
}
