/*
 * Robolectric tests for speaking practice as a logged-in demo user. They cover opening a question
 * by id, moving to the independent or integrated task screen, and recording and uploading an
 * answer. They also cover reopening the record panel after the task screen is recreated, and the
 * rule that a golden-speaking task opens only after its audio is downloaded. Question screens are
 * opened with an Intent from speaking(), and the recording and storage permissions are granted on
 * the shadow application before the screens that use them. The recording test appends bytes to the
 * newest file in the record folder before stopping, then reads the saved answer back through
 * DBQueryHelper.
 */
package io.dcloud.H58E83894.ui.make.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import io.dcloud.H58E83894.AppTest;
import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.data.make.practice.IndependentSpokenData;
import io.dcloud.H58E83894.data.make.practice.LoadFileType;
import io.dcloud.H58E83894.data.make.practice.TopicCollectionData;
import io.dcloud.H58E83894.data.question.X2UserAnswer;
import io.dcloud.H58E83894.db.DBQueryHelper;
import io.dcloud.H58E83894.factory.persistence.Account;
import io.dcloud.H58E83894.ui.make.practice.spoken.ComprehensiveSpokenActivity;
import io.dcloud.H58E83894.ui.make.practice.spoken.GoldenSpokenActivity;
import io.dcloud.H58E83894.ui.make.practice.spoken.IndependentSpokenActivity;
import io.dcloud.H58E83894.ui.make.practice.spoken.SpokenExerciseActivity;
import io.dcloud.H58E83894.utils.FileUtil;

public class PracticeSpeakingJobsTest extends AppTest {

    /** A speaking question shows its prompt and tabs; "start" opens the task screen of its kind. */
    @Test
    public void p12_openSpeakingQuestion() {
        loginDemoUser();
        Activity question = open(SpokenExerciseActivity.class, speaking(40101, "TPO1 Task 1"));
        waitFor("the prompt", () -> text(question, R.id.tv_question).startsWith("Some people like to learn"));
        question.findViewById(R.id.ly_begin_practice).performClick();
        Intent next = started(IndependentSpokenActivity.class);
        // For question 40101, the start button must lead to IndependentSpokenActivity with an
        // mSpokenData extra carrying the same content id.
        assertEquals(40101, ((IndependentSpokenData) next.getSerializableExtra("mSpokenData")).getContentId());

        Activity integrated = open(SpokenExerciseActivity.class, speaking(40103, "TPO1 Task 3"));
        waitFor("the prompt", () -> text(integrated, R.id.tv_question).startsWith("The woman gives"));
        // For question 40103 the ly_listen section is visible, and the start button leads to
        // ComprehensiveSpokenActivity instead.
        assertEquals(View.VISIBLE, integrated.findViewById(R.id.ly_listen).getVisibility());
        integrated.findViewById(R.id.ly_begin_practice).performClick();
        Intent comprehensive = started(ComprehensiveSpokenActivity.class);
        // RECORD_AUDIO is granted here, after the start click and before the integrated task
        // screen is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Activity task = open(ComprehensiveSpokenActivity.class, comprehensive);
        // The null check on readingContent comes first, so text() is only called once that view is
        // in the layout.
        waitFor("the reading", () -> task.findViewById(R.id.readingContent) != null
                && text(task, R.id.readingContent).contains("Bike Sharing Comes to Campus"));
    }

    /** Record an answer to an independent task: the recording is uploaded and kept as my answer. */
    @Test
    public void p13_recordSpeakingAnswer() throws IOException {
        loginDemoUser();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        Activity question = open(SpokenExerciseActivity.class, speaking(40101, "TPO1 Task 1"));
        waitFor("the prompt", () -> text(question, R.id.tv_question).length() > 0);
        question.findViewById(R.id.ly_begin_practice).performClick();

        Activity task = follow(IndependentSpokenActivity.class);
        assertEquals("TPO1 Task 1", text(task, R.id.tv_title));
        task.findViewById(R.id.record_answer).performClick();
        // The panel is found by its fragment tag "recordDialog", and the returned View is used for
        // the stop and upload clicks below.
        View recorder = dialog((FragmentActivity) task, "recordDialog");
        // The newest file in the record folder is taken as the file the panel just began. It is
        // opened in append mode and given 2048 zero bytes before stop is pressed.
        File recording = newestFile(new File(FileUtil.getRecordPath(task)));
        try (FileOutputStream out = new FileOutputStream(recording, true)) {
            out.write(new byte[2048]); // what the microphone delivers
        }
        recorder.findViewById(R.id.tvStopRecord).performClick();
        // Upload is clicked only once tv_upload is shown after stopping.
        waitFor("the finished recording", () -> recorder.findViewById(R.id.tv_upload).isShown());
        recorder.findViewById(R.id.tv_upload).performClick();
        // The task screen finishing marks the end of the upload, and the toast text then confirms
        // success.
        waitFor("the upload", task::isFinishing);
        assertToast("上传成功");

        // The first stored spoken answer for this user and id 40101 must have belong "spoken". Its
        // answer path, cut after the last '/', must name a file that exists in the record folder.
        X2UserAnswer answer = DBQueryHelper.INSTANCE.selectSpokenAnswers(Account.getUserId(), 40101).get(0);
        assertEquals("spoken", answer.getBelong());
        assertTrue(new File(FileUtil.getRecordPath(task), answer.getAnswer().substring(answer.getAnswer().lastIndexOf('/') + 1)).exists());

        Activity again = open(SpokenExerciseActivity.class, speaking(40101, "TPO1 Task 1"));
        // On the reopened question, the first page of the viewpager must list exactly one
        // recording.
        RecyclerView records = ((ViewPager) again.findViewById(R.id.viewpager)).getChildAt(0).findViewById(R.id.recyclerView);
        waitFor("my recording", () -> items(records) == 1);
    }

    /** The task screen recreated (a rotation) while the recording panel shows: the panel can be opened again. */
    @Test
    public void p13_recordAgainAfterScreenRecreated() {
        loginDemoUser();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        Activity question = open(SpokenExerciseActivity.class, speaking(40101, "TPO1 Task 1"));
        waitFor("the prompt", () -> text(question, R.id.tv_question).length() > 0);
        question.findViewById(R.id.ly_begin_practice).performClick();

        // The screen is built with an ActivityController instead of open() so that recreate() can
        // rebuild it the way a rotation would.
        ActivityController<IndependentSpokenActivity> screen = Robolectric.buildActivity(IndependentSpokenActivity.class,
                started(IndependentSpokenActivity.class)).setup();
        screen.get().findViewById(R.id.record_answer).performClick();
        dialog(screen.get(), "recordDialog");
        screen.recreate();
        // After recreate(), screen.get() returns the new instance, so task refers to the rebuilt
        // screen and not to the one the panel was opened on.
        IndependentSpokenActivity task = screen.get();
        // The old "recordDialog" fragment must be gone before record_answer is clicked again, so
        // the dialog found afterwards is the one opened by that click.
        waitFor("the old panel to close", () -> task.getSupportFragmentManager().findFragmentByTag("recordDialog") == null);
        task.findViewById(R.id.record_answer).performClick();
        assertTrue(dialog(task, "recordDialog").findViewById(R.id.tvStopRecord).isShown());
    }

    /** Golden speaking: a task opens only after its audio is downloaded. */
    @Test
    public void p18_practiseGoldenSpeaking() {
        loginDemoUser();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity golden = open(GoldenSpokenActivity.class, new Intent());
        RecyclerView list = golden.findViewById(R.id.recyclerView);
        // At least two tasks are needed because row 1 is the one used.
        waitFor("the golden tasks", () -> items(list) >= 2);
        // The row's TopicCollectionData is kept so its load status can be polled after the
        // download click.
        TopicCollectionData task = (TopicCollectionData) rows(list).get(1);
        click(row(list, 1));
        // Clicking the row before the audio is downloaded must only show the toast asking for the
        // download first.
        assertToast("请先下载音频文件");
        click(row(list, 1).findViewById(R.id.iv_download));
        waitFor("the audio download", () -> task.getLoadStatus() == LoadFileType.COMPLETE);
        // After the status reaches COMPLETE, the same row click starts SpokenExerciseActivity with
        // isGoldSpoken true and the task's content id.
        click(row(list, 1));
        Intent next = started(SpokenExerciseActivity.class);
        assertTrue(next.getBooleanExtra("isGoldSpoken", false));
        assertEquals(task.getContentId(), ((TopicCollectionData) next.getSerializableExtra("topicCollectionData")).getContentId());
    }

    // ---------------------------------------------------------------- helpers

    private static Intent speaking(long id, String title) {
        // The question type is fixed at 102, and the id is put as a long, so the receiving screen
        // reads questionId as a long extra.
        return new Intent().putExtra("questionType", 102).putExtra("questionId", id).putExtra("questionTitle", title);
    }

    /**
     * Returns the file in dir with the greatest lastModified; because of ">=", a file listed later
     * wins a tie, and an empty folder fails the assertion.
     */
    private static File newestFile(File dir) {
        File newest = null;
        for (File file : dir.listFiles()) {
            if (newest == null || file.lastModified() >= newest.lastModified()) {
                newest = file;
            }
        }
        assertNotNull("nothing in " + dir, newest);
        return newest;
    }
}
