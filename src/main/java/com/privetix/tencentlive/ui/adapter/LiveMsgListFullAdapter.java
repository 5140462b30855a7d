/*
 * Binds chat messages into one text view that reads the nickname, a colon and two spaces, then the
 * message, all passed together through LiveFaceManager's emoji handling.
 */
package com.privetix.tencentlive.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.tencentlive.R;
import io.dcloud.H58E83894.ui.live.data.MsgData;
import com.privetix.tencentlive.view.face.LiveFaceManager;

public class LiveMsgListFullAdapter extends BaseQuickAdapter<MsgData, BaseViewHolder> {

    public LiveMsgListFullAdapter() {
        super(R.layout.item_chat_list_view_full);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgData item) {
        String nickName = item.getNickName();
        TextView tvContent = helper.getView(R.id.tv_content);
        // A null nickname shows as the text "null" through string concatenation.
        LiveFaceManager.handlerEmojiText(tvContent, nickName + ":  " + item.getText());
    }

}
