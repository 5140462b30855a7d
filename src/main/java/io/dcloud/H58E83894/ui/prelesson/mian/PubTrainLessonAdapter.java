/*
 * Binds lesson records into the open-lesson row layout for the paged public lesson list: image,
 * subject label, title, price, trainer, start time and sign-up button state. Unlike the preview
 * adapter, it binds every row with no name check and no cap on the item count.
 */
package io.dcloud.H58E83894.ui.prelesson.mian;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.http.api.HeadUrlUtil;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.prelesson.LessonData;
import io.dcloud.H58E83894.utils.GlideUtil;

public class PubTrainLessonAdapter extends QuikRecyclerAdapter<LessonData> {


    public PubTrainLessonAdapter() {
        super(R.layout.item_prelesson_open);
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonData item) {
        // The image URL is the base host with the item's image path appended.
        GlideUtil.load(HeadUrlUtil.TOEFLURL + item.getImage(), ((ImageView) helper.getView(R.id.img_class)));
        // Keywords are tried with listening first, so a name holding both listening and speaking
        // shows listening. The two vocabulary keywords keep separate labels here, and a name with
        // no match gets the all-subjects label.
        helper.setText(R.id.tv_type, item.getName().contains("听力") ? "听力" : item.getName().contains("阅读") ? "阅读" : item.getName().contains("口语") ? "口语" : item.getName().contains("写作") ? "写作" : item.getName().contains("单词") ? "单词" :item.getName().contains("词汇") ? "词汇": "全科");
        helper.setText(R.id.tv_title, item.getTitle());
        String money = item.getPrice();
        // An empty price or exactly "0" shows the free label; otherwise the raw price string is
        // shown with nothing added.
        helper.setText(R.id.tv_money, TextUtils.isEmpty(money) || TextUtils.equals(money, "0") ? "免费" : money);
        helper.setText(R.id.tv_teacher, String.format("老师：%s", item.getTrainer()));
        helper.setText(R.id.tv_time, String.format("时间：%s", item.getCommencement()));
        // Only statuses 1 and 2 change the button; any other value leaves it as the layout or a
        // recycled row set it.
        switch (item.getSignStatus()) {
            case 0:
                break;
            case 1:
                helper.setText(R.id.tv_signUp, "立即报名");
                helper.getView(R.id.tv_signUp).setBackgroundResource(R.drawable.shape_bg_corener);
                break;
            case 2:
                helper.setText(R.id.tv_signUp, "预约下场");
                helper.getView(R.id.tv_signUp).setBackgroundResource(R.drawable.shape_bg_orange_corner_little);
                break;
        }


    }
}
