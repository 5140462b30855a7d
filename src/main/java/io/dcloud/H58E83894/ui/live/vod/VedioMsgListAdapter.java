/*
 * Renders each chat message row with the sender's nickname, the message content and the creation
 * time.
 */
package io.dcloud.H58E83894.ui.live.vod;

import android.text.TextUtils;
import android.util.Log;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.utils.StringUtil;
import io.dcloud.H58E83894.utils.TimeUtils;
import io.dcloud.H58E83894.data.livecast.VideoChatData;

public class VedioMsgListAdapter extends QuikRecyclerAdapter<VideoChatData> {

    public VedioMsgListAdapter() {
        super(R.layout.live_item_chat_list_view, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VideoChatData item) {
        String nickName = item.getNickname();
        // A nickname containing a double underscore shows only the part after the first one.
        // "a__b" and "a__b__c" both give "b", while "a__" splits into one piece and is shown
        // unchanged.
        if (!TextUtils.isEmpty(nickName) && nickName.contains("__")) {
            String[] nick = nickName.split("__");
            if (nick.length > 1) {
                nickName = nick[1];
            }
        }
        baseViewHolder.setText(R.id.tv_nick_name, nickName);
        baseViewHolder.setText(com.privetix.http.R.id.tv_content, item.getContent());
        Log.i("===VideoViewTime", item.getCreateTime());
        // createTime is a string, so StringUtil converts it to a long before it is formatted as
        // yyyy-MM-dd HH:mm:ss.
        baseViewHolder.setText(R.id.tv_time, TimeUtils.longToString(StringUtil.StringToLong(item.getCreateTime()), "yyyy-MM-dd HH:mm:ss"));
    }
}
