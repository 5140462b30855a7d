/*
 * Robolectric tests cover the courses tab of the main screen and the screens it leads to:
 * score-raising courses and banners, all courses by category, a course's detail and purchase,
 * public classes, camps and teacher profiles. Each test builds or reaches a screen and polls with
 * waitFor until its asynchronous data is bound. It then taps views and checks the screen or intent
 * that follows. Course ids travel under EXTRA_INDEX and camp ids under EXTRA_TEXT. courseDetail
 * opens a course by id and returns once its title has loaded.
 */
package io.dcloud.H58E83894.ui.prelesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.Banner;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import io.dcloud.H58E83894.AppTest;
import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.ui.common.DealActivity;
import io.dcloud.H58E83894.ui.make.triancamp.buy.CommitOrderActivity;
import io.dcloud.H58E83894.ui.make.triancamp.detail.CampDetailActivity;
import io.dcloud.H58E83894.ui.make.triancamp.detail.CampStateUtil;
import io.dcloud.H58E83894.ui.prelesson.detail.PubClassDetailActivity;
import io.dcloud.H58E83894.ui.prelesson.detail.UpdateCourseDetailActivity;
import io.dcloud.H58E83894.ui.prelesson.mian.MorePubClassActivity;
import io.dcloud.H58E83894.ui.user.LoginActivity;

import standin.StandInServer;

/** The courses tab: score-raising courses, all courses, a course, public classes, camps, teachers. */
public class CourseJobsTest extends AppTest {

    @Test
    public void r1_browseScoreRaisingCoursesAndBanners() {
        // The tests treat index 1 of the main tabs as the courses tab.
        View tab = mainTab(1);
        RecyclerView courses = tab.findViewById(R.id.class_raise_rv);
        waitFor("the courses", () -> items(courses) == 3);
        assertEquals("听力提分课", text(row(courses, 0), R.id.tv_title));
        // The banner keeps its pager as its first child, so the banner pages are reached through
        // that pager's adapter, and instantiateItem returns the page view to tap.
        ViewPager banner = (ViewPager) ((Banner) tab.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        // Banner 1 links to course 8301 while banner 0 leads to DealActivity, so both kinds of
        // banner target are covered.
        click((View) banner.getAdapter().instantiateItem(banner, 1));
        assertEquals("8301", started(UpdateCourseDetailActivity.class).getStringExtra(Intent.EXTRA_INDEX));
        click((View) banner.getAdapter().instantiateItem(banner, 0));
        started(DealActivity.class);

        click(row(courses, 0));
        assertEquals("8301", started(UpdateCourseDetailActivity.class).getStringExtra(Intent.EXTRA_INDEX));
        click(tab.findViewById(R.id.tv_show_more));
        started(UpdateCourseMoreActivity.class);
    }

    @Test
    public void r2_browseAllCoursesByCategory() {
        UpdateCourseMoreActivity more = Robolectric.buildActivity(UpdateCourseMoreActivity.class).setup().get();
        ViewPager pager = more.findViewById(R.id.viewpager);
        // The category pager gets its adapter only after the categories arrive, so the wait checks
        // for null before counting the two pages.
        waitFor("the categories", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        // Laying out the activity creates the pager's first page, so its list can be found.
        layout(more);
        RecyclerView listening = page(pager, 0).findViewById(R.id.recycler_view);
        waitFor("the courses", () -> items(listening) > 0);
        // the first row is the list's spacer header
        assertEquals("听力提分课", text(row(listening, 1), R.id.tv_title));
        click(row(listening, 1));
        assertEquals("8301", started(UpdateCourseDetailActivity.class).getStringExtra(Intent.EXTRA_INDEX));
    }

    @Test
    public void r3_viewACourseAndBuyIt() {
        loginDemoUser();
        UpdateCourseDetailActivity detail = courseDetail("8301");
        assertEquals("听力提分课", text(detail, R.id.tv_prelesson_title));
        assertEquals("原价1680", text(detail, R.id.tv_person_num));
        RecyclerView content = detail.findViewById(R.id.contentRecyclerView);
        assertEquals(5, items(content));

        // Buy leads to the shared order form; the balance of 100 appearing marks that it has
        // loaded before the lesson name is read.
        click(detail.findViewById(R.id.tv_buy));
        CommitOrderActivity order = follow(CommitOrderActivity.class);
        waitFor("the order form", () -> text(order, R.id.tv_leidou_num).equals("100枚"));
        assertEquals("听力提分课", text(order, R.id.tv_lesson_name));
    }

    /** Buy, tapped while the course is still on its way, does nothing; the course then shows. */
    @Test
    public void r3_buyTappedBeforeTheCourseHasCome() {
        loginDemoUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateCourseDetailActivity.class);
        intent.putExtra(Intent.EXTRA_INDEX, "8301");
        AtomicReference<UpdateCourseDetailActivity> detail = new AtomicReference<>();
        // The course has not been applied yet inside holding, so the buy tap has nothing to act
        // on; nextStarted returning null confirms that no screen was started.
        StandInServer.holding(() -> {
            detail.set(Robolectric.buildActivity(UpdateCourseDetailActivity.class, intent).setup().get());
            click(detail.get().findViewById(R.id.tv_buy));
        });
        assertNull(nextStarted());
        waitFor("the course", () -> text(detail.get(), R.id.tv_prelesson_title).length() > 0);
    }

    /** Consult-only courses go to consulting; a guest is sent to login before buying. */
    @Test
    public void r3_consultOnlyCourseAndGuestBuy() {
        // No login here. Course 8303 is consult-only: its price label is hidden and buy goes to
        // DealActivity. Course 8301 has a price, so a guest who taps buy is sent to login with a
        // toast.
        UpdateCourseDetailActivity consult = courseDetail("8303");
        assertEquals(View.INVISIBLE, consult.findViewById(R.id.tv_price_txt).getVisibility());
        click(consult.findViewById(R.id.tv_buy));
        started(DealActivity.class);

        UpdateCourseDetailActivity paid = courseDetail("8301");
        click(paid.findViewById(R.id.tv_buy));
        started(LoginActivity.class);
        assertToast("请先登录哦！");
    }

    @Test
    public void r4_browsePublicClassesAndCamps() {
        loginDemoUser();
        View tab = mainTab(1);
        ViewPager pages = tab.findViewById(R.id.viewpager);
        // Pages 1 and 2 of the tab's pager hold public classes and camps; they load separately, so
        // one wait covers both counts.
        RecyclerView publicClasses = page(pages, 1).findViewById(R.id.recycler_view);
        RecyclerView camps = page(pages, 2).findViewById(R.id.recycler_view);
        waitFor("the classes", () -> items(publicClasses) == 2 && items(camps) == 3);
        assertEquals("如何制定三个月备考计划", text(row(publicClasses, 0), R.id.tv_title));
        assertEquals("免费", text(row(publicClasses, 0), R.id.tv_money));
        // a class two days ahead has its start time of day, so it is not over
        String start = text(row(publicClasses, 0), R.id.tv_time).substring("时间：".length());
        assertFalse(start, CampStateUtil.isPubClassTimeOut(start));

        click(row(camps, 1));
        // Row 1 of the camps is 8102, passed under EXTRA_TEXT just as the camp screens pass it.
        assertEquals("8102", started(CampDetailActivity.class).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void r5_browseTeachersAndAProfile() {
        View tab = mainTab(1);
        ViewPager pages = tab.findViewById(R.id.viewpager);
        // Page 3 of the same pager holds the teachers.
        RecyclerView teachers = page(pages, 3).findViewById(R.id.recycler_view);
        waitFor("the teachers", () -> items(teachers) == 3);
        assertEquals("周老师", text(row(teachers, 1), R.id.tv_name));

        click(row(teachers, 1));
        TeacherDetailActivity teacher = follow(TeacherDetailActivity.class);
        assertEquals("周老师", text(teacher, R.id.tv_name));
        assertEquals("2890人已约课", text(teacher, R.id.tv_count));
        click(teacher.findViewById(R.id.ly_appointment));
        started(DealActivity.class);
    }

    /** A public class from the full list opens on its description. */
    @Test
    public void r6_openAPublicClass() {
        loginDemoUser();
        MorePubClassActivity more = Robolectric.buildActivity(MorePubClassActivity.class).setup().get();
        RecyclerView list = more.findViewById(R.id.recycler_view);
        waitFor("the public classes", () -> items(list) == 2);
        click(row(list, 0));
        PubClassDetailActivity detail = follow(PubClassDetailActivity.class);
        ViewPager pager = detail.findViewById(R.id.viewPager);
        // The class pager gets its adapter only once the class has loaded, and the layout after
        // that creates its first page.
        waitFor("the class", () -> pager.getAdapter() != null);
        layout(detail);
        WebView intro = page(pager, 0).findViewById(R.id.generalView);
        assertTrue(shadowOf(intro).getLastLoadDataWithBaseURL().data.contains("一节课讲清楚备考时间安排"));
    }

    // ------------------------------------------------------------------ helpers

    private static UpdateCourseDetailActivity courseDetail(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateCourseDetailActivity.class);
        intent.putExtra(Intent.EXTRA_INDEX, id);
        UpdateCourseDetailActivity detail = Robolectric.buildActivity(UpdateCourseDetailActivity.class, intent).setup().get();
        waitFor("the course", () -> text(detail, R.id.tv_prelesson_title).length() > 0);
        return detail;
    }
}
