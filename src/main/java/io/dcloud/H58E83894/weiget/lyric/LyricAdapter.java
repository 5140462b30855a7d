/*
 * Binds each SentenceData to a row with its English text. The Chinese text shows only when the
 * sentence has one and the toggle is on. The row at the play index is marked selected in both text
 * views.
 */
package io.dcloud.H58E83894.weiget.lyric;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.make.SentenceData;

public class LyricAdapter extends QuikRecyclerAdapter<SentenceData> {

    /**
     * Adapter position of the playing sentence; -1 selects no row.
     */
    private int index = -1;
    private boolean isShowChinese = false;// 默认不显示

    public LyricAdapter() {
        super(R.layout.item_lyric);
    }

    @Override
    protected void convert(BaseViewHolder holder, SentenceData item) {
        // 显示英文
        holder.setText(R.id.tvEnglish,item.getContent());
        // Sentences without Chinese text keep it hidden, whatever isShowChinese says.
        if(TextUtils.isEmpty(item.getCnSentence())){// 没有中文句子
            holder.setGone(R.id.tvChinese,true);
        }else {// 有中文句子情况下根据用户点击控制是否显示
            // 显示中文
            holder.setText(R.id.tvChinese,item.getCnSentence());
            // 控制中文显示隐藏
            holder.setGone(R.id.tvChinese,!isShowChinese);
        }

        holder.getView(R.id.tvChinese).setSelected(holder.getAdapterPosition() == index);
        holder.getView(R.id.tvEnglish).setSelected(holder.getAdapterPosition() == index ? true : false);
    }

    /**
     * 控制播放位置变化
     * @param index
     */
    public void setPlayIndex(int index) {
        this.index = index;
        // Rebinds every row, so both the old and the new row update their selected state.
        notifyDataSetChanged();
    }

    /**
     * 控制是否显示中文
     */
    public void setShowChinese() {
        isShowChinese = !isShowChinese;
        notifyDataSetChanged();
    }
}
