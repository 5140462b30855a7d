/*
 * Binds chat messages, each as a nickname, the message text rendered from HTML, and a time shown
 * as "HH:mm:ss". Messages from a teacher are shown in a different text color.
 */
package io.dcloud.H58E83894.ui.live.adapter;

import android.text.TextUtils;
import android.util.Log;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.ui.live.data.MsgData;
import io.dcloud.H58E83894.utils.HtmlUtil;
import io.dcloud.H58E83894.utils.TimeUtils;

/**
 * Function: 聊天列表
 */

public class LiveMsgListAdapter extends QuikRecyclerAdapter<MsgData> {
    public LiveMsgListAdapter() {
        super(R.layout.live_item_chat_list_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgData item) {
        // The text goes through HtmlUtil.fromHtml, so markup in the message is rendered rather
        // than shown as raw tags.
        helper.setText(R.id.tv_nick_name, item.getNickName())
                .setText(R.id.tv_content, HtmlUtil.fromHtml(item.getText()));
        Log.i("===VideoViewTime","" + item.getTime());
        // Only a teacher value of exactly "1" selects blue. TextUtils.equals also accepts null, so
        // a missing value falls through to the dark color.
        if (TextUtils.equals("1",item.getTeacher())){
            helper.setTextColor(R.id.tv_content,getContext().getResources().getColor(R.color.live_font_blue));
        }else{
            helper.setTextColor(R.id.tv_content,getContext().getResources().getColor(R.color.font_dark_dark));
        }


        // The time is converted with the microsecond helper and shown on a 24-hour clock with
        // seconds.
        helper.setText(R.id.tv_time, TimeUtils.longMicroSecondToString(item.getTime(), "HH:mm:ss"));

    }
}
