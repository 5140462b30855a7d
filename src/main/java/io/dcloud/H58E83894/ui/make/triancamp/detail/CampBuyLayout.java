/*
 * A bottom bar for a camp's detail screen that shows the price and sign-up count, a consult link
 * and a buy button. It inflates its own layout into itself. The consult link opens DealActivity
 * directly, while the buy button only forwards the click to whatever listener the host has set
 * with setBuyListener.
 */
package io.dcloud.H58E83894.ui.make.triancamp.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privetix.http.api.HeadUrlUtil;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.ui.common.DealActivity;

public class CampBuyLayout extends ConstraintLayout{
    private TextView tvBuy, tv_Num, tv_advisory;
    private TextView tvPrice;

    private View rootView;
    private OnClickListener listenerBuy;

    public CampBuyLayout(Context context) {
        this(context, null);
    }

    public CampBuyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this with attachToRoot true makes the inflated views direct children of this
        // layout, so rootView is this view and the lookups below search its children.
        rootView = LayoutInflater.from(context).inflate(R.layout.activity_camp_detail_bottom_buy, this, true);
        tv_Num = rootView.findViewById(R.id.tv_Num);
        tv_advisory = rootView.findViewById(R.id.tv_advisory);
        tvPrice = rootView.findViewById(R.id.tv_price);
        tvBuy = rootView.findViewById(R.id.tv_buy);
        tv_advisory.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DealActivity.startDealActivity(context, "", HeadUrlUtil.BAI_DU_SHANG_QIAO, DealActivity.TYPE_CONSULT);
            }
        });
        // listenerBuy is read at click time, not here, so the host can call setBuyListener after
        // construction; until then a tap does nothing.
        tvBuy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listenerBuy != null)
                    listenerBuy.onClick(v);
            }
        });
    }

    public void setBuyListener(OnClickListener listener) {
        this.listenerBuy = listener;
    }
    /**
     * For example, price "99" and num 12 show "￥99" and "12人已经报名" (12 people have signed up); num
     * 0 makes the count INVISIBLE, which keeps its space in the layout rather than collapsing it.
     */
    public void setPrice(String price, int num) {
        if (tvPrice != null) {
            tvPrice.setText("￥" + price);
        }
        if (tv_Num != null){
            if (num == 0) tv_Num.setVisibility(View.INVISIBLE);
            else {
                tv_Num.setVisibility(View.VISIBLE);
                tv_Num.setText(num+"人已经报名");
            }
        }
    }
    public void setTvBuy(String text){
        tvBuy.setText(text);
    }
    public void setBtnEnableFalse(){
        tvBuy.setEnabled(false);
    }
}
