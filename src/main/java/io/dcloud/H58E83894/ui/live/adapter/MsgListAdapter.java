/*
 * Binds chat messages into rows with a separate nickname, content and time. The nickname is
 * shortened to the part after "__" when present, and the time is shown as hours and minutes.
 */
package io.dcloud.H58E83894.ui.live.adapter;

import android.text.TextUtils;
import android.util.Log;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.ui.live.data.MsgData;
import io.dcloud.H58E83894.utils.TimeUtils;

/**
 * Function: 聊天列表
 */

public class MsgListAdapter extends QuikRecyclerAdapter<MsgData> {
    public MsgListAdapter() {
        // No initial list is passed, so items must be supplied to the adapter later.
        super(R.layout.item_chat_list_view, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgData item) {
        String nickName = item.getNickName();
        // "x__Ann" shows as "Ann"; a name ending in "__" splits into one part and is kept whole.
        if (!TextUtils.isEmpty(nickName) && nickName.contains("__")) {
            String[] splitName = nickName.split("__");
            if (splitName.length>1) {
                nickName = splitName[1];
            }
        }

        // This adapter shows getContent(), while the other chat adapters show getText().
        helper.setText(R.id.tv_nick_name, nickName)
                .setText(R.id.tv_content, item.getContent());
        Log.i("===VideoViewTime","" + item.getTime());
        // "HH" is a 24-hour clock, so 13:05 and 01:05 show as "13:05" and "01:05".
        helper.setText(R.id.tv_time, TimeUtils.longToString(item.getTime(), "HH:mm"));

    }
}
