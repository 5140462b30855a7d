/*
 * Question page of the analysis screen, showing the question, a counter, the correct and user
 * answers, the analysis text and a read-only answer layout chosen by question type. Its data is
 * pulled from the host activity in onAttach, which works because the activity creates this
 * fragment only after loading. Two buttons share one player: one plays the question audio, the
 * other the listening text. isPlayQuestion tells the shared callbacks which of the two is active.
 */
package io.dcloud.H58E83894.ui.make.measure.toefl.analysis;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.privetix.http.api.HeadUrlUtil;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.data.make.QuestionBean;
import io.dcloud.H58E83894.data.make.measure.level.LevelAnalysisItemData;
import io.dcloud.H58E83894.ui.make.measure.AnswerUtil;
import io.dcloud.H58E83894.utils.HtmlUtil;
import io.dcloud.H58E83894.utils.TimeUtils;
import io.dcloud.H58E83894.utils.audio.helper.MediaPlayerHelp;
import io.dcloud.H58E83894.weiget.NodragSeekBar;
import io.dcloud.H58E83894.weiget.measurelayout.questionview.MeasureMutilSelectLayout;
import io.dcloud.H58E83894.weiget.measurelayout.questionview.MeasureSingleSelectLayout;

public class AnalysisListenQuestionFragment extends AnalysisListenBaseFragment{
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_play_question)
    ImageView ivPlay;
    @BindView(R.id.tv_body_title)
    TextView tvBodyTitle;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.tv_ture_answer)
    TextView tvTureAnswer;
    @BindView(R.id.tv_your_answer)
    TextView tvYourAnswer;
    @BindView(R.id.iv_play_skill)
    ImageView ivPlaySkill;
    @BindView(R.id.listen_time_tv)
    TextView listenTimeTv;
    @BindView(R.id.seekBar)
    NodragSeekBar seekBar;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;
    Unbinder unbinder;
    Unbinder unbinder1;

    private AnalysisListenActivity analysisListenActivity;
    private QuestionBean   questionBean;
    private LevelAnalysisItemData analysisItemData;
    private MeasureSingleSelectLayout singleLayout;
    private MeasureMutilSelectLayout mutliSelectLayout;
    private String userAnswer;//用户答案
    private MediaPlayerHelp playerHelp;
    /**
     * Formatted duration set in onPrepared and reused by every onProgress label.
     */
    private String totalTime;
    /**
     * True while the question audio is the current source; the player callbacks ignore events
     * while it is set.
     */
    private boolean isPlayQuestion=true;

    /**
     * The cast fails unless the host is AnalysisListenActivity; the values are read once here and
     * not refreshed later.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        analysisListenActivity =(AnalysisListenActivity)context;
        questionBean=analysisListenActivity.getQuestionData();
        analysisItemData=analysisListenActivity.getAnalysisItemData();
        userAnswer=analysisListenActivity.getUserAnswer();
    }

    @Override
    protected void onCreateFragment(Bundle savedInstanceState) {
        View view=setContentView(R.layout.frag_make_measure_toefl_listen_question);
         unbinder=ButterKnife.bind(this, view);
        // With no question data the views stay bound but empty.
        if(questionBean==null){
            return;
        }
        setTextView();
    }
    /**
     * Becoming visible takes the shared player instance. Becoming hidden destroys it and drops the
     * reference, so audio started here stops when the user swipes to the text page.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            playerHelp=MediaPlayerHelp.getInstance();
        }else{
            MediaPlayerHelp.getInstance().destory();
            playerHelp=null;
        }
    }

    private void setTextView() {
        tvBodyTitle.setText(questionBean.getName());
        // With currentNum 3 and totalNum 10 this shows "3/10".
        tvCount.setText(String.format("%d/%d", analysisListenActivity.getCurrentNum(), analysisListenActivity.getTotalNum()));
        tvTureAnswer.setText(questionBean.getAnswer());
        tvYourAnswer.setText(userAnswer);
        // The discussion content is HTML and is converted to styled text.
        tvAnalysis.setText(HtmlUtil.fromHtml(analysisItemData.getDiscussContent()));
        checkQuestionView(questionBean);
    }
    private void checkQuestionView(QuestionBean bean) {
        // Clears any earlier answer layout so a rebind does not stack two layouts.
        if (llParent.getChildCount() > 0) {
            llParent.removeAllViews();
        }
        // A null or empty category falls back to single choice. Each layout is created once and
        // reused on later calls.
        if (TextUtils.isEmpty(bean.getQuestionCate())) {//空的默认是单选
            if (singleLayout == null) {
                singleLayout = new MeasureSingleSelectLayout(getBaseActivity());
            }
            // The layout gets the user's answer and the correct answer along with the options that
            // AnswerUtil converts from the question.
            singleLayout.fillAnswer(true, userAnswer,bean.getAnswer());
            singleLayout.setData(AnswerUtil.convertLevelData(bean));
            llParent.addView(singleLayout);
        } else if (bean.getQuestionCate().equals("1")) {
            showToast("没有是非判断布局");
        } else if (bean.getQuestionCate().equals("2")) {
            showToast("没有拖拽排序布局");
        } else if (bean.getQuestionCate().equals("3")) {
            if (mutliSelectLayout == null) {
                mutliSelectLayout = new MeasureMutilSelectLayout(getBaseActivity());
            }
            mutliSelectLayout.fillAnswer(true, userAnswer,questionBean.getAnswer());
            mutliSelectLayout.setData(AnswerUtil.convertLevelData(bean));
            llParent.addView(mutliSelectLayout);
        } else if (bean.getQuestionCate().equals("4")) {
        }
    }

    @OnClick({R.id.iv_play_question, R.id.iv_play_skill})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_play_question:
                // Switching to question audio sets the flag first, so callbacks from this playback
                // leave the seek bar and skill button alone.
                isPlayQuestion=true;
                playerHelp.setPath(HeadUrlUtil.TOEFLURL_RESOURCE+questionBean.getListeningFile(),true);

                break;
            case R.id.iv_play_skill:
                // Listeners are attached on each tap so this fragment receives the text playback's
                // events.
                playerHelp.setOnMediaPlayerHelperListener(this);
                playerHelp.setOnProgressListener(this);
                seekBar.setOnSeekBarChangeListener(this);
                // A tap while the text is playing pauses it. When the player is idle or playing
                // the question audio, the tap starts the text from its path.
                if(!isPlayQuestion && playerHelp.isPlaying()){
                    playerHelp.pause();
                }else{
                    isPlayQuestion=false;
                    playerHelp.setPath(analysisListenActivity.getTextPlayPath(),true);
                }
                break;
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The shared player outlives this view; its later callbacks must not reach unbound views.
        MediaPlayerHelp.getInstance().setOnMediaPlayerHelperListener(null).setOnProgressListener(null);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    protected void _onPause_() {
        super._onPause_();
        LogUtils.d("页面切换了");
    }

    /**
     * Only user drags seek the player; setProgress from onProgress arrives with fromUser false, so
     * it causes no seek loop.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            playerHelp.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * The seek bar's maximum is set to the duration in the same units onProgress reports, so
     * progress maps straight onto it and the label starts at zero.
     */
    @Override
    public void onPrepared(int duration) {
        if(!isPlayQuestion){
            seekBar.setMax(duration);
            totalTime = TimeUtils.getMicSecondsFotmat(duration);
            listenTimeTv.setText("00："+"00/" + totalTime);
        }

    }

    /**
     * Like the other state callbacks below, this acts only for text playback: the skill button is
     * selected while playing or resumed and cleared on pause, completion, error or stop.
     */
    @Override
    public void onPlayStart() {
        if(!isPlayQuestion){
            ivPlaySkill.setSelected(true);
        }
    }

    @Override
    public void onPlayPause() {
        if(!isPlayQuestion){
            ivPlaySkill.setSelected(false);
        }
    }

    @Override
    public void onPlayComplete() {
        if(!isPlayQuestion){
            ivPlaySkill.setSelected(false);
        }
    }

    @Override
    public void onPlayError(String message) {
        if(!isPlayQuestion){
            ivPlaySkill.setSelected(false);
        }
    }

    @Override
    public void onPlayResume() {
        if(!isPlayQuestion){
            ivPlaySkill.setSelected(true);
        }
    }

    @Override
    public void onPlayStop() {
        if(!isPlayQuestion){
            ivPlaySkill.setSelected(false);
        }
    }

    /**
     * Progress is logged for every source, but the seek bar and time label follow only the text
     * playback.
     */
    @Override
    public void onProgress(int progress) {
        LogUtils.d("听力","question"+progress);
        if(!isPlayQuestion){
            seekBar.setProgress(progress);
            listenTimeTv.setText(TimeUtils.getMicSecondsFotmat(progress)+"/"+totalTime);
        }
    }
}
