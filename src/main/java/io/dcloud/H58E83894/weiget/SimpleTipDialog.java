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
 * 提示框：一段（或两段）文字加左右两个按钮。点哪个按钮都先回调对应的监听再关闭；
 * 调 setLeftListener() 不带参数时只留右边一个按钮。点正文回调 onContent，参数是正文文字。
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
        tvContent.setOnClickListener(v -> {
            if (contentListener != null) {
                contentListener.onContent(content);
            }
        });
        refresh();
    }

    private void refresh() {
        if (tvContent == null) {
            return;
        }
        tvContent.setText(content);
        if (contentColor != null) {
            tvContent.setTextColor(contentColor);
        }
        tvContent2.setText(content2);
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
        this.leftVisible = true;
        refresh();
    }

    /**
     * 去掉左边的按钮
     */
    public void setLeftListener() {
        this.leftListener = null;
        this.leftVisible = false;
        refresh();
    }

    public void setRightListener(OnClickRightListener listener) {
        this.rightListener = listener;
    }

    public void setContentListener(OnClickContentListener listener) {
        this.contentListener = listener;
    }
}
