/*
 * A bottom bar that inflates two text buttons into itself and sends taps on either one to a single
 * listener set through setListener. The listener receives the tapped TextView, so it tells the two
 * buttons apart by view id.
 */
package io.dcloud.H58E83894.ui.prelesson.mian;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import io.dcloud.H58E83894.R;

public class BottomBuyLayout extends ConstraintLayout {
    private View rootView;
    private TextView tvBuy;
    private TextView tvZixun;
    private OnClickListener listener;

    public BottomBuyLayout(Context context) {
        this(context, null);
    }

    public BottomBuyLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, the inflated views join this layout and inflate returns this
        // layout, so rootView is the bar itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.activity_lesson_detail_bottom, this, true);
        tvBuy = rootView.findViewById(R.id.tv_buy);
        tvZixun = rootView.findViewById(R.id.tv_zixun);

        tvBuy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until setListener is called, taps on either button do nothing.
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        });

        tvZixun.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        });
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }
}
