/*
 * Centered popup that asks the user to rate the app, shown at full screen width through XPopup.
 * Both buttons set the shared-preference flag that stops the dialog from being shown again. Only
 * submit also opens the app store page through AppUtil.goAppPlay.
 */
package io.dcloud.H58E83894.ui.common;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.utils.AppUtil;
import io.dcloud.H58E83894.utils.SharedPref;

/**
 * 好评对话框
 */
public class PraiseDialog extends CenterPopupView {
    public PraiseDialog(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        //提交
        findViewById(R.id.tv_submit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
               // Dismissed first; the flag and the store launch still run afterwards from this
               // listener.
               dismiss();
               //设置已经点击过好评
                SharedPref.setIsStopShowPraiseDialog(true);
                //跳转应用市场
                AppUtil.goAppPlay(getContext());

            }
        });
        //取消
        findViewById(com.privetix.http.R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置已经点击过好评
                SharedPref.setIsStopShowPraiseDialog(true);
               // Cancel also sets the stop flag, so declining suppresses future prompts the same
               // way rating does.
               dismiss();
            }
        });
    }


    public void showPop(){
        // Builds the popup around this instance. Touching outside or pressing back closes it, the
        // soft keyboard is not opened automatically, and the width is the full screen width.
        new XPopup.Builder(getContext())
                .autoOpenSoftInput(false)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .popupWidth(ScreenUtils.getScreenWidth())
                .asCustom(this)
                .show();
    }

    @Override
    protected int getImplLayoutId() {
        // Inflated by CenterPopupView as the popup body; it must contain tv_submit and the cancel
        // id looked up above.
        return R.layout.dialog_praise_layout;
    }
}
