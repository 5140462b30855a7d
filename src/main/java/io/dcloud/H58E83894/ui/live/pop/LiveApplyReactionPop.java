package io.dcloud.H58E83894.ui.live.pop;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

import io.dcloud.H58E83894.R;

/**
 * Asks the student to accept or refuse (a teacher's invitation, closing the mic link). Either
 * button closes the popup and reports its choice.
 */
public class LiveApplyReactionPop extends CenterPopupView {

    public interface OnReactionPopLisenter {
        void onAccept();

        void onRefuse();
    }

    private TextView tvText;
    private TextView tvLeft;
    private TextView tvOk;

    private String textContent = "";
    private String leftText = "拒绝";
    private String okText = "同意";
    private OnReactionPopLisenter listener;
    private BasePopupView show;

    public LiveApplyReactionPop(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_live_apply_reaction;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvText = findViewById(R.id.tv_reaction_text);
        tvLeft = findViewById(R.id.tv_reaction_left);
        tvOk = findViewById(R.id.tv_reaction_ok);
        tvLeft.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onRefuse();
        });
        tvOk.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onAccept();
        });
        applyTexts();
    }

    private void applyTexts() {
        if (tvText == null) return;
        tvText.setText(textContent);
        tvLeft.setText(leftText);
        tvOk.setText(okText);
    }

    public void setTvTextContent(String text) {
        this.textContent = text;
        applyTexts();
    }

    public void setLeft(String left) {
        this.leftText = left;
        applyTexts();
    }

    public void setOk(String ok) {
        this.okText = ok;
        applyTexts();
    }

    public void setOnListner(OnReactionPopLisenter listener) {
        this.listener = listener;
    }

    public void showPop() {
        if (show != null) {
            show.show();
        } else {
            show = new XPopup.Builder(getContext())
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(this)
                    .show();
        }
    }
}
