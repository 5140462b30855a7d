/*
 * Binds each ReplyData reply to a row with its avatar, display name, formatted time, content and
 * like count. setLikeState records new like-count text per reply id, looking the reply up by row
 * position. convert then shows that stored text instead of the model's count and marks the like
 * view selected. The map lives as long as the adapter, so the stored text survives rebinding and
 * scrolling.
 */
package io.dcloud.H58E83894.ui.toeflcircle.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.http.api.HeadUrlUtil;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.circle.ReplyData;
import io.dcloud.H58E83894.utils.DateUtils;
import io.dcloud.H58E83894.utils.GlideUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe:分享详情适配器
 */
public class CommDetailAdapter extends QuikRecyclerAdapter<ReplyData> {
    /**
     * Holds the last position passed to setLikeState, or -1 before the first call.
     */
    private int likeStatePosition = -1;
    /**
     * Maps a reply id to like-count text that replaces getFine(). The code shown only adds entries
     * and never removes them.
     */
    private Map<String, String> map = new HashMap<>();

    public CommDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyData models) {
        // The image value is appended to HeadUrlUtil.TOEFLURL to form the load address, and an
        // empty value skips loading.
        if (!TextUtils.isEmpty(models.getImage())) {
            GlideUtil.load(HeadUrlUtil.TOEFLURL + models.getImage(), (ImageView) helper.getView(R.id.iv_head));
        }
        String userName = models.getUsername();
        helper.setText(R.id.tv_name, !TextUtils.isEmpty(models.getNickname()) ? models.getNickname() : userName);
        // createTime holds seconds as a string, so "1600000000" becomes 1600000000000 ms before
        // formatting. A null or non-numeric string throws NumberFormatException.
        helper.setText(R.id.tv_time_de, DateUtils.formatDate(Long.parseLong(models.getCreateTime())*1000, "yyyy-MM-dd HH:mm:ss"));
        helper.setText(R.id.tv_commtent, models.getContent());
        //点赞
        TextView tvLike = (TextView) helper.getView(R.id.tv_like);
        tvLike.setText(models.getFine());
        // This resets first because rows are recycled. Without it, a row could keep the selected
        // look left over from an earlier liked reply.
        tvLike.setSelected(false);
        if (!TextUtils.isEmpty(map.get(models.getId()))) {
            tvLike.setSelected(true);
            tvLike.setText(map.get(models.getId()));
        }
    }

    /**
     * The position must lie inside getData(), and a negative position is ignored. The row only
     * shows the new text once the caller rebinds it.
     */
    public void setLikeState(int postion, String like) {
        this.likeStatePosition = postion;
        if (likeStatePosition >= 0) {
            ReplyData models = getData().get(likeStatePosition);
            boolean isSame = true;
            if (!TextUtils.isEmpty(map.get(models.getId()))) {
                // The text is stored when no override exists yet or when it differs from the one
                // already stored.
                isSame = !map.get(models.getId()).equals(like);
            }
            if (isSame) {
                map.put(models.getId(), like);
            }
        }
    }
}
