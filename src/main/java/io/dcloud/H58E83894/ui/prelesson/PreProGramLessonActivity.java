/*
 * Takes a course booking: the user picks one of three place views and types a name and a phone
 * number. commit checks place, then name, then phone, stopping at the first failure with a toast.
 * It then sends the name, a fixed source label and "phone;place" through HttpUtil.putExamInfo.
 * Loading shows during the request; a success code shows a confirmation and closes the page, while
 * any other code or an error shows its message and keeps the form.
 */
package io.dcloud.H58E83894.ui.prelesson;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.utils.RegexValidateUtil;
import io.dcloud.H58E83894.utils.Utils;

/**
 * Course booking: the user picks a place and enters a name and phone number, then submits.
 */
public class PreProGramLessonActivity extends BaseActivity {

    @BindView(R.id.prepro_et_phone)
    EditText proPhone;
    @BindView(R.id.prepro_et_name)
    EditText proName;

    /**
     * Text of the selected place view; empty until one is tapped, and commit refuses an empty
     * place.
     */
    private String place = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_program_lesson);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.place_one_view, R.id.place_two_view, R.id.place_thr_view, R.id.place_close, R.id.prepro_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.place_one_view:
            case R.id.place_two_view:
            case R.id.place_thr_view:
                selectPlace(view);
                break;
            case R.id.place_close:
                finishWithAnim();
                break;
            case R.id.prepro_commit:
                commit();
                break;
        }
    }

    private void selectPlace(View selected) {
        // Clearing all three first keeps only one place selected at a time.
        findViewById(R.id.place_one_view).setSelected(false);
        findViewById(R.id.place_two_view).setSelected(false);
        findViewById(R.id.place_thr_view).setSelected(false);
        selected.setSelected(true);
        // The place is the view's own label, so each place view must be a TextView or this cast
        // fails.
        place = ((TextView) selected).getText().toString();
    }

    private void commit() {
        String name = getEditText(proName);
        String phone = getEditText(proPhone);
        if (TextUtils.isEmpty(place)) {
            toastShort("请选择上课地点");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            toastShort("请填写姓名");
            return;
        }
        // A number that fails RegexValidateUtil.checkPhoneNumber gets the format message and
        // nothing is sent.
        if (!RegexValidateUtil.checkPhoneNumber(phone)) {
            toastShort(getString(R.string.str_set_modify_phone_format));
            return;
        }
        showLoading();
        // Phone and place travel in one field joined by a semicolon, as "<phone>;<place>".
        addToCompositeDis(HttpUtil.putExamInfo(name, "安卓预约课程", String.format("%s;%s", phone, place))
                .subscribe(result -> {
                    hideLoading();
                    // One success check picks the toast text and, below, whether the page closes.
                    toastShort(Utils.getHttpMsgSu(result.getCode()) ? "预约成功，老师会尽快联系您" : result.getMessage());
                    if (Utils.getHttpMsgSu(result.getCode())) {
                        finishWithAnim();
                    }
                }, throwable -> {
                    hideLoading();
                    // Utils.onError turns the throwable into the toast text; the form stays open
                    // for another try.
                    toastShort(Utils.onError(throwable));
                }));
    }
}
