package com.privetix.tencentlive.ui;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.privetix.http.data.BaseResult;
import com.privetix.http.net.BaseObserver;
import com.privetix.tencentlive.api.LiveHttpUtil;
import com.privetix.tencentlive.data.LiveUserSig;

import io.dcloud.H58E83894.factory.persistence.Account;
import io.dcloud.H58E83894.ui.live.LgwLiveActivity;
import io.dcloud.H58E83894.ui.live.core.TICManager;

/**
 * The live classroom opened from My courses and My class schedule. Entering asks the server for
 * the room's signature first, as the member uid with its user name, which is also the user's
 * login to the classroom. The room itself is LgwLiveActivity's.
 */
public class LiveRoomActivity extends LgwLiveActivity {

    /**
     * @param nickName    the name shown in the classroom
     * @param roomId      the live room's id
     * @param studentWord the pass phrase a student enters the room with
     */
    public static void launcherLiveActivity(Context context, String uid, String userName, String nickName,
                                            String roomId, String studentWord) {
        final int room;
        try {
            room = Integer.parseInt(roomId.trim());
        } catch (RuntimeException e) {
            ToastUtils.showShort("直播间信息有误，暂时无法进入");
            return;
        }
        LiveHttpUtil.getLiveUserSig(uid, userName, roomId).subscribe(new BaseObserver<BaseResult<LiveUserSig>>() {
            @Override
            protected void onSuccess(BaseResult<LiveUserSig> data) {
                if (data.isSuccess() && data.getData() != null) {
                    Account.setUserSig(data.getData().getUser_sig());
                    Intent intent = new Intent(context, LiveRoomActivity.class);
                    intent.putExtra("USER_ROOM", room);
                    intent.putExtra(USER_ID, userName);
                    intent.putExtra("USER_ROLE", nickName);
                    intent.putExtra("USER_TITLE", studentWord);
                    context.startActivity(intent);
                } else {
                    ToastUtils.showShort(data.getMessage());
                }
            }
        });
    }

    /** Logs in with the user name the room was entered with. */
    @Override
    public void onLoginClick(TICManager.TICCallback callback) {
        mUserID = getIntent().getStringExtra(USER_ID);
        super.onLoginClick(callback);
    }
}
