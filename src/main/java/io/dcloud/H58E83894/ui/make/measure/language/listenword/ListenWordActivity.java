/*
 * Runs a timed listen-and-choose quiz in which the presenter loads the question list and the
 * activity shows one question at a time as a single-choice list. The presenter calls back through
 * the View interface: showAnotherDataAll stores the whole list and starts the countdown,
 * showAnotherData loads the current question's options, and showTotalNum sets the counter.
 * Choosing an option enables submit. A successful commit either moves to the next question or,
 * after the last one, opens ListenSkillActivity and finishes. The play icon plays audio whose
 * address is built from the current question while a wave animation runs.
 */
package io.dcloud.H58E83894.ui.make.measure.language.listenword;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.data.make.measure.language.MeasureContentData;
import io.dcloud.H58E83894.ui.make.measure.AnswerUtil;
import io.dcloud.H58E83894.ui.make.measure.language.adapter.SingleSelectAdapter;
import io.dcloud.H58E83894.ui.make.measure.language.choosecolseword.ChooseCloseWordConstruct;
import io.dcloud.H58E83894.ui.make.measure.language.choosecolseword.ChooseCloseWordPresenter;
import io.dcloud.H58E83894.ui.make.measure.language.listenskill.ListenSkillActivity;
import io.dcloud.H58E83894.utils.audio.helper.MediaPlayerHelp;
import io.dcloud.H58E83894.utils.audio.helper.OnMediaPlayerHelperListener;

import java.util.List;

public class ListenWordActivity extends BaseActivity implements ChooseCloseWordConstruct.View {
  @BindView(R.id.base_list_title)
  TextView baseListTitle;
  @BindView(R.id.tv_count)
  TextView tvCount;
  @BindView(R.id.tv_time)
  TextView tvTime;
  @BindView(R.id.rv_list)
  RecyclerView rvList;
  @BindView(R.id.button)
  Button button;
  @BindView(R.id.iv_play)
  ImageView ivPlay;
  @BindView(R.id.button_pre)
  Button buttonPre;

  /**
   * This is the zero-based position in measureContentDataList. showTotalNum overwrites it from the
   * one-based number the presenter reports, so thisNum 3 gives index 2.
   */
  private int currentIndex = 0;
  private ChooseCloseWordPresenter chooseCloseWordPresenter;
  private SingleSelectAdapter mAdapter;
  private AnimationDrawable mAnimationDrawable;
  private MeasureContentData measureContentData; //当前正在做的题目
  private List<MeasureContentData> measureContentDataList; //单项选择题all数据
  private MediaPlayerHelp musicPlayer; //语音播放
  /**
   * The single %s is filled with the current question's getQuestionCate value when the play icon
   * is tapped.
   */
  private  String url = "http://dict.youdao.com/dictvoice?audio=%s";

  /**
   * This value is passed with tvTime to the presenter's countTime once the full list arrives.
   */
  private int totalTime = 10; // 答题时长限制
  /**
   * It starts at 10 and is replaced by whatever releaseTime reports. Its current value is sent
   * with each committed answer.
   */
  private int releaseMinutes = 10;

  public static void start(Context context) {
    Intent starter = new Intent(context, ListenWordActivity.class);
    context.startActivity(starter);
  }

  @Override
  protected void getArgs() {
    super.getArgs();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.actvitiy_single_select_listen_word);
    ButterKnife.bind(this);
    initRv();
    chooseCloseWordPresenter = new ChooseCloseWordPresenter();
    setPresenter(chooseCloseWordPresenter);
    // The presenter is registered before the request so that its callbacks reach this view.
    chooseCloseWordPresenter.getListenWordData();
  }

  private void initRv() {
    // Submit stays disabled until an option is tapped. It is disabled again on submit and on a
    // successful commit, so each question needs a fresh choice.
    button.setEnabled(false);
    baseListTitle.setText("听音辨词");
    mAdapter = new SingleSelectAdapter();
    rvList.setLayoutManager(new LinearLayoutManager(this));
    rvList.setHasFixedSize(true);
    rvList.setAdapter(mAdapter);
    mAdapter.setOnItemClickListener((adapter, view, position) -> {
      button.setEnabled(true);
      // Records the chosen row and redraws the whole list so that the earlier highlight
      // disappears.
      mAdapter.setSelectPosition(position);
      mAdapter.notifyDataSetChanged();
    });
  }


  /**
   * Starts the frame animation before handing the path to the player. Of the player callbacks,
   * only completion is acted on: it stops the animation and shows its first frame again.
   */
  protected void playAnim(String path, AnimationDrawable mAnimationDrawable) {
    mAnimationDrawable.start();
    musicPlayer.setPath(path, true);
    musicPlayer.setOnMediaPlayerHelperListener(new OnMediaPlayerHelperListener() {
      @Override
      public void onPlayStart() {

      }

      @Override
      public void onPrepared(int duration) {

      }

      @Override
      public void onPlayComplete() {
        mAnimationDrawable.stop();
        mAnimationDrawable.selectDrawable(0); // reset frame to first frame.
      }

      @Override
      public void onPlayPause() {

      }

      @Override
      public void onPlayResume() {

      }

      @Override
      public void onPlayStop() {

      }

      @Override
      public void onPlayError(String msg) {

      }
    });
  }

  @Override
  public void showCommitOk() {
    button.setEnabled(false);
    // Setting -1 clears the selection before the next question's options are loaded.
    mAdapter.setSelectPosition(-1);
    // With 5 questions, only index 4 leads to ListenSkillActivity. Any earlier index is advanced
    // and the presenter fetches that question.
    if (currentIndex == measureContentDataList.size() - 1) {
      forword(ListenSkillActivity.class);
      finishWithAnim();
    } else {
      ++currentIndex;
      chooseCloseWordPresenter.getNextData(measureContentDataList, currentIndex);
    }
  }

  @Override
  public void showAnotherData(MeasureContentData measureContentData) {
    this.measureContentData = measureContentData;
    mAdapter.setNewData(AnswerUtil.convertData(measureContentData.getAnswer()));
  }

  @Override
  public void showAnotherDataAll(List<MeasureContentData> totalList) {
    this.measureContentDataList = totalList;
    chooseCloseWordPresenter.countTime(tvTime, totalTime);
  }

  @Override
  public void showTotalNum(int thisNum, int total) {
    // The back button is hidden only on the first question.
    buttonPre.setVisibility(thisNum == 1 ? View.GONE : View.VISIBLE);
    currentIndex = thisNum - 1;
    tvCount.setText(String.format("%d/%d", thisNum, total));
  }

  @Override
  public void timeOut() {
    toastShort("您已超过规定的做题时间了！");
  }

  @Override
  public void releaseTime(int releaseMinutes) {
    this.releaseMinutes = releaseMinutes;
  }

  @OnClick({R.id.button, R.id.iv_play, R.id.button_pre})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.button: //提交
        button.setEnabled(false);
        // Sends the chosen option's sort value rather than its list position, together with the
        // question's category and id and the value last reported through releaseTime.
        chooseCloseWordPresenter.commitAnswer(measureContentData.getCatId(), measureContentData.getId(),
                mAdapter.getData().get(mAdapter.getSelectPosition()).getSort(), measureContentData, releaseMinutes);

        break;

      case R.id.iv_play://播放
        // Nothing plays until showAnotherData has delivered a question.
        if (measureContentData == null)
          break;
        if (musicPlayer == null)
          musicPlayer = MediaPlayerHelp.getInstance();
        // The wave drawable is installed on the first play and reused after that.
        if (mAnimationDrawable == null) {
          ImageView audioIcon = (ImageView) view;
          audioIcon.setImageResource(R.drawable.audio_animlist_wave);
          mAnimationDrawable = (AnimationDrawable) audioIcon.getDrawable();
        }
        String musicPath = String.format(url, measureContentData.getQuestionCate());
        playAnim(musicPath, mAnimationDrawable);

        break;

      case R.id.button_pre://上一步
        // The index is decremented before the call, so the presenter receives the previous
        // question's position. showTotalNum then resets it from the number it reports.
        chooseCloseWordPresenter.getPreData(measureContentDataList, --currentIndex);
        break;
    }
  }

  @Override
  public void showNext() {

  }
}
