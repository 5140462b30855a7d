/*
 * Base for TOEFL level-test screens that asks for confirmation before leaving. Both the hardware
 * back key and the title-bar back action open a quit dialog instead of closing the screen at once.
 */
package io.dcloud.H58E83894.ui.make.measure;

import android.view.KeyEvent;
import android.view.View;

import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.weiget.SimpleTipDialog;

public class BaseToeflLevelActivity extends BaseActivity {
    /**
     * The left button confirms and closes the screen with finishWithAnim. The right button cancels
     * and runs no code of its own.
     */
    protected void showQuitePop() {
        SimpleTipDialog simpleTipDialog = new SimpleTipDialog(BaseToeflLevelActivity.this);
        simpleTipDialog.setRightText("取消");
        simpleTipDialog.setLeftText("确定");
        simpleTipDialog.setContent("确定要中途退出？");
        simpleTipDialog.setRightListener(new SimpleTipDialog.OnClickRightListener() {
            @Override
            public void onRight(View rightBtn) {

            }
        });
        simpleTipDialog.setLeftListener(new SimpleTipDialog.OnClickLeftListener() {
            @Override
            public void onLeft(View rightBtn) {
                finishWithAnim();
            }
        });
        simpleTipDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            showQuitePop();
            // Returning here without calling super keeps the default back handling from closing
            // the screen behind the dialog. Other keys still go to the base class.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void leftBack(View view) {
        showQuitePop();
    }
}
