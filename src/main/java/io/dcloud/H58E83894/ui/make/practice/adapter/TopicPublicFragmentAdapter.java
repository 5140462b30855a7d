/*
 * Fills a two-type list of topic entries, where type 1 rows act as titles and type 0 rows as
 * content, each showing a title and an article count.
 */
package io.dcloud.H58E83894.ui.make.practice.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuickMultiItemRecyclerAdapter;
import io.dcloud.H58E83894.data.TopicBean;

import java.util.List;

public class TopicPublicFragmentAdapter extends QuickMultiItemRecyclerAdapter<TopicBean> {
    public TopicPublicFragmentAdapter(List<TopicBean> data) {
        super(data);
        // These keys must match the cases in convert; type 0 uses the content layout and type 1
        // the title layout.
        addItemType(0,R.layout.item_topic_public_layout_content);
        addItemType(1,R.layout.item_topic_public_layout_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicBean item) {
        // Items of any other type are bound to no text. The two layouts word the count
        // differently, "共N篇" against "(N篇)".
        switch (item.getItemType()){
            case 0:
                helper.setText(R.id.content_title,item.getTitle());
                helper.setText(R.id.content_num,"共"+item.getNum()+"篇");
                break;
            case 1:
                helper.setText(R.id.item_title,item.getTitle());
                helper.setText(R.id.item_num,"("+item.getNum()+"篇)");
                break;
        }
    }
}
