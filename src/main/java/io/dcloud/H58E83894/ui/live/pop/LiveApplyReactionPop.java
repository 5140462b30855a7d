/*
 * The class builds on TwoButtonPop, passing it the ids of the text and two button views plus two
 * default labels. The setters only relabel those views through the base class. The confirm and
 * cancel hooks forward to the one stored listener, and nothing is reported when no listener is
 * set.
 */
package io.dcloud.H58E83894.ui.live.pop;

import android.content.Context;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.weiget.TwoButtonPop;

/**
 * Asks the student to accept or refuse (a teacher's invitation, closing the mic link). Either
 * button closes the popup and reports its choice.
 */
public class LiveApplyReactionPop extends TwoButtonPop {

    public interface OnReactionPopLisenter {
        void onAccept();

        void onRefuse();
    }

    private OnReactionPopLisenter listener;

    public LiveApplyReactionPop(Context context) {
        super(context, R.id.tv_reaction_text, R.id.tv_reaction_ok, R.id.tv_reaction_left, "同意", "拒绝");
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_live_apply_reaction;
    }

    public void setTvTextContent(String text) {
        setText(text);
    }

    public void setLeft(String left) {
        setCancelText(left);
    }

    public void setOk(String ok) {
        setConfirmText(ok);
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void setOnListner(OnReactionPopLisenter listener) {
        this.listener = listener;
    }

    @Override
    protected void onConfirm() {
        if (listener != null) listener.onAccept();
    }

    @Override
    protected void onCancel() {
        if (listener != null) listener.onRefuse();
    }

    public void showPop() {
        // Passes false to TwoButtonPop's showPop; what the flag means is decided by that class.
        showPop(false);
    }
}
