/*
 * Every text, color and button state lives in fields, so callers may set them before the dialog is
 * shown. onCreate inflates the layout, finds the four text views, wires the taps and then calls
 * refresh, which copies the fields onto the views. The text setters and both setLeftListener forms
 * store their value and call refresh, which does nothing until onCreate has found the views; the
 * stored values are applied then. Listeners are read only when a tap happens.
 */
package io.dcloud.H58E83894.weiget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import io.dcloud.H58E83894.R;

/**
 * A tip dialog: one or two texts with a left and a right button. Either button calls its
 * listener first, then closes the dialog; setLeftListener() without arguments leaves only the
 * right button. A tap on the text calls onContent with that text.
 */
public class SimpleTipDialog extends Dialog {

    public interface OnClickLeftListener {
        void onLeft(View view);
    }

    public interface OnClickRightListener {
        void onRight(View view);
    }

    public interface OnClickContentListener {
        void onContent(String content);
    }

    private TextView tvContent;
    private TextView tvContent2;
    private TextView tvLeft;
    private TextView tvRight;
    private String content = "";
    /**
     * Null keeps the layout's own color. Once set, a later setContent(String) keeps that color,
     * since it never clears this field.
     */
    private Integer contentColor;
    private String content2;
    private String leftText = "取消";
    private String rightText = "确定";
    private boolean leftVisible = true;
    private OnClickLeftListener leftListener;
    private OnClickRightListener rightListener;
    private OnClickContentListener contentListener;

    public SimpleTipDialog(@NonNull Context context) {
        super(context, R.style.BaseTipDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_base_simple_tip);
        tvContent = findViewById(R.id.base_tip_content);
        tvContent2 = findViewById(R.id.base_tip_content2);
        tvLeft = findViewById(R.id.base_tip_left);
        tvRight = findViewById(R.id.base_tip_right);
        // The listener runs before dismiss, so it can still use the dialog; with no listener the
        // button only closes it.
        tvLeft.setOnClickListener(v -> {
            if (leftListener != null) {
                leftListener.onLeft(v);
            }
            dismiss();
        });
        tvRight.setOnClickListener(v -> {
            if (rightListener != null) {
                rightListener.onRight(v);
            }
            dismiss();
        });
        // Unlike the buttons, a tap on the text leaves the dialog open. It passes the current
        // content field, which is "" unless set otherwise.
        tvContent.setOnClickListener(v -> {
            if (contentListener != null) {
                contentListener.onContent(content);
            }
        });
        refresh();
    }

    private void refresh() {
        // All four views are found together in onCreate, so one null check covers every view
        // written below.
        if (tvContent == null) {
            return;
        }
        tvContent.setText(content);
        if (contentColor != null) {
            tvContent.setTextColor(contentColor);
        }
        tvContent2.setText(content2);
        // Null or "" hides the second text entirely, so setContent2("") removes its space from the
        // layout.
        tvContent2.setVisibility(TextUtils.isEmpty(content2) ? View.GONE : View.VISIBLE);
        tvLeft.setText(leftText);
        tvLeft.setVisibility(leftVisible ? View.VISIBLE : View.GONE);
        tvRight.setText(rightText);
    }

    public void setContent(String content) {
        this.content = content;
        refresh();
    }

    public void setContent(String content, int color) {
        this.content = content;
        this.contentColor = color;
        refresh();
    }

    public void setContent2(String content2) {
        this.content2 = content2;
        refresh();
    }

    public void setLeftText(String text) {
        this.leftText = text;
        refresh();
    }

    public void setRightText(String text) {
        this.rightText = text;
        refresh();
    }

    public void setLeftListener(OnClickLeftListener listener) {
        this.leftListener = listener;
        // Passing any listener, null included, brings back a left button that the no-argument form
        // hid.
        this.leftVisible = true;
        refresh();
    }

    /**
     * Removes the left button.
     */
    public void setLeftListener() {
        this.leftListener = null;
        this.leftVisible = false;
        refresh();
    }

    /**
     * No refresh is needed here, because the click handler reads this field only at tap time.
     */
    public void setRightListener(OnClickRightListener listener) {
        this.rightListener = listener;
    }

    public void setContentListener(OnClickContentListener listener) {
        this.contentListener = listener;
    }
}
