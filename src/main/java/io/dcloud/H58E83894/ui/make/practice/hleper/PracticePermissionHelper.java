/*
 * Gates the practice screens behind a review prompt. It does nothing for logged-out users or users
 * whose review has passed. Otherwise it shows the blacklist dialog. A success there opens a tip
 * dialog that can launch an external chat client, and a failure finishes the hosting activity.
 */
package io.dcloud.H58E83894.ui.make.practice.hleper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ToastUtils;

import io.dcloud.H58E83894.callback.ICallBack;
import io.dcloud.H58E83894.factory.persistence.Account;
import io.dcloud.H58E83894.ui.make.practice.dialog.AddWeChatTipDialog;
import io.dcloud.H58E83894.ui.make.practice.dialog.MakeQuestionBlackListDialog;

public class PracticePermissionHelper {

    public static void showPracticePermission(Activity context, FragmentManager fragmentManager) {
        // A logged-out user sees no prompt at all, and neither does a user whose review has
        // already passed.
        if (!Account.isLogin()) return;
        if (Account.getIsPass()) return;//通过黑名单审核，不做提示
        MakeQuestionBlackListDialog dialog = new MakeQuestionBlackListDialog(context);
        dialog.setCallBack(new ICallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                AddWeChatTipDialog.Companion.getInstance(new ICallBack<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // The first dialog is dismissed whether the tip dialog answers true or
                        // false. Only true goes on to launch the client.
                        dialog.dismiss();
                        if (aBoolean) {
                            openWechat(context);
                        }
                    }

                    @Override
                    public void onFail() {
                        dialog.dismiss();
                    }
                }).showDialog(fragmentManager);
            }

            @Override
            public void onFail() {
                // A failure closes the calling activity, so the user cannot stay on the practice
                // screen.
                context.finish();
            }
        });
        dialog.showPop();
    }

    /**
     * 此方法用于手动打开微信客户端
     */
    private static void openWechat(Context context) {
        try {
            Intent intent = new Intent();
            // This explicitly names the client's launcher activity, and NEW_TASK lets it start
            // from a Context that is not an Activity.
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showShort("没有安装微信");
        }
    }

}
