/*
 * Shows one download post: loads its details through CommunityPresenter, then renders title, reply
 * count, time and HTML content, and lists comments with like buttons. When getIsReply() is 0, a
 * tip with a clickable "回复" link is shown instead of the files. Otherwise each attached file gets
 * a row whose download button opens DownloadListActivity with a URL prefixed by
 * HeadUrlUtil.GOSSIPURL. Replies sent with Enter and likes go to the presenter, and its callbacks
 * (showContentView, showReplayResult, showLikeState) refresh the screen. scrollToTop decides
 * whether a re-render jumps back to the top.
 */
package io.dcloud.H58E83894.ui.toeflcircle.download;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privetix.http.api.HeadUrlUtil;
import com.privetix.http.data.BaseResult;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.data.circle.CommunityData;
import io.dcloud.H58E83894.data.circle.DownloadFileData;
import io.dcloud.H58E83894.data.circle.ReplyData;
import io.dcloud.H58E83894.factory.persistence.Account;
import io.dcloud.H58E83894.ui.toeflcircle.adapter.CommDetailAdapter;
import io.dcloud.H58E83894.ui.toeflcircle.adapter.FileDownloadAdapter;
import io.dcloud.H58E83894.ui.toeflcircle.commoncommunity.CommunityConstruct;
import io.dcloud.H58E83894.ui.toeflcircle.commoncommunity.CommunityPresenter;
import io.dcloud.H58E83894.ui.toeflcircle.load.DownloadListActivity;
import io.dcloud.H58E83894.ui.toeflcircle.share.ReportActivity;
import io.dcloud.H58E83894.ui.toeflcircle.share.ShareActivity;
import io.dcloud.H58E83894.utils.RxBus;
import io.dcloud.H58E83894.utils.Utils;
import io.dcloud.H58E83894.weiget.GeneralView;

import java.util.ArrayList;
import java.util.List;

public class DownloadRichTextActivity extends BaseActivity implements CommunityConstruct.View {

    /**
     * Read from the Intent.EXTRA_INDEX extra in getArgs; every detail, reply, like and report
     * request uses it.
     */
    private String postId;

    @BindView(R.id.conn_detail_title)
    TextView detailTitle;
    @BindView(R.id.comm_reply_count)
    TextView replyCount;
    @BindView(R.id.tv_release_time)
    TextView postTime;
    @BindView(R.id.comm_detail_deneral_veiw)
    GeneralView mGeneralView;
    @BindView(R.id.rcv_file)
    RecyclerView rcvFile;
    @BindView(R.id.comm_detail_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.remark_new_me_content_et)
    EditText newRemarkEt;
    @BindView(R.id.ly_reply_tip)
    ConstraintLayout lyReplyTip;
    @BindView(R.id.ly_already_reply)
    ConstraintLayout lyAlreadyReply;
    @BindView(R.id.tv_reply_tip)
    TextView tvReplyTip;
    @BindView(R.id.scroller)
    NestedScrollView scrollView;

    private FileDownloadAdapter fileDownloadAdapter;

    private CommunityPresenter communityPresenter;
    private CommDetailAdapter commDetailAdapter;
    /**
     * true for the first load; the reply and like paths set it false so a reload keeps the
     * reader's position.
     */
    private boolean scrollToTop = true;
    /**
     * Row index of the most recently tapped like button; showLikeState applies the result there,
     * and it stays -1 until a like is tapped.
     */
    private int likeChangePosition = -1;

    /**
     * @param context
     * @param id      帖子ID
     */
    public static void startCommunity(Context context, String id) {
        Intent intent = new Intent(context, DownloadRichTextActivity.class);
        // getArgs reads the id back from the same Intent.EXTRA_INDEX key.
        intent.putExtra(Intent.EXTRA_INDEX, id);
        context.startActivity(intent);
    }
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(2131298420) TextView tvReport;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_rich_text);
        ButterKnife.bind(this);
        setPresenter(communityPresenter = new CommunityPresenter());
        scrollToTop = true;
        // The first load passes true; the reload in showReplayResult passes false.
        communityPresenter.getPostDeail(postId, true);

    }

    @Override
    protected void getArgs() {
        Intent intent = getIntent();
        if (intent != null) {
            postId = intent.getStringExtra(Intent.EXTRA_INDEX);
        }

    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Auto-measuring, together with nested scrolling disabled, lets the comment list take its
        // full height inside the NestedScrollView, so the whole page scrolls as one.
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        newRemarkEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only on ACTION_UP sends one reply per Enter press instead of one for
                // key-down and one for key-up. Returning false still lets the EditText handle the
                // key itself.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    asyncReplay();
                }
                return false;
            }
        });

        initAdapter();


    }
    private void initAdapter() {
        commDetailAdapter = new CommDetailAdapter(R.layout.comm_detail_re_item_layout);
        // Only views registered here trigger the child-click listener set below.
        commDetailAdapter.addChildClickViewIds(R.id.tv_like);
        //加载空布局
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view, null);
        emptyView.findViewById(R.id.ll_comment);

        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText("还没有评论哟，快来评论吧!");
        commDetailAdapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(commDetailAdapter);

        commDetailAdapter.setOnItemChildClickListener((adapter, viewChild, position) -> {
            likeChangePosition = position;
            // A selected like view counts as already liked, so only an unselected one sends a
            // request, carrying the reply id and its getFine() value.
            if (!viewChild.isSelected()) {
                ReplyData replyData = (ReplyData) adapter.getData().get(position);
                communityPresenter.fileArticleCommentLike(postId, replyData.getId(), replyData.getFine());
            }
        });
    }

    /**
     * Called from refreshUi on every render of a replied post, so each reload builds a new adapter
     * and listener for the file list.
     */
    private void initDownloadAdapter() {
        rcvFile.setLayoutManager(new LinearLayoutManager(mContext));
        rcvFile.setHasFixedSize(true);
        rcvFile.setNestedScrollingEnabled(false);
        fileDownloadAdapter = new FileDownloadAdapter(R.layout.item_data_download_file);
        fileDownloadAdapter.addChildClickViewIds(R.id.tv_download);
        //加载空布局
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view, null);

        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText("文件走丢了，正在寻找！");
        fileDownloadAdapter.setEmptyView(emptyView);
        rcvFile.setAdapter(fileDownloadAdapter);

        fileDownloadAdapter.setOnItemChildClickListener((adapter, viewChild, position) -> {
            DownloadFileData downloadFileData = (DownloadFileData) adapter.getData().get(position);
            // The stored datum is joined onto GOSSIPURL to form the download address, and the
            // datum title is passed along with it.
            DownloadListActivity.startDownloadAct(this, HeadUrlUtil.GOSSIPURL +downloadFileData.getDatum(),downloadFileData.getDatumTitle());
        });
    }

    @Override
    public void showLogin() {

    }

    private void asyncReplay() {
        String newTxt = getEditText(newRemarkEt);
        // Empty input does nothing. A logged-out user gets a toast and nothing is sent.
        if (TextUtils.isEmpty(newTxt)) {
            return;
        }
        if (!Account.isLogin()) {
            toastShort(R.string.str_no_login_tip);
            return;
        }

        // Cleared before sending so the reload after a successful reply does not jump to the top.
        scrollToTop = false;
        communityPresenter.replyFile(postId, newTxt);
    }

    private void refreshUi(CommunityData communityData) {
        this.communityData = communityData;
        // Posts the post id on RxBus under "read_circle_article_id" on every render, including
        // reloads after replies.
        RxBus.get().post("read_circle_article_id", postId);
        if (scrollToTop) {
            // Posting the scroll defers it until after the new content has been laid out, so the
            // offset applies to the final layout.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0, 0);
                }
            });
        }

        detailTitle.setText(communityData.getTitle());

        List<ReplyData> replyData = communityData.getReply();
        // A null or empty reply list shows 0; for example, three replies show "3".
        int size = 0;
        if (replyData != null && !replyData.isEmpty()) {
            size = replyData.size();
        }

        replyCount.setText(String.valueOf(size));
        postTime.setText(getString(R.string.str_community_post, communityData.getDateTime()));
        mGeneralView.setHtmlText(communityData.getContent(), HeadUrlUtil.GOSSIPURL);
        // In the 0 case the hidden-content tip is shown; tapping its link calls
        // Utils.keyBordShowFromWindow with detailTitle.
        if (communityData.getIsReply() == 0) {
            lyReplyTip.setVisibility(View.VISIBLE);
            lyAlreadyReply.setVisibility(View.GONE);
            SpannableString clickSpan = new SpannableString("回复");
            SpannableStringBuilder spannableStringBuilder = new SpanUtils()
                    .append("游客，如果您要查看本帖隐藏内容请")
                    .append(clickSpan).setUnderline().setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            Utils.keyBordShowFromWindow(mContext, detailTitle);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            // Colours the "回复" link with login_tab_indicator instead of the
                            // default link colour.
                            ds.setColor(getResources().getColor(R.color.login_tab_indicator));
                        }
                    })
                    .create();
            tvReplyTip.setText(spannableStringBuilder);
            tvReplyTip.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            lyReplyTip.setVisibility(View.GONE);
            lyAlreadyReply.setVisibility(View.VISIBLE);
            List<DownloadFileData> datumList = new ArrayList<>();
            // Pairs each datum with the title at the same index, so getDatumTitle must have at
            // least as many entries as getDatum; for example, datum [a, b] with titles [A, B]
            // gives rows (A, a) and (B, b).
            for (int i = 0; i < communityData.getDatum().size(); i++) {
                DownloadFileData downloadFileData = new DownloadFileData();
                downloadFileData.setDatumTitle(communityData.getDatumTitle().get(i));
                downloadFileData.setDatum(communityData.getDatum().get(i));
                datumList.add(downloadFileData);
            }
            initDownloadAdapter();
            fileDownloadAdapter.setNewData(datumList);
        }


        // A null reply list leaves the previously shown comment rows unchanged.
        if (communityData.getReply() != null) {
            commDetailAdapter.setNewData(communityData.getReply());
        }
    }

    /**
     * The last rendered post, passed whole to ShareActivity; it is null until the first
     * showContentView.
     */
    private CommunityData communityData;

    @Override
    public void showContentView(CommunityData communityData) {
        refreshUi(communityData);
    }

    @Override
    public void showReplayResult(BaseResult baseBean) {
        // Only on success is the input cleared and the post reloaded without scrolling; on failure
        // the typed text stays.
        if (getHttpResSuc(baseBean.getCode())) {
            newRemarkEt.setText("");
            scrollToTop = false;
            communityPresenter.getPostDeail(postId, false);
        }
    }

    @Override
    public void showLikeState(String state) {
        // Applies the new state to the row recorded in likeChangePosition, then redraws the whole
        // list.
        commDetailAdapter.setLikeState(likeChangePosition, state);
        commDetailAdapter.notifyDataSetChanged();
        scrollToTop = false;
    }


    @OnClick({R.id.iv_share, R.id.tv_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                // needLogin() returning true stops the share here.
                if (needLogin()) {
                    return;
                }
                ShareActivity.startPre(this, communityData, ShareActivity.FROM_DOWNLOAD);
                break;
            case R.id.tv_report:
                // Same login gate as share; the report screen receives only the post id.
                if (needLogin()) {
                    return;
                }
                ReportActivity.start(this, postId);
                break;
        }
    }
}
