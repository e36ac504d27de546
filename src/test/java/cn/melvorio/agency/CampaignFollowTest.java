/*
 * Opens each kind of seed activity from the running tab of ActiveActivity and walks to its status
 * screen and, where there is one, a group or participant page. It checks the figures shown and
 * that contact buttons start a dial intent with the expected number. Navigation goes through
 * openRunning, which logs in and taps the row with the given title, and follow, which checks and
 * builds each started screen. tap keeps scrolling every RecyclerView on a screen until its target
 * view is shown. page selects a pager page and waits for that fragment's rows. The last test edits
 * a stored server row before dropping the activity off, then checks the photo viewer's intent.
 */
package cn.melvorio.agency;

import static cn.melvorio.agency.CouponsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.Callable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import cn.melvorio.agency.ui.activity.ScanImageActivity;
import cn.melvorio.agency.ui.v2.ActiveActivity;
import cn.melvorio.agency.ui.v2.BuyGiftDetailActivity;
import cn.melvorio.agency.ui.v2.BuyGiftStatusActivity;
import cn.melvorio.agency.ui.v2.PinCourseDetailActivity3;
import cn.melvorio.agency.ui.v2.PinCourseStatusActivity;
import cn.melvorio.agency.ui.v2.PincourseDetailNewActivity;
import cn.melvorio.agency.ui.v2.TeamDiscountDetailActivity;
import cn.melvorio.agency.ui.v2.TeamDiscountDetailNewActivity;
import cn.melvorio.agency.ui.v2.TeamDiscountStatusActivity;
import cn.melvorio.agency.ui.v2.active.IntroduceDetailActivity;
import cn.melvorio.agency.ui.v2.active.IntroduceStatusActivity;
import cn.melvorio.agency.ui.v2.active.IntroducerListActivity;
import cn.melvorio.agency.ui.v2.active.OneYuanHelpDetailActivity;
import cn.melvorio.agency.ui.v2.active.OneYuanHelpStatusActivity;

/**
 * Following the seed's running activity of each kind from its list row: pin course, team
 * discount, buy-and-gift, referral, one-yuan study aid; the counts, rows and contacts of
 * its participants.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a phone tall enough for the status screens' headers and their lists
public class CampaignFollowTest extends AgencyTestSupport {

    /**
     * JUnit runs the base startServer first, so this reset happens with the renewed server up and
     * before openRunning logs in.
     */
    @Before
    public void resetState() {
        SessionTest.resetConstants();
    }

    /** Logs in, opens the activity list on 进行中 and taps the row with the title; answers the detail screen. */
    private static <T extends Activity> T openRunning(String title, Class<T> detail) throws Exception {
        SessionTest.logIn();
        ActiveActivity active = Robolectric.buildActivity(ActiveActivity.class).setup().get();
        ((ViewPager) active.findViewById(R.id.viewpager)).setCurrentItem(2);
        RecyclerView running = CampaignsTest.list(CampaignsTest.tab(active, 4));
        // Six rows is the seed's count of running activities, the same count ApiRulesTest waits
        // for.
        CampaignsTest.waitForRows(running, 6);
        for (int i = 0; i < 6; i++) {
            // Rows are matched by title rather than position, so the seed's row order does not
            // matter here.
            if (title.equals(CampaignsTest.title(running, i))) {
                CampaignsTest.row(running, i).performClick();
                // follow also checks that the opened class is detail, so a row that opens another
                // screen fails here.
                return follow(active, detail);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** Taps the view with the id, scrolling the screen's lists until it is laid out. */
    private static void tap(final Activity screen, final int id) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // isShown is false while any ancestor is hidden, so a view inside a hidden parent
                // keeps the scrolling going.
                View v = screen.findViewById(id);
                if (v != null && v.isShown()) {
                    return true;
                }
                // Each failed poll scrolls all lists another 400 pixels; if the view never shows,
                // the wait fails after the base class's 10 seconds.
                scrollLists(screen.getWindow().getDecorView());
                return false;
            }
        });
        screen.findViewById(id).performClick();
    }

    private static void scrollLists(View v) {
        // A RecyclerView is scrolled without descending into it, so lists nested inside a list are
        // not scrolled on their own.
        if (v instanceof RecyclerView) {
            v.scrollBy(0, 400);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                scrollLists(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** The list of a status screen's page, once it shows rows. */
    private static RecyclerView page(AppCompatActivity screen, int index, int rows) throws Exception {
        ViewPager pager = (ViewPager) screen.findViewById(R.id.viewpager);
        pager.setCurrentItem(index);
        // The cast assumes the pager's adapter is a FragmentStatePagerAdapter; the fragment it
        // returns is then waited on until it has a view.
        final Fragment f = ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(index);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return f.getView() != null;
            }
        });
        RecyclerView list = (RecyclerView) f.getView().findViewById(R.id.recycler_view);
        CampaignsTest.waitForRows(list, rows);
        return list;
    }

    private static void assertDials(Activity from, String phone) throws Exception {
        // The intent must be a dial to the number, not a direct call.
        Intent dial = SessionTest.started(from);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());
    }

    /** A running activity's status screen counts down and has no 失败原因. */
    private static void assertRunning(Activity status) {
        // The parameter is a plain Activity, so every status screen can be checked by the same two
        // ids.
        assertEquals(View.VISIBLE, status.findViewById(R.id.count_down).getVisibility());
        assertEquals(View.GONE, status.findViewById(R.id.tv_error).getVisibility());
    }

    @Test
    public void followAPinCoursesGroupsAndMembers() throws Exception {
        PinCourseDetailActivity3 detail = openRunning("初二数学提高班 拼课", PinCourseDetailActivity3.class);
        assertEquals("1", text(detail, R.id.tv_pin_times)); // groups opened: pin1
        assertEquals(View.GONE, detail.findViewById(R.id.tv_full).getVisibility()); // neither full nor forced off
        tap(detail, R.id.tv_check_status_detail);
        PinCourseStatusActivity status = follow(detail, PinCourseStatusActivity.class);
        assertRunning(status);
        RecyclerView waiting = page(status, 0, 1); // pin1: 2 of 3 joined
        // The row's tv_detail button is tapped, not the row itself.
        CampaignsTest.row(waiting, 0).findViewById(R.id.tv_detail).performClick();
        PincourseDetailNewActivity group = follow(status, PincourseDetailNewActivity.class);
        tap(group, R.id.tv_phone); // the leader first
        assertDials(group, "13700001111");
    }

    @Test
    public void followATeamDiscountsGroupsAndMembers() throws Exception {
        TeamDiscountDetailActivity detail = openRunning("英语团报", TeamDiscountDetailActivity.class);
        tap(detail, R.id.tv_check_status_detail);
        TeamDiscountStatusActivity status = follow(detail, TeamDiscountStatusActivity.class);
        assertRunning(status);
        // groups opened, buyers, full groups: team1 waits for its second member, team2 is full
        assertEquals("2 3 1", text(status, R.id.tv_pub_times) + " " + text(status, R.id.tv_user_count) + " " + text(status, R.id.tv_success_count));
        // Page 1 with one row holds the full group, team2.
        View full = CampaignsTest.row(page(status, 1, 1), 0);
        assertEquals(View.GONE, full.findViewById(R.id.tv_detail).getVisibility()); // 详情 is for waiting groups
        RecyclerView waiting = page(status, 0, 1);
        // Here the whole row opens the group, while the pin course needs its tv_detail button.
        CampaignsTest.row(waiting, 0).performClick();
        TeamDiscountDetailNewActivity group = follow(status, TeamDiscountDetailNewActivity.class);
        tap(group, R.id.tv_phone);
        assertDials(group, "13700003333");
    }

    @Test
    public void followABuyAndGiftsBuyers() throws Exception {
        BuyGiftDetailActivity detail = openRunning("买数学送物理", BuyGiftDetailActivity.class);
        tap(detail, R.id.tv_check_status_detail);
        BuyGiftStatusActivity status = follow(detail, BuyGiftStatusActivity.class);
        assertRunning(status);
        assertEquals("2", text(status, R.id.tv_buy_count)); // the coupon a buyer took is no purchase
        // Only waits for page 1 to show its single row; the row itself is not checked.
        page(status, 1, 1); // its receiver
        RecyclerView buyers = page(status, 0, 2);
        // A containment check, so extra text around the buyer's name in tv_name does not fail it.
        assertTrue(((TextView) CampaignsTest.row(buyers, 0).findViewById(R.id.tv_name)).getText().toString().contains("小强爸爸"));
        CampaignsTest.row(buyers, 0).findViewById(R.id.tv_phone).performClick();
        // The dial intent is taken from status itself, the activity that hosts the buyers list.
        assertDials(status, "13700004444");
    }

    @Test
    public void followAReferralsRecords() throws Exception {
        IntroduceDetailActivity detail = openRunning("推荐有礼", IntroduceDetailActivity.class);
        tap(detail, R.id.rl_status);
        IntroduceStatusActivity status = follow(detail, IntroduceStatusActivity.class);
        assertRunning(status);
        // referred, ordered, scanned
        assertEquals("2 1 1", text(status, R.id.tv_introduce_count) + " " + text(status, R.id.tv_buy_count) + " " + text(status, R.id.tv_check_count));
        RecyclerView all = page(status, 0, 2);
        // The row tap opens a dialog rather than a screen, so the latest dialog is read instead of
        // following an intent.
        CampaignsTest.row(all, 0).performClick(); // contact dialog: call or chat
        Dialog contact = ShadowDialog.getLatestDialog();
        assertTrue(contact.isShowing());
        contact.findViewById(R.id.tv_contact_phone).performClick();
        assertDials(status, "13700006666");
    }

    @Test
    public void followAStudyAidsOrders() throws Exception {
        OneYuanHelpDetailActivity detail = openRunning("一元助学 小明", OneYuanHelpDetailActivity.class);
        tap(detail, R.id.rl_status);
        OneYuanHelpStatusActivity status = follow(detail, OneYuanHelpStatusActivity.class);
        assertRunning(status);
        // raised (two 1-yuan orders and the agency's 100), givers (the agency too), shares
        assertEquals("102.0 3 2", text(status, R.id.tv_raise_money) + " " + text(status, R.id.tv_raise_count) + " " + text(status, R.id.tv_forward_count));
        RecyclerView orders = page(status, 0, 2);
        // Row 0 is checked by exact name, so the order of the server's answer matters.
        assertEquals("好心人", ((TextView) CampaignsTest.row(orders, 0).findViewById(R.id.tv_name)).getText().toString());
        RecyclerView shares = page(status, 1, 2); // 转发记录
        assertEquals("热心家长", ((TextView) CampaignsTest.row(shares, 0).findViewById(R.id.tv_name)).getText().toString());
        status.findViewById(R.id.tv_right).performClick(); // its introducers
        IntroducerListActivity introducers = follow(status, IntroducerListActivity.class);
        // Only the row count of the introducers list is checked.
        CampaignsTest.waitForRows((RecyclerView) introducers.findViewById(R.id.recycler_view), 1);
    }

    /** Dropped off, the study aid reloads: its image block shows the photos of the form as stored now. */
    @Test
    public void aStudyAidDroppedOffShowsThePhotosItReloads() throws Exception {
        OneYuanHelpDetailActivity detail = openRunning("一元助学 小明", OneYuanHelpDetailActivity.class);
        // The server's stored rows are edited in place after the detail screen has loaded, so only
        // a reload can show the new image.
        for (JSONObject a : server.rows("activities")) {
            if (a.getString("id").equals("h1")) { // a photo added since the screen opened
                a.getJSONObject("scholarshipUser").put("images", JSONArray.parseArray("[\"files/student-h1.png\"]"));
            }
        }
        detail.findViewById(R.id.tv_one).performClick(); // 下架, then 确定
        // The dialog is read right after the click, so the drop-off button must show it
        // synchronously.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // tap waits until iv_image is shown, which depends on the reload having filled the image
        // block.
        tap(detail, R.id.iv_image);
        ScanImageActivity viewer = follow(detail, ScanImageActivity.class);
        // The viewer must open at index 0 with a list of one photo, the one added on the server.
        assertEquals(0, viewer.getIntent().getIntExtra("intent_string_one", -1));
        assertEquals(1, ((List<?>) viewer.getIntent().getSerializableExtra("intent_object")).size());
    }
}
