/*
 * An alternative bottom bar for camps that are not open for sign-up. It has a consult link that
 * opens DealActivity, plus two action buttons that both forward to the single listener set through
 * setListener. setTextContent can replace the text of the video button.
 */
package io.dcloud.H58E83894.ui.make.triancamp.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privetix.http.api.HeadUrlUtil;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.ui.common.DealActivity;

public class CampEndLayout extends ConstraintLayout{

    private TextView tvGetVideo, tvGetNext, tv_advisory;

    private String content;
    private View rootView;
    private OnClickListener listener;

    public CampEndLayout(Context context) {
        this(context, null);
    }

    public CampEndLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        rootView = LayoutInflater.from(context).inflate(R.layout.activity_camp_detail_bottom_book, this, true);
        tvGetVideo = rootView.findViewById(R.id.tv_get_video);
        tvGetNext = rootView.findViewById(R.id.tv_get_next);
        tv_advisory = rootView.findViewById(R.id.tv_advisory);
        tv_advisory.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DealActivity.startDealActivity(context, "", HeadUrlUtil.BAI_DU_SHANG_QIAO, DealActivity.TYPE_CONSULT);
            }
        });
        // Both action buttons call the same listener, so the host cannot tell them apart except by
        // the clicked view. The listener is read at click time, so it may be set after
        // construction.
        tvGetNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onClick(v);
            }
        });
        tvGetVideo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onClick(v);
            }
        });
        if (!TextUtils.isEmpty(content)) tvGetVideo.setText(content);
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * The text is stored and applied at once. The null check covers a call before the view has
     * been looked up.
     */
    public void setTextContent(String content) {
        this.content = content;
        if (tvGetVideo != null) tvGetVideo.setText(content);
    }

}
