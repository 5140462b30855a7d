/*
 * Binds lesson records to list rows: image, a subject label taken from the lesson name, title,
 * price, trainer, start time and a sign-up button styled by status. A row is filled only when its
 * name is non-empty. The item count can be capped at two so the list works as a short preview.
 */
package io.dcloud.H58E83894.ui.prelesson.mian;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.http.api.HeadUrlUtil;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.prelesson.LessonData;
import io.dcloud.H58E83894.utils.GlideUtil;

public class PreLessonOpenAdapter extends QuikRecyclerAdapter<LessonData> {
     boolean isShow2 ;
     boolean isShowMark ;
    /**
     * The layout id chooses the row layout, and isShow2 is read by getItemCount to cap the rows at
     * two.
     */
    public PreLessonOpenAdapter(int layoutId,boolean isShow2,boolean isShowMark) {
        super(layoutId);
        this.isShow2=isShow2;
        this.isShowMark=isShowMark;
    }
    private int colorBg = Color.parseColor("#F8F9FB");

    @Override
    protected void convert(final BaseViewHolder holder, final LessonData item) {
        // Runs on every bind, before any other step, because a recycled row keeps whatever state
        // its previous item left on it.
        holder.setVisible(R.id.tv_signUp, true);

        // A row with no name gets only the visible sign-up view; nothing else is bound for it.
        if (!TextUtils.isEmpty(item.getName())) {
            GlideUtil.load(HeadUrlUtil.TOEFLURL + item.getImage(), ((ImageView) holder.getView(R.id.img_class)));
            // Subject keywords are tested in a fixed order and the first match wins. For example,
            // a name containing both the speaking and listening keywords shows speaking. Either
            // vocabulary keyword gives the same label, and a name with no match gets the
            // all-subjects label.
            holder.setText(R.id.tv_type, item.getName().contains("口语") ? "口语" : item.getName().contains("听力") ? "听力" : item.getName().contains("阅读") ? "阅读" : item.getName().contains("写作") ? "写作" : (item.getName().contains("词汇") || item.getName().contains("单词")) ? "单词" : "全科");
            holder.setText(R.id.tv_title, item.getTitle());
            // An empty price or the exact string "0" shows the free label; a value such as "0.00"
            // is not treated as free and is shown as it stands.
            holder.setText(R.id.tv_money, String.format("%s", TextUtils.isEmpty(item.getPrice()) || TextUtils.equals(item.getPrice(), "0") ? "免费" : item.getPrice()));
            holder.setText(R.id.tv_teacher, String.format("老师：%s", item.getTrainer()));
            holder.setText(R.id.tv_time, String.format("时间：%s", item.getCommencement()));
            // Only statuses 1 and 2 set the button text and background; 0 and any other value
            // leave them as the layout or a recycled row had them.
            switch (item.getSignStatus()) {
                case 0:
                    break;
                case 1:
                    holder.setText(R.id.tv_signUp, "立即报名");
                    holder.getView(R.id.tv_signUp).setBackgroundResource(R.drawable.shape_bg_corener);
                    break;
                case 2:
                    holder.setText(R.id.tv_signUp, "预约下场");
                    holder.getView(R.id.tv_signUp).setBackgroundResource(R.drawable.shape_bg_orange_corner_little);
                    break;
            }
        }

    }

    // When isShow2 is set, at most two items are shown
    @Override
    public int getItemCount() {
        // For example, 5 items gives 2 and 1 item gives 1; without isShow2 the full size is
        // returned.
        if (isShow2){
            return getData().size()>2?2:getData().size();
        }
        return getData().size();
    }
}
