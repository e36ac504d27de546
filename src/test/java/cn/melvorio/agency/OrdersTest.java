/*
 * Tests the order list and order handling on top of a login made before each test with
 * SessionTest.logIn, which keeps its MainActivity in main. Each test either opens the orders tab
 * and reads its per-status list pages, or opens the capture screen from the scan button. Rows,
 * texts, screen starts and toasts are read through CouponsTest's static helpers and
 * SessionTest.started. The scan tests feed codes to the scanner or the code-entry screen and
 * confirm each on ScanSureActivity. The last test checks that a coupon code is verified once and
 * refused the second time.
 */
package cn.melvorio.agency;

import static cn.melvorio.agency.CouponsTest.item;
import static cn.melvorio.agency.CouponsTest.noRow;
import static cn.melvorio.agency.CouponsTest.open;
import static cn.melvorio.agency.CouponsTest.row;
import static cn.melvorio.agency.CouponsTest.text;
import static cn.melvorio.agency.CouponsTest.type;
import static cn.melvorio.agency.CouponsTest.waitFinished;
import static cn.melvorio.agency.CouponsTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import cn.melvorio.agency.ui.activity.ChatActivity;
import cn.melvorio.agency.ui.activity.MainActivity;
import cn.melvorio.agency.ui.fragment2.OrderFragment;
import cn.melvorio.agency.ui.list.AgencyOrderFragment;
import cn.melvorio.agency.ui.v2.CaptureActivity;
import cn.melvorio.agency.ui.v2.CheckTicketActivity;
import cn.melvorio.agency.ui.v2.OrderDetailActivityV3;
import cn.melvorio.agency.ui.v2.PinCourseDetailActivity3;
import cn.melvorio.agency.ui.v2.ScanSureActivity;

/**
 * The order list, one order's handling, and verifying coupons and orders by scan or by code.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends AgencyTestSupport {

    /**
     * Set anew by the setup before each test.
     */
    private MainActivity main;

    @Before
    public void loggedIn() throws Exception {
        // Static session fields from an earlier test are cleared before logging in, so the login
        // starts from empty state.
        SessionTest.resetConstants();
        ActivityController<MainActivity> controller = SessionTest.logIn();
        main = controller.get();
    }

    /** The order page of the given status key ("" all) under the orders tab. */
    private static RecyclerView orderTab(OrderFragment orders, String status) {
        // Scans the orders fragment's child fragments for the list page whose "intent_string_two"
        // argument equals the status. A page is found only once the pager has created it, which is
        // why browseOrders moves the pager before each lookup.
        for (Fragment f : orders.getChildFragmentManager().getFragments()) {
            if (f instanceof AgencyOrderFragment && status.equals(f.getArguments().getString("intent_string_two"))) {
                return (RecyclerView) f.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no tab " + status);
    }

    private OrderFragment showOrders() {
        main.findViewById(R.id.tab_order).performClick();
        // Idling the main looper lets the tab switch and its fragment work finish before the
        // fragment manager is searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment) {
                return (OrderFragment) f;
            }
        }
        throw new AssertionError("no orders tab");
    }

    /** All orders, by status tab and by activity type. */
    @Test
    public void browseOrders() throws Exception {
        OrderFragment orders = showOrders();
        RecyclerView all = orderTab(orders, "");
        // The same list shows the group leader at 1400 and a member at 1500, so the price shown
        // depends on the buyer's role.
        View leader = row(all, R.id.tv_name, "小明妈妈");
        assertEquals("待成团", text(leader, R.id.tv_status));
        assertEquals("拼主", text(leader, R.id.tv_tag));
        assertEquals("¥1400.0", text(leader, R.id.tv_signup_money)); // the leader's price
        View member = row(all, R.id.tv_name, "小红爸爸");
        assertEquals("已预定", text(member, R.id.tv_status));
        assertEquals("¥1500.0", text(member, R.id.tv_signup_money));

        ViewPager pages = (ViewPager) orders.getView().findViewById(R.id.viewpager);
        // The false argument switches pages without a scroll animation, so each page exists at
        // once.
        pages.setCurrentItem(1, false); // 待付款: none
        RecyclerView waiting = orderTab(orders, "waitingPay");
        pages.setCurrentItem(2, false); // 已付款: both
        RecyclerView paid = orderTab(orders, "orderOk");
        row(paid, R.id.tv_name, "小明妈妈");
        row(paid, R.id.tv_name, "小红爸爸");
        // The unpaid page is checked last, after the pager has moved on to the paid page, and it
        // stays empty.
        assertEquals(0, waiting.getAdapter().getItemCount());

        // the title filters by activity type: the team-discount orders only, then the pin-course ones again
        orders.getView().findViewById(R.id.tv_title).performClick();
        RecyclerView types = (RecyclerView) orders.getView().findViewById(R.id.recycler);
        row(types, R.id.tv_text, "团报优惠").findViewById(R.id.tv_text).performClick();
        assertEquals("团报优惠", text(orders.getView(), R.id.tv_title));
        row(paid, R.id.tv_name, "小丽妈妈"); // its answer is in before the next filter is asked for
        // The team-discount filter removes the pin-course order from the paid list.
        noRow(paid, R.id.tv_name, "小明妈妈");
        orders.getView().findViewById(R.id.tv_title).performClick();
        row(types, R.id.tv_text, "拼课多").findViewById(R.id.tv_text).performClick();
        // Clicking a row opens its detail, with the order number passed as "intent_string_one".
        row(paid, R.id.tv_name, "小明妈妈").performClick();
        Intent detail = SessionTest.started(main);
        assertEquals(OrderDetailActivityV3.class.getName(), detail.getComponent().getClassName());
        assertEquals("2026120100001", detail.getStringExtra("intent_string_one"));
    }

    /** One order: the student's details, a call, a chat, the group's share and its activity. */
    @Test
    public void handleAnOrder() throws Exception {
        OrderFragment orders = showOrders();
        row(orderTab(orders, ""), R.id.tv_name, "小明妈妈").performClick();
        // The same one-element holder is passed to every open call in this test.
        Intent[] started = new Intent[1];
        OrderDetailActivityV3 order = open(main, OrderDetailActivityV3.class, started);
        RecyclerView parts = (RecyclerView) order.findViewById(R.id.recycler);
        // The first part of the detail is the student's head row: name, grade and school, remark
        // and booking state.
        View head = row(parts, R.id.tv_name, "陈小明");
        assertEquals("初二|文澜中学", text(head, R.id.tv_info));
        assertEquals("备注信息:周六上午有空", text(head, R.id.tv_record));
        assertEquals("预定尚未成功，需分享助力", text(head, R.id.tv_order_status));

        head.findViewById(R.id.tv_phone).performClick();
        // The phone button starts a dial intent carrying the student's number rather than calling
        // directly.
        Intent dial = SessionTest.started(order);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700001111", dial.getDataString());
        head.findViewById(R.id.tv_chat).performClick();
        Intent chat = SessionTest.started(order);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("小明妈妈", chat.getStringExtra("chat_username"));

        View group = item(parts, 1);
        assertEquals("还差1人", text(group, R.id.tv_count));
        group.findViewById(R.id.tv_help).performClick(); // share the group: the share sheet opens
        // The share sheet appears asynchronously; the wait also checks that the shown dialog
        // contains the share list.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && d.findViewById(R.id.recycler_share) != null;
            }
        });
        Dialog share = ShadowDialog.getLatestDialog();
        RecyclerView targets = (RecyclerView) share.findViewById(R.id.recycler_share);
        item(targets, 0).findViewById(R.id.fl_content).performClick();
        // Idling lets the sheet close before its state is asserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!share.isShowing());
        waitForToast("分享失败"); // with p1's cover it reaches the share SDK: WeChat is not installed here

        View target = item(parts, -1);
        assertEquals("初二数学提高班 拼课", text(target, R.id.tv_title));
        assertTrue(text(target, R.id.tv_info).contains("订单编号:2026120100001"));
        target.findViewById(R.id.rl_content).performClick();
        // Clicking the activity part opens the pin-course detail, which must receive the activity
        // as "intent_object".
        PinCourseDetailActivity3 activity = open(order, PinCourseDetailActivity3.class, started);
        assertTrue(activity.getIntent().hasExtra("intent_object"));
    }

    /** The scanner reads a student's coupon, then an order; both are verified. */
    @Test
    public void verifyByScanning() throws Exception {
        // Camera permission is granted to the application before the capture screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.tv_qrcode).performClick();
        Intent[] started = new Intent[1];
        CaptureActivity capture = open(main, CaptureActivity.class, started);
        ZXingView camera = (ZXingView) capture.findViewById(R.id.zxingview);

        // The code goes straight to the scan callback.
        camera.onScanResult("1202612010001"); // a coupon code starts with 1
        Vibrator vibrator = (Vibrator) capture.getSystemService(Context.VIBRATOR_SERVICE);
        // Each read vibrates for 200 ms.
        assertEquals(200, shadowOf(vibrator).getMilliseconds());
        ScanSureActivity coupon = open(capture, ScanSureActivity.class, started);
        assertEquals("满 500 减 50", text(coupon, R.id.tv_name));
        assertEquals("小刚", text(coupon, R.id.tv_user_name));
        assertEquals("领取后30天内有效", text(coupon, R.id.tv_date_time));
        coupon.findViewById(R.id.btn_save).performClick();
        waitForToast("核销成功");
        // The capture screen stays open, so a second code can be read right after the coupon
        // screen finishes.
        waitFinished(coupon);

        // An order number opens the same confirm screen, this time with the activity block
        // visible.
        camera.onScanResult("2026120200002"); // an order number
        ScanSureActivity paid = open(capture, ScanSureActivity.class, started);
        assertEquals("小红爸爸", text(paid, R.id.tv_user_name));
        assertEquals(View.VISIBLE, paid.findViewById(R.id.ll_active).getVisibility());
        paid.findViewById(R.id.btn_save).performClick();
        waitForToast("确认成功");
        waitFinished(paid);
    }

    /** A typed coupon code is verified once; a second verification is refused. */
    @Test
    public void verifyByTypingTheCode() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.tv_qrcode).performClick();
        Intent[] started = new Intent[1];
        CaptureActivity capture = open(main, CaptureActivity.class, started);
        capture.findViewById(R.id.tv_check_ticket).performClick();
        CheckTicketActivity check = open(capture, CheckTicketActivity.class, started);

        // With an empty field the save button only shows a prompt toast.
        check.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入验票码", ShadowToast.getTextOfLatestToast());
        type(check, R.id.et_content, "1202612010001");
        check.findViewById(R.id.btn_save).performClick();
        ScanSureActivity coupon = open(check, ScanSureActivity.class, started);
        // Opening the confirm screen clears the typed code, so the second attempt types it again.
        assertEquals("", text(check, R.id.et_content));
        coupon.findViewById(R.id.btn_save).performClick();
        waitForToast("核销成功");
        waitFinished(coupon);

        type(check, R.id.et_content, "1202612010001");
        check.findViewById(R.id.btn_save).performClick();
        // The second verification of the same coupon is refused with a toast, no screen starts,
        // and the typed code stays in the field.
        waitForToast("该优惠券已使用");
        assertNull(shadowOf(check).getNextStartedActivity());
        assertEquals("1202612010001", text(check, R.id.et_content));
    }
}
