/*
 * Binds DownloadData items into rows showing a name with spaces removed, content with CRLF pairs
 * removed, a date from DateUtils.timesTwo, and a view count. Each row subscribes once to the
 * read-event channel, keyed by the item in the view's tag.
 */
package io.dcloud.H58E83894.ui.toeflcircle.commoncommunity;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.http.net.BaseObserver;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.DownloadData;
import io.dcloud.H58E83894.utils.DateUtils;
import io.dcloud.H58E83894.utils.RxBus;
import io.dcloud.H58E83894.utils.StringUtil;

/**
 * 托福机经适配器
 */
public class ToeflMachineAdapter extends QuikRecyclerAdapter<DownloadData> {

    public ToeflMachineAdapter() {
        super(R.layout.down_item_layout_2);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadData itemData) {

        // replaceAll removes every space, not only the ends, so "a b c" shows as "abc".
        helper.setText(com.privetix.http.R.id.tv_title, itemData.getName().replaceAll(" ", ""));
        // Only "\r\n" pairs are removed. A lone "\n" or "\r" stays in the text.
        helper.setText(com.privetix.http.R.id.tv_content, itemData.getA().replaceAll("\r\n", ""));
        helper.setText(R.id.tv_name_and_time, DateUtils.timesTwo(itemData.getCreateTime()));

        TextView textView = helper.getView(R.id.tv_see_people);
        textView.setText(itemData.getViewCount() + "阅读");
        // A matching read event raises the shown count by one, parsed from the current text. For
        // example, "7阅读" becomes "8阅读".
        // One subscription per row view, matched against the item the row shows now.
        boolean subscribed = textView.getTag(R.id.tv_see_people) instanceof DownloadData;
        textView.setTag(R.id.tv_see_people, itemData);
        if (!subscribed) {
            RxBus.get().register("read_circle_article_id", String.class).subscribe(new BaseObserver<String>() {
                @Override
                protected void onSuccess(String s) {
                    // The tag is read when the event arrives, so a recycled row compares the id
                    // against the item it shows now.
                    DownloadData bound = (DownloadData) textView.getTag(R.id.tv_see_people);
                    if (bound != null && TextUtils.equals(s, bound.getId())) {
                        textView.setText((Integer.parseInt(StringUtil.getNumFromStr(textView.getText().toString())) + 1) + "阅读");
                    }
                }
            });
        }
    }
}
