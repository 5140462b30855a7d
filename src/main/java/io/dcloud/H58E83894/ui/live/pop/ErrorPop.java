/*
 * Centered XPopup dialog that shows an error message and one OK button, which forwards its click
 * to a listener the caller sets. The first showPop builds the popup so that outside taps and the
 * back key cannot dismiss it, and later calls re-show the same instance.
 */
package io.dcloud.H58E83894.ui.live.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

import io.dcloud.H58E83894.R;

public class ErrorPop extends CenterPopupView {




    private BasePopupView show;


    /**
     * Read in init after super.init(), so it must be set before showing; a null or empty value
     * keeps the layout's own text.
     */
    private String tvTextContent;
    private TextView tvOk;
    private TextView tvText;

    private Context context;

    public void setTvTextContent(String tvText) {
        this.tvTextContent = tvText;
    }

    public ErrorPop(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tvOk = findViewById(R.id.tvOk);
        tvText = findViewById(R.id.tvText);
        tvOk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }

    @Override
    protected void init() {
        super.init();
        if (!TextUtils.isEmpty(tvTextContent)) {
            tvText.setText(tvTextContent);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_pop_error;
    }

    View.OnClickListener clickListener;

    public void setOnListner(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public void showPop() {
        // Reuses the popup built by the first call instead of building another.
        if (show != null) {
            show();
        } else {
            show = new XPopup.Builder(context)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(this).show();
        }


    }


}
