/*
 * Check-in and share screen for one camp, built from the CampData argument "data". initCampState
 * works out the camp state once and chooses one of two layouts. An open camp shows the number of
 * days checked in, today's date and a horizontal day list. Any other state shows share text and
 * the date. Tapping tvShare opens ShareActivity for a result. An OK result sends the check-in
 * through the presenter, whose success callback showSinOk updates the count, the list and the
 * button. campState is shared between initCampState and showSinOk.
 */
package io.dcloud.H58E83894.ui.make.triancamp.signup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseCoreFragment;
import io.dcloud.H58E83894.data.camp.CampData;
import io.dcloud.H58E83894.data.camp.CampShareData;
import io.dcloud.H58E83894.ui.make.todaytask.TodayDownPopActivity;
import io.dcloud.H58E83894.ui.make.triancamp.detail.CampStateUtil;
import io.dcloud.H58E83894.ui.toeflcircle.share.ShareActivity;
import io.dcloud.H58E83894.utils.DateUtils;
import io.dcloud.H58E83894.utils.Utils;

import java.util.Calendar;

public class CampSingUpFragment extends BaseCoreFragment implements SinUpConstruct.View {
    @BindView(R.id.tv_days_des)
    TextView tvDaysDes;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.tv_date_day)
    TextView tvDateDay;
    @BindView(R.id.tv_date_month)
    TextView tvDateMonth;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_sing_up)
    RelativeLayout rlSingUp;
    @BindView(R.id.tv_share_des)
    TextView tvShareDes;
    @BindView(R.id.tv_share_txt)
    TextView tvShareTxt;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_cv)
    TextView tvCv;
    Unbinder unbinder;
    private CampSingUpAdapter adapter;
    private CampData campData;
    private int campState;

    private SinUpPresenter sinUpPresenter;

    @Override
    protected void onCreateFragment(Bundle savedInstanceState) {
        View root_view = setContentView(R.layout.frag_camp_sing_up);
        // Binding must come first, because initCampState writes to the bound views.
        unbinder = ButterKnife.bind(this, root_view);
        campData = getArguments().getParcelable("data");

        initCampState();


        // The presenter is kept in a field so that onActivityResult can call toSin on it.
        setPresenter( sinUpPresenter = new SinUpPresenter());
    }

    private void initCampState() {
        // Commencement text that cannot be parsed gives 0, which falls into the non-open branch.
        campState = CampStateUtil.getCampStateNum(campData.getData().getCommencement());
        if(campState == CampStateUtil.CAMP_OPEN){
            // An isSignin value of 1 shows the done label and disables the button, so the share
            // flow cannot start again.
            if(campData.getIsSignin() == 1){
                tvShare.setText("已打卡");
                tvShare.setEnabled(false);
            }else {
                tvShare.setText("立即打卡");
            }
            rvList.setVisibility(View.VISIBLE);
            tvShareTxt.setVisibility(View.GONE);
            // The number of days is the number of entries with nonzero points. showSinOk later
            // parses this text back into an int.
            tvDays.setText(String.valueOf(CampStateUtil.countSingDays(campData.getSignin())));
            // On the 7th of the month, for example, this shows "7/". The month line shows the
            // short month name, a dot and the year.
            tvDateDay.setText(String.format("%d/",Calendar.getInstance().get(Calendar.DATE)));
            tvDateMonth.setText(String.format("%s.%d", DateUtils.getMonthEnShort(),Calendar.getInstance().get(Calendar.YEAR)));
            initRv();
        }else {
            if(campData.getIsSignin() == 1){
                tvShare.setText("已分享");
                tvShare.setEnabled(false);
            }else {
                tvShare.setText("立即分享");
            }
            rvList.setVisibility(View.GONE);
            // A camp name containing either word gets the word-pack share text, and any other name
            // gets the study-pack text.
            if(campData.getData().getName().contains("单词") || campData.getData().getName().contains("词汇")){
                tvShareTxt.setText("分享获取本期单词团集合资料礼包");
            }else {
                tvShareTxt.setText("分享获取本期训练营学习资料包");
            }
            tvShareTxt.setVisibility(View.VISIBLE);
            tvCv.setVisibility(View.GONE);
            tvDays.setText(String.format("%d",Calendar.getInstance().get(Calendar.DATE)));
            tvDaysDes.setText(String.format("%s.%d", DateUtils.getMonthEnShort(),Calendar.getInstance().get(Calendar.YEAR)));

            tvShareDes.setText("关注示例托福微信公众号：example_official");
            // Tapping the note passes the account id to Utils.copy and shows the copy-success
            // toast.
            tvShareDes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.copy("example_wx01",getBaseActivity());
                    toastShort(R.string.str_set_copy_success_wx);
                }
            });
        }

    }


    /**
     * The list is set up only for an open camp, so adapter stays null in every other state.
     * showSinOk checks for that.
     */
    private void initRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        adapter = new CampSingUpAdapter(R.layout.frag_camp_sing_up_item);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setHasFixedSize(true);
        rvList.setAdapter(adapter);

        adapter.setNewData(campData.getSignin());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view. Nothing may touch them after this call until the fragment binds
        // again.
        unbinder.unbind();
    }

    @OnClick(R.id.tv_share)
    public void onViewClicked() {
        Intent intent = new Intent(getBaseActivity(),ShareActivity.class);
        intent.putExtra(Intent.EXTRA_INDEX,campData.getData());
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME,ShareActivity.FROM_CAMP);
        // Request code 1004 must match the check in onActivityResult.
        startActivityForResult(intent,1004);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for this request sends the check-in. A cancelled share does nothing.
        if(requestCode == 1004 && resultCode == Activity.RESULT_OK){

                // The camp id must be a numeric string, because the presenter parses it as an int.
                sinUpPresenter.toSin(campData.getData().getId());

        }
    }

    @Override
    public void showSinOk(CampShareData data) {
        tvShare.setEnabled(false);
        if(campState == CampStateUtil.CAMP_OPEN){
            // Only in the open state does tvDays hold the day count. In that state "3" becomes
            // "4". In the other states it holds the day of the month and is left alone.
            int d = Integer.parseInt(tvDays.getText().toString());
            tvDays.setText(String.valueOf(d+1));
        }

        if(adapter != null){
            // Writes the earned points into today's entry of the same signin list, then reloads
            // the rows so that day draws as completed.
            adapter.setNewData(CampStateUtil.mark(campData.getSignin(),data.getIntegral()));
        }
        if(campState == CampStateUtil.CAMP_OPEN){
            // The open state shows the returned motto. The other states show a note asking the
            // user to add the helper account. Both show the points earned.
            TodayDownPopActivity.start(getBaseActivity(),
                    data.getMotto(),String.format("分享成功，恭喜获得%d雷豆",data.getIntegral()));
        }else {

            TodayDownPopActivity.start(getBaseActivity(),
            "请添加小助手微信号：example_wx01领取噢",
                    String.format("分享成功，恭喜获得%d雷豆",data.getIntegral()));
        }

    }

}
