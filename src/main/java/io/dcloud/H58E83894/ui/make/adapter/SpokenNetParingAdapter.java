/*
 * Binds discussion entries: a header made of a fixed prefix, the user id and the creation time,
 * followed by the discussion text.
 */
package io.dcloud.H58E83894.ui.make.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.question.X2UserDiscuss;

public class SpokenNetParingAdapter extends QuikRecyclerAdapter<X2UserDiscuss> {


    public SpokenNetParingAdapter() {
        super(R.layout.item_spoken_net_paring_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, X2UserDiscuss item) {
        helper.setText(R.id.itemUpdateInfo,("用户lgw"+item.getUserId()+"更新于"+item.getCreateTime()));
        helper.setText(R.id.itemUpdateContent,item.getDiscussContent());
    }
}
