/*
 * Shows today's speaking question with users' answers and lets the user record an answer, gated by
 * a coupon check. A tap on the record button asks the presenter for a coupon. If one is free,
 * showFreeCoupon stores its token and content id, requests storage and microphone permission and
 * starts recording, and the finished file is uploaded with those values. If payment is needed, the
 * confirm dialog buys a coupon and, on success, the check runs again. showData puts the recorder
 * back behind the record button.
 */
package io.dcloud.H58E83894.ui.make.lexicalResource;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseCoreFragment;
import io.dcloud.H58E83894.data.CorretData;
import io.dcloud.H58E83894.data.PayDatas;
import io.dcloud.H58E83894.data.commit.TodayListData;
import io.dcloud.H58E83894.ui.center.leidou.recharge.RechargeActivity;
import io.dcloud.H58E83894.ui.make.lexicalResource.adapter.SpokenCorrectAdapter;
import io.dcloud.H58E83894.ui.make.lexicalResource.mvp.SpokenCommentConstruct;
import io.dcloud.H58E83894.ui.make.lexicalResource.mvp.SpokenCommentPresenter;
import io.dcloud.H58E83894.ui.make.lexicalResource.view.VoiceRecordView;
import io.dcloud.H58E83894.utils.AppUtil;
import io.dcloud.H58E83894.utils.audio.helper.MediaPlayerHelp;
import io.dcloud.H58E83894.weiget.SimpleTipDialog;
import io.dcloud.H58E83894.word.pop.CommonTextTipAndClickPop;
import io.reactivex.functions.Consumer;

import java.io.File;

/**
 * 口语点评 fragment
 */
public class SpokenCorrectFragment extends BaseCoreFragment implements SpokenCommentConstruct.View {

    /**
     * Released in onDestroyView so the bound views are cleared when the fragment's view goes away.
     */
    Unbinder unbinder;
    @BindView(R.id.today_speak_title)
    TextView todaySpeakTitle;
    @BindView(R.id.all_answer_recycler)
    RecyclerView allAnswerRecycler;
    private SpokenCommentPresenter commentPresenter;
    private SpokenCorrectAdapter commentAdapter;
    @BindView(R.id.recordAnswer)
    LinearLayout recordAnswer;
    @BindView(R.id.recordView)
    VoiceRecordView recordView;
    private PayCouponPop couponPop;
    protected SimpleTipDialog simpleTipDialog;
    /**
     * Set from the latest free coupon; while the id is empty or the token is zero, recorded files
     * are not uploaded.
     */
    private String contentId;
    private int token;

    @Override
    protected void onCreateFragment(Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, setContentView(R.layout.frag_spoken_comment));
        initUI();
    }

    private void initUI() {
        setPresenter(commentPresenter = new SpokenCommentPresenter());
        commentPresenter.getData();
        allAnswerRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        allAnswerRecycler.setNestedScrollingEnabled(false);
        // The adapter starts with no items and an empty view, so the empty layout shows until
        // showData supplies answers.
        commentAdapter = new SpokenCorrectAdapter(null);
        allAnswerRecycler.setAdapter(commentAdapter);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, null);
        commentAdapter.setEmptyView(emptyView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.recordAnswer)
    public void onViewClicked() {
        //判断是否是免费用户
        commentPresenter.getSpokenCoupon();
    }

    /**
     * Replaces the answers and question, then resets the recorder and swaps back to the record
     * button, so another recording needs a fresh coupon check.
     */
    @Override
    public void showData(TodayListData todayListData) {
        commentAdapter.setNewData(todayListData.getData());
        todaySpeakTitle.setText(todayListData.getQuestion());
        recordView.resetUi();
        recordView.setVisibility(View.GONE);
        recordAnswer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFreeCoupon(CorretData corretData) {
        token = corretData.getToken();
        contentId = corretData.getContentId();
        dealPermission();
    }

    /**
     * Code 1 is a completed purchase, so the coupon check is repeated to obtain the new coupon.
     * Code 3 opens the recharge screen and shows the server message when there is one. Any other
     * code shows a failure toast.
     */
    @Override
    public void showPaySuccess(PayDatas payDatas) {
        if (payDatas.getCode() == 1) {
            toastShort("购买口语点评名额成功");
            commentPresenter.getSpokenCoupon();
        } else if (payDatas.getCode() == 3) {
            RechargeActivity.RechargeActi(getActivity(), "--");
            if (!TextUtils.isEmpty(payDatas.getMessage())) {
                toastShort(payDatas.getMessage());
            }
        } else {
            toastShort("购买失败");
        }
    }

    @Override
    public void showNeedPay() {
        showPayTip();
    }

    /**
     * The tip has only one button, and pressing it finishes the host activity, so the user leaves
     * the screen.
     */
    @Override
    public void showNoData(String msg) {
        CommonTextTipAndClickPop commonTextTipAndClickPop = new CommonTextTipAndClickPop(requireActivity());
        commonTextTipAndClickPop.setShowOnlyBtn(true);
        commonTextTipAndClickPop.setTitleAndContent("提示", msg);
        commonTextTipAndClickPop.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().finish();
            }
        });
        commonTextTipAndClickPop.showPop();
    }

    /**
     * The dialog is created once and reused, with its text and listener set again on each call.
     * The listener dismisses the dialog itself, because PayCouponPop's right button does not, and
     * then calls useSpokenCoupon.
     */
    private void showPayTip() {
        if (couponPop == null) {
            couponPop = new PayCouponPop();
        }
        couponPop.setPayTip("确认支付200雷豆么?");
        couponPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                couponPop.dismiss();
                commentPresenter.useSpokenCoupon();
            }
        });
        couponPop.showDialog(getChildFragmentManager());
    }


    /**
     * Both permissions are requested together; the single Boolean is true only when all were
     * granted, otherwise a prompt offers the settings page.
     */
    private void dealPermission() {
        mRxPermissions.request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            startRecord();
                        } else {
                            showPermissionPop("需要授予应用权限才能正常使用该功能哦！");
                        }
                    }
                });
    }

    /**
     * Hides the record button, starts recording and registers the upload callback. The callback
     * reads contentId and token when a file arrives, so it uses the latest coupon values.
     */
    private void startRecord() {
        recordView.setVisibility(View.VISIBLE);
        recordAnswer.setVisibility(View.GONE);
        recordView.start();
        recordView.setOnUploadFileListener(new VoiceRecordView.OnUploadFileListener() {
            @Override
            public void onFile(File file, long time) {
                // Skips the upload when no coupon has supplied an id and a nonzero token.
                if (TextUtils.isEmpty(contentId) || token == 0) return;
                commentPresenter.uploadFile(contentId, token, file);
            }
        });
    }

    /**
     * The dialog is reused across calls; its right button dismisses it and opens the app's
     * permission settings through AppUtil.
     */
    protected void showPermissionPop(String msg) {
        if (simpleTipDialog == null) {
            simpleTipDialog = new SimpleTipDialog(getContext());
        }
        simpleTipDialog.setContent(msg);
        simpleTipDialog.setLeftText("知道了");
        simpleTipDialog.setRightText("去设置");
        simpleTipDialog.setLeftListener(new SimpleTipDialog.OnClickLeftListener() {
            @Override
            public void onLeft(View view) {
                simpleTipDialog.dismiss();
            }
        });
        simpleTipDialog.setRightListener(new SimpleTipDialog.OnClickRightListener() {
            @Override
            public void onRight(View view) {
                simpleTipDialog.dismiss();
                AppUtil.gotoPermission(getContext());
            }
        });
        simpleTipDialog.show();
    }

    /**
     * Releases the shared media player singleton when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MediaPlayerHelp.getInstance().destory();
    }
}
