/*
 * Binds chat messages for the full-screen view. Each message becomes one styled line: the nickname
 * in blue, then ":" and the message text in white. The nickname is shortened to the part after
 * "__" when one is present.
 */
package io.dcloud.H58E83894.ui.live.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.ui.live.data.MsgData;

/**
 * Function: 聊天列表
 */

public class LiveMsgListFullAdapter extends QuikRecyclerAdapter<MsgData> {
    public LiveMsgListFullAdapter() {
        super(R.layout.item_chat_list_view_full);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgData item) {
        String nickName = item.getNickName();
        // For example, "abc__Tom" splits into ["abc", "Tom"] and becomes "Tom". String.split drops
        // trailing empty parts, so "abc__" gives only ["abc"] and the name stays unchanged.
        if (!TextUtils.isEmpty(nickName) && nickName.contains("__")) {
            String[] splitName = nickName.split("__");
            if (splitName.length>1) {
                nickName = splitName[1];
            }
        }
        TextView textView = helper.getView(R.id.tv_content);

        // SpanUtils applies each setForegroundColor to the segment appended just before it, so the
        // nickname and the ":"-prefixed text get separate colors.
        SpannableStringBuilder builder = SpanUtils.with(textView)
                .append(nickName)
                .setForegroundColor(getContext().getResources().getColor(R.color.font_blue))
                .append(":" + item.getText())
                .setForegroundColor(getContext().getResources().getColor(R.color.font_white))
                .create();

        // The styled text replaces the whole content of the view, so no text from a recycled
        // holder remains.
        textView.setText(builder);

    }
}
