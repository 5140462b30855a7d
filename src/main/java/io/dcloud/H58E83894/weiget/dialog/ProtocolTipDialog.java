/*
 * A bottom popup built on XPopup: getImplLayoutId supplies the content layout, initPopupContent
 * makes the tvSure view dismiss it, and showPop wraps this instance in an XPopup builder and shows
 * it.
 */
package io.dcloud.H58E83894.weiget.dialog;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import io.dcloud.H58E83894.R;

public class ProtocolTipDialog extends BottomPopupView {

    public ProtocolTipDialog(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        findViewById(R.id.tvSure).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void showPop() {
        new XPopup.Builder(getContext())
                .asCustom(this)
                .show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_protocol_view;
    }
}
