/*
 * Bottom sheet offering two choices about sentence playback during read-aloud. Tapping an option
 * reports it to the optional OnChooseListener as a boolean. It then moves the selected highlight
 * so exactly one option is marked, with the no option selected at start. showDialog wraps this
 * view in a fresh XPopup builder on every call.
 */
package io.dcloud.H58E83894.word.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import io.dcloud.H58E83894.R;

/**
 * 课文朗读句子rv底部选择
 *
 */
public class ReadAloudSentenceDialog extends BottomPopupView implements View.OnClickListener {
    TextView tvSentenceNo;
    TextView tvSentenceYes;

    @Override
    protected int getImplLayoutId() {
        return R.layout.item_read_alound_sentence;
    }

    public ReadAloudSentenceDialog(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        tvSentenceNo = findViewById(R.id.tv_sentence_no);
        tvSentenceYes = findViewById(R.id.tv_sentence_yes);
        // This is only the visual default; the listener is not told about it, so callers should
        // assume false until a tap arrives.
        tvSentenceNo.setSelected(true);
        tvSentenceYes.setOnClickListener(this);
        tvSentenceNo.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sentence_no:
                // The listener fires before the highlight changes and is skipped when unset.
                if (onChooseListener != null){
                    onChooseListener.onChoose(false);
                }
                tvSentenceNo.setSelected(true);
                tvSentenceYes.setSelected(false);
                break;
            case R.id.tv_sentence_yes:
                if (onChooseListener != null){
                    onChooseListener.onChoose(true);
                }
                tvSentenceYes.setSelected(true);
                tvSentenceNo.setSelected(false);
                break;
        }

    }

    OnChooseListener onChooseListener;

    public void setOnChooseListener(OnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
    }

    public interface OnChooseListener {
        void onChoose(boolean isPlaySentence);

    }

    public void showDialog() {
        new XPopup.Builder(getContext()).asCustom(this).show();
    }
}
