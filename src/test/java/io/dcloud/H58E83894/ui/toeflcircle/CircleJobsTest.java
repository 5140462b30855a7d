/*
 * Robolectric tests cover the circle tab of the main screen: the recommended feed, high-score
 * cases and experience posts, comments and likes, paid knowledge lessons bought with leidou,
 * materials unlocked by a reply, sharing and reporting. Most tests reach a list through
 * circlePager, which selects an outer page of the tab and returns that page's inner pager; list
 * then takes one inner page's RecyclerView. Each step polls with waitFor until asynchronous data
 * is bound, taps views and checks the screen or intent that follows. Within a test the leidou
 * balance carries across calls: the demo user starts with 100, and each purchase lowers it.
 */
package io.dcloud.H58E83894.ui.toeflcircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import io.dcloud.H58E83894.AppTest;
import io.dcloud.H58E83894.MainActivity;
import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.data.know.KnowTypeData;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.center.leidou.recharge.RechargeActivity;
import io.dcloud.H58E83894.ui.toeflcircle.commoncommunity.CommunitysDetailActivity;
import io.dcloud.H58E83894.ui.toeflcircle.download.DownloadRichTextActivity;
import io.dcloud.H58E83894.ui.toeflcircle.highstory.HighScoreExampleDetailActivity;
import io.dcloud.H58E83894.ui.toeflcircle.knowledge.KnowDetailActivity;
import io.dcloud.H58E83894.ui.toeflcircle.knowledge.KnowPrefectureActivity;
import io.dcloud.H58E83894.ui.toeflcircle.knowledge.PricePayLessonActivity;
import io.dcloud.H58E83894.ui.toeflcircle.load.DownloadListActivity;
import io.dcloud.H58E83894.ui.toeflcircle.share.ReportActivity;
import io.dcloud.H58E83894.ui.toeflcircle.share.ReportResultActivity;
import io.dcloud.H58E83894.ui.toeflcircle.share.ShareActivity;
import io.dcloud.H58E83894.ui.user.LoginActivity;

/** The TOEFL circle tab: the recommended pages, high scores, posts, materials, knowledge, share, report. */
public class CircleJobsTest extends AppTest {

    @Test
    public void q1_browseTheRecommendedFeed() {
        ViewPager recommended = circlePager(0);
        // Inner page 0 of the recommended page is the exam news list.
        RecyclerView news = list(recommended, 0);
        waitFor("the exam news", () -> items(news) > 0);
        assertEquals("托福考试报名流程", text(row(news, 0), R.id.tv_title));
        click(row(news, 0));
        CommunitysDetailActivity post = follow(CommunitysDetailActivity.class);
        // The post screen loads its content after it opens, so its title is awaited rather than
        // read at once.
        waitFor("the post", () -> text(post, R.id.conn_detail_title).equals("托福考试报名流程"));
    }

    @Test
    public void q2_readHighScoreCases() {
        RecyclerView cases = list(circlePager(1), 0);
        waitFor("the cases", () -> items(cases) == 3);
        assertEquals("从68到105：三个月的托福逆袭", text(row(cases, 0), R.id.tv_name));
        assertEquals("105分", text(row(cases, 0), R.id.tv_score));
        click(row(cases, 0));
        HighScoreExampleDetailActivity detail = follow(HighScoreExampleDetailActivity.class);
        // The case page loads after it opens; the name line is awaited before the read count and
        // the list of other cases are checked.
        waitFor("the case", () -> text(detail, R.id.tv_name).equals("姓名：小雨"));
        assertEquals("29", text(detail, R.id.tv_read));
        RecyclerView others = detail.findViewById(R.id.recyclerView);
        assertEquals(2, items(others));
    }

    @Test
    public void q3_readAnExperiencePostAndComment() {
        loginDemoUser();
        RecyclerView posts = list(circlePager(1), 1);
        waitFor("the posts", () -> items(posts) == 1);
        click(row(posts, 0));
        CommunitysDetailActivity post = follow(CommunitysDetailActivity.class);
        // A reply count of 1 marks that the post and its comments have loaded; sending a comment
        // must then raise it to 2.
        waitFor("the post", () -> text(post, R.id.comm_reply_count).equals("1"));
        assertEquals("TPO阅读题分析汇总", text(post, R.id.conn_detail_title));

        ((EditText) post.findViewById(R.id.remark_new_me_content_et)).setText("感谢分享");
        click(post.findViewById(R.id.tv));
        waitFor("the comment", () -> text(post, R.id.comm_reply_count).equals("2"));

        RecyclerView comments = post.findViewById(R.id.comm_detail_recycler);
        click(row(comments, 0).findViewById(R.id.tv_like));
        // The comment's like count is awaited because the like goes through a request before the
        // row updates.
        waitFor("the like", () -> text(row(comments, 0), R.id.tv_like).equals("6"));
    }

    /** A guest can read a post, but commenting, sharing and reporting ask for a login first. */
    @Test
    public void q3_aGuestIsAskedToLogIn() {
        // No login in this test: the post is opened directly with id 3003 under EXTRA_INDEX.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunitysDetailActivity.class);
        intent.putExtra(Intent.EXTRA_INDEX, "3003");
        CommunitysDetailActivity post = Robolectric.buildActivity(CommunitysDetailActivity.class, intent).setup().get();
        waitFor("the post", () -> text(post, R.id.comm_reply_count).equals("1"));
        ((EditText) post.findViewById(R.id.remark_new_me_content_et)).setText("感谢分享");
        click(post.findViewById(R.id.tv));
        // A guest's comment gives only the login tip as a toast, while share and report each open
        // LoginActivity.
        assertToast(post.getString(R.string.str_no_login_tip));
        click(post.findViewById(R.id.iv_share));
        started(LoginActivity.class);
        click(post.findViewById(R.id.tv_report));
        started(LoginActivity.class);
        // The count stays at 1, since the guest's comment was not sent.
        assertEquals("1", text(post, R.id.comm_reply_count));
    }

    @Test
    public void q5_unlockAKnowledgeLessonWithLeidou() {
        loginDemoUser();
        // Page 3 of the recommended inner pager is the knowledge overview, with one card per
        // section.
        View knowledge = page(circlePager(0), 3);
        waitFor("the sections", () -> text(knowledge, R.id.tv_hear_num).equals("2知识点"));
        // Each card shows its own section's learners.
        assertEquals("87人已学习", text(knowledge, R.id.tv_write_count));
        assertEquals("150人已学习", text(knowledge, R.id.tv_read_count));
        click(knowledge.findViewById(R.id.cv_hear));
        // The section screen is built through a controller from the intent that the card tap
        // started.
        ActivityController<KnowPrefectureActivity> section = Robolectric.buildActivity(KnowPrefectureActivity.class,
                started(KnowPrefectureActivity.class)).setup();
        RecyclerView lessons = section.get().findViewById(R.id.recyclerView);
        waitFor("the lessons", () -> items(lessons) == 2);
        assertEquals("20雷豆", text(row(lessons, 0), R.id.tv_price));
        // the lesson's content comes only after the purchase
        assertEquals("", ((KnowTypeData.DataBean) ((BaseQuickAdapter<?, ?>) lessons.getAdapter()).getItem(0)).getContent());

        click(row(lessons, 0));
        PricePayLessonActivity pay = follow(PricePayLessonActivity.class);
        waitFor("the balance", () -> text(pay, R.id.tv_leidou_num).equals("您当前的雷豆总数：100"));
        // Buying spends 20 of the 100 leidou; the pay screen finishes, and the row in the list,
        // still on screen, changes to show the lesson as bought.
        click(pay.findViewById(R.id.pay_lesosn_sure));
        waitFor("the purchase", pay::isFinishing);
        waitFor("the bought lesson", () -> text(row(lessons, 0), R.id.tv_price).equals("已购买"));

        click(row(lessons, 0));
        KnowDetailActivity lesson = follow(KnowDetailActivity.class);
        assertEquals("听力笔记的符号系统", text(lesson, R.id.diff_detail_title_tv));
        // After the purchase, the lesson's content reaches the detail screen under the "content"
        // extra, where before it the list item's content was empty.
        assertEquals("<p>箭头表示因果，等号表示定义……</p>", lesson.getIntent().getStringExtra("content"));
        // Reopening the pay screen with the same intent loads the balance again: 100 minus the
        // 20-leidou lesson gives 80.
        PricePayLessonActivity again = Robolectric.buildActivity(PricePayLessonActivity.class, pay.getIntent()).setup().get();
        waitFor("the balance", () -> text(again, R.id.tv_leidou_num).equals("您当前的雷豆总数：80"));
    }

    /** Not enough leidou: the lesson offers a recharge instead of the purchase. */
    @Test
    public void q5_tooFewLeidouLeadsToRecharge() {
        loginDemoUser();
        // 90 of the 100 leidou go on the other lessons, as their purchase screens spend them
        for (int[] lesson : new int[][]{{7102, 30}, {7201, 20}, {7301, 25}, {7401, 15}}) {
            // Each purchase must answer with code 1.
            assertEquals(1, call(HttpUtil.getLeidouPay(lesson[0], lesson[1])).getCode());
        }
        View knowledge = page(circlePager(0), 3);
        waitFor("the sections", () -> text(knowledge, R.id.tv_hear_num).equals("2知识点"));
        click(knowledge.findViewById(R.id.cv_hear));
        KnowPrefectureActivity section = follow(KnowPrefectureActivity.class);
        click(row(section.findViewById(R.id.recyclerView), 0));
        PricePayLessonActivity pay = follow(PricePayLessonActivity.class);
        // 30 + 20 + 25 + 15 makes the 90 spent, leaving 10, which is below the 20 this lesson
        // costs, so the button turns to recharge.
        waitFor("the balance", () -> text(pay, R.id.pay_lesosn_sure).equals("充值雷豆"));
        assertEquals("您当前的雷豆总数：10", text(pay, R.id.tv_leidou_num));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.tv_leidou_less).getVisibility());
        click(pay.findViewById(R.id.pay_lesosn_sure));
        started(RechargeActivity.class);
    }

    @Test
    public void q6_downloadMaterialsAfterReplying() {
        loginDemoUser();
        RecyclerView materials = list(circlePager(0), 2);
        // the download category's own posts
        waitFor("the materials", () -> items(materials) == 1);
        click(row(materials, 0));
        DownloadRichTextActivity post = follow(DownloadRichTextActivity.class);
        waitFor("the post", () -> text(post, R.id.conn_detail_title).equals("托福高频词汇表下载"));
        assertEquals(View.VISIBLE, post.findViewById(R.id.ly_reply_tip).getVisibility());

        EditText reply = post.findViewById(R.id.remark_new_me_content_et);
        reply.setText("求资料");
        // The reply is sent by an Enter key-up event on the field, not by a button tap.
        reply.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // The replied block showing marks the reply as accepted and the file list as filled.
        waitFor("the files", () -> post.findViewById(R.id.ly_already_reply).getVisibility() == View.VISIBLE);
        RecyclerView files = post.findViewById(R.id.rcv_file);
        assertEquals(2, items(files));
        click(row(files, 0).findViewById(R.id.tv_download));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DownloadListActivity file = follow(DownloadListActivity.class);
        // The download runs asynchronously, so the progress text is awaited before the file name
        // is read.
        waitFor("the download", () -> text(file, R.id.tv_progress).equals("下载完成"));
        assertEquals("托福高频词2000.pdf", text(file, R.id.tv_file_name));
        // the file opens in another app, which is let read it
        click(file.findViewById(R.id.tv_open));
        Intent view = nextStarted();
        assertEquals("content", view.getData().getScheme());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        RecyclerView comments = post.findViewById(R.id.comm_detail_recycler);
        click(row(comments, 0).findViewById(R.id.tv_like));
        // Likes work here as on the other post screen: the count is awaited after the tap.
        waitFor("the like", () -> text(row(comments, 0), R.id.tv_like).equals("4"));
    }

    @Test
    public void q7_shareAPostToWeChat() {
        loginDemoUser();
        DownloadRichTextActivity post = materialPost("3004");
        click(post.findViewById(R.id.iv_share));
        ShareActivity share = follow(ShareActivity.class);
        click(share.findViewById(R.id.iv_wx));
        // The chat-app icon starts a system chooser that wraps a send intent; its text holds the
        // share link with post id 3004.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("share-data-download?id=3004"));
        // The share screen then finishes itself with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());
        assertTrue(share.isFinishing());
    }

    @Test
    public void q8_reportAPostAndSeeTheResult() {
        loginDemoUser();
        DownloadRichTextActivity post = materialPost("3004");
        click(post.findViewById(R.id.tv_report));
        ReportActivity report = follow(ReportActivity.class);
        click(report.findViewById(R.id.report_commit));
        // Committing with no reason chosen gives only a toast; once report_reason_ad is checked,
        // the same button leads to the result screen.
        assertToast("请选择举报原因");
        ((RadioButton) report.findViewById(R.id.report_reason_ad)).setChecked(true);
        click(report.findViewById(R.id.report_commit));
        ReportResultActivity result = Robolectric.buildActivity(ReportResultActivity.class,
                started(ReportResultActivity.class)).setup().get();
        assertEquals("提交成功", text(result, R.id.tv_pay_result));
        // The result screen's back button starts MainActivity.
        click(result.findViewById(R.id.tv_back_main));
        started(MainActivity.class);
    }

    // ------------------------------------------------------------------ helpers

    /** A page of the circle tab (推荐 0, 高分经验 1): its inner pager of lists. */
    private static ViewPager circlePager(int position) {
        ViewPager circle = mainTab(2).findViewById(R.id.viewpager);
        // The current item is set before the layout, so that the outer pager creates the chosen
        // page; laying out the inner pager then creates its pages for page() to find.
        circle.setCurrentItem(position);
        layout(circle);
        ViewPager inner = page(circle, position).findViewById(R.id.reco_viewpager);
        layout(inner);
        return inner;
    }

    private static RecyclerView list(ViewPager pager, int position) {
        // Each inner page is read for its list under R.id.recycler_view.
        return page(pager, position).findViewById(R.id.recycler_view);
    }

    private static DownloadRichTextActivity materialPost(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadRichTextActivity.class);
        intent.putExtra(Intent.EXTRA_INDEX, id);
        DownloadRichTextActivity post = Robolectric.buildActivity(DownloadRichTextActivity.class, intent).setup().get();
        // The post loads after the screen is built, so a non-empty title marks that it has
        // arrived.
        waitFor("the post", () -> text(post, R.id.conn_detail_title).length() > 0);
        return post;
    }
}
