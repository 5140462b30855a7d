/*
 * Lists lessons with a poster, name, start info, buyer count and price. A price containing the
 * consult keyword shows a fixed prompt. Any other price is drawn as a small bold currency sign
 * followed by a larger bold amount.
 */
package io.dcloud.H58E83894.ui.prelesson.adapter;

import android.content.Context;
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

public class ToeflLessonAdapter extends QuikRecyclerAdapter<LessonData> {


    public ToeflLessonAdapter() {
        super(R.layout.item_raise_point);
    }


    @Override
    protected void convert(BaseViewHolder helper, LessonData bean) {
        Context context = getContext();
        // The poster URL is HeadUrlUtil.TOEFLURL followed by the image path.
        GlideUtil.load(HeadUrlUtil.TOEFLURL + bean.getImage(), (ImageView) helper.getView(R.id.iv_poster));
        helper.setText(R.id.tv_title, bean.getName());
        helper.setText(R.id.tv_commencement, bean.getCommencement());
        // The count gets the 人已购买 suffix, so 12 gives "12人已购买".
        helper.setText(R.id.tv_count, bean.getViewCount() + "人已购买");
        // getPrice must not be null; a price containing 咨询 anywhere replaces the amount with 请咨询.
        if (bean.getPrice().contains("咨询")) {
            helper.setText(R.id.tv_price, "请咨询");
        } else {
            SpannableString rmb = new SpannableString("￥");
            SpannableString price = new SpannableString(bean.getPrice());
            SpanUtils spanUtils = new SpanUtils();
            // Sizes are relative to the view's text size, so in a 10sp view the sign draws at 7sp
            // and the amount at 12sp.
            rmb.setSpan(new RelativeSizeSpan(0.7f), 0, rmb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            price.setSpan(new RelativeSizeSpan(1.2f), 0, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_price, spanUtils.append(rmb).setBold()
                    .append(price).setBold().create());
        }
    }
}
