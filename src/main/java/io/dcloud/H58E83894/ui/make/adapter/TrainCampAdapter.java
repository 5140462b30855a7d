/*
 * Binds a list of LessonData items into rows of the item_prelesson_open layout, showing an image,
 * a subject type, a price, a teacher, a start time and a sign-up button. The base adapter calls
 * bindItemViewData for each row and bindItemViewLayout for its layout. A click on the sign-up
 * button is passed, with the row's position and item, to the listener set through
 * setItemChildClickListener. Rows whose item has no name are blanked instead of filled.
 */
package io.dcloud.H58E83894.ui.make.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.privetix.http.api.HeadUrlUtil;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.BaseRecyclerViewAdapter;
import io.dcloud.H58E83894.base.adapter.BaseRecyclerViewHolder;
import io.dcloud.H58E83894.data.prelesson.LessonData;
import io.dcloud.H58E83894.utils.GlideUtil;

import java.util.List;

/**
 * 培训营
 */
public class TrainCampAdapter extends BaseRecyclerViewAdapter<LessonData> {
    /**
     * Receives sign-up button clicks; it may stay null, and then clicks do nothing.
     */
    private OnItemChildClickListener listener;
    private boolean isPubClass = false;

    public TrainCampAdapter(Context context, List<LessonData> data, RecyclerView.LayoutManager layoutManager) {
        super(context, data, layoutManager);
    }

    /**
     * Same as the three-argument constructor but also stores isPubClass, which otherwise stays
     * false.
     */
    public TrainCampAdapter(Context context, List<LessonData> data, RecyclerView.LayoutManager layoutManager, boolean isPubClass) {
        super(context, data, layoutManager);
        this.isPubClass = isPubClass;
    }

    public void setItemChildClickListener(OnItemChildClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getEveryItemViewType(int position) {
        // The view type is the current size of the adapter data, so all rows at one moment share
        // one type; bindItemViewLayout returns the same layout whatever the type.
        return getAdapterData().size();
    }

    @Override
    public void bindItemViewData(final BaseRecyclerViewHolder holder, final int position, final LessonData itemData) {
        // A nameless item clears every field and the button listener, so a recycled row shows
        // neither stale content nor a clickable button.
        if (TextUtils.isEmpty(itemData.getName())) {
            holder.getImageView(R.id.iv_head).setImageDrawable(null);
            holder.setText(R.id.tv_type, "");
            holder.setText(R.id.tv_money, "");
            holder.setText(R.id.tv_teacher, "");
            holder.setText(R.id.tv_time, "");
            holder.getTextView(R.id.tv_signUp).setOnClickListener(null);
            return;
        }
        GlideUtil.load(HeadUrlUtil.TOEFLURL + itemData.getImage(), holder.getImageView(R.id.iv_head));

        // The first keyword found in the name wins, checked in this order: a name containing both
        // 口语 and 听力 gets 口语, and one with none of them gets 全科. Since 词汇 is already caught by the
        // branch above, 单词 is shown only for names that contain 单词 and none of the earlier
        // keywords.
        String type = "";
        if (itemData.getName().contains("口语")) {
            type = "口语";
        } else if (itemData.getName().contains("听力")) {
            type = "听力";
        } else if (itemData.getName().contains("阅读")) {
            type = "阅读";
        } else if (itemData.getName().contains("写作")) {
            type = "写作";
        } else if (itemData.getName().contains("词汇")) {
            type = "词汇";
        } else if (itemData.getName().contains("词汇") || itemData.getName().contains("单词")) {
            type = "单词";
        } else {
            type = "全科";
        }

        holder.setText(R.id.tv_type, type);
        // An empty price or the string "0" shows 免费; any other value is shown as given.
        holder.setText(R.id.tv_money, String.format("%s", TextUtils.isEmpty(itemData.getPrice()) || TextUtils.equals(itemData.getPrice(), "0") ? "免费" : itemData.getPrice()));
        holder.setText(R.id.tv_teacher, String.format("老师：%s", itemData.getTrainer()));
        holder.setText(R.id.tv_time, String.format("时间：%s", itemData.getCommencement()));
        // The listener captures this bind's position and item, so each click reports the row as it
        // was last bound.
        holder.getTextView(R.id.tv_signUp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemChildClick(v, position, itemData);
            }
        });

        // Only statuses 1 and 2 set the button's label and background.
        switch (itemData.getSignStatus()) {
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

    @Override
    public int bindItemViewLayout(int layoutType) {
        return R.layout.item_prelesson_open;
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(View childView, int position, LessonData itemData);
    }
}
