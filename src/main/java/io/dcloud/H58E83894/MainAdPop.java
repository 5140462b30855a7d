/*
 * Shows a centered ad popup whose image loads from a server path and whose tap opens a page in
 * DealActivity. The caller builds it with the target and image URLs, then calls showPop. The
 * layout's views are wired in initPopupContent when the popup library builds the content.
 */
package io.dcloud.H58E83894;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.privetix.http.api.HeadUrlUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

import io.dcloud.H58E83894.ui.common.DealActivity;
import io.dcloud.H58E83894.utils.GlideUtil;

public class MainAdPop extends CenterPopupView {
    private String adUrl;
    private String imageUrl;

    public MainAdPop(Context context, String ul, String imageUrl) {
        super(context);
        this.adUrl = ul;
        this.imageUrl = imageUrl;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.activity_main_ad;
    }

    private ImageView ivAd;

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        ivAd = findViewById(R.id.iv_ad);
        // imageUrl is appended to the fixed TOEFLURL prefix, so it is expected to be a relative
        // path rather than a full URL.
        GlideUtil.load(HeadUrlUtil.TOEFLURL + imageUrl, ivAd);
        findViewById(R.id.iv_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DealActivity.startDealActivity(getContext(), "咨询", adUrl);
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private BasePopupView show;

    public void showPop() {
        if (show != null) {
            show();

        } else {
            // Outside taps and back presses are disabled, so the close icon is the only way to
            // dismiss the popup; later calls reuse this instance.
            show = new XPopup.Builder(getContext())
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(this)
                    .show();
        }

    }
}
