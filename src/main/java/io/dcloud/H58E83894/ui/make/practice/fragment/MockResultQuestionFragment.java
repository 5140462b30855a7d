/*
 * Shows one question of a mock exam result: the correct answer and the user's answer, the option
 * list with both marked, the parse list and a parse fragment, and either an audio player for
 * listening questions or the question text with a toggle to the article for other types. All input
 * arrives as Bundle arguments from getInstance, is read in getArgs and is rendered by initData
 * after each view creation. The type string picks the listening or text branch in onViewCreated,
 * initData and onDestroy. The click handler switches between parse and article, between the
 * article's two texts, and opens a discussion fragment that covers the question body until it asks
 * to be hidden.
 */
package io.dcloud.H58E83894.ui.make.practice.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.privetix.http.api.HeadUrlUtil;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseFragment;
import io.dcloud.H58E83894.data.make.measure.AnswerItem;
import io.dcloud.H58E83894.data.make.mockexam.MockNewQuestionDetailResult;
import io.dcloud.H58E83894.data.make.practice.MockExamResultData;
import io.dcloud.H58E83894.ui.make.practice.adapter.MockResultPraseAdapter;
import io.dcloud.H58E83894.utils.HtmlUtil;
import io.dcloud.H58E83894.utils.audio.helper.MediaPlayerHelpNoInstance;
import io.dcloud.H58E83894.utils.audio.helper.OnMediaPlayerHelperListener;
import io.dcloud.H58E83894.utils.audio.helper.OnProgressListener;
import io.dcloud.H58E83894.utils.web.HtmlParser;
import io.dcloud.H58E83894.weiget.customview.SpokenListeningLayout;
import io.dcloud.H58E83894.weiget.measurelayout.questionview.MeasureMutilSelectLayout;

import java.util.ArrayList;
import java.util.List;

public class MockResultQuestionFragment extends BaseFragment {
    @BindView(R.id.listenView)
    SpokenListeningLayout listenView;
    @BindView(R.id.coorParse)
    CoordinatorLayout coorParse;

    /**
     * Created anew in onViewCreated; the old instance is released there and in onDestroy only when
     * type is "listen".
     */
    private MediaPlayerHelpNoInstance mediaPlayer;
    private MockExamResultData.QuestionList mQuestionBean;
    /**
     * The question and the article go into the Bundle as Serializable objects and the two strings
     * as plain strings; a null type later falls back to "listen".
     */
    public static MockResultQuestionFragment getInstance(MockExamResultData.QuestionList questionList, String type,
                                                         MockExamResultData.MockResultArticle mockResultArticle, String mTitle){
        MockResultQuestionFragment mockResultQuestionFragment = new MockResultQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",questionList);
        bundle.putString("type",type);
        bundle.putString("mTitle",mTitle);
        bundle.putSerializable("article",mockResultArticle);
        mockResultQuestionFragment.setArguments(bundle);
        return mockResultQuestionFragment;
    }

    @Override
    protected View onCreateViewInit(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mock_result_question_layout,container,false);
    }

    @BindView(com.privetix.http.R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void initWhenRootViewNull(Bundle savedInstanceState) {
        super.initWhenRootViewNull(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        parseAdapter = new MockResultPraseAdapter();
        recyclerView.setAdapter(parseAdapter);
        // Starts with the discussion frame invisible and the question body visible.
        showDiscussUI(false);
    }

    private MockResultPraseAdapter parseAdapter;

    @BindView(R.id.rightAnswer)
    TextView rightAnswer;
    @BindView(R.id.yourAnswer)
    TextView yourAnswer;

    @BindView(R.id.questionTv)
    TextView questionTv;

    @BindView(R.id.llListenQuestionParent)
    LinearLayout llListenQuestionParent;
    private String mTitle;
    private MockExamResultData.MockResultArticle mockResultArticle;
    @Override
    protected void getArgs() {
        super.getArgs();
        mQuestionBean = (MockExamResultData.QuestionList) getArguments().getSerializable("data");
        // getString with a default returns "listen" both when the key is missing and when a null
        // type was stored by getInstance.
        type = getArguments().getString("type","listen");
        mTitle = getArguments().getString("mTitle");
        mockResultArticle = (MockExamResultData.MockResultArticle) getArguments().getSerializable("article");
    }

    /**
     * Holds "listen" until getArgs runs. Any value other than "listen" and "read" takes the text
     * branch of initData but gets no article text.
     */
    private String type = "listen";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A player left from an earlier view of this fragment is released before the new one is
        // made, so two players are not held at once; this only happens for "listen".
        if (mediaPlayer != null && type.equals("listen")) {
            mediaPlayer.destory();
        }
        mediaPlayer = new MediaPlayerHelpNoInstance();
        initData();
    }

    private void initData() {
        // Without question data every bound view keeps its inflated state.
        if (mQuestionBean != null){

            rightAnswer.setText(mQuestionBean.getQuestion().getAnswer());
            yourAnswer.setText(mQuestionBean.getMyAnswer().getAnswer());
            // The user's answer keeps the layout's default color unless answerType is exactly "1",
            // which turns it green; a null answerType throws here.
            if (mQuestionBean.getMyAnswer().getAnswerType().equals("1")){
                yourAnswer.setTextColor(getContext().getResources().getColor(R.color.bg_green_02B969));
            }

            // Listening questions set up the audio player and show the question's name. Other
            // types show the HTML question body converted to plain text, hide the player and show
            // the original-text toggle.
            if (type.equals("listen")) {
                initMediaPlayer();
                questionTv.setText(mQuestionBean.getName());
            }else {
                questionTv.setText(HtmlParser.fromHtml(mQuestionBean.getQuestion().getQuestion()).toString());
                listenView.setVisibility(View.GONE);
                showOriginalTv.setVisibility(View.VISIBLE);
            }
            showAnswerLaout();
            // The adapter receives the parse list as it is, while NetParingFragment below receives
            // newly built MyParseBean lists from transParse.
            parseAdapter.setNewData(mQuestionBean.getParse());
            // The question id must parse as an int. Both the user's own parse and the shared parse
            // list are converted before being handed over. A fragment is added into parseFl only
            // when none is there yet.
            if (getChildFragmentManager().findFragmentById(R.id.parseFl) == null) {
                getChildFragmentManager().beginTransaction().add(R.id.parseFl, NetParingFragment.
                        getInstance(Integer.parseInt(mQuestionBean.getId()),transParse(mQuestionBean.getMyParse()),transParse(mQuestionBean.getParse()),true)).commit();
            }
            // Only "read" fills the article view. It starts with the getQuestion text, which
            // matches isShowEnglish starting as true.
            if (type.equals("read")){
                if (mockResultArticle != null){
                    articleTv.setText(HtmlUtil.fromHtml(mockResultArticle.getQuestion()));
                }
            }
        }
    }

    //在list转换
    private List<MockNewQuestionDetailResult.QuestionListBean.MyParseBean> transParse(List<MockExamResultData.QuestionParse> mData) {
        // Builds one new MyParseBean per QuestionParse by copying each field; an empty list gives
        // an empty result, and a null list throws at mData.size().
        List<MockNewQuestionDetailResult.QuestionListBean.MyParseBean> renewData = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            MockExamResultData.QuestionParse questionParse = mData.get(i);
            MockNewQuestionDetailResult.QuestionListBean.MyParseBean myParseBean = new MockNewQuestionDetailResult.QuestionListBean.MyParseBean();
            myParseBean.setContentId(questionParse.getContentId());
            myParseBean.setCreateTime(questionParse.getCreateTime());
            myParseBean.setDiscussContent(questionParse.getDiscussContent());
            myParseBean.setId(questionParse.getId());
            myParseBean.setImage(questionParse.getImage());
            // Non-string fields become strings through + "", so 3 likes become "3"; a null object
            // would become "null". getNotLiked feeds setNotLike.
            myParseBean.setLiked(questionParse.getLiked() + "");
            myParseBean.setNotLike(questionParse.getNotLiked() + "");
            myParseBean.setNickname(questionParse.getNickname());
            myParseBean.setPid(questionParse.getPid() + "");
            myParseBean.setReply(questionParse.getReply() + "");
            myParseBean.setStatus(questionParse.getStatus() + "");
            myParseBean.setSubCate(questionParse.getSubCate() + "");
            myParseBean.setType(questionParse.getType() + "");
            myParseBean.setUserId(questionParse.getUserId() + "");
            myParseBean.setUserName(questionParse.getUserName() + "");
            renewData.add(myParseBean);
        }
        return renewData;
    }

    private void showAnswerLaout() {
        // Clearing first keeps a repeated run of initData from stacking a second option layout.
        llListenQuestionParent.removeAllViews();
        List<AnswerItem> answerItems = mQuestionBean.getQuestion().getQuestionSelect();
        MeasureMutilSelectLayout selectLayout = new MeasureMutilSelectLayout(getContext());
        // The correct answer and the user's answer are both passed in so the options can be
        // marked, and item clicks are turned off so the result cannot be changed.
        selectLayout.fillAnswer(true,mQuestionBean.getQuestion().getAnswer(),mQuestionBean.getMyAnswer().getAnswer(),true);
        selectLayout.setData(answerItems);
        selectLayout.setCanClickItem(false);
        llListenQuestionParent.addView(selectLayout);
    }

    /**
     * Set only in onPrepared; until then a play tap shows a wait message instead of touching the
     * player.
     */
    private boolean isPrepare = false;

    private void initMediaPlayer() {
        // Any path starting with "http", including "https", is used as it is; any other path is
        // appended to HeadUrlUtil.TOEFLURL_RESOURCE, so "a.mp3" becomes that base followed by
        // "a.mp3".
        if (mQuestionBean.getQuestion().getListeningFile().startsWith("http")){
            mediaPlayer.setPath(mQuestionBean.getQuestion().getListeningFile(),false);

        }else {
            mediaPlayer.setPath(HeadUrlUtil.TOEFLURL_RESOURCE+mQuestionBean.getQuestion().getListeningFile(), false);
        }
        mediaPlayer.setOnProgressListener(new OnProgressListener() {
            @Override
            public void onProgress(int progress) {
                listenView.updateProgress(progress);
            }
        });
        mediaPlayer.setOnMediaPlayerHelperListener(new OnMediaPlayerHelperListener() {
            @Override
            public void onPrepared(int duration) {
                // The seek bar gets its range from the duration before isPrepare lets taps
                // through.
                listenView.initSeek(duration);
                isPrepare = true;
            }

            @Override
            public void onPlayStart() {
                listenView.setPlayStatusIcon();
            }

            @Override
            public void onPlayPause() {
                listenView.setPauseStatusIcon();
            }

            @Override
            public void onPlayResume() {

            }

            @Override
            public void onPlayComplete() {
                listenView.setPauseStatusIcon();
            }

            @Override
            public void onPlayError(String message) {
                listenView.setPauseStatusIcon();
            }

            @Override
            public void onPlayStop() {
                listenView.setPauseStatusIcon();
            }
        });
        listenView.setPlayClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One button toggles: it pauses while playing and starts otherwise, and the player
                // callbacks update the icon.
                if (isPrepare) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    } else {
                        mediaPlayer.start();
                    }
                } else {
                    ToastUtils.showShort("等待语音加载完成");
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Uses the same type check as onViewCreated, so only listening pages release their player
        // here.
        if (type.equals("listen")) {
            if (mediaPlayer != null) {
                mediaPlayer.destory();
            }
        }
        super.onDestroy();
    }
    @BindView(R.id.showOriginalTv)
    TextView showOriginalTv;
    @BindView(R.id.rlQuestionBodyView)
    RelativeLayout rlQuestionBodyView;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.frameDiscussView)
    FrameLayout frameDiscussView;

    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.articleTv)
    TextView articleTv;
    @BindView(R.id.discussQuestionTv)
    TextView discussQuestionTv;
    @BindView(R.id.writeParse)
    TextView writeParse;
    @BindView(R.id.changeArticleLanguage)
    ImageView changeArticleLanguage;
    @BindView(R.id.parseFl)
    FrameLayout parseFl;
    /**
     * False while the parse view is showing; flipped on each showOriginalTv tap, but only when an
     * article exists.
     */
    private boolean isShowArticle;
    /**
     * True while the getQuestion text is showing, so the first language tap switches to the
     * getArticle text.
     */
    private boolean isShowEnglish=true;//默认是英文


    @OnClick({R.id.discussQuestionTv,R.id.showOriginalTv,R.id.changeArticleLanguage})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.discussQuestionTv:
                setDiscussUI();
                break;
            case R.id.showOriginalTv:
                if (mockResultArticle != null){
                    // Each tap swaps the article and the parse coordinator, shows the language
                    // icon only with the article, and relabels the button for the next action.
                    if (isShowArticle){
                        articleTv.setVisibility(View.GONE);
                        coorParse.setVisibility(View.VISIBLE);
                        changeArticleLanguage.setVisibility(View.GONE);
                        showOriginalTv.setText("查看原文");
                    }else {
                        articleTv.setVisibility(View.VISIBLE);
                        coorParse.setVisibility(View.GONE);
                        changeArticleLanguage.setVisibility(View.VISIBLE);
                        showOriginalTv.setText("查看解析");
                    }
                    isShowArticle = !isShowArticle;
                }
                break;
            case R.id.changeArticleLanguage:
                if (mockResultArticle != null) {
                    if (isShowEnglish) {
                        //中文
                        articleTv.setText(HtmlUtil.fromHtml(mockResultArticle.getArticle()));
                    } else {
                        //原文
                        articleTv.setText(HtmlUtil.fromHtml(mockResultArticle.getQuestion()));
                    }
                    isShowEnglish = !isShowEnglish;
                    // The icon is selected exactly while the getQuestion text is showing, tracking
                    // the flag after it is flipped.
                    changeArticleLanguage.setSelected(isShowEnglish);
                }
                break;

        }
    }

    /**
     * Created on the first discussion tap and kept; later taps only show the frame again.
     */
    private QuestionDiscussFragment fragment;

    private void setDiscussUI() {
        showDiscussUI(true);
        if (fragment == null) {
            // The question id must parse as an int here as well, or NumberFormatException is
            // thrown.
            fragment = QuestionDiscussFragment.Companion.getInstance(Integer.parseInt(mQuestionBean.getId()));
            FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
            beginTransaction.add(R.id.frameDiscussView, fragment);
            beginTransaction.show(fragment);
            beginTransaction.commit();
            fragment.setMOnHideDiscussUiListener(new QuestionDiscussFragment.OnHideDiscussUiListener() {
                @Override
                public void OnHideDiscuss() {
                    // Hiding the discussion brings the question body back.
                    showDiscussUI(false);
                }
            });
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the hidden view's space in the layout, so switching between
     * the two does not shift the page.
     */
    private void showDiscussUI(Boolean isDiscuss) {
        if (isDiscuss) {
            frameDiscussView.setVisibility(View.VISIBLE);
            rlQuestionBodyView.setVisibility(View.INVISIBLE);
        } else {
            frameDiscussView.setVisibility(View.INVISIBLE);
            rlQuestionBodyView.setVisibility(View.VISIBLE);
        }
    }
}
