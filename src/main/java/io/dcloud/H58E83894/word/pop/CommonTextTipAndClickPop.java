/*
 * Centred confirm dialog built on XPopup with a title, a message, an optional tip image and
 * cancel/confirm buttons. The chained setters only store text, colour resource IDs and flags.
 * setTxt copies them onto the views from init, so they should be set before the popup is shown.
 * The confirm button runs the optional listener and then dismisses, while cancel only dismisses.
 * showPop builds the XPopup wrapper once and reuses it on later calls.
 */
package io.dcloud.H58E83894.word.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupType;

import io.dcloud.H58E83894.R;

public class CommonTextTipAndClickPop extends CenterPopupView {
    private ImageView ivImg;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvOk;
    private TextView tvCancel;
    /**
     * Once setIsShowTipImg sets this, no setter here clears it again.
     */
    private Boolean isShowTipImg=false;
    private BasePopupView show;
    private String title = "修改手机号";
    private String content = "";
    private String leftText = "取消";
    private String rightText = "确定";
    /**
     * These four fields hold colour resource IDs, not colour values; setTxt resolves them through
     * the context's resources.
     */
    private int leftTextColor = R.color.font_dark_dark;
    private int rightTextColor = R.color.font_dark_dark;
    private int titleTextColor = R.color.font_dark_dark;
    private int contentTextColor = R.color.font_dark_dark;
    /**
     * When true, init hides the cancel button so only the confirm button remains.
     */
    private boolean mIsShowOnlyBtn = false;

    private Context context;

    public CommonTextTipAndClickPop(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        ivImg = findViewById(R.id.iv_img);
        tvTitle = findViewById(R.id.tv_pop_title);
        tvContent = findViewById(R.id.tv_content);
        tvCancel = findViewById(R.id.tv_cancel);
        tvOk = findViewById(R.id.tv_ok);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it sees the dialog still open; with no
                // listener, confirm behaves like cancel.
                if (rightListener != null) rightListener.onClick(v);
                dismiss();
            }
        });
    }

    private View.OnClickListener rightListener;

    @Override
    protected void init() {
        super.init();

        setTxt();

        if (mIsShowOnlyBtn) {
            tvCancel.setVisibility(View.GONE);
        }
    }

    public CommonTextTipAndClickPop setTitleAndContent(String title, String content) {
        this.title = title;
        this.content = content;

        return this;
    }

    private void setTxt() {
        if (isShowTipImg){
            ivImg.setVisibility(View.VISIBLE);
        }else {
            ivImg.setVisibility(View.GONE);
        }
        tvTitle.setText(title);
        // An empty or null title hides the title view, and the title colour is only applied when a
        // title is shown.
        if (TextUtils.isEmpty(title)) tvTitle.setVisibility(View.GONE);
        else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setTextColor(context.getResources().getColor(titleTextColor));
        }

        tvContent.setText(content);
        tvCancel.setText(leftText);
        tvOk.setText(rightText);

        tvContent.setTextColor(context.getResources().getColor(contentTextColor));
        tvCancel.setTextColor(context.getResources().getColor(leftTextColor));
        tvOk.setTextColor(context.getResources().getColor(rightTextColor));
    }

    public CommonTextTipAndClickPop setRightListener(View.OnClickListener rightListener) {
        this.rightListener = rightListener;

        return this;
    }
    public CommonTextTipAndClickPop setLeftText(String leftText) {
        this.leftText = leftText;

        return this;
    }

    public CommonTextTipAndClickPop setShowOnlyBtn(Boolean isShow) {
        this.mIsShowOnlyBtn = isShow;

        return this;
    }

    /**
     * Sets the confirm label and its listener together; the single-argument overload keeps the
     * default label.
     */
    public CommonTextTipAndClickPop setRightListener(String rightText, View.OnClickListener rightListener) {
        this.rightListener = rightListener;
        this.rightText = rightText;
        return this;
    }



    public CommonTextTipAndClickPop setIsShowTipImg() {
        this.isShowTipImg=true;
        return this;
    }

    public CommonTextTipAndClickPop setTextColor(int titleTextColor, int contentTextColor,
                                                 int leftTextColor, int rightTextColor) {
        this.titleTextColor = titleTextColor;
        this.contentTextColor = contentTextColor;
        this.leftTextColor = leftTextColor;
        this.rightTextColor = rightTextColor;

        return this;
    }

    public void showPop() {
        // Later calls show the same wrapped instance, so the builder options from the first call
        // still apply.
        if (show != null) {
            show();
            return;
        } else {
            // Tapping outside does not dismiss it, which leaves the two buttons as the way to
            // close it.
            show = new XPopup.Builder(context)
                    .autoOpenSoftInput(false)
                    .dismissOnTouchOutside(false)
                    .popupType(PopupType.Bottom)
                    .asCustom(this)
                    .show();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_layout_common_text;
    }
}
