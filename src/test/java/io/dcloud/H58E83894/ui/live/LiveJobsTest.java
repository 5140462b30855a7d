/*
 * Drives the live classroom end to end. Each test joins camp 8101, enters room 5101 from my
 * courses or the schedule, then uses StandInServer.teacherSays to push teacher messages into the
 * room and StandInServer.sentTo to read what the app sent to user 7001. Room and player screens
 * are built with Robolectric ActivityControllers from the Intents the app requested, so tests
 * drive back presses and the pause, stop and destroy order themselves. The helpers at the end join
 * the camp, open my courses with a check on the first lesson, and enter the room with checks on
 * the room extra and the entry toast.
 */
package io.dcloud.H58E83894.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.privetix.tencentlive.ui.LiveRoomActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import io.dcloud.H58E83894.AppTest;
import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.center.classschedule.MyClassScheduleActivity;
import io.dcloud.H58E83894.ui.center.lesson.MyLessonActivity;
import io.dcloud.H58E83894.ui.live.vod.LgwVodPlayListActivity;

import standin.StandInServer;

/**
 * Live classes of a camp the demo account joined (camp 8101, live room 5101): entering the room
 * from my courses and from the class schedule (the classroom host is the TICManager stand-in), the
 * classroom, and the recorded lessons.
 */
public class LiveJobsTest extends AppTest {

    @Test
    public void v1_joinLiveClassFromMyCourses() {
        loginDemoUser();
        joinCamp();
        // The room shows four tabs, the first titled 互动区; the back press then leaves the room.
        LiveRoomActivity room = enterRoom().get();
        ViewPager tabs = room.findViewById(R.id.view_pager);
        assertEquals(4, tabs.getAdapter().getCount());
        assertEquals("互动区", tabs.getAdapter().getPageTitle(0));
        room.onBackPressed();
    }

    @Test
    public void v1_joinLiveClassFromTheSchedule() {
        loginDemoUser();
        joinCamp();
        MyClassScheduleActivity schedule = Robolectric.buildActivity(MyClassScheduleActivity.class).setup().get();
        RecyclerView days = schedule.findViewById(R.id.recycler);
        // The schedule has four rows, and row 1 is the lesson 阅读入门; tapping its name requests the
        // room with 5101 in USER_ROOM.
        waitFor("the schedule", () -> items(days) == 4);
        assertEquals("阅读入门", text(row(days, 1), R.id.class_name));
        click(row(days, 1).findViewById(R.id.class_name));
        Intent enter = started(LiveRoomActivity.class);
        assertEquals(5101, enter.getIntExtra("USER_ROOM", 0));
    }

    /** An ordered course that is not opened has no live room and no recordings to offer. */
    @Test
    public void v1_lessonWithoutRoomOrRecordings() {
        loginDemoUser();
        orderCourse(8301);
        RecyclerView lessons = myLessons("听力提分课");
        // Course 8301 is ordered but not opened, so its time field reads 暂未开通.
        assertEquals("暂未开通", text(row(lessons, 0), R.id.lesson_time));
        click(row(lessons, 0).findViewById(R.id.tv_class_room));
        assertToast("暂无直播");
        click(row(lessons, 0).findViewById(R.id.tv_video));
        assertToast("暂无录播");
        // Neither button requested any activity; both only showed toasts.
        assertNull(nextStarted());
    }

    @Test
    public void v2_chatRaiseHandAndLeaveTheClassroom() {
        loginDemoUser();
        joinCamp();
        LiveRoomActivity room = enterRoom().get();
        ViewPager tabs = room.findViewById(R.id.view_pager);
        View chat = page(tabs, 0);
        // The small comment box opens the input bar, which belongs to the room and not to the chat
        // page.
        click(chat.findViewById(R.id.llSmallComment));
        ((EditText) room.findViewById(R.id.et_live_input)).setText("老师好");
        click(room.findViewById(R.id.tv_live_send));
        RecyclerView messages = chat.findViewById(R.id.chatRv);
        // The user's own message is the only chat row so far; the teacher's message below makes it
        // two.
        waitFor("the message", () -> items(messages) == 1);
        assertTrue(texts(row(messages, 0)), texts(row(messages, 0)).contains("老师好"));

        // the teacher (7001) speaks; the raised hand then goes to the teacher alone
        StandInServer.teacherSays(5101, "{\"teacher\":\"1\",\"text\":\"有问题请举手\"}");
        waitFor("the teacher", () -> items(messages) == 2);
        click(chat.findViewById(R.id.llContactTeacher));
        // The waiting status shows at once, without a wait; the poll below checks that the request
        // really reached user 7001.
        assertEquals("等待老师确认中....", text(chat, R.id.tvMicStatus));
        waitFor("the request to the teacher", () -> StandInServer.sentTo(5101, "7001").contains("申请连麦"));

        room.onBackPressed();
        waitFor("leaving", room::isFinishing);
        assertToast("退出课堂成功");
    }

    /** The room entered again after leaving it: the teacher closing the mic crashes nothing. */
    @Test
    public void v2_enterTheClassroomAgain() {
        loginDemoUser();
        joinCamp();
        // The controller is kept so the first room can be taken through pause, stop and destroy
        // before the second entry.
        ActivityController<LiveRoomActivity> left = enterRoom();
        left.get().onBackPressed();
        waitFor("leaving", left.get()::isFinishing);
        left.pause().stop().destroy();

        LiveRoomActivity room = enterRoom().get();
        // A type 2, status 7 message from the teacher makes the app send 断开链接 to user 7001.
        StandInServer.teacherSays(5101, "{\"type\":2,\"status\":7,\"teacher\":\"1\"}");
        waitFor("the mic closed", () -> StandInServer.sentTo(5101, "7001").contains("断开链接"));
        assertNull("the app restarted after a crash", nextStarted());
        room.onBackPressed();
    }

    /** Leaving with the top back button while the room is still being entered. */
    @Test
    public void v2_leaveBeforeTheRoomIsEntered() {
        loginDemoUser();
        joinCamp();
        click(row(myLessons("托福暑期训练营"), 0).findViewById(R.id.tv_class_room));
        // Only create() runs, so the room is neither started nor resumed, which is its state while
        // entry is still under way.
        LiveRoomActivity room = Robolectric.buildActivity(LiveRoomActivity.class, started(LiveRoomActivity.class)).create().get();
        room.findViewById(R.id.tv_double_room_back_button).performClick();
        waitFor("leaving", room::isFinishing);
        // the login that answers after leaving joins no room
        assertNull(room.getLiveRoomHelper());
    }

    /** A file the teacher hands out offers its download button. */
    @Test
    public void v2_handedOutFileCanBeDownloaded() {
        loginDemoUser();
        joinCamp();
        LiveRoomActivity room = enterRoom().get();
        StandInServer.teacherSays(5101, "{\"type\":-4,\"teacher\":\"1\",\"job\":[{\"id\":\"f1\",\"name\":\"第1课讲义.pdf\"}]}");
        RecyclerView files = page(room.findViewById(R.id.view_pager), 2).findViewById(R.id.rvFile);
        // The download icon is checked straight after the message, with no wait.
        assertEquals(View.VISIBLE, row(files, 0).findViewById(R.id.ivDownloadStatus).getVisibility());
        room.onBackPressed();
    }

    /**
     * The stand-in, as the room's teacher, starts the class, the sign-in, the files and a question;
     * the user signs in, answers and chats, rates the class and sees the report of what the room
     * recorded for it; then the teacher closes the room.
     */
    @Test
    public void v2_teacherLeadsTheClass() {
        loginDemoUser();
        joinCamp();
        ActivityController<LiveRoomActivity> screen = enterRoom();
        LiveRoomActivity room = screen.get();
        // Teacher messages in order: type -1 status 7 starts the class with its communication and
        // recording ids, -3 starts the sign-in, -4 hands out one file, and -1 status 1 poses
        // single-choice question 9001 with four options and right answer B.
        StandInServer.teacherSays(5101, "{\"type\":-1,\"status\":7,\"teacher\":\"1\",\"commId\":\"c5101\",\"recordTaskId\":\"r5101\"}");
        StandInServer.teacherSays(5101, "{\"type\":-3,\"teacher\":\"1\"}");
        StandInServer.teacherSays(5101, "{\"type\":-4,\"teacher\":\"1\",\"job\":[{\"id\":\"f1\",\"name\":\"第1课讲义.pdf\"}]}");
        StandInServer.teacherSays(5101, "{\"type\":-1,\"status\":1,\"teacher\":\"1\",\"questionId\":9001,"
                + "\"serialNum\":1,\"quesType\":1,\"optionNum\":4,\"rightAnswer\":\"B\"}");
        ViewPager tabs = room.findViewById(R.id.view_pager);
        View question = page(tabs, 1);
        RecyclerView options = question.findViewById(R.id.rvQuestion);
        waitFor("the question", () -> items(options) == 4);

        click(room.findViewById(R.id.tv_live_sign));
        waitFor("the signed-in note", () -> room.findViewById(R.id.tv_sign_success_ok) != null);

        RecyclerView files = page(tabs, 2).findViewById(R.id.rvFile);
        assertEquals("第1课讲义.pdf", text(row(files, 0), R.id.tvFileName));

        // Posing the question moved the pager to tab 1.
        assertEquals(1, tabs.getCurrentItem());
        assertEquals("1.单选题", text(question, R.id.tvQuestionSort));
        // Row 1 is the second of the four options, and the report's 100% below shows it is taken
        // as the right answer B.
        click(row(options, 1));
        click(question.findViewById(R.id.tvCommit));
        click(page(tabs, 0).findViewById(R.id.llSmallComment));
        ((EditText) room.findViewById(R.id.et_live_input)).setText("老师好");
        click(room.findViewById(R.id.tv_live_send));

        // A type -1, status 5 message brings up the rating panel.
        StandInServer.teacherSays(5101, "{\"type\":-1,\"status\":5,\"teacher\":\"1\"}");
        waitFor("the rating", () -> room.findViewById(R.id.rvSore) != null && items(room.findViewById(R.id.rvSore)) > 0);
        View stars = row(room.findViewById(R.id.rvSore), 1).findViewById(R.id.ratingBar);
        // A single ACTION_UP at x 1000, y 1 on the second row's rating bar sets its rating.
        stars.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1000, 1, 0));
        ((EditText) room.findViewById(R.id.etCommentInput)).setText("讲得清楚");
        ((EditText) room.findViewById(R.id.etInputSurgesstion)).setText("多些练习");
        click(room.findViewById(R.id.tvCommitComment));

        // Sending the rating moves the pager to report tab 3, which counts one correct answer as
        // 100%, one question and one chat message as 1 each, and shows 0.1h online.
        waitFor("the report", () -> tabs.getCurrentItem() == 3);
        View report = page(tabs, 3);
        assertEquals("100%\n正确率", text(report, R.id.tvCorrect));
        assertEquals("1次\n完成练习", text(report, R.id.tvPracticeNum));
        assertEquals("1次\n文字互动", text(report, R.id.tvTextHudong));
        assertEquals("A+", text(report, R.id.ivRank));
        assertEquals("0.1h\n在线时长", text(report, R.id.tvOnlineTime));
        // a room message (type -2) of status -2 sends the class out of the room
        StandInServer.teacherSays(5101, "{\"type\":-2,\"status\":-2,\"teacher\":\"1\"}");
        waitFor("the room closed", room::isFinishing);
        screen.pause().stop().destroy();
    }

    @Test
    public void v3_watchRecordedLessonsAndKeepThePosition() {
        loginDemoUser();
        joinCamp();
        // Gives the recording a 60000 ms duration and no preparation delay, so the player can
        // start playing at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://toefl.edu-portal.example/toefl/video/r5101.mp4"),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        RecyclerView lessons = myLessons("托福暑期训练营");
        click(row(lessons, 0).findViewById(R.id.tv_video));
        ActivityController<VodListActivity> listScreen = Robolectric.buildActivity(VodListActivity.class,
                started(VodListActivity.class)).setup();
        RecyclerView videos = listScreen.get().findViewById(R.id.recyclerVideo);
        // Two recordings are listed, and the first starts out unwatched.
        assertEquals(2, items(videos));
        assertEquals("未看", text(row(videos, 0), R.id.tv_type));

        click(row(videos, 0));
        ActivityController<LgwVodPlayListActivity> player = Robolectric.buildActivity(LgwVodPlayListActivity.class,
                started(LgwVodPlayListActivity.class)).setup();
        waitFor("the video", () -> ((com.privetix.video.LGVideoView) player.get().findViewById(R.id.ijkVideoView)).isPlaying());
        // Advancing the main looper by 5 seconds lets playback run before the player is torn down,
        // so there is a position to keep.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        player.pause().stop().destroy();

        // Pausing and resuming the list screen refreshes it: the played recording now reads 已看 and
        // the other still 未看.
        listScreen.pause().resume();
        assertEquals("已看", text(row(videos, 0), R.id.tv_type));
        assertEquals("未看", text(row(videos, 1), R.id.tv_type));
    }

    // ------------------------------------------------------------------ helpers

    /**
     * Joins the camp with the camp check-in request (users join through the WeChat helper; the
     * app's own check-in page has no way in).
     */
    private static void joinCamp() {
        // Signs up for camp 8101; toObservable lets call wait for the answer.
        call(HttpUtil.sinUp(8101, 1).toObservable());
    }

    /** My courses, with the given lesson first. */
    private static RecyclerView myLessons(String first) {
        // Built and laid out directly, then awaited until rows exist; the first title is checked
        // so callers know which lesson row 0 is.
        MyLessonActivity mine = Robolectric.buildActivity(MyLessonActivity.class).setup().get();
        layout(mine);
        RecyclerView lessons = mine.findViewById(R.id.recycler_view);
        waitFor("my courses", () -> items(lessons) > 0);
        assertEquals(first, text(row(lessons, 0), R.id.lesson_title));
        return lessons;
    }

    /** Enters the camp's live room from my courses, as far as the room shows. */
    private static ActivityController<LiveRoomActivity> enterRoom() {
        // Goes through the camp's classroom button, so any test using it must have joined the camp
        // first.
        click(row(myLessons("托福暑期训练营"), 0).findViewById(R.id.tv_class_room));
        Intent enter = started(LiveRoomActivity.class);
        assertEquals(5101, enter.getIntExtra("USER_ROOM", 0));
        // The controller is returned rather than the activity so callers can finish the lifecycle;
        // the entry toast must already have appeared by the end of setup.
        ActivityController<LiveRoomActivity> room = Robolectric.buildActivity(LiveRoomActivity.class, enter).setup();
        assertToast("进入课堂成功");
        layout(room.get());
        return room;
    }
}
