/*
 * Shows the current writing question and its answers, and lets the user send an essay image for
 * correction. The presenter's getData result arrives in showData. Tapping the record button asks
 * for a coupon, and showFreeCoupon either keeps the token and content id and requests permissions,
 * or shows a paid prompt whose success repeats the coupon request. Once permissions are granted,
 * WriteView appears, the picker fills its image, and its upload callback sends the file with the
 * kept token and content id, so uploads depend on an earlier code-1 coupon response.
 */
package io.dcloud.H58E83894.ui.make.lexicalResource;

import android.Manifest;
import android.os.Bundle;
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

import com.caimuhao.rxpicker.RxPicker;
import com.caimuhao.rxpicker.bean.ImageItem;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseCoreFragment;
import io.dcloud.H58E83894.data.CorretData;
import io.dcloud.H58E83894.data.PayDatas;
import io.dcloud.H58E83894.data.commit.TodayListData;
import io.dcloud.H58E83894.ui.center.leidou.recharge.RechargeActivity;
import io.dcloud.H58E83894.ui.make.lexicalResource.adapter.WriteCorrectAdapter;
import io.dcloud.H58E83894.ui.make.lexicalResource.mvp.WriteCommentConstruct;
import io.dcloud.H58E83894.ui.make.lexicalResource.mvp.WriteCommentPresenter;
import io.dcloud.H58E83894.ui.make.lexicalResource.view.WriteView;
import io.dcloud.H58E83894.utils.AppUtil;
import io.dcloud.H58E83894.utils.HtmlUtil;
import io.dcloud.H58E83894.weiget.SimpleTipDialog;
import io.dcloud.H58E83894.word.pop.CommonTextTipAndClickPop;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

public class WriteCorrectFragment extends BaseCoreFragment implements WriteCommentConstruct.View {
  Unbinder unbinder;
  @BindView(R.id.today_speak_title) TextView todaySpeakTitle;
  @BindView(R.id.all_answer_recycler) RecyclerView allAnswerRecycler;
  @BindView(R.id.record_answer) LinearLayout recordAnswer;
  @BindView(R.id.writeView) WriteView writeView;

  private WriteCommentPresenter commentPresenter;
  private WriteCorrectAdapter commentAdapter;

  /**
   * Created on first use in showPayTip and reused; its click listener is replaced on every show.
   */
  private PayCouponPop couponPop;
  /**
   * Set together with contentId only by a code-1 coupon response; until then token stays 0 and
   * contentId stays null.
   */
  private int token;
  private String contentId;

  protected SimpleTipDialog simpleTipDialog;//请求权限弹窗

  @Override protected void onCreateFragment(Bundle savedInstanceState) {
    View root = setContentView(R.layout.frag_write_comment);
    unbinder = ButterKnife.bind(this, root);
    initUI();
  }

  private void initUI() {
    // The presenter is registered before getData because the answers come back through this view's
    // showData.
    setPresenter(commentPresenter = new WriteCommentPresenter());
    commentPresenter.getData();

    allAnswerRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    // Starts with no items until showData calls setNewData; the inflated empty view is given to
    // the adapter for the empty list.
    commentAdapter = new WriteCorrectAdapter(null);
    allAnswerRecycler.setAdapter(commentAdapter);
    View view =
        LayoutInflater.from(getContext()).inflate(R.layout.empty_view, null);
    commentAdapter.setEmptyView(view);
    allAnswerRecycler.setNestedScrollingEnabled(false);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @OnClick(R.id.record_answer) public void onViewClicked() {
    commentPresenter.getSpokenCoupon();
  }

  @Override public void showData(TodayListData data) {
    // Returns the screen to its starting state: the writing panel is hidden and reset, and the
    // record button is visible again.
    writeView.setVisibility(View.GONE);
    writeView.setResetUI();
    recordAnswer.setVisibility(View.VISIBLE);
    commentAdapter.setNewData(data.getData());
    todaySpeakTitle.setText(HtmlUtil.fromHtml(data.getQuestion()));
  }

  @Override public void showFreeCoupon(CorretData data) {
    // Any other code, including failures, leads to the paid prompt rather than the permission
    // request.
    if (data.getCode() == 1) {
      token = data.getToken();
      contentId = data.getContentId();
      dealPermission();
    } else {
      //需要用code=1 才能用点评名额
      showPayTip();
    }
  }

  @Override public void showPaySuccess(PayDatas datas) {
    // Code 1 repeats the coupon request so the bought slot flows through showFreeCoupon. Code 3
    // opens recharge and shows the server message. Any other code shows a generic failure toast.
    if (datas.getCode() == 1) {
      toastShort("购买口语点评名额成功");
      commentPresenter.getSpokenCoupon();
    } else if (datas.getCode() == 3) {
      RechargeActivity.RechargeActi(getActivity(), "--");
      toastShort(datas.getMessage());
    } else {
      toastShort("购买失败");
    }
  }

  @Override public void showNeedPay() {
    showPayTip();
  }

  @Override public void showNoData(String message) {
    // The single button finishes the host activity, not only this fragment.
    CommonTextTipAndClickPop pop = new CommonTextTipAndClickPop(requireActivity());
    pop.setShowOnlyBtn(true);
    pop.setTitleAndContent("提示", message);
    pop.setRightListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        requireActivity().finish();
      }
    });
    pop.showPop();
  }



  private void showPayTip() {
    if (couponPop == null) {
      couponPop = new PayCouponPop();
    }
    couponPop.setPayTip("确认支付200雷豆么?");
    // Dismisses the pop before asking the presenter to pay, so the pop is gone whatever the
    // outcome.
    couponPop.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        couponPop.dismiss();
        commentPresenter.useSpokenCoupon();
      }
    });
    couponPop.showDialog(getChildFragmentManager());
  }

  private void dealPermission() {
    // The emitted Boolean is true only when all three permissions are granted; otherwise the
    // settings prompt appears instead of the writing panel.
    mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
        .subscribe(new Consumer<Boolean>() {
          @Override public void accept(Boolean aBoolean) throws Exception {
            if (aBoolean) {
              startWrite();
            } else {
              showPermissionPop("需要授予应用权限才能正常使用该功能哦！");
            }
          }
        });
  }

  private void startWrite() {
    recordAnswer.setVisibility(View.GONE);
    writeView.setVisibility(View.VISIBLE);
    writeView.setOnPickImageListener(new WriteView.OnPickImageListener() {
      @Override public void onPickView() {
        showSelctImage();
      }

      @Override public void onUpload(String path) {
        File file = new File(path);
        // A path with no file behind it is dropped with no request and no message.
        if (file.exists()) {
          commentPresenter.uploadFile(contentId, token, file);
        }
      }
    });
  }

  private void showSelctImage() {
    RxPicker.of()
        .camera(true)
        .single(true)
        .start(getActivity())
        .subscribe(new Consumer<List<ImageItem>>() {
          @Override public void accept(List<ImageItem> imageItems) throws Exception {
            // A null or empty result leaves WriteView's current image unchanged; otherwise only
            // the first item is used, matching single selection.
            if (imageItems == null || imageItems.size() == 0) {
              return;
            }
            writeView.setImageView(imageItems.get(0).getPath());
          }
        });
  }

  /**
   * 统一的权限弹窗
   */
  protected void showPermissionPop(String text) {
    // Created once and reused. Both buttons dismiss it, and the right one then opens the
    // permission settings through AppUtil.
    if (simpleTipDialog == null) {
      simpleTipDialog = new SimpleTipDialog(getContext());
    }
    simpleTipDialog.setContent(text);
    simpleTipDialog.setLeftText("知道了");
    simpleTipDialog.setRightText("去设置");
    simpleTipDialog.setLeftListener(new SimpleTipDialog.OnClickLeftListener() {
      @Override public void onLeft(View view) {
        simpleTipDialog.dismiss();
      }
    });
    simpleTipDialog.setRightListener(new SimpleTipDialog.OnClickRightListener() {
      @Override public void onRight(View view) {
        simpleTipDialog.dismiss();
        AppUtil.gotoPermission(getContext());
      }
    });
    simpleTipDialog.show();
  }
}
