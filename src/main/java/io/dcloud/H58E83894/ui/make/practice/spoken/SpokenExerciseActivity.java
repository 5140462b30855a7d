/*
 * Shows one practice question, either a spoken one (questionType 102) or a written one (150), with
 * an optional reading passage, an optional audio clip with a seek bar, the question text, tabs for
 * the user's own answers and shared analyses, and a button that opens the matching answer screen.
 * The start overloads put extras into the Intent, initData reads them (a TopicCollectionData extra
 * overrides the id, title and type), and initView wires the clicks, builds the tabs and loads the
 * question on a background thread. Spoken data goes through setDataBySpokenData and then setData,
 * while written data goes straight to setData. The MediaPlayerHelp instance is set up in getArgs,
 * paused in onPause and released in onDestroy.
 */
package io.dcloud.H58E83894.ui.make.practice.spoken;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.privetix.http.api.HeadUrlUtil;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.LayoutBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.ToeflApplication;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.base.adapter.BaseOnTransitionTextListener;
import io.dcloud.H58E83894.base.adapter.TabIndicatorViewPagerAdapter;
import io.dcloud.H58E83894.data.make.practice.IndependentSpokenData;
import io.dcloud.H58E83894.data.make.practice.TopicCollectionData;
import io.dcloud.H58E83894.data.make.practice.datahelper.PracticeDataHelper;
import io.dcloud.H58E83894.data.question.X2Content;
import io.dcloud.H58E83894.data.question.X2ContentExtend;
import io.dcloud.H58E83894.db.DBManager;
import io.dcloud.H58E83894.db.DBQueryHelper;
import io.dcloud.H58E83894.db.greendao.X2ContentDao;
import io.dcloud.H58E83894.ui.make.practice.QuestionDiscussActivity;
import io.dcloud.H58E83894.ui.make.practice.fragment.NetParingFragment;
import io.dcloud.H58E83894.ui.make.practice.fragment.SpokenMyRecordFragment;
import io.dcloud.H58E83894.ui.make.practice.fragment.WriteMyAnswerFragment;
import io.dcloud.H58E83894.ui.make.practice.write.ComprehensiveWriteAnswerActivity;
import io.dcloud.H58E83894.ui.make.practice.write.WriteAnswerJumpData;
import io.dcloud.H58E83894.ui.make.practice.write.WriteWriteAnswerActivity;
import io.dcloud.H58E83894.utils.FileUtil;
import io.dcloud.H58E83894.utils.HtmlUtil;
import io.dcloud.H58E83894.utils.audio.helper.MediaPlayerHelp;
import io.dcloud.H58E83894.utils.audio.helper.OnMediaPlayerHelperListener;
import io.dcloud.H58E83894.utils.audio.helper.OnProgressListener;
import io.dcloud.H58E83894.weiget.customview.SpokenListeningLayout;
import io.dcloud.H58E83894.weiget.web.CommonWebView;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import zlc.season.rxdownload2.RxDownload;

public class SpokenExerciseActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.indicator_tab)
    FixedIndicatorView indicatorTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_practice)
    ImageView ivPractice;
    @BindView(R.id.tv_question_discuss)
    TextView tvQuestionDiscuss;
    @BindView(R.id.ly_begin_practice)
    LinearLayout lyBeginPractice;
    @BindView(R.id.listeningLayout)
    SpokenListeningLayout listeningLayout;
    @BindView(R.id.tv_read_title)
    TextView tvReadTitle;
    @BindView(R.id.ly_top_reading_title)
    LinearLayout lyTopTxtArea;
    @BindView(R.id.ly_coll_or_expand)
    LinearLayout lyCollOrExpand;
    @BindView(R.id.tv_coll_or_expand)
    TextView collOrExpandTv;
    @BindView(R.id.iv_coll_or_expand)
    ImageView collOrExpandIv;
    @BindView(R.id.web_read_content)
    CommonWebView webReadContent;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.ly_listen)
    LinearLayout lyListen;
    @BindView(R.id.ly_question)
    LinearLayout lyQuestion;
    @BindView(R.id.secondLL)
    LinearLayout secondLL;
    @BindView(R.id.ly_top_read_title)
    LinearLayout lyTopReadTitle;
    /**
     * True while the top text area is at full wrap-content height, false while it is clipped to
     * 250dp; the toggle click flips it and setData sets it after measuring.
     */
    private boolean isPullDown = true;
    private IndicatorViewPager indicatorViewPager;
    private List<String> titles;
    private List<Fragment> fragments;
    private TabIndicatorViewPagerAdapter viewPagerAdapter;
    /**
     * Throughout this class 102 selects the spoken branch and 150 the writing branch; any other
     * value skips the loading, the tab-specific fragment and both click actions.
     */
    private int questionType = 102;
    /**
     * Filled from a long extra cast to int in initData, so ids beyond the int range are truncated.
     */
    private int questionId = 0;
    private String questionTitle = "";
    /**
     * Starts from the "isGoldSpoken" extra, and setDataBySpokenData also sets it to true when the
     * loaded title type is empty, "1" or "2".
     */
    private boolean isIndependentSpoken;//是否为独立口语 复合口语没有阅读听力
    /**
     * Assigned on the background thread of the spoken load and read on the main thread once the
     * load has emitted.
     */
    private IndependentSpokenData spokenData;
    private MediaPlayerHelp mediaPlayerHelp;
    /**
     * Set by bindListeningFile; the play button only starts audio when this is true.
     */
    private boolean isListenFileExist;
    private RxDownload mRxDownload;
    private TopicCollectionData mTopicCollectionData;
    /**
     * Starts as an empty instance so the writing branch can read it before the load finishes; the
     * load result replaces it.
     */
    private X2ContentExtend questionData = new X2ContentExtend();

    /**
     * Only copied into WriteAnswerJumpData when the writing answer screen is opened.
     */
    private int writeType = 150;
    private Disposable spokenDisposable;

    /**
     * The id travels as a long extra and is narrowed to int on the receiving side.
     */
    public static void start(Context context, int type, long questionId, String questionTitle) {
        Intent starter = new Intent(context, SpokenExerciseActivity.class);
        starter.putExtra("questionType", type);
        starter.putExtra("questionId", questionId);
        starter.putExtra("questionTitle", questionTitle);
        context.startActivity(starter);
    }

    /**
     * initData forces questionType to 102 and takes the id and title from this object, so this
     * entry always opens the spoken branch.
     */
    public static void start(Context context, TopicCollectionData topicCollectionData) {
        Intent starter = new Intent(context, SpokenExerciseActivity.class);
        starter.putExtra("topicCollectionData", topicCollectionData);
        context.startActivity(starter);
    }

    /**
     * isGoldSpoken is stored as isIndependentSpoken, which decides whether the begin button opens
     * IndependentSpokenActivity.
     */
    public static void start(Context context, TopicCollectionData topicCollectionData, boolean isGoldSpoken) {
        Intent starter = new Intent(context, SpokenExerciseActivity.class);
        starter.putExtra("topicCollectionData", topicCollectionData);
        starter.putExtra("isGoldSpoken", isGoldSpoken);
        context.startActivity(starter);
    }

    public static void start(Context context, int type, long questionId, String questionTitle, int writeType) {
        Intent starter = new Intent(context, SpokenExerciseActivity.class);
        starter.putExtra("questionType", type);
        starter.putExtra("questionId", questionId);
        starter.putExtra("questionTitle", questionTitle);
        starter.putExtra("writeType", writeType);
        context.startActivity(starter);
    }

    /**
     * With no extras the defaults apply: type 102, id 0, and a null title, because getStringExtra
     * returns null for a missing key.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SpokenExerciseActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spoken_exercise);
        ButterKnife.bind(this);
    }

    @Override
    protected void getArgs() {
        super.getArgs();
        mediaPlayerHelp = MediaPlayerHelp.getInstance();
        mRxDownload = RxDownload.getInstance(this);
        // getMp3FileRealPath later looks up downloaded audio through this RxDownload instance, so
        // the save path has to be set before any audio is bound.
        mRxDownload.defaultSavePath(FileUtil.getDownloadPath(ToeflApplication.getInstance()));
    }

    @Override
    protected void initData() {
        super.initData();
        // Passing the field as the default keeps 102 and 150 when the extras are missing.
        questionType = getIntent().getIntExtra("questionType", questionType);
        questionId = (int) getIntent().getLongExtra("questionId", questionId);
        LogUtils.d(questionId);
        questionTitle = getIntent().getStringExtra("questionTitle");
        writeType = getIntent().getIntExtra("writeType", writeType);

        // A collection or hot-question entry replaces the type, id and title read above, so later
        // code only needs questionId.
        mTopicCollectionData = (TopicCollectionData) getIntent().getSerializableExtra("topicCollectionData");
        if (mTopicCollectionData != null) {
            questionType = 102;
            questionId = mTopicCollectionData.getContentId();
            questionTitle = mTopicCollectionData.getTitle();
        }

        isIndependentSpoken = getIntent().getBooleanExtra("isGoldSpoken", false);
    }

    @Override
    protected void initView() {
        super.initView();
        // questionTitle may be null when the no-extra start was used; the collection title below
        // overrides it anyway.
        tvTitle.setText(questionTitle);
        if (mTopicCollectionData != null) {
            tvTitle.setText(mTopicCollectionData.getTitle());
        }

        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) appBar.getChildAt(0).getLayoutParams();
        // Clipping to 250dp pairs with the "expand" label and icon, and wrap-content pairs with
        // the "collapse" ones; setData uses the same pairs.
        lyCollOrExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPullDown) {
                    isPullDown = false;
                    lyTopTxtArea.getLayoutParams().height = SizeUtils.dp2px(250);
                    collOrExpandTv.setText("点击展开");
                    collOrExpandIv.setImageResource(R.drawable.speak_result_unfold);
                } else {
                    isPullDown = true;
                    lyTopTxtArea.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    collOrExpandTv.setText("点击收起");
                    collOrExpandIv.setImageResource(R.drawable.speak_result_fold);
                }
            }
        });
        // Both question types open the same discussion screen; other types do nothing on click.
        tvQuestionDiscuss.setOnClickListener(v -> {
            switch (questionType) {
                case 102:
                    QuestionDiscussActivity.Companion.show(this, questionId, questionTitle);
                    break;
                case 150:
                    QuestionDiscussActivity.Companion.show(this, questionId, questionTitle);
                    break;
            }

        });
        lyBeginPractice.setOnClickListener(view -> {
            switch (questionType) {
                case 102:
                    // The independent screen only opens once spokenData has loaded, while the
                    // comprehensive screen is started with whatever spokenData holds at the time
                    // of the click.
                    if (isIndependentSpoken) {
                        if (spokenData != null) {
                            IndependentSpokenActivity.start(SpokenExerciseActivity.this, spokenData);
                        }
                    } else {
                        ComprehensiveSpokenActivity.start(SpokenExerciseActivity.this, spokenData);
                    }
                    break;
                case 150:
                    // Looks up the X2Content row whose id is questionId; greenDAO's unique() gives
                    // null when no row matches and throws when more than one does.
                    X2Content parentContent = DBManager.Companion.getInstance()
                            .getDaoSession(SpokenExerciseActivity.this)
                            .getX2ContentDao()
                            .queryBuilder().where(X2ContentDao.Properties.Id
                                    .eq(questionId))
                            .unique();
                    WriteAnswerJumpData data = new WriteAnswerJumpData();
                    data.setQuestionId(questionId);
                    data.setPid(questionData.getCatExtendId());
                    data.setTitle(questionTitle);
                    data.setWriteType(writeType);
                    data.setQuestionTitle(questionData.getQuestionTxt());
                    // A row titled "main" goes to the comprehensive writing screen with the
                    // reading text and the audio path; any other row, or no row, goes to
                    // WriteWriteAnswerActivity without them.
                    if (parentContent != null && "main".equals(parentContent.getTitle())) {
                        data.setReadText(questionData.getReadTitle());
                        // Missing audio paths and paths starting with "http" are used as they are.
                        // Any other path is treated as relative to the resource base URL.
                        if (TextUtils.isEmpty(questionData.getQuestionAudio())
                                || questionData.getQuestionAudio().startsWith("http")) {
                            data.setQuestionListenPath(questionData.getQuestionAudio());
                        } else {
                            data.setQuestionListenPath(HeadUrlUtil.TOEFLURL_RESOURCE + questionData.getQuestionAudio());
                        }
                        ComprehensiveWriteAnswerActivity.Companion.show(this, data);
                    } else {
                        WriteWriteAnswerActivity.Companion.show(this, data);
                    }
                    break;
            }
        });
        // The tabs are built before the data loads, so the fragments exist even if loading fails.
        initVp();
        switch (questionType) {
            case 102:
                tvReadTitle.setVisibility(View.GONE);
                showLoading();
                // The spoken load runs on a new thread and emits once, and the result consumer
                // runs on the main thread. If the helper returns null, setTitle throws, the error
                // consumer only hides the loading view, and the question views stay empty.
                spokenDisposable = Flowable.create(new FlowableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
                        if (mTopicCollectionData != null) {
                            //如果不为null，则走收藏，热题的解析
                            spokenData = PracticeDataHelper.getDoSpokenProblemInfoByContentId(mTopicCollectionData.getContentId());
                            spokenData.setTitle(mTopicCollectionData.getTitle());
                        } else {
                            spokenData = PracticeDataHelper.getDoSpokenProblemInfoByContentId(questionId);
                            spokenData.setTitle(questionTitle);
                        }
                        Log.e(TAG, "subscribe: " + spokenData.toString());
                        emitter.onNext(true);
                    }
                }, BackpressureStrategy.BUFFER)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean audioEntities) throws Exception {
                                // setDataBySpokenData is only reached here, after spokenData has
                                // been assigned on the background thread.
                                hideLoading();
                                setDataBySpokenData();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                hideLoading();
                            }
                        });
                break;
            case 150:
                // An error emitted here is printed by the error consumer and the views stay
                // unfilled. No loading indicator is shown for this branch.
                Flowable.create(new FlowableOnSubscribe<X2ContentExtend>() {
                    @Override
                    public void subscribe(FlowableEmitter<X2ContentExtend> emitter) throws Exception {
                        try {
                            X2ContentExtend data = DBQueryHelper.INSTANCE.getWriteQuestionByContentId(questionId);
                            emitter.onNext(data);
                        } catch (Exception e) {
                            emitter.onError(e);
                            e.printStackTrace();
                        }
                    }
                }, BackpressureStrategy.BUFFER)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(questionData -> {
                            // Replaces the empty placeholder so that setData and the
                            // begin-practice click see the loaded question.
                            this.questionData = questionData;
                            setData();
                        }, Throwable::printStackTrace);
                break;
        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops audio when the screen leaves the foreground; playback resumes only through the
        // play button.
        if (mediaPlayerHelp != null && mediaPlayerHelp.isPlaying()) {
            mediaPlayerHelp.pause();
        }
    }

    /**
     * replaceAll receives the regex \\r and \\n, so it removes the two-character text sequences
     * backslash-r and backslash-n and not real line breaks. Title types "3" and "4" show the
     * reading block, and any non-empty type other than "1" or "2" shows the listening block; type
     * "5", for example, shows listening only. setData runs even when spokenData is null, and for
     * type 102 it then only sizes the text area.
     */
    private void setDataBySpokenData() {
        if (spokenData != null) {
            if (!TextUtils.isEmpty(spokenData.getQuestionContent())) {
                tvQuestion.setText(HtmlUtil.fromHtml(spokenData.getQuestionContent().replaceAll("\\\\r", "").replaceAll("\\\\n", "")));
            }
            if (!TextUtils.isEmpty(spokenData.getReadingContent())) {
                webReadContent.setText(spokenData.getReadingContent());
            }

            String type = spokenData.getTitleType();
            if ("3".equals(type) || "4".equals(type)) {
                lyTopReadTitle.setVisibility(View.VISIBLE);
            } else {
                lyTopReadTitle.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(type) && !type.equals("1") && !type.equals("2")) {
                lyListen.setVisibility(View.VISIBLE);
                bindListeningFile(spokenData.getListeningPath());
            } else {
                lyListen.setVisibility(View.GONE);
            }

            if (!isIndependentSpoken) {
                if (TextUtils.isEmpty(spokenData.getTitleType())
                        || spokenData.getTitleType().equals("1")
                        || spokenData.getTitleType().equals("2")) {
                    isIndependentSpoken = true;
                }
            }
        }
        setData();
    }

    /**
     * An empty url leaves isListenFileExist unchanged and shows no toast. The local path comes
     * from the RxDownload save path, so a file that has not been downloaded counts as missing. The
     * listeners below are registered on every call, whether or not a file was found.
     */
    private void bindListeningFile(String audioUrl) {
        if (!TextUtils.isEmpty(audioUrl)) {
            String localUrl = FileUtil.getMp3FileRealPath(mRxDownload, audioUrl);
            if (!TextUtils.isEmpty(localUrl)) {
                isListenFileExist = true;
                mediaPlayerHelp.setPath(localUrl, false);
            } else {
                isListenFileExist = false;
                ToastUtils.showShort("音频文件不存在");
            }
        }

        mediaPlayerHelp.setOnProgressListener(new OnProgressListener() {
            @Override
            public void onProgress(int currentDuration) {
                // Moves the seek bar as playback advances.
                listeningLayout.updateProgress(currentDuration);
            }
        });
        mediaPlayerHelp.setOnMediaPlayerHelperListener(new OnMediaPlayerHelperListener() {
            @Override
            public void onPrepared(int duration) {
                // The prepared duration sets the seek bar range, so the seekTo positions below are
                // in the same units.
                listeningLayout.initSeek(duration);
            }

            @Override
            public void onPlayStart() {
                listeningLayout.setPlayStatusIcon();
            }

            @Override
            public void onPlayPause() {
                listeningLayout.setPauseStatusIcon();
            }

            @Override
            public void onPlayResume() {

            }

            @Override
            public void onPlayComplete() {
                listeningLayout.setPauseStatusIcon();
            }

            @Override
            public void onPlayError(String error) {
                listeningLayout.setPauseStatusIcon();
            }

            @Override
            public void onPlayStop() {
                listeningLayout.setPauseStatusIcon();
            }
        });

        listeningLayout.setSeekBarDragListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only user drags seek; progress set by the code reports fromUser false, so
                // updateProgress never seeks the player back on itself.
                if (b) {
                    if (mediaPlayerHelp != null) {
                        mediaPlayerHelp.seekTo(i);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * The first tab depends on the type: recordings for 102 and written answers for 150. The
     * analysis tab is always added, so 102 and 150 get two tabs and other types get one. The
     * collection branch passes the same id as questionId, because initData already copied
     * contentId into it.
     */
    private void initVp() {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        switch (questionType) {
            case 102:
                titles.add("我的录音");
                ivPractice.setImageResource(R.drawable.icon_mic_64);
                if (mTopicCollectionData != null) {
                    fragments.add(SpokenMyRecordFragment.getInstance(mTopicCollectionData.getContentId()));
                } else {
                    fragments.add(SpokenMyRecordFragment.getInstance(questionId));
                }
                break;
            case 150:
                titles.add("我的作答");
                ivPractice.setImageResource(R.drawable.write_start);
                fragments.add(WriteMyAnswerFragment.Companion.getInstance(questionId));
                break;
        }
        titles.add("网友解析");
        fragments.add(NetParingFragment.getInstance(questionId, false));
        // An offscreen limit equal to the tab count keeps every fragment alive while the user
        // switches tabs.
        viewpager.setOffscreenPageLimit(titles.size());
        indicatorViewPager = new IndicatorViewPager(indicatorTab, viewpager);
        indicatorTab.setScrollBar(new LayoutBar(this, R.layout.tab_indicator, ScrollBar.Gravity.CENTENT_BACKGROUND));
        indicatorViewPager.setIndicatorOnTransitionListener(new BaseOnTransitionTextListener()
                .setBold(false, false)
                .setColorId(this, R.color.login_tab_indicator, R.color.font_title_black)
                .setSize(16, 14));//选中和非选中效果设置
        viewPagerAdapter = new TabIndicatorViewPagerAdapter(this, getSupportFragmentManager(), fragments, titles, 0.0F);
        indicatorViewPager.setAdapter(viewPagerAdapter);

    }


    /**
     * 写作
     */
    private void setData() {
        // The dark-mode call runs for both types. For 150 each block is hidden when its field is
        // empty. The reading block shows questionTitle as its heading and readTitle as its body
        // text. Audio paths that do not start with "http" are prefixed with the resource base URL
        // before binding.
        webReadContent.showDarkModel();
        switch (questionType) {
            case 150:
                if (TextUtils.isEmpty(questionData.getReadTitle())) {
                    lyTopReadTitle.setVisibility(View.GONE);
                } else {
                    lyTopReadTitle.setVisibility(View.VISIBLE);
                    tvReadTitle.setText(questionTitle);
                    webReadContent.setText(questionData.getReadTitle());
                }

                if (TextUtils.isEmpty(questionData.getQuestionAudio())) {
                    lyListen.setVisibility(View.GONE);
                } else {
                    if (questionData.getQuestionAudio().startsWith("http")) {
                        bindListeningFile(questionData.getQuestionAudio());
                    } else {
                        bindListeningFile(HeadUrlUtil.TOEFLURL_RESOURCE + questionData.getQuestionAudio());
                    }
                    lyListen.setVisibility(View.VISIBLE);
                }

                if (TextUtils.isEmpty(questionData.getQuestionTxt())) {
                    lyQuestion.setVisibility(View.GONE);
                } else {
                    lyQuestion.setVisibility(View.VISIBLE);
                    tvQuestion.setText(questionData.getQuestionTxt());
                }
                break;
        }

        // Posting waits for layout, so getHeight returns the measured height. For example, with a
        // 2400px screen (a third is 800) and 250dp equal to 750px: a height of 700 is shown in
        // full and the toggle is hidden; a height of 780 is shown in full with the collapse label;
        // a height of 1000 is clipped to 750 with the expand label.
        lyTopTxtArea.post(() -> {
            if (lyTopTxtArea.getHeight() < ScreenUtils.getAppScreenHeight() / 3) {
                if (lyTopTxtArea.getHeight() > SizeUtils.dp2px(250)) {
                    isPullDown = true;
                    lyTopTxtArea.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    collOrExpandTv.setText("点击收起");
                    collOrExpandIv.setImageResource(R.drawable.speak_result_fold);
                } else {
                    lyTopTxtArea.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    lyCollOrExpand.setVisibility(View.GONE);
                }

            } else {
                isPullDown = false;
                lyTopTxtArea.getLayoutParams().height = SizeUtils.dp2px(250);
                collOrExpandTv.setText("点击展开");
                collOrExpandIv.setImageResource(R.drawable.speak_result_unfold);
            }
        });


    }


    @Override
    protected void onDestroy() {
        // Disposing stops a spoken load that is still running from calling setDataBySpokenData on
        // views that are being destroyed.
        if (spokenDisposable != null) {
            spokenDisposable.dispose();
        }
        if (mediaPlayerHelp != null) {
            // Releases the player so it does not keep playing or holding the audio file after the
            // screen closes.
            mediaPlayerHelp.destory();
        }
        super.onDestroy();
    }


    @OnClick(R.id.iv_play)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_play:
                // The toast shows when no local file was found or no audio was ever bound;
                // otherwise each tap toggles between start and pause.
                if (isListenFileExist) {
                    if (mediaPlayerHelp != null) {
                        if (!mediaPlayerHelp.isPlaying()) {
                            mediaPlayerHelp.start();
                        } else {
                            mediaPlayerHelp.pause();
                        }
                    }
                } else {
                    ToastUtils.showShort("暂无音频文件");
                }
                break;
        }
    }
}
