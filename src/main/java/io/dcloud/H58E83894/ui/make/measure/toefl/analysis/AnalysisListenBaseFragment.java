/*
 * Base for listening-analysis pages that share the MediaPlayerHelp singleton; subclasses implement
 * the seek-bar, progress and player callbacks. The player is destroyed both when the page's view
 * is destroyed and on the pause hook, so audio started on a page does not keep playing after the
 * user leaves it.
 */
package io.dcloud.H58E83894.ui.make.measure.toefl.analysis;

import android.widget.SeekBar;

import io.dcloud.H58E83894.base.BaseCoreFragment;
import io.dcloud.H58E83894.utils.audio.helper.MediaPlayerHelp;
import io.dcloud.H58E83894.utils.audio.helper.OnMediaPlayerHelperListener;
import io.dcloud.H58E83894.utils.audio.helper.OnProgressListener;

public abstract class AnalysisListenBaseFragment extends BaseCoreFragment implements SeekBar.OnSeekBarChangeListener, OnProgressListener, OnMediaPlayerHelperListener {

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MediaPlayerHelp.getInstance().destory();
    }

    @Override
    protected void _onPause_() {
        super._onPause_();
        MediaPlayerHelp.getInstance().destory();
    }
}
