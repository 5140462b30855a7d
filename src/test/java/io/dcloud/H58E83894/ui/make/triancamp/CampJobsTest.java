/*
 * Robolectric tests drive the training-camp screens end to end through the app's HTTP layer: the
 * camp list, a camp's page with its intro, teachers and sign-in strip, the order form with its
 * leidou discount, the pay choice and the shipping-address list. Each test logs in a demo user
 * where it needs one and builds or reaches a screen. It then polls with waitFor until the
 * asynchronous data is bound, taps views and checks the screen or intent that follows. The helpers
 * at the end set up shared starting points: a loaded camp page, the order screen for camp 8102, an
 * address saved straight through HttpUtil, and a lookup of a lesson's validity in "my lessons".
 * Requests made with call return their response directly, so their effects are in place before the
 * next screen loads.
 */
package io.dcloud.H58E83894.ui.make.triancamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import io.dcloud.H58E83894.AppTest;
import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.data.MyLessonData;
import io.dcloud.H58E83894.data.camp.AddressParams;
import io.dcloud.H58E83894.data.prelesson.LessonData;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.ui.common.DealActivity;
import io.dcloud.H58E83894.ui.make.adapter.TrainCampAdapter;
import io.dcloud.H58E83894.ui.make.triancamp.address.AddAddressActivity;
import io.dcloud.H58E83894.ui.make.triancamp.address.AddressListActivity;
import io.dcloud.H58E83894.ui.make.triancamp.buy.ChoicePayWayActivity;
import io.dcloud.H58E83894.ui.make.triancamp.buy.CommitOrderActivity;
import io.dcloud.H58E83894.ui.make.triancamp.detail.CampDetailActivity;
import io.dcloud.H58E83894.ui.make.triancamp.signup.CampSingUpFragment;
import io.dcloud.H58E83894.ui.prelesson.TeacherDetailActivity;
import io.dcloud.H58E83894.ui.toeflcircle.share.ReportResultActivity;
import io.dcloud.H58E83894.ui.user.LoginActivity;

import standin.StandInServer;

/** Training camps: the camp list, a camp's page, the order, the payment and the shipping addresses. */
public class CampJobsTest extends AppTest {

    /**
     * Opens one camp page in two ways: by tapping a row of the list, and by handing the adapter's
     * own data item to CampDetailActivity.start.
     */
    @Test
    public void b1_browseCampsAndOpenOne() {
        loginDemoUser();
        CampMoreActivity more = Robolectric.buildActivity(CampMoreActivity.class).setup().get();
        RecyclerView list = more.findViewById(R.id.recycler_view);
        // The list fills asynchronously, so its size is polled; the later row indices 0 to 2
        // depend on these three camps.
        waitFor("the camps", () -> items(list) == 3);
        assertEquals("老师：林老师", text(row(list, 0), R.id.tv_teacher));

        click(row(list, 0));
        CampDetailActivity detail = follow(CampDetailActivity.class);
        // The camp page loads its own data after it opens, so the title is awaited before it is
        // read.
        waitFor("the camp", () -> text(detail, R.id.tv_title).length() > 0);
        assertEquals("托福暑期训练营", text(detail, R.id.tv_title));
        assertEquals("林老师", text(detail, R.id.tv_camp_teacher));

        // A camp handed over whole, as the list holds it, opens the same way.
        CampDetailActivity.start(more, ((TrainCampAdapter) list.getAdapter()).getAdapterData().get(1));
        // Item 1 is a different camp from the row tapped above, so the matching title shows that
        // the passed item, not the earlier page, drives this screen.
        CampDetailActivity byLesson = follow(CampDetailActivity.class);
        waitFor("the camp", () -> text(byLesson, R.id.tv_title).length() > 0);
        assertEquals("托福冲刺营", text(byLesson, R.id.tv_title));
    }

    /** A guest is sent to login; the sign-up button follows the camp's dates. */
    @Test
    public void b1_campButtonsFollowTheCampState() {
        // No loginDemoUser call comes before this point, so the first tap is made as a guest and
        // must end in LoginActivity.
        CampMoreActivity more = Robolectric.buildActivity(CampMoreActivity.class).setup().get();
        RecyclerView list = more.findViewById(R.id.recycler_view);
        waitFor("the camps", () -> items(list) == 3);
        click(row(list, 0));
        started(LoginActivity.class);

        // Logging in part-way lets the same list instance show both the guest and the signed-in
        // behaviour without being rebuilt.
        loginDemoUser();
        click(row(list, 1).findViewById(R.id.tv_signUp));
        // The booked camp reaches the order screen as a parcelable under EXTRA_TEXT; id 8102 ties
        // row 1 to the camp open for booking.
        LessonData booked = started(CommitOrderActivity.class).getParcelableExtra(Intent.EXTRA_TEXT);
        assertEquals("8102", booked.getId());
        // Rows 1 and 2 carry different button labels, and only the row 2 label leads to
        // DealActivity instead of an order.
        assertEquals("立即报名", text(row(list, 1), R.id.tv_signUp));
        assertEquals("预约下场", text(row(list, 2), R.id.tv_signUp));
        click(row(list, 2).findViewById(R.id.tv_signUp));
        started(DealActivity.class);
    }

    /**
     * Works through the camp page's pager: page 0 holds the intro HTML, page 1 the teachers, and
     * the buy button opens a popup that copies a name and launches the chat app.
     */
    @Test
    public void b2_readIntroAndTeachersThenSignUpByWeChat() {
        loginDemoUser();
        CampDetailActivity detail = campDetail("8101");
        ViewPager pager = detail.findViewById(R.id.viewPager);
        android.webkit.WebView intro = page(pager, 0).findViewById(R.id.generalView);
        // Robolectric's WebView draws nothing, so the intro is checked through the shadow's record
        // of the last loadDataWithBaseURL call.
        assertTrue(shadowOf(intro).getLastLoadDataWithBaseURL().data.contains("每天一篇阅读"));

        pager.setCurrentItem(1);
        RecyclerView teachers = page(pager, 1).findViewById(R.id.rv_list);
        assertEquals(2, items(teachers));
        assertEquals("林老师", text(row(teachers, 0), R.id.tv_name));
        click(row(teachers, 0));
        started(TeacherDetailActivity.class);

        click(detail.findViewById(R.id.tv_buy));
        // The popup is not part of the activity's view tree, so it is taken from the application
        // shadow as the latest popup shown.
        PopupWindow tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(tip.isShowing());
        click(tip.getContentView().findViewById(R.id.tv_go_weixin));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // One tap has two effects: a plain-text clip on the clipboard, and an intent whose
        // component package must be the chat app's.
        assertEquals("toefl_helper", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Intent weChat = nextStarted();
        assertEquals("com.tencent.mm", weChat.getComponent().getPackageName());
    }

    /** A tab, tapped while the camp is still on its way, changes the page; the camp then shows. */
    @Test
    public void b2_tabTappedBeforeTheCampHasCome() {
        loginDemoUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CampDetailActivity.class);
        intent.putExtra(Intent.EXTRA_TEXT, "8101");
        // AtomicReference carries the activity out of the lambda, which can only capture
        // effectively final locals.
        AtomicReference<CampDetailActivity> detail = new AtomicReference<>();
        // Building the page and tapping tab 1 both happen inside StandInServer.holding, before the
        // camp's response is applied; the wait outside then shows the page still fills in after an
        // early tab change.
        StandInServer.holding(() -> {
            detail.set(Robolectric.buildActivity(CampDetailActivity.class, intent).setup().get());
            click(row(detail.get().findViewById(R.id.rcv_tab), 1));
        });
        waitFor("the camp", () -> text(detail.get(), R.id.tv_title).length() > 0);
        assertEquals("托福暑期训练营", text(detail.get(), R.id.tv_title));
    }

    /** The sign-in days of a running camp are joined up to the last one, where the strip ends. */
    @Test
    public void b2_signInStripEndsAtTheLastDay() {
        loginDemoUser();
        RecyclerView days = signInDays();
        // One row per camp day: 21 rows, indices 0 to 20.
        assertEquals(21, items(days));
        assertEquals(View.VISIBLE, row(days, 0).findViewById(R.id.line_down).getVisibility());
        // line_down joins a day to the next one, so it is hidden only on row 20, the last index
        // (items minus one).
        assertEquals(View.GONE, row(days, 20).findViewById(R.id.line_down).getVisibility());
    }

    /** Scrolled along, the rows of the first day and of today's sign-in come back plain for later days. */
    @Test
    public void b2_signInRowUsedAgainForADayNotSigned() {
        loginDemoUser();
        // today is the camp's fourth day
        call(HttpUtil.sinUp(8101, 2).toObservable());
        RecyclerView days = signInDays();
        // the plain lines' colour as the app's resources give it (the loading dialog dims it)
        int plain = ((ColorDrawable) app().getDrawable(R.color.bg_common)).getColor();
        // Indices 0 to 3 run up to today and may carry the first-day or signed styling. Only rows
        // past index 3 are asserted: no text_ok background, and both lines in the plain colour.
        // Any recycled row that kept an earlier day's look fails here.
        for (int n = 0; n < items(days); n++) {
            View day = row(days, n);
            if (n > 3) {
                assertNull("day " + n, day.findViewById(R.id.text_ok).getBackground());
                assertEquals("day " + n, plain, ((ColorDrawable) day.findViewById(R.id.line_up).getBackground()).getColor());
                assertEquals("day " + n, plain, ((ColorDrawable) day.findViewById(R.id.line_head).getBackground()).getColor());
            }
        }
    }

    @Test
    public void b3_orderACampWithLeidouAndAddress() {
        loginDemoUser();
        // The address is saved before the order screen opens, so the screen's own address load
        // finds it; the wait on the name covers that load.
        addAddress();
        CommitOrderActivity order = commitOrder();
        waitFor("the address", () -> text(order, R.id.tv_name).equals("张三"));
        ((EditText) order.findViewById(R.id.tv_leidou_edit)).setText("100");
        assertEquals("￥1998.00", text(order, R.id.tv_final_price));

        click(order.findViewById(R.id.tv_commit));
        Intent pay = started(ChoicePayWayActivity.class);
        // The pay screen receives the amount under EXTRA_INDEX, without the currency sign; its
        // EXTRA_TEXT value is what the pay request below is built from.
        assertEquals("1998.00", pay.getStringExtra(Intent.EXTRA_INDEX));
        assertToast("提交成功");
        // the order's pay request asks for the sum less the leidou
        String payment = call(HttpUtil.toAliPay(pay.getStringExtra(Intent.EXTRA_TEXT)).toObservable()).getContent();
        assertTrue(payment, payment.contains("total_amount=1998.00&"));
        // Submitting the order alone does not open the lesson: before payment, "my lessons" still
        // reports it as not opened.
        assertEquals("暂未开通", myLessonTime("托福冲刺营"));
    }

    /** No address: commit stays off; leidou beyond the balance is cut back to it. */
    @Test
    public void b3_orderNeedsAnAddressAndCapsLeidou() {
        loginDemoUser();
        CommitOrderActivity order = commitOrder();
        // With no saved address, the screen's asynchronous check disables commit and shows the
        // info tip, so the enabled state is polled.
        waitFor("the address check", () -> !order.findViewById(R.id.tv_commit).isEnabled());
        assertEquals(View.VISIBLE, order.findViewById(R.id.iv_info_tip).getVisibility());
        click(order.findViewById(R.id.tv_edit));
        started(AddAddressActivity.class);

        EditText leidou = order.findViewById(R.id.tv_leidou_edit);
        // 500 is above the balance of 100, so the field is put back to 100 with a toast, and the
        // price matches the 100-leidou case of the previous test.
        leidou.setText("500");
        assertToast("您没有这么多雷豆哦");
        assertEquals("100", leidou.getText().toString());
        assertEquals("￥1998.00", text(order, R.id.tv_final_price));
    }

    @Test
    public void b4_payWithAlipayStaysUnpaid() {
        loginDemoUser();
        addAddress();
        CommitOrderActivity order = commitOrder();
        waitFor("the address", () -> text(order, R.id.tv_name).equals("张三"));
        click(order.findViewById(R.id.tv_commit));
        Intent toPay = started(ChoicePayWayActivity.class);
        // started only returns the intent; the pay screen is built from it so that its buttons can
        // be clicked.
        ChoicePayWayActivity pay = Robolectric.buildActivity(ChoicePayWayActivity.class, toPay).setup().get();

        // Picking the WeChat option and paying gives only a toast saying it is not available.
        click(pay.findViewById(R.id.ly_pay_weixin));
        click(pay.findViewById(R.id.tv_pay));
        assertToast("微信支付暂未开通！");

        click(pay.findViewById(R.id.ly_pay_ali));
        click(pay.findViewById(R.id.tv_pay));
        // The Alipay option leads to the result screen, which reports failure and shows a repay
        // button, while the pay screen is left open.
        ReportResultActivity result = Robolectric.buildActivity(ReportResultActivity.class,
                started(ReportResultActivity.class)).setup().get();
        assertEquals("付款失败", text(result, R.id.tv_pay_result));
        assertEquals(View.VISIBLE, result.findViewById(R.id.tv_repay).getVisibility());
        assertFalse(pay.isFinishing());
        // The payment failed, so the lesson still reads as not opened.
        assertEquals("暂未开通", myLessonTime("托福冲刺营"));
    }

    @Test
    public void b5_addEditAndDeleteAnAddress() {
        loginDemoUser();
        // The controller is kept so the list can be paused and resumed; after each save, the
        // resume is what brings the change into the rows.
        ActivityController<AddressListActivity> screen = Robolectric.buildActivity(AddressListActivity.class).setup();
        AddressListActivity list = screen.get();
        RecyclerView rows = list.findViewById(R.id.rv_list);

        click(list.findViewById(R.id.ly_add));
        AddAddressActivity add = follow(AddAddressActivity.class);
        ((EditText) add.findViewById(R.id.et_name)).setText("张三");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13900000000");
        ((EditText) add.findViewById(R.id.et_detailed_address)).setText("学院路1号");
        // Tapping the address row opens a region-picker popup; confirming it unscrolled fills the
        // field with the picker's starting entries.
        click(add.findViewById(R.id.ly_address));
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(picker.getContentView().findViewById(R.id.tv_confirm));
        assertEquals("北京市北京市东城区", text(add, R.id.tv_address));
        click(add.findViewById(R.id.tv_save));
        // The add screen finishes once the save has gone through, so isFinishing marks the end of
        // the request.
        waitFor("the save", add::isFinishing);
        assertToast("地址保存成功！");

        screen.pause().resume();
        waitFor("the saved address", () -> items(rows) == 1);
        assertEquals("张三", text(row(rows, 0), R.id.tv_name));
        assertEquals(View.GONE, list.findViewById(R.id.ly_null_tip).getVisibility());

        click(row(rows, 0).findViewById(R.id.tv_edit));
        AddAddressActivity edit = follow(AddAddressActivity.class);
        assertEquals("学院路1号", text(edit, R.id.et_detailed_address));
        ((EditText) edit.findViewById(R.id.et_name)).setText("李四");
        click(edit.findViewById(R.id.tv_save));
        waitFor("the edit", edit::isFinishing);
        screen.pause().resume();
        waitFor("the edited address", () -> text(row(rows, 0), R.id.tv_name).equals("李四"));

        click(row(rows, 0).findViewById(R.id.tv_delete));
        // Delete asks for confirmation in a dialog, and its right button confirms.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.base_tip_right));
        waitFor("the delete", () -> items(rows) == 0);
        assertToast("删除成功！");
    }

    // ------------------------------------------------------------------ helpers

    private static CampDetailActivity campDetail(String id) {
        // Opens the camp page with the id under EXTRA_TEXT, waits for the title as a sign the camp
        // has loaded, then lays the page out so the pager's pages and lists have views to read.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CampDetailActivity.class);
        intent.putExtra(Intent.EXTRA_TEXT, id);
        CampDetailActivity detail = Robolectric.buildActivity(CampDetailActivity.class, intent).setup().get();
        waitFor("the camp", () -> text(detail, R.id.tv_title).length() > 0);
        layout(detail);
        return detail;
    }

    /** The day strip of the sign-in panel for the running camp (8101), shown on the camp's page. */
    private static RecyclerView signInDays() {
        CampDetailActivity detail = campDetail("8101");
        // The panel is given the camp detail fetched directly through HttpUtil, then added over
        // the activity content with commitNow, so its view exists when this returns.
        CampSingUpFragment panel = new CampSingUpFragment();
        panel.addParams("data", call(HttpUtil.getTrinCampDetail("8101").toObservable()).getData());
        detail.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
        return panel.getView().findViewById(R.id.rv_list);
    }

    /** The order screen, from the sign-up button of the camp list's camp open for booking (8102). */
    private static CommitOrderActivity commitOrder() {
        // The list opens with no extras; row 1 is camp 8102, whose sign-up button goes straight to
        // the order form.
        CampMoreActivity more = open(CampMoreActivity.class, null);
        click(row(more.findViewById(R.id.recycler_view), 1).findViewById(R.id.tv_signUp));
        CommitOrderActivity order = follow(CommitOrderActivity.class);
        // The balance of 100 appearing marks that the order screen has finished loading; the
        // leidou tests rely on 100 as the cap.
        waitFor("the leidou balance", () -> text(order, R.id.tv_leidou_num).equals("100枚"));
        return order;
    }

    /** Saves a shipping address through the address screen's own request. */
    private static void addAddress() {
        AddressParams params = new AddressParams();
        params.setName("张三");
        params.setPhone("13900000000");
        params.setProvince("北京市");
        params.setCity("北京市");
        params.setArea("海淀区");
        params.setAddress("学院路1号");
        // The request goes straight through HttpUtil, so no screen or UI wait is involved.
        call(HttpUtil.addAddress(params).toObservable());
    }

    /** What "my lessons" says of a lesson's validity: an unpaid order is not opened. */
    private static String myLessonTime(String name) {
        // Only the list fetched with lessonList(1) is searched; a name not found there gives null.
        for (MyLessonData.DataBean lesson : call(HttpUtil.lessonList(1)).getData()) {
            if (name.equals(lesson.getContentName())) {
                // A lesson with cate 1 and an empty end time reads as not opened. Any other lesson
                // returns its end time as it is, which may itself be empty.
                return TextUtils.isEmpty(lesson.getEndTime2()) && lesson.getCate() == 1 ? "暂未开通" : lesson.getEndTime2();
            }
        }
        return null;
    }
}
