/*
 * Callbacks the player bars fire on taps; neither shown bar calls onChangePage.
 */
package io.dcloud.H58E83894.weiget.customview;

import android.view.View;

public interface PlayListener {
    void onPlay(View view);
    void onPre();
    void onNext();
    void onPlayLoop(boolean bool);
    void onChangePage(boolean bool);
    void onSetPlaySpeed(float speed);

}
