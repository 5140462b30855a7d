/*
 * Fills one message row with its time, its read or unread icon and its text.
 */
package io.dcloud.H58E83894.ui.center.message;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.jpush.PushData;
import io.dcloud.H58E83894.utils.TimeUtils;

public class MsgAdapter extends QuikRecyclerAdapter<PushData> {
    public MsgAdapter() {
        super(R.layout.msg_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, PushData item) {
        // createTime is seconds and is scaled by 1000 to milliseconds; a non-numeric value makes
        // parseLong throw.
        helper.setText(R.id.msg_time_tv, TimeUtils.longToString(Long.parseLong(item.getCreateTime()) * 1000
                , "MM月dd日 HH:mm:ss"));
         ImageView iv_status = helper.getView(R.id.iv_status);
         // Status 1 shows the unread icon and 2 the read icon; any other value leaves the icon as
         // it was.
         if (item.getStatus()==1){
             iv_status.setImageResource(R.drawable.news_unread);
         }else if (item.getStatus()==2){
             iv_status.setImageResource(R.drawable.news_read);
         }
        // Same test as the click handler: messages with a nonzero informType show their message
        // text, and others show the news text.
        if (!TextUtils.isEmpty(item.getInformType()) && Integer.parseInt(item.getInformType()) != 0) {
            helper.setText(R.id.msg_content_tv, item.getMessage());
        } else {
            helper.setText(R.id.msg_content_tv, item.getNews());
        }

    }


}
