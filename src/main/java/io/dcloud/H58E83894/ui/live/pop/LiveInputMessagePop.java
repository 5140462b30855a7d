/*
 * The send button and the keyboard both route to send. send trims the text and passes it to the
 * listener even when it is empty, so the listener sees blank input too. showPop builds the XPopup
 * wrapper once, with the soft keyboard opening automatically, and reshows that same wrapper on
 * later calls.
 */
package io.dcloud.H58E83894.ui.live.pop;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

import io.dcloud.H58E83894.R;

/**
 * Input bar for a chat message. Send (the button or the keyboard's send key) hands the text to
 * the listener, which decides whether to close the bar; the text is cleared once it is sent.
 */
public class LiveInputMessagePop extends BottomPopupView {

    public interface OnContentListener {
        void onContent(String content);
    }

    private EditText etInput;
    private OnContentListener listener;
    private BasePopupView show;

    public LiveInputMessagePop(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_live_input_message;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        etInput = findViewById(R.id.et_live_input);
        findViewById(R.id.tv_live_send).setOnClickListener(v -> send());
        etInput.setOnEditorActionListener((v, actionId, event) -> {
            // An Enter key event counts as send too. The event is null for plain editor actions,
            // hence the null check.
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                send();
                // Consumes the action, so the keyboard does not handle it again.
                return true;
            }
            return false;
        });
    }

    private void send() {
        String content = etInput.getText().toString().trim();
        if (listener != null) {
            listener.onContent(content);
        }
        // Text that is empty after trimming, such as spaces only, is left in the field.
        if (content.length() > 0) {
            etInput.setText("");
        }
    }

    public void setOnContentListener(OnContentListener listener) {
        this.listener = listener;
    }

    public void showPop() {
        if (show != null) {
            show.show();
        } else {
            show = new XPopup.Builder(getContext())
                    .autoOpenSoftInput(true)
                    .asCustom(this)
                    .show();
        }
    }
}
