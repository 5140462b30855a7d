package io.dcloud.H58E83894.ui.information;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.weiget.LeanTextView;

/**
 * 备考信息：考过托福，填写上次成绩
 */
public class YesToeflActivity extends BaseInformationActivity {

    @BindView(R.id.target_et)
    EditText targetEt;
    @BindView(R.id.target_tv)
    TextView targetTv;
    @BindView(R.id.taegetInt)
    LeanTextView taegetInt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yes_toefl;
    }

    @OnClick(R.id.target_tv)
    public void onClick(View view) {
        if (TextUtils.isEmpty(getEditText(targetEt))) {
            toastShort("请填写上次考试成绩");
            return;
        }
        forword(TargetScoreActivity.class);
        finish();
    }
}
