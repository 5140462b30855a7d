/*
 * Shows the review of one answered measurement question. start packs a question id, a count label,
 * a title and a question type into the intent, getArgs reads them back, and onCreate binds views,
 * sets up the option list and fetches the detail when the id is non-empty. When the response
 * arrives, dealQuestionType picks one of four layouts by type and dealOpition fills the correct
 * and user answers, the option list and the analysis text. Word and skill audio both go through
 * the shared MediaPlayerHelp instance via play, which in the skill layout also drives the seek bar
 * and time label; onStop pauses the player and onDestroy releases it.
 */
package io.dcloud.H58E83894.ui.make.measure.language.result;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privetix.http.api.HeadUrlUtil;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.base.rx.AweSomeSubscriber;
import io.dcloud.H58E83894.data.make.measure.AnswerItem;
import io.dcloud.H58E83894.data.make.measure.ResultDetail;
import io.dcloud.H58E83894.data.make.measure.language.MeasureContentData;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.make.measure.AnswerUtil;
import io.dcloud.H58E83894.ui.make.measure.language.adapter.SingleSelectAdapter;
import io.dcloud.H58E83894.utils.HtmlUtil;
import io.dcloud.H58E83894.utils.TimeUtils;
import io.dcloud.H58E83894.utils.audio.helper.MediaPlayerHelp;
import io.dcloud.H58E83894.utils.audio.helper.OnMediaPlayerHelperListener;
import io.dcloud.H58E83894.utils.audio.helper.OnProgressListener;
import io.dcloud.H58E83894.weiget.NodragSeekBar;
import io.dcloud.H58E83894.weiget.overscroll.FastAndOverScrollScrollView;

import java.util.List;

public class MeasureUserAnswerDetailActivity extends BaseActivity {

    @BindView(R.id.base_list_title)
    TextView baseListTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rl_title)
    LinearLayout rlTitle;
    @BindView(R.id.tv_question_similar_title)
    TextView tvQuestionSimilarTitle;
    @BindView(R.id.ll_question_similar)
    LinearLayout llQuestionSimilar;
    @BindView(R.id.tv_question_title_text)
    TextView tvQuestionTitleText;
    @BindView(R.id.ll_question_text)
    LinearLayout llQuestionText;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.ll_question_listen)
    LinearLayout llQuestionListen;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.cl_body)
    LinearLayout clBody;
    @BindView(R.id.tv_jiexi)
    TextView tvJiexi;
    @BindView(R.id.tv_ture_answer)
    TextView tvTureAnswer;
    @BindView(R.id.tv_your_answer)
    TextView tvYourAnswer;
    @BindView(R.id.listen_time_tv)
    TextView listenTimeTv;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;
    @BindView(R.id.fs_body)
    FastAndOverScrollScrollView fsBody;
    @BindView(R.id.ll_analysis_listen)
    LinearLayout llAnalysisListen;
    @BindView(R.id.ll_analysis_skill)
    CardView llAnalysisSkill;
    @BindView(R.id.tv_word_yinbiao_1)
    TextView tvWordYinbiao1;
    @BindView(R.id.tv_word_yinbiao_2)
    TextView tvWordYinbiao2;
    @BindView(R.id.iv_play_skill)
    ImageView ivPlaySkill;
    @BindView(R.id.seekBar)
    NodragSeekBar seekBar;
    /**
     * id selects the detail to fetch; count and title are shown in the header exactly as passed
     * in.
     */
    private String id, count, title;
    /**
     * Chooses the layout in dealQuestionType: 1, 2, 3 and 4 map to the similar, choice, listen and
     * skill layouts.
     */
    private int questionType;
    private SingleSelectAdapter mAdapter;
    private List<AnswerItem> answerItems;
    /**
     * Assigned only from a response whose code is non-zero; the click handlers set up for the
     * listen and skill layouts read it later, when they are tapped.
     */
    private ResultDetail resultDetail;
    /**
     * Taken from MediaPlayerHelp.getInstance in onCreate; play and the lifecycle methods check it
     * for null before using it.
     */
    private MediaPlayerHelp musicPlayer;

    /**
     * Uses the standard intent keys EXTRA_TEXT, EXTRA_INDEX and EXTRA_PACKAGE_NAME for id, count
     * and title, so getArgs must read the same keys; changing one side means changing both.
     */
    public static void start(Context context, String id, String count, String title, int questionType) {
        Intent intent = new Intent(context, MeasureUserAnswerDetailActivity.class);
        intent.putExtra(Intent.EXTRA_TEXT, id);
        intent.putExtra(Intent.EXTRA_INDEX, count);
        intent.putExtra(Intent.EXTRA_PACKAGE_NAME, title);
        intent.putExtra("type", questionType);
        context.startActivity(intent);
    }


    private boolean isListenWord = false;
    private String listenWordAnswer = "";
    /**
     * Word audio URLs are built by appending the word text to this base, so the word wendy yields
     * this base followed by wendy.
     */
    private String listenWordUrlBase = "http://dict.youdao.com/dictvoice?audio=";

    @Override
    protected void getArgs() {
        super.getArgs();
        if (getIntent() != null) {
            id = getIntent().getStringExtra(Intent.EXTRA_TEXT);
            count = getIntent().getStringExtra(Intent.EXTRA_INDEX);
            title = getIntent().getStringExtra(Intent.EXTRA_PACKAGE_NAME);
            // Falls back to 1, the similar-question layout, when no type extra is present.
            questionType = getIntent().getIntExtra("type", 1);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measure_user_answer_detail);
        ButterKnife.bind(this);
        // title, id and count are the values that getArgs read from the launch intent.
        baseListTitle.setText(title);
        initRv();
        // With an empty id no request is made and every section keeps its layout default.
        if (!TextUtils.isEmpty(id)) {
            getData();
        }
        musicPlayer = MediaPlayerHelp.getInstance();
        tvCount.setText(count);
    }

    private void initRv() {
        mAdapter = new SingleSelectAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setHasFixedSize(true);
        rvList.setAdapter(mAdapter);
    }

    private void getData() {

        HttpUtil.queryMeasureAnswerDetail(id)
                .subscribe(new AweSomeSubscriber<ResultDetail>() {
                    @Override
                    public void _onNext(ResultDetail resultDetail) {
                        // A non-zero code is treated as a usable result: the detail is stored
                        // first because both render methods read the field, not this parameter. A
                        // zero code only shows the code and message in a toast.
                        if (resultDetail.getCode() != 0) {
                            MeasureUserAnswerDetailActivity.this.resultDetail = resultDetail;
                            // The layout step runs before dealOpition, and both rely on
                            // resultDetail having been set just above.
                            dealQuestionType();
                            dealOpition();
                        } else {
                            showToast("error:" + resultDetail.getCode() + resultDetail.getMessage());
                        }
                    }

                    @Override
                    public void _onError(int code, String message) {
                        showToast(message);
                    }
                });
    }

    /**
     * Any type other than 1 to 4 falls to the default branch and leaves the sections at their
     * layout defaults, although dealOpition still fills in the answers.
     */
    private void dealQuestionType() {
        switch (questionType) {
            case 1:
                setSimilar();
                break;
            case 2:
                setChose();
                break;
            case 3:
                setListen();
                break;
            case 4:
                setSkill();
                break;
            default:
                break;
        }
    }

    /**
     * Shows only the similar-question block; the question text has its HTML tags stripped rather
     * than rendered.
     */
    private void setSimilar() {
        llQuestionSimilar.setVisibility(View.VISIBLE);
        llQuestionListen.setVisibility(View.GONE);
        llQuestionText.setVisibility(View.GONE);
        llAnalysisListen.setVisibility(View.GONE);
        llAnalysisSkill.setVisibility(View.GONE);
        tvQuestionSimilarTitle.setText(HtmlUtil.delHtmlTag(resultDetail.getValues().getQuestionCate()));
    }

    /**
     * Choice questions render the question as HTML in the text block and hide both analysis
     * extras.
     */
    private void setChose() {
        llQuestionSimilar.setVisibility(View.GONE);
        llQuestionListen.setVisibility(View.GONE);
        llQuestionText.setVisibility(View.VISIBLE);
        llAnalysisSkill.setVisibility(View.GONE);
        llAnalysisListen.setVisibility(View.GONE);
        tvQuestionTitleText.setText(HtmlUtil.fromHtml(resultDetail.getValues().getQuestionCate()));
    }

    /**
     * Listening questions show the play button and the word analysis block, whose two lines come
     * from the alternatives HTML.
     */
    private void setListen() {
        llQuestionSimilar.setVisibility(View.GONE);
        llQuestionListen.setVisibility(View.VISIBLE);
        llQuestionText.setVisibility(View.GONE);
        llAnalysisSkill.setVisibility(View.GONE);
        llAnalysisListen.setVisibility(View.VISIBLE);
        String a = resultDetail.getValues().getAlternatives();
        // The alternatives are split on closing paragraph tags. Only the first two pieces are
        // used, each given its tag back before all tags are removed. With fewer than two pieces,
        // the word lines keep their text and get no click listener.
        if (a.contains("</p>")) {
            String[] temp = a.split("</p>");
            if (temp.length > 1) {
                String one = temp[0] + "</p>";
                String two = temp[1] + "</p>";
                //一般为这种格式【wendy [w?ndi] n. 温迪（女子名）】
                //【Elm Elm Elm [elm]] n. [植]榆树
                tvWordYinbiao1.setText(HtmlUtil.delHtmlTag(one));
                tvWordYinbiao2.setText(HtmlUtil.delHtmlTag(two));
                tvWordYinbiao1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The spoken word is the trimmed text before the first opening bracket:
                        // for wendy [w?ndi] n. this plays the base followed by wendy.
                        String[] tempo = tvWordYinbiao1.getText().toString().split("\\[");
                        play(listenWordUrlBase + tempo[0].trim());
                    }
                });

                tvWordYinbiao2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String[] tempo = tvWordYinbiao2.getText().toString().split("\\[");
                        play(listenWordUrlBase + tempo[0].trim());
                    }
                });
            }
        }

        //播放
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The question text, with its tags removed, is appended as the word to speak.
                play(listenWordUrlBase + HtmlUtil.delHtmlTag(resultDetail.getValues().getQuestionCate()));
            }
        });

    }


    /**
     * Skill questions reuse the text block and show the skill card; that card being visible is
     * what lets play update the seek bar and time label.
     */
    private void setSkill() {
        llQuestionSimilar.setVisibility(View.GONE);
        llQuestionListen.setVisibility(View.GONE);
        llQuestionText.setVisibility(View.VISIBLE);
        llAnalysisSkill.setVisibility(View.VISIBLE);
        llAnalysisListen.setVisibility(View.GONE);
        tvQuestionTitleText.setText(HtmlUtil.fromHtml(resultDetail.getValues().getQuestionCate()));
        ivPlaySkill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The audio address is the resource prefix from HeadUrlUtil followed by the
                // problem complement path.
                play(HeadUrlUtil.TOEFLURL_RESOURCE + resultDetail.getValues().getProblemComplement());

            }
        });
    }

    /**
     * Fills the answer area from the stored detail: the correct answer (her), the user's answer
     * (mine), the option list with correctness marking and, except for listening questions, the
     * analysis HTML.
     */
    private void dealOpition() {

        MeasureContentData data = resultDetail.getValues();
        ResultDetail.ExamBean examBean = resultDetail.getExam();
        String her = resultDetail.getExam().getTestResult();
        String mine = resultDetail.getExam().getUserResult();
        // For names containing this marker, every 1 becomes a check mark and every 0 an x in the
        // displayed strings, so 10 shows as √x; the adapter still receives the raw values from
        // examBean.
        if (data.getName().contains("判断题")) {
            her = her.replaceAll("1", "√").replaceAll("0", "x");
            mine = mine.replaceAll("1", "√").replaceAll("0", "x");
        }
        tvTureAnswer.setText(her);
        tvYourAnswer.setText(mine);
        mAdapter.setShowCorrectOrFalse(true, examBean.getUserResult(), examBean.getTestResult());
        // AnswerUtil converts the raw answer data into list items before they are handed to the
        // adapter.
        answerItems = AnswerUtil.convertData(data.getAnswer());
        mAdapter.setNewData(answerItems);
        // Listening questions skip this step because their alternatives were already split into
        // the two word lines.
        if ((questionType != 3)) {

            tvAnalysis.setText(HtmlUtil.fromHtml(data.getAlternatives()));
        }
    }


    @OnClick(R.id.iv_play)
    public void onViewClicked() {

    }


    /**
     * Duration reported by the last onPrepared, used as the total in the progress label.
     */
    private int playTime = 0;

    /**
     * Points the shared player at url and replaces both of its listeners on every call, so only
     * the latest call's callbacks stay active.
     */
    public void play(final String url) {
        if (musicPlayer != null) {
            musicPlayer.setPath(url, true);
            musicPlayer.setOnMediaPlayerHelperListener(new OnMediaPlayerHelperListener() {
                @Override
                public void onPlayStart() {

                }

                @Override
                public void onPlayError(String s) {

                }

                @Override
                public void onPlayPause() {

                }

                @Override
                public void onPlayStop() {

                }

                @Override
                public void onPlayComplete() {

                }

                @Override
                public void onPlayResume() {

                }

                @Override
                public void onPrepared(int i) {
                    playTime = i;
                    // Only the skill layout updates the seek bar. Its maximum becomes the prepared
                    // duration i, so later progress values use the same scale.
                    if(llAnalysisSkill.getVisibility()==View.VISIBLE){
                        seekBar.setMax(i);
                        listenTimeTv.setText("00:00/" + TimeUtils.getMicSecondsFotmat(i));
                    }

                }
            });
            musicPlayer.setOnProgressListener(new OnProgressListener() {
                @Override
                public void onProgress(int progress) {
                    //播放进度
                    if (llAnalysisSkill.getVisibility() == View.VISIBLE) {
                        // Progress and total are formatted with the same helper, giving a label in
                        // the form current/total.
                        seekBar.setProgress(progress);
                        listenTimeTv.setText(TimeUtils.getMicSecondsFotmat(progress) + "/" + TimeUtils.getMicSecondsFotmat(playTime));
                    }
                }
            });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (musicPlayer != null) {
            // Pausing on stop keeps audio from playing on while the screen is hidden.
            musicPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (musicPlayer != null) {
            // Calls destory on the shared player once the activity is torn down.
            musicPlayer.destory();
        }
    }
}
