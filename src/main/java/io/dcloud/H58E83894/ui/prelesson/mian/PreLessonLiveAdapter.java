/*
 * Binds each lesson row with its image, title, start time and duration, plus a price. The price
 * shows either as a styled yuan amount or as a fixed consult label.
 */
package io.dcloud.H58E83894.ui.prelesson.mian;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.widget.ImageView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.http.api.HeadUrlUtil;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.prelesson.LessonData;
import io.dcloud.H58E83894.utils.GlideUtil;

public class PreLessonLiveAdapter extends QuikRecyclerAdapter<LessonData> {

    public PreLessonLiveAdapter() {
        super(R.layout.item_raise_point);
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonData item) {
        GlideUtil.load(HeadUrlUtil.TOEFLURL + item.getImage(), (ImageView) helper.getView(R.id.iv_image));
        helper.setText(com.privetix.http.R.id.tv_title, item.getName());
        helper.setText(R.id.tv_commencement, item.getCommencement());
        helper.setText(R.id.tv_count, item.getDuration());
        // Any price text that contains 咨询 is replaced by the label 请咨询 instead of being shown with
        // a currency sign.
        if (!item.getPrice().contains("咨询")) {
            SpannableString span1 = new SpannableString("￥");
            SpannableString span2 = new SpannableString(item.getPrice());
            SpanUtils su = new SpanUtils();
            // The currency sign is drawn at 0.7 and the amount at 1.2 of the base text size, both
            // bold, so a price of 199 shows as a small ￥ followed by a larger 199.
            span1.setSpan(new RelativeSizeSpan(0.7f), 0, span1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span2.setSpan(new RelativeSizeSpan(1.2f), 0, span2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            CharSequence finalPriceShow = su.append(span1).setBold().append(span2).setBold().create();
            helper.setText(R.id.tv_price, finalPriceShow);
        } else {
            helper.setText(R.id.tv_price, "请咨询");
        }
    }
}
