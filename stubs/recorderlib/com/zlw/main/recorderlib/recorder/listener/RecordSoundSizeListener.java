/*
 * Stand-in for ZlwAudioRecorder (com.zlw.main.recorderlib, not served by any registry): told the
 * loudness of the sound being recorded, in decibels, several times a second.
 */
package com.zlw.main.recorderlib.recorder.listener;

public interface RecordSoundSizeListener {
    void onSoundSize(int soundSize);
}
