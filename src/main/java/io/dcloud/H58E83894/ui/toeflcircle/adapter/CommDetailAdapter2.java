/*
 * Binds each DiscussBean.DataBean comment to a row with a circular avatar, a name, a time, text
 * and a like count. An empty comment shows a fixed default phrase. setLikeState records like-count
 * text per comment id, found by row position. convert shows that text in place of getLiked() and
 * marks the view selected. The id map is kept for the adapter's lifetime, so stored counts outlast
 * rebinding.
 */
package io.dcloud.H58E83894.ui.toeflcircle.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.http.api.HeadUrlUtil;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.prelesson.DiscussBean;
import io.dcloud.H58E83894.utils.DateUtils;
import io.dcloud.H58E83894.utils.GlideUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe:分享详情适配器
 */
public class CommDetailAdapter2 extends QuikRecyclerAdapter<DiscussBean.DataBean> {
    /**
     * Holds the last position given to setLikeState, and -1 until it is first called.
     */
    private int likeStatePosition = -1;
    /**
     * Maps a comment id to like-count text shown in place of getLiked(). Entries are only ever
     * added here.
     */
    private Map<String, String> map = new HashMap<>();

    public CommDetailAdapter2(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscussBean.DataBean models) {
        if (!TextUtils.isEmpty(models.getImage())) {
            // An empty image value skips the load. Otherwise the value is appended to
            // HeadUrlUtil.TOEFLURL.
            GlideUtil.loadCircleImage((ImageView) helper.getView(R.id.iv_head), HeadUrlUtil.TOEFLURL + models.getImage());
        }
        // The nickname is used when it is non-empty, and getUserName() is the fallback.
        helper.setText(R.id.tv_name, !TextUtils.isEmpty(models.getNickname()) ? models.getNickname() : models.getUserName());
        // The L suffix makes the multiplication long, so 1600000000 seconds becomes 1600000000000
        // ms without int overflow.
        helper.setText(R.id.tv_time_de, DateUtils.formatDate(models.getCreateTime()*1000L, "yyyy-MM-dd HH:mm:ss"));
        helper.setText(R.id.tv_commtent, TextUtils.isEmpty(models.getDiscussContent())?"还不错哦！":models.getDiscussContent() );
        //点赞
        TextView tvLike = (TextView) helper.getView(R.id.tv_like);
        tvLike.setText(models.getLiked());
        // Cleared before the override check because recycled rows could otherwise stay selected
        // from a previous comment.
        tvLike.setSelected(false);
        if (!TextUtils.isEmpty(map.get(models.getId()))) {
            tvLike.setSelected(true);
            tvLike.setText(map.get(models.getId()));
        }
    }

    /**
     * A negative position is ignored, and any other position must index getData(). The caller must
     * rebind the row to display the change.
     */
    public void setLikeState(int postion, String like) {
        this.likeStatePosition = postion;
        if (likeStatePosition >= 0) {
            DiscussBean.DataBean models = getData().get(likeStatePosition);
            boolean isSame = true;
            if (!TextUtils.isEmpty(map.get(models.getId()))) {
                // The like text is stored when no override exists or when it differs from the
                // stored one.
                isSame = !map.get(models.getId()).equals(like);
            }
            if (isSame) {
                map.put(models.getId(), like);
            }
        }
    }
}
