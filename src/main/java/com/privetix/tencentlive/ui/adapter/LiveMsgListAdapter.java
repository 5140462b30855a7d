/*
 * Binds chat messages into rows showing the sender's nickname, the text run through
 * LiveFaceManager's emoji handling, and the time formatted as HH:mm:ss. Messages whose teacher
 * flag is the string "1" get blue text and all others dark text.
 */
package com.privetix.tencentlive.ui.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.http.util.util.TimeUtil;
import com.privetix.tencentlive.R;
import io.dcloud.H58E83894.ui.live.data.MsgData;
import com.privetix.tencentlive.view.face.LiveFaceManager;

public class LiveMsgListAdapter extends BaseQuickAdapter<MsgData, BaseViewHolder> {

    public LiveMsgListAdapter() {
        super(R.layout.live_item_chat_list_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgData item) {
        String nickName = item.getNickName();
        helper.setText(R.id.tv_nick_name, nickName);
        TextView tvContent = helper.getView(R.id.tv_content);
        LiveFaceManager.handlerEmojiText(tvContent, item.getText());
        Log.i("===VideoViewTime", item.getTime() + "");
        // TextUtils.equals treats a null flag as not equal, so every bind sets one of the two
        // colours and a recycled row never keeps the previous colour.
        if (TextUtils.equals("1",item.getTeacher())){
            //老师
            helper.setTextColor(R.id.tv_content, getContext().getResources().getColor(R.color.live_font_blue));
        }else{
            //其他
            helper.setTextColor(R.id.tv_content, getContext().getResources().getColor(R.color.live_font_dark));
        }
        helper.setText(R.id.tv_time, TimeUtil.longMicroSecondToString(item.getTime(), "HH:mm:ss"));
    }

}
