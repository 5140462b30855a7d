/*
 * Lets the user choose among five font sizes on a seek bar, previews each step live and saves the
 * choice when the thumb is released. The stored value is an sp offset. getLevel maps it back to a
 * seek bar step on open, and onStopTrackingTouch maps the step through FONT_OFFSETS before saving
 * and posting the change on RxBus.
 */
package io.dcloud.H58E83894.ui.center.setting;

import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.utils.RxBus;
import io.dcloud.H58E83894.utils.SharedPref;
import io.dcloud.H58E83894.weiget.ControlTextView;

/**
 * Font size setting in five steps; it stores the sp added to the default size.
 */
public class FontSizeSettingActivity extends BaseActivity {
    /**
     * The sp each step adds to the default 14sp, giving the 14/15/16/18/20sp that
     * ControlTextView.setFontSize knows.
     */
    private static final int[] FONT_OFFSETS = {0, 1, 2, 4, 6};

    private ControlTextView previewTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_font_size_setting);
        ((TextView) findViewById(R.id.tv_title)).setText("字体大小");
        findViewById(R.id.iv_back).setOnClickListener(v -> finishWithAnim());
        previewTv = findViewById(R.id.font_preview);
        SeekBar seekBar = findViewById(R.id.font_seek_bar);
        // A max of 4 keeps every progress value a valid index into FONT_OFFSETS.
        seekBar.setMax(FONT_OFFSETS.length - 1);
        int level = getLevel(SharedPref.getFontSize());
        seekBar.setProgress(level);
        previewTv.setFontSize(level);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the preview changes while dragging; nothing is saved until the touch ends.
                previewTv.setFontSize(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Saving once per drag, rather than on every progress change, means one write and
                // one broadcast for each adjustment.
                SharedPref.setFontSize(FONT_OFFSETS[seekBar.getProgress()]);
                // Tells every ControlTextView to redraw at the new size.
                RxBus.get().post("RXBUS_FONT", true);
            }
        });
    }

    /**
     * Finds the step that holds a stored offset by a linear search. Example: an offset of 4 gives
     * step 3. An offset not in the table, such as 3, falls back to step 0.
     */
    private static int getLevel(int offset) {
        for (int i = 0; i < FONT_OFFSETS.length; i++) {
            if (FONT_OFFSETS[i] == offset) {
                return i;
            }
        }
        return 0;
    }
}
