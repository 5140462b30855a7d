/*
 * Shows one circle post with its comment list and lets the user add a comment, like a comment,
 * share the post or report it. The post id arrives as an intent extra and is parsed to an int for
 * each content request, so it must be a decimal number, optionally with spaces around it. The
 * presenter answers through showContentView, showReplayResult, showLikeState and showLogin, and a
 * successful reply starts a fresh content load. The scrollToTop flag links the two paths: the
 * first load scrolls to the top, while a load that follows the user's own reply keeps the scroll
 * position.
 */
package io.dcloud.H58E83894.ui.toeflcircle.commoncommunity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privetix.http.data.BaseResult;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.data.circle.CommunityData;
import io.dcloud.H58E83894.data.circle.ReplyData;
import io.dcloud.H58E83894.factory.persistence.Account;
import io.dcloud.H58E83894.ui.toeflcircle.adapter.CommDetailAdapter;
import io.dcloud.H58E83894.ui.toeflcircle.share.ReportActivity;
import io.dcloud.H58E83894.ui.toeflcircle.share.ShareActivity;
import io.dcloud.H58E83894.utils.RxBus;
import io.dcloud.H58E83894.weiget.web.CommonWebView;

import java.util.List;

/**
 * A TOEFL circle post: its body and comments, with a new comment, likes, share and report.
 */
public class CommunitysDetailActivity extends BaseActivity implements CommunityConstruct.View {
    /**
     * Request code that onActivityResult must see before it hides the share tip.
     */
    private static final int REQUEST_SHARE = 1003;

    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.community_detail_reply_container)
    LinearLayout communityDetailReplyContainer;
    @BindView(R.id.conn_detail_title)
    TextView detailTitle;
    @BindView(R.id.comm_reply_count)
    TextView replyCount;
    @BindView(R.id.comm_detail_deneral_veiw)
    CommonWebView mGeneralView;
    @BindView(R.id.comm_detail_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.comm_detail_old)
    RecyclerView oldRv;
    @BindView(R.id.remark_new_me_content_et)
    EditText newRemarkEt;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.ll_share_tip)
    LinearLayout llShareTip;
    @BindView(R.id.scroller)
    ScrollView scrollView;

    private String postId;
    private CommunityPresenter communityPresenter;
    private CommDetailAdapter commDetailAdapter;
    private CommunityData communityData;
    /**
     * True only until the user sends a reply; after that it stays false for the life of this
     * screen, so every later reload leaves the scroll position where it is.
     */
    private boolean scrollToTop = true;
    /**
     * Row of the comment whose like request is pending; showLikeState receives only the new state,
     * so the row is kept here. It is -1 until the first like tap.
     */
    private int likeChangePosition = -1;

    /**
     * @param id the post's id
     */
    public static void startCommunity(Context context, String id) {
        Intent intent = new Intent(context, CommunitysDetailActivity.class);
        // The id travels under Intent.EXTRA_INDEX, which onCreate reads back as postId.
        intent.putExtra(Intent.EXTRA_INDEX, id);
        newTaskOutside(context, intent);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communitys_detail);
        ButterKnife.bind(this);
        postId = getIntent().getStringExtra(Intent.EXTRA_INDEX);
        findViewById(R.id.iv_back).setOnClickListener(v -> finishWithAnim());
        oldRv.setVisibility(View.GONE);
        initRecycler();
        newRemarkEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter produces both a down and an up event; acting only on the up event sends
                // one reply per key press. Returning false leaves the event to the EditText's own
                // handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    asyncReply();
                }
                return false;
            }
        });
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                asyncReply();
            }
        });
        setPresenter(communityPresenter = new CommunityPresenter());
        // The first load passes true, and scrollToTop is still true, so the page scrolls to the
        // top when the data arrives.
        communityPresenter.getContentData(Integer.parseInt(postId.trim()), true);
    }

    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        commDetailAdapter = new CommDetailAdapter(R.layout.comm_detail_re_item_layout);
        // Only taps on the like view reach the child-click listener below.
        commDetailAdapter.addChildClickViewIds(R.id.tv_like);
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText("还没有评论哟，快来评论吧!");
        commDetailAdapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(commDetailAdapter);
        // A comment the user already liked is not liked again.
        commDetailAdapter.setOnItemChildClickListener((adapter, viewChild, position) -> {
            if (needLogin()) {
                return;
            }
            // Recorded even when the view is already selected; in that case no request is sent, so
            // showLikeState is not called for this tap.
            likeChangePosition = position;
            if (!viewChild.isSelected()) {
                ReplyData replyData = (ReplyData) adapter.getData().get(position);
                communityPresenter.setLikeState(replyData.getId());
            }
        });
    }

    private void asyncReply() {
        String newTxt = getEditText(newRemarkEt);
        // Empty input does nothing, so neither Enter nor the send view posts an empty comment.
        if (TextUtils.isEmpty(newTxt)) {
            return;
        }
        if (!Account.isLogin()) {
            toastShort(R.string.str_no_login_tip);
            return;
        }
        // Cleared before the request, so the reload after a successful reply keeps the reader near
        // the comments instead of jumping to the top.
        scrollToTop = false;
        communityPresenter.replay(postId, newTxt);
    }

    @Override
    public void showContentView(CommunityData contentData) {
        communityData = contentData;
        // Publishes the post id on RxBus under "read_circle_article_id" each time content is
        // shown, reloads after a reply included.
        RxBus.get().post("read_circle_article_id", postId);
        detailTitle.setText(contentData.getTitle());
        mGeneralView.setText(contentData.getContent());
        List<ReplyData> reply = contentData.getReply();
        // A missing reply list counts as 0; for example, three replies show "3".
        replyCount.setText(String.valueOf(reply == null ? 0 : reply.size()));
        if (reply != null) {
            // When reply is null, the adapter keeps its previous rows.
            commDetailAdapter.setNewData(reply);
        }
        if (scrollToTop) {
            // Posted to the view's message queue, so the scroll runs after the title, body and
            // list set above have been processed.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0, 0);
                }
            });
        }
    }

    @Override
    public void showReplayResult(BaseResult baseResult) {
        if (baseResult.isSuccess()) {
            newRemarkEt.setText("");
            // Set again here so that this reload keeps the scroll position.
            scrollToTop = false;
            // Reloads the whole post, passing false as the second argument, so the new comment and
            // the updated count appear.
            communityPresenter.getContentData(Integer.parseInt(postId.trim()), false);
        } else {
            toastShort(baseResult.getMessage());
        }
    }

    @Override
    public void showLikeState(String state) {
        // Applies the state to the row saved in likeChangePosition, then redraws the whole list.
        commDetailAdapter.setLikeState(likeChangePosition, state);
        commDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLogin() {
        needLogin();
    }

    @OnClick({R.id.tv_report, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                // Sharing needs both a login and loaded post data, because the share screen is
                // given communityData.
                if (needLogin() || communityData == null) {
                    return;
                }
                ShareActivity.startPre(this, communityData, ShareActivity.FROM_DOWNLOAD);
                break;
            case R.id.tv_report:
                if (needLogin()) {
                    return;
                }
                ReportActivity.start(this, postId);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four conditions must hold: this request code, RESULT_OK, a result intent, and a true
        // "share" extra. Otherwise the tip stays visible.
        if (requestCode == REQUEST_SHARE && resultCode == RESULT_OK && data != null && data.getBooleanExtra("share", false)) {
            llShareTip.setVisibility(View.GONE);
        }
    }
}
