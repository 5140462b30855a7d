/*
 * Binds one student evaluation to a row: its time, display name, content and avatar.
 */
package io.dcloud.H58E83894.ui.prelesson.detail;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.prelesson.DiscussBean;
import io.dcloud.H58E83894.utils.DateUtils;
import io.dcloud.H58E83894.utils.GlideUtil;
import io.dcloud.H58E83894.weiget.CircleImageView;

public class StudentEvaluateAdapter extends QuikRecyclerAdapter<DiscussBean.DataBean> {
    public StudentEvaluateAdapter( int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscussBean.DataBean itemBean) {

        // createTime is turned into a string before formatting, because timeslashData takes a
        // string.
        helper.setText(R.id.tv_time, DateUtils.timeslashData(String.valueOf(itemBean.getCreateTime())));

        // Falls back to userName when the nickname is null or empty, since TextUtils.isEmpty
        // covers both cases.
        helper.setText(R.id.tv_name, TextUtils.isEmpty(itemBean.getNickname()) ? itemBean.getUserName() : itemBean.getNickname());

        helper.setText(com.privetix.http.R.id.tv_content, itemBean.getDiscussContent());

        // The avatar view is cast to CircleImageView, so the row layout must use that view type
        // for iv_head.
        GlideUtil.load(itemBean.getImage(), (CircleImageView) helper.getView(R.id.iv_head));
    }
}
