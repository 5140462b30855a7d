/*
 * The daily check-in screen. onResume asks the presenter for sign info, and showSignInfo then
 * fills in the calendar marks, quote, image, day count and word totals. Tapping sign calls
 * presenter.toSign only when SharedPref says today's plan is finished; otherwise a dialog appears
 * whose confirm closes the screen. showDoSign marks today, shows a reward dialog and fetches the
 * info again. The arrow switches the calendar between week and month views, and sharing opens
 * SignSharePop with the current word counts. Share results come back through showShareResult as a
 * reward popup or a toast.
 */
package io.dcloud.H58E83894.word.sign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.callback.ICallBack;
import io.dcloud.H58E83894.data.word.ShareSignInfo;
import io.dcloud.H58E83894.data.word.SignBeen;
import io.dcloud.H58E83894.utils.GlideUtil;
import io.dcloud.H58E83894.utils.RxHelper;
import io.dcloud.H58E83894.utils.SharedPref;
import io.dcloud.H58E83894.utils.StringUtil;
import io.dcloud.H58E83894.weiget.RoundImageView;
import io.dcloud.H58E83894.word.pop.IDialogCallBack;
import io.reactivex.functions.Consumer;

import java.util.List;

public class SignInActivity extends BaseActivity implements SignContract.View {

    public static final int FROM_ATUO_SIGN = 1000;
    public static final int FROM_OTHER = 1001;
    private static final String EXTRA_FROM = "EXTRA_FROM";

    @BindView(R.id.imcv_tem_mater_calendar_week)
    MaterialCalendarView imcvTemMaterCalendarWeek;
    @BindView(R.id.iv_sign)
    TextView ivSign;
    @BindView(R.id.rciv_ad)
    RoundImageView rciv_ad;
    @BindView(R.id.tv_share_btn)
    TextView tvShareBtn;
    @BindView(R.id.tv_today_num)
    TextView tvTodayNum;
    @BindView(R.id.tv_word_total_num)
    TextView tvWordTotalNum;
    @BindView(R.id.iv_arrow)
    TextView iv_arrow;
    @BindView(R.id.rl_arrow)
    RelativeLayout rlArrow;
    @BindView(R.id.tv_reward_explain)
    TextView tvRewardExplain;
    @BindView(R.id.tv_say_eng)
    TextView tvSayEng;
    @BindView(R.id.tv_say_chinese)
    TextView tvSayChinese;
    @BindView(R.id.tv_sign_days)
    TextView tvSignDays;
    /**
     * Created in initData and filled in showSignInfo, so sharing uses the most recently loaded
     * sign data.
     */
    private ShareSignInfo shareInfo;

    private SignPresenter presenter = new SignPresenter();

    private String curCatId;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SignInActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPresenter(presenter);
        setContentView(R.layout.activity_sign_in_acitvity);
    }

    @Override
    protected void initView() {
        super.initView();
        // Starts collapsed in week mode with paging off, which matches the arrow being unselected
        // in initData.
        imcvTemMaterCalendarWeek.setTopbarVisible(false);
        imcvTemMaterCalendarWeek.setPagingEnabled(false);
        imcvTemMaterCalendarWeek.setAllowClickDaysOutsideCurrentMonth(false);
        imcvTemMaterCalendarWeek.state().edit().setCalendarDisplayMode(CalendarMode.WEEKS)
                .setShowWeekDays(true).commit();
    }


    private void setArrowUI(boolean selected) {
        // selected true expands to month view; false returns to week view with weekday headers.
        if (selected) {
            imcvTemMaterCalendarWeek.state().edit().setCalendarDisplayMode(CalendarMode.MONTHS).commit();
        } else {
            imcvTemMaterCalendarWeek.state().edit().setCalendarDisplayMode(CalendarMode.WEEKS)
                    .setShowWeekDays(true).commit();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        rlArrow.setSelected(false);
        iv_arrow.setSelected(false);
        shareInfo = new ShareSignInfo();
        String catId = SharedPref.getWordCategoryId();
        if (!TextUtils.isEmpty(catId)) {//判断是否通过单词页面跳转过来

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
       // Fetched again on every resume, so the screen updates after returning from other screens.
       presenter.getUserSignInfo();
    }


    public void referUi(SignBeen signBeen) {
        List<SignBeen.SignData> data = signBeen.getData();
        if (data != null) {
            for (SignBeen.SignData signData : data) {
                try {
                    String createDay = signData.getCreateDay();
                    // createDay is split on "-" into year, month and day, which are parsed as
                    // ints.
                    String[] split = createDay.split("-");
                    CalendarDay calendarDay = CalendarDay.from(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
                    imcvTemMaterCalendarWeek.setDateSelected(calendarDay, true);
                } catch (Exception e) {

                }
            }
        }
        tvSayEng.setText(signBeen.getEnglish());
        tvSayChinese.setText(signBeen.getChinese());
        GlideUtil.load(signBeen.getImage(), rciv_ad);
        // Builds "已累计签到N天". The accent colour applies only to the count, because SpanUtils styles
        // the most recent append.
        SpanUtils.with(tvSignDays)
                .append("已累计签到")
                .append(signBeen.getNum())
                .setForegroundColor(getResources().getColor(R.color.colorAccent))
                .append("天")
                .create();
        // type 0 means not yet signed: the button is enabled and unselected. Any other value shows
        // the signed state and disables it.
        if (signBeen.getType() == 0) {
            ivSign.setText("打卡签到");
            ivSign.setSelected(false);
            ivSign.setEnabled(true);
        } else {
            ivSign.setText("打卡成功");
            ivSign.setSelected(true);
            ivSign.setEnabled(false);
        }
    }

    @OnClick({R.id.rl_arrow, R.id.iv_sign, R.id.tv_reward_explain, R.id.tv_share_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_arrow:
                // The selection state of the arrow row and icon doubles as the expanded flag
                // passed to setArrowUI.
                boolean selected = !rlArrow.isSelected();
                rlArrow.setSelected(selected);
                iv_arrow.setSelected(selected);
                setArrowUI(selected);
                break;
            case R.id.iv_sign:
                // Selected means already signed today, so the tap is ignored.
                if (ivSign.isSelected()) return;
                // Signing is allowed only after today's plan is finished; otherwise the tip dialog
                // is shown instead.
                if(SharedPref.getIsFinishTodayPlan())
                presenter.toSign();
                else
                showTipDialog();
                break;
            case R.id.tv_share_btn:
                sharePic();
                break;
            case R.id.tv_reward_explain:
                forword(LeidouDescrbesionActivity.class);
                break;
        }
    }

    /**
     * 点击分享
     */
    private void sharePic(){
        // Reads the displayed text, which includes the "个" suffix added by referIndexUI; for
        // example, 12 words gives "12个".
        shareInfo.setTodayWords(tvTodayNum.getText().toString());
        shareInfo.setTotalWords(tvWordTotalNum.getText().toString());
        SignSharePop pop = new SignSharePop(this);
        pop.setShareInfo(shareInfo);
        pop.setCallBack(new ICallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {

            }

            @Override
            public void onFail() {

            }
        });
        pop.showPop();
    }

    /**
     * 请求分享相关信息
     */
    private void getShareInfo(){
        // The answer comes back through showShareResult.
        presenter.setShareRecord();
    }

    private void showTipDialog(){
        SignNoneDialog dialog=new SignNoneDialog(this);
        dialog.setClickListener(new IDialogCallBack() {
            @Override
            public void sure() {
                // Confirming the tip dialog closes the check-in screen.
                finish();
            }

            @Override
            public void dismiss() {

            }
        });
        dialog.showPop();
    }

    public void addLeidou(int num){
        // A zero reward shows no dialog at all.
        if (num==0)
        return;
        AddLeidouDialog addLeidouDialog=new AddLeidouDialog(this,R.style.dialog,num+"");
        addLeidouDialog.show();

        // The reward dialog closes when RxHelper.delay(2000) emits.
        RxHelper.delay(2000).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                addLeidouDialog.dismiss();
            }
        });

    }

    /**
     * Both stay empty until the first showSignInfo, then are "0" or the server value.
     */
    private String allWords="";
    private String todayWords="";

    private void referIndexUI() {
        // Only the "个" suffix gets the 12dp size, because SpanUtils applies it to the last append.
        SpanUtils.with(tvWordTotalNum)
                .append(allWords)
                .append("个")
                .setFontSize(SizeUtils.dp2px(12))
                .create();

        SpanUtils.with(tvTodayNum)
                .append(todayWords)
                .append("个")
                .setFontSize(SizeUtils.dp2px(12))
                .create();
    }

    //分享获取雷豆
    private void showShareComplete(int num) {
        // A new popup is built for each result rather than reusing one.
        ShareCompleteDialog pop = new ShareCompleteDialog(this);
        pop.setNum(num);
        pop.showPop();
    }

    @Override
    public void showSignInfo(SignBeen bean) {
        // When data is null, nothing on the screen is updated, including the word totals.
        if (bean.getData() != null) {
            shareInfo.setBuild(bean);
            referUi(bean);
            // A null total or today count is shown as "0".
            allWords=bean.getUserAllWords()==null?"0":bean.getUserAllWords();
            todayWords=bean.getToDayWords()==null?"0":bean.getToDayWords();
            referIndexUI();
        }
    }

    @Override
    public void showDoSign(SignBeen bean) {
        // Today is marked right away, before the refetch brings the full list.
        imcvTemMaterCalendarWeek.setDateSelected(CalendarDay.today(),true);
        // Here getNum is used as the reward amount, whereas referUi uses the same getter as the
        // cumulative day count.
        addLeidou(Integer.parseInt(bean.getNum()));
        // Refetching updates the day count and switches the button to the signed state.
        presenter.getUserSignInfo();
    }

    @Override
    public void showShareResult(SignBeen bean) {
        int num = StringUtil.StringToInt(bean.getIntegral());
        // A positive amount shows the reward popup; zero or below shows a plain toast.
        if (num > 0) {//分享得雷豆的弹框
            showShareComplete(num);
        } else {
            toTast("分享成功");
        }

    }

    private void toTast(String msg) {
        ToastUtils.showShort(msg);
    }
}
