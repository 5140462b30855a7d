/*
 * Study-plan form for an exam date and a target score. The year wheel holds this year and the next
 * two, and the month wheel holds 1 to 12. fillDays rebuilds the day list whenever the year or
 * month changes and keeps the chosen day within the month. complete checks that the score is a
 * whole number from 1 to 120 and that the date is not before today. It then posts both through
 * HttpUtil.saveResearch and opens MainActivity on success.
 */
package io.dcloud.H58E83894.ui.information;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privetix.http.data.BaseResult;

import io.dcloud.H58E83894.MainActivity;
import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.weiget.ScoreCalendarView;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Study plan: the user picks an exam date and enters a target score; once the server has saved
 * them, the home screen opens.
 */
public class ResearchActivity extends BaseActivity {

    @BindView(R.id.scv_year)
    ScoreCalendarView scvYear;
    @BindView(R.id.scv_month)
    ScoreCalendarView scvMonth;
    @BindView(R.id.scv_day)
    ScoreCalendarView scvDay;
    @BindView(R.id.et_target_score)
    EditText etTargetScore;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * These lists back the wheel views; each view reports its selection as an index into its list.
     */
    private final List<String> years = new ArrayList<>();
    private final List<String> months = new ArrayList<>();
    private final List<String> days = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_research);
        ButterKnife.bind(this);
        // The target score TargetScoreActivity checked, if it came from there.
        etTargetScore.setText(getIntent().getStringExtra("targetScore"));
        initCalendar();
    }

    private void initCalendar() {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        // For the current year Y the list is Y, Y+1 and Y+2, so index 0 is always this year.
        for (int i = 0; i < 3; i++) {
            years.add(String.valueOf(year + i));
        }
        for (int i = 1; i <= 12; i++) {
            months.add(String.valueOf(i));
        }
        scvYear.setData(years);
        scvMonth.setData(months);
        // Calendar.MONTH is 0-based, which matches the index into months, where index 0 holds "1".
        scvMonth.setSelected(now.get(Calendar.MONTH));
        // fillDays must run before a day is selected, because the day list is empty until then.
        fillDays();
        // DAY_OF_MONTH is 1-based, so one is subtracted to get the list index.
        scvDay.setSelected(now.get(Calendar.DAY_OF_MONTH) - 1);
        ScoreCalendarView.onSelectListener refreshDays = new ScoreCalendarView.onSelectListener() {
            @Override
            public void onSelect(String data) {
                fillDays();
            }
        };
        scvYear.setOnSelectListener(refreshDays);
        scvMonth.setOnSelectListener(refreshDays);
    }

    /**
     * The day list follows the chosen year and month; a day past the month's end becomes its last
     * day.
     */
    private void fillDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // The selected month index is already 0-based, as Calendar.set expects; clear() first
        // drops the current time fields from the instance.
        calendar.set(Integer.parseInt(years.get(scvYear.getSelected())), scvMonth.getSelected(), 1);
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // On the first call days is empty, so index 0 is used instead of reading a day view that
        // has not been filled yet.
        int selected = days.isEmpty() ? 0 : scvDay.getSelected();
        days.clear();
        for (int i = 1; i <= max; i++) {
            days.add(String.valueOf(i));
        }
        scvDay.setData(days);
        // Example: day 31 (index 30) is chosen in March and the month then changes to a 28-day
        // February; max is 28, so the index becomes 27, which is the 28th.
        scvDay.setSelected(Math.min(selected, max - 1));
    }

    private String getExamDate() {
        // Zero padding makes the text sort in date order, which complete relies on. Year index 1,
        // month index 2 and day index 4 give Y+1-03-05.
        return String.format("%s-%02d-%02d", years.get(scvYear.getSelected()),
                scvMonth.getSelected() + 1, scvDay.getSelected() + 1);
    }

    @OnClick({R.id.scv_year, R.id.scv_month, R.id.scv_day, R.id.tv_complete, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishWithAnim();
                break;
            case R.id.tv_complete:
                complete();
                break;
            default:
                break;
        }
    }

    private void complete() {
        String score = getEditText(etTargetScore);
        if (TextUtils.isEmpty(score)) {
            toastShort("请填写目标分数");
            return;
        }
        int target;
        try {
            // A non-number becomes -1, so it fails the range check below with the same message.
            target = Integer.parseInt(score.trim());
        } catch (NumberFormatException e) {
            target = -1;
        }
        if (target <= 0 || target > 120) {
            toastShort("目标分数应在1-120之间");
            return;
        }
        Calendar today = Calendar.getInstance();
        String todayStr = String.format("%d-%02d-%02d", today.get(Calendar.YEAR),
                today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
        // Both strings use the padded year-month-day form, so comparing them as text orders them
        // by date; today's date itself passes.
        if (getExamDate().compareTo(todayStr) < 0) {
            toastShort("考试日期不能早于今天");
            return;
        }
        showLoading();
        // The score is sent as the parsed number, so an entry like 0100 goes out as 100.
        HttpUtil.saveResearch(getExamDate(), String.valueOf(target)).subscribe(new Consumer<BaseResult>() {
            @Override
            public void accept(BaseResult baseResult) throws Exception {
                hideLoading();
                if (baseResult.isSuccess()) {
                    // The main screen opens only when the server reports success; otherwise the
                    // server's message is shown and the form stays open.
                    forword(MainActivity.class);
                    finish();
                } else {
                    toastShort(baseResult.getMessage());
                }
            }
        }, throwable -> showToast(throwable.getMessage()));
    }
}
