/*
 * Collects a nickname, checks that it is 2 to 8 characters long, and sends it to the server. On
 * success it stores the nickname in Account and then fetches the user's details to choose the next
 * screen. A research value of 1 opens MainActivity; any other value opens ResearchActivity. A
 * failed details request also falls back to MainActivity, as does the cancel button. Each path
 * that leaves the screen calls finish.
 */
package io.dcloud.H58E83894.ui.user.modify;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privetix.http.data.BaseResult;

import io.dcloud.H58E83894.MainActivity;
import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.data.user.UserNewData;
import io.dcloud.H58E83894.factory.persistence.Account;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.information.ResearchActivity;
import io.reactivex.functions.Consumer;

/**
 * Sets the nickname on first login, then opens the home screen, or the study plan when it has not
 * been filled in yet.
 */
public class ModifyNickActivity extends BaseActivity {

    @BindView(R.id.act_set_nick_name_tv)
    EditText setNickTv;
    @BindView(R.id.act_set_nick_confirm_btn)
    TextView confirmBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_nick);
        // This bind also connects the @OnClick handler below to both buttons.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.act_set_nick_confirm_btn, R.id.act_set_nick_cancel_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_set_nick_confirm_btn:
                modifyNick();
                break;
            case R.id.act_set_nick_cancel_btn:
                // Cancel leaves without saving a nickname; finish keeps this screen out of the
                // back stack.
                forword(MainActivity.class);
                finish();
                break;
        }
    }

    private void modifyNick() {
        final String nick = getEditText(setNickTv);
        if (TextUtils.isEmpty(nick)) {
            toastShort("请填写昵称");
            return;
        } else if (nick.length() > 8) {
            toastShort("昵称过长，最长八位");
            return;
        } else if (nick.length() < 2) {
            toastShort("昵称过短，最短两位");
            return;
        }
        showLoading();
        HttpUtil.modifyName(nick).subscribe(new Consumer<BaseResult>() {
            @Override
            public void accept(BaseResult baseResult) throws Exception {
                hideLoading();
                if (baseResult.isSuccess()) {
                    // The nickname is stored locally only after the server has accepted it, so a
                    // failed request leaves the old value.
                    Account.setNickName(nick);
                    toNext();
                } else {
                    toastShort(baseResult.getMessage());
                }
            }
        }, throwable -> showToast(throwable.getMessage()));
    }

    private void toNext() {
        HttpUtil.getUserDetailInfo().subscribe(new Consumer<UserNewData>() {
            @Override
            public void accept(UserNewData userNewData) throws Exception {
                // Only exactly 1 counts as done; for example, 0 or 2 both lead to
                // ResearchActivity.
                if (userNewData.getResearch() == 1) {
                    forword(MainActivity.class);
                } else {
                    forword(ResearchActivity.class);
                }
                finish();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The nickname is already saved at this point, so the screen moves on to the home
                // screen instead of staying put.
                forword(MainActivity.class);
                finish();
            }
        });
    }
}
