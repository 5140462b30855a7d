/*
 * Callbacks that PlayWordService makes to its bound client: word shown, progress, play state,
 * errors, end of list and notification close.
 */
package io.dcloud.H58E83894.word;

import io.dcloud.H58E83894.data.word.WordSimpleInfoBean;

public interface ServiceCallback {
    void readFinid();

    void setProgress(int progress);

    void showWord(WordSimpleInfoBean data);

    void setPlayStatus();

    void setPlayStatusWithUser();

    void onError();

    void onNoticationCancel();
}
