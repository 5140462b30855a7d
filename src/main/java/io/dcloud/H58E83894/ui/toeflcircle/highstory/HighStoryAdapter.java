/*
 * Binds each case to a row of item_high_story: an image loaded from TOEFLURL plus the image path,
 * the name, the total score, the base, the class type, the exam count and the time. Every row uses
 * view type 0 and this same layout.
 */
package io.dcloud.H58E83894.ui.toeflcircle.highstory;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.privetix.http.api.HeadUrlUtil;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.BaseRecyclerViewAdapter;
import io.dcloud.H58E83894.base.adapter.BaseRecyclerViewHolder;
import io.dcloud.H58E83894.data.circle.HighScoreExampleData;
import io.dcloud.H58E83894.utils.GlideUtil;

import java.util.List;

public class HighStoryAdapter extends BaseRecyclerViewAdapter<HighScoreExampleData> {
    private OnItemClickLitener mOnItemClickLitener;

    public HighStoryAdapter(Context context, List<HighScoreExampleData> dataList, RecyclerView.LayoutManager layoutManager) {
        super(context, dataList, layoutManager);
    }

    @Override
    public void bindItemViewData(BaseRecyclerViewHolder holder, int position, HighScoreExampleData bean) {

        GlideUtil.load(HeadUrlUtil.TOEFLURL + bean.getImage(), holder.getImageView(R.id.iv_img));
        (holder.getTextView(R.id.tv_name)).setText(bean.getName());

        // Only the first semicolon-separated part, the total, is shown here. For example,
        // "110;28;27;26;29" displays as "110分".
        String[] ss = bean.getAlternatives().split(";");
        holder.getTextView(R.id.tv_score).setText(ss[0] + "分");
        holder.getTextView(R.id.tv_base).setText(String.format("基础：%s", bean.getA()));
        holder.getTextView(R.id.tv_class_type).setText(String.format("班型：%s", bean.getDescription()));
        // Unlike the detail screen, this row always appends 次, without checking whether the count
        // already has it.
        holder.getTextView(R.id.tv_count).setText(String.format("考试次数：%s次", bean.getNumbering()));
        holder.getTextView(R.id.tv_time).setText(String.format("时间：%s", bean.getCommencement()));
    }

    @Override
    public int bindItemViewLayout(int viewType) {
        return R.layout.item_high_story;
    }

    @Override
    public int getEveryItemViewType(int position) {
        return 0;

    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

    }
}
