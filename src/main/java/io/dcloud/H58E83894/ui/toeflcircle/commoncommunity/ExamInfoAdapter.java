/*
 * Binds DownloadData items into list rows, filling a cover image, a date, a title, a view count
 * and a divider. Each row's count view subscribes once to the "read_circle_article_id" RxBus
 * channel. When an emitted id matches the item that view currently shows, the count goes up by
 * one.
 */
package io.dcloud.H58E83894.ui.toeflcircle.commoncommunity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.http.api.HeadUrlUtil;
import com.privetix.http.net.BaseObserver;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.DownloadData;
import io.dcloud.H58E83894.utils.DateUtils;
import io.dcloud.H58E83894.utils.GlideUtil;
import io.dcloud.H58E83894.utils.RxBus;
import io.dcloud.H58E83894.utils.StringUtil;

/**
 * 考试资料适配器
 */
public class ExamInfoAdapter extends QuikRecyclerAdapter<DownloadData> {

    public ExamInfoAdapter() {
        super(R.layout.down_item_layout_3);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadData itemData) {

        // TextUtils.isEmpty is true for null as well as "", so an item with no image path gets the
        // bundled default drawable instead of a URL made from the base alone.
        if (!TextUtils.isEmpty(itemData.getImage())) {
            GlideUtil.load(HeadUrlUtil.TOEFLURL + itemData.getImage(), (ImageView) helper.getView(R.id.iv_head));
        } else {
            GlideUtil.load(R.drawable.resource_defaulr, (ImageView) helper.getView(R.id.iv_head));
        }

        // A create time containing a dash or a space is taken as already formatted, and only the
        // text before the first space is shown. Any other value goes through DateUtils.timesTwo.
        if (itemData.getCreateTime().contains("-") || itemData.getCreateTime().contains(" ")) {
            helper.setText(R.id.tv_name_and_time, itemData.getCreateTime().split(" ")[0]);
        } else {
            helper.setText(R.id.tv_name_and_time, DateUtils.timesTwo(itemData.getCreateTime()));
        }
        helper.setText(com.privetix.http.R.id.tv_title, itemData.getTitle());

        TextView textView = helper.getView(R.id.tv_see_people);
        textView.setText(itemData.getViewCount() + "阅读");
        // The tag holds the item last bound to this recycled view. If it is already set, this view
        // subscribed on an earlier bind, so a rebind only swaps the tag and adds no second
        // subscriber.
        boolean subscribed = textView.getTag(R.id.tv_see_people) instanceof DownloadData;
        textView.setTag(R.id.tv_see_people, itemData);
        if (!subscribed) {
            RxBus.get().register("read_circle_article_id", String.class).subscribe(new BaseObserver<String>() {
                @Override
                protected void onSuccess(String s) {
                    // The item is read from the tag when the event arrives, not captured at bind
                    // time, so a recycled row reacts to the item it shows now.
                    DownloadData bound = (DownloadData) textView.getTag(R.id.tv_see_people);
                    if (bound != null && TextUtils.equals(s, bound.getId())) {
                        // The number is parsed from the current text, so "12阅读" becomes "13阅读".
                        textView.setText((Integer.parseInt(StringUtil.getNumFromStr(textView.getText().toString())) + 1) + "阅读");
                    }
                }
            });
        }


        // Position plus one equals the item count only on the last row, whose divider is hidden
        // but keeps its space. Other rows must set VISIBLE again because a recycled view may still
        // be invisible.
        if ((helper.getAdapterPosition() + 1) == getItemCount()) {
            helper.getView(R.id.line).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        }
    }
}
