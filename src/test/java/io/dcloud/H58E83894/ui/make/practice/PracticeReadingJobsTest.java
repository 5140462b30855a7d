package io.dcloud.H58E83894.ui.make.practice;

import static io.dcloud.H58E83894.ui.make.practice.PracticeJobsTest.*;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import io.dcloud.H58E83894.data.make.practice.LoadFileType;
import io.dcloud.H58E83894.data.make.practice.TopicCollectionData;

import io.dcloud.H58E83894.data.make.practice.OrderPracticeBodyBean;
import io.dcloud.H58E83894.factory.data.DataSource;
import io.dcloud.H58E83894.factory.persistence.Account;
import io.dcloud.H58E83894.factory.presenter.LoginHelper;
import io.dcloud.H58E83894.ui.make.practice.spoken.SpokenExerciseActivity;
import io.dcloud.H58E83894.data.make.practice.datahelper.PracticeDataHelper;
import io.dcloud.H58E83894.db.DBQueryHelper;
import io.dcloud.H58E83894.ui.make.practice.listen.PracticeListenActivity;
import io.dcloud.H58E83894.ui.make.practice.listen.PracticeListenIndexActivity;
import io.dcloud.H58E83894.ui.make.practice.listen.PracticeListenSingleActivity;
import io.dcloud.H58E83894.ui.make.american.ScientificAmericanActivity;
import io.dcloud.H58E83894.ui.make.american.ScientificAmericanIntroActivity;
import io.dcloud.H58E83894.ui.make.listen.ListenCanvasActivity;
import io.dcloud.H58E83894.ui.make.partc.PartCActivity;
import io.dcloud.H58E83894.ui.make.practice.read.PracticeReadActivity;
import io.dcloud.H58E83894.ui.make.practice.read.PracticeReadSingleActivity;
import io.dcloud.H58E83894.ui.make.practice.read.PracticeReadSingleDetailActivity;
import io.dcloud.H58E83894.ui.make.practice.read.ReadOGListActivity;
import io.dcloud.H58E83894.ui.make.practice.read.PracticeReadIndexActivity;
import io.dcloud.H58E83894.ui.make.practice.read.ReadAndListenDetailActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.widget.EditText;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import io.dcloud.H58E83894.AppTest;
import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.ui.make.practice.read.ReadAndListenHomeActivity;
import io.dcloud.H58E83894.utils.SharedPref;

public class PracticeReadingJobsTest extends AppTest {

    /** P6: a reading passage: read, answer, use the answer sheet, submit, see the result. */
    @Test
    public void p6_doReadingPassage() {
        loginDemoUser();
        Activity home = open(ReadAndListenHomeActivity.class, new Intent().putExtra("data", orderBean(187, 20200)));
        home.findViewById(R.id.tvReadStart).performClick();
        Intent next = nextStarted();
        assertEquals(PracticeReadIndexActivity.class.getName(), next.getComponent().getClassName());

        Activity index = open(PracticeReadIndexActivity.class, next);
        waitFor("the passage", () -> text(index, R.id.tvPage).startsWith("At its height"));
        index.findViewById(R.id.tvCommit).performClick();
        next = nextStarted();
        assertEquals(PracticeReadActivity.class.getName(), next.getComponent().getClassName());

        Activity read = open(PracticeReadActivity.class, next);
        for (String answer : new String[]{"B", "C"}) {
            waitFor("a question", () -> optionList(read.findViewById(R.id.readViewPager)) != null);
            layout(read);
            click(optionList(read.findViewById(R.id.readViewPager)), answer.charAt(0) - 'A', 0);
            read.findViewById(R.id.tvReadStart).performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        next = nextStarted();
        assertEquals(ReadAndListenDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = open(ReadAndListenDetailActivity.class, next);
        waitFor("the result", () -> text(detail, R.id.tvDoNum).equals("1/2"));
    }


    /** P11: OG reading: the OG list opens a passage on the practice home screen and its reading page. */
    @Test
    public void p11_practiseReadingOG() {
        loginDemoUser();
        Activity og = open(ReadOGListActivity.class, new Intent());
        RecyclerView list = og.findViewById(R.id.ogList);
        waitFor("the OG passages", () -> rows(list).size() == 1);
        click(list, 0, 0);
        Intent next = nextStarted();
        assertEquals(231, ((OrderPracticeBodyBean) next.getSerializableExtra("data")).getQuestionType());
        Activity home = open(ReadAndListenHomeActivity.class, next);
        home.findViewById(R.id.tvReadStart).performClick();
        Activity index = open(PracticeReadIndexActivity.class, nextStarted());
        waitFor("the passage", () -> text(index, R.id.tvPage).startsWith("A river usually"));
    }


    /** P4 for reading: an exam point's question opens on its own with the passage, and its analysis follows. */
    @Test
    public void p4_readingExamPointQuestion() {
        loginDemoUser();
        Activity points = open(ExamPointQuestionActivity.class, new Intent().putExtra("questionType", 187));
        RecyclerView series = points.findViewById(R.id.recycler);
        waitFor("the exam points", () -> rows(series).size() == 4);
        click(series, 0, R.id.ly_question_main);
        Activity collection = open(ExamPointsCollectionActivity.class, nextStarted());
        ViewPager pager = collection.findViewById(R.id.viewPager);
        waitFor("the questions", () -> pager.getAdapter() != null);
        layout(collection);
        RecyclerView list = pager.getChildAt(0).findViewById(R.id.recycler);
        waitFor("the question rows", () -> rows(list).size() > 0);
        OrderPracticeBodyBean question = (OrderPracticeBodyBean) rows(list).get(0);
        waitFor("the check for audio", () -> {
            layout(collection);
            return !question.getNeedDownload();
        });
        click(list, 0, R.id.ly_item);
        Intent next = nextStarted();
        assertEquals(PracticeReadSingleActivity.class.getName(), next.getComponent().getClassName());

        Activity single = open(PracticeReadSingleActivity.class, next);
        waitOrToast("the question", () -> optionList(single.findViewById(R.id.readViewPager)) != null);
        layout(single);
        click(optionList(single.findViewById(R.id.readViewPager)), 1, 0);
        single.findViewById(R.id.tvReadStart).performClick();
        Activity detail = open(PracticeReadSingleDetailActivity.class, nextStarted());
        waitFor("the analysis", () -> detail.findViewById(R.id.tvUserAnswer) != null
                && text(detail, R.id.tvUserAnswer).equals("B"));
    }
}
