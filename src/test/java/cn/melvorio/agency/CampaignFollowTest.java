package cn.melvorio.agency;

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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Callable;

import cn.melvorio.agency.server.AgencyServer;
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
import cn.melvorio.agency.ui.v2.active.OneYuanHelpDetailActivity;
import cn.melvorio.agency.ui.v2.active.OneYuanHelpStatusActivity;
import cn.melvorio.agency.util.AgencyApi;

/**
 * Following a running activity of each kind from its list row: F5 pin course, F7 team discount,
 * F9 buy-and-gift, F11 referral, F13 one-yuan study aid. The server runs on a copy of the seed with
 * one running activity of each further kind and its participants.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a phone tall enough for the status screens' headers and their lists
public class CampaignFollowTest extends AgencyTestSupport {

    private static final String MORE_SEED = "{"
            + "\"activities\":["
            + "{\"id\":\"t1\",\"type\":2,\"status\":4,\"title\":\"英语团报\",\"coverImage\":\"\",\"description\":\"三人团报更优惠\","
            + "\"startDate\":\"2026-12-01 00:00\",\"endDate\":\"2099-06-30 23:59\",\"price\":100,\"pinUserCount\":3,"
            + "\"createTime\":\"2026-12-01 09:00\",\"normalDropOff\":true,\"course\":{\"id\":\"c2\",\"courseName\":\"小学英语自然拼读\","
            + "\"cover\":\"\",\"hours\":16,\"price\":1200,\"courseStartDate\":\"2099-07-01\",\"courseEndDate\":\"2099-08-30\"}},"
            + "{\"id\":\"b1\",\"type\":3,\"status\":4,\"title\":\"买数学送英语\",\"coverImage\":\"\",\"description\":\"买一赠一\","
            + "\"startDate\":\"2026-12-01 00:00\",\"endDate\":\"2099-06-30 23:59\",\"price\":200,\"salePrice\":1500,"
            + "\"createTime\":\"2026-12-01 08:00\",\"normalDropOff\":true,"
            + "\"courses\":[{\"id\":\"c1\",\"courseName\":\"初二数学提高班\",\"cover\":\"\",\"hours\":20,\"price\":1800,"
            + "\"courseStartDate\":\"2099-07-01\",\"courseEndDate\":\"2099-08-30\"}],"
            + "\"gifts\":[{\"id\":\"c2\",\"courseName\":\"小学英语自然拼读\",\"cover\":\"\",\"hours\":16,\"price\":1200,"
            + "\"courseStartDate\":\"2099-07-01\",\"courseEndDate\":\"2099-08-30\"}]},"
            + "{\"id\":\"i1\",\"type\":5,\"status\":4,\"title\":\"推荐有礼\",\"coverImage\":\"\",\"description\":\"推荐好友来上课\","
            + "\"startDate\":\"2026-12-01 00:00\",\"endDate\":\"2099-06-30 23:59\",\"createTime\":\"2026-12-01 07:00\",\"normalDropOff\":true,"
            + "\"introduceCount\":1,\"scanUserCount\":0},"
            + "{\"id\":\"s1\",\"type\":6,\"status\":4,\"title\":\"一元助学 小明\",\"coverImage\":\"\",\"description\":\"帮小明上课\","
            + "\"startDate\":\"2026-12-01 00:00\",\"endDate\":\"2099-06-30 23:59\",\"createTime\":\"2026-12-01 06:00\",\"normalDropOff\":true,"
            + "\"coursePrice\":500,\"agencyInvest\":100,\"receiveMoney\":1,\"thanksContent\":\"谢谢\","
            + "\"scholarshipUser\":{\"name\":\"陈小明\",\"avatar\":\"\",\"grade\":\"初二\",\"school\":\"文澜中学\","
            + "\"troubleDesc\":\"家境困难\",\"images\":[]},\"scholarshipCourse\":{\"title\":\"初二数学\",\"lesson\":\"20\",\"intro\":\"提高班\"}}],"
            + "\"orders\":["
            + "{\"id\":\"2026120300003\",\"activityId\":\"t1\",\"pinId\":\"team1\",\"pinLeader\":true,\"single\":false,\"status\":9,"
            + "\"payType\":1,\"totalMoney\":100,\"createTime\":1764730800000,\"payTime\":1764730860000,"
            + "\"user\":{\"id\":\"s4\",\"avatar\":\"\",\"nickName\":\"小丽妈妈\"},"
            + "\"extendInfo\":{\"id\":\"s4\",\"name\":\"赵小丽\",\"phone\":\"13700003333\",\"grade\":\"三年级\",\"school\":\"学军小学\",\"remark\":\"\"}},"
            + "{\"id\":\"2026120300004\",\"activityId\":\"b1\",\"status\":9,\"payType\":1,\"totalMoney\":200,"
            + "\"createTime\":1764730800000,\"payTime\":1764730860000,\"user\":{\"id\":\"s5\",\"avatar\":\"\",\"nickName\":\"小强爸爸\"},"
            + "\"extendInfo\":{\"id\":\"s5\",\"name\":\"孙小强\",\"phone\":\"13700004444\",\"grade\":\"初二\",\"school\":\"文澜中学\",\"remark\":\"\"}},"
            + "{\"id\":\"2026120300005\",\"activityId\":\"s1\",\"status\":9,\"payType\":1,\"totalMoney\":1,"
            + "\"createTime\":1764730800000,\"payTime\":1764730860000,\"user\":{\"id\":\"s6\",\"avatar\":\"\",\"nickName\":\"好心人\"},"
            + "\"extendInfo\":{\"id\":\"s6\",\"name\":\"周先生\",\"phone\":\"13700007777\"}}],"
            + "\"introduceRecords\":[{\"id\":\"r1\",\"activityId\":\"i1\",\"ordered\":true,\"scaned\":false,"
            + "\"createTime\":1764730800000,\"introducerDate\":1764644400000,"
            + "\"introducerInfo\":{\"id\":\"s7\",\"name\":\"王妈妈\",\"phone\":\"13700005555\",\"avatar\":\"\"},"
            + "\"orderUserInfo\":{\"id\":\"s8\",\"name\":\"王小二\",\"phone\":\"13700006666\",\"grade\":\"初一\",\"school\":\"文澜中学\",\"avatar\":\"\"}}],"
            + "\"shares\":[{\"id\":\"sh1\",\"activityId\":\"s1\",\"avatar\":\"\",\"nickName\":\"热心家长\",\"shareTime\":1764730800000}]"
            + "}";

    @Override
    public void startServer() throws Exception {
        File dir = Files.createTempDirectory("agency-server").toFile();
        for (File f : new File("stubs/server").listFiles()) {
            if (f.isFile()) {
                Files.copy(f.toPath(), new File(dir, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        Path seedFile = new File(dir, "seed.json").toPath();
        JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8));
        JSONObject tables = seed.getJSONObject("tables");
        JSONObject more = JSON.parseObject(MORE_SEED);
        for (String table : more.keySet()) {
            tables.getJSONArray(table).addAll(more.getJSONArray(table));
        }
        Files.write(seedFile, seed.toJSONString().getBytes(StandardCharsets.UTF_8));
        server = new AgencyServer(dir);
        server.start(0);
        System.setProperty(AgencyApi.BASE_URL_KEY, "http://127.0.0.1:" + server.getPort() + "/");
    }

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
        CampaignsTest.waitForRows(running, 6);
        for (int i = 0; i < 6; i++) {
            if (title.equals(CampaignsTest.title(running, i))) {
                CampaignsTest.row(running, i).performClick();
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
                View v = screen.findViewById(id);
                if (v != null && v.isShown()) {
                    return true;
                }
                scrollLists(screen.getWindow().getDecorView());
                return false;
            }
        });
        screen.findViewById(id).performClick();
    }

    private static void scrollLists(View v) {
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
        Intent dial = SessionTest.started(from);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());
    }

    @Test
    public void followAPinCoursesGroupsAndMembers() throws Exception {
        PinCourseDetailActivity3 detail = openRunning("初二数学提高班 拼课", PinCourseDetailActivity3.class);
        tap(detail, R.id.tv_check_status_detail);
        PinCourseStatusActivity status = follow(detail, PinCourseStatusActivity.class);
        RecyclerView waiting = page(status, 0, 1); // pin1: 2 of 3 joined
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
        RecyclerView waiting = page(status, 0, 1);
        CampaignsTest.row(waiting, 0).performClick();
        TeamDiscountDetailNewActivity group = follow(status, TeamDiscountDetailNewActivity.class);
        tap(group, R.id.tv_phone);
        assertDials(group, "13700003333");
    }

    @Test
    public void followABuyAndGiftsBuyers() throws Exception {
        BuyGiftDetailActivity detail = openRunning("买数学送英语", BuyGiftDetailActivity.class);
        tap(detail, R.id.tv_check_status_detail);
        BuyGiftStatusActivity status = follow(detail, BuyGiftStatusActivity.class);
        RecyclerView buyers = page(status, 0, 1);
        assertTrue(((TextView) CampaignsTest.row(buyers, 0).findViewById(R.id.tv_name)).getText().toString().contains("小强爸爸"));
        CampaignsTest.row(buyers, 0).findViewById(R.id.tv_phone).performClick();
        assertDials(status, "13700004444");
    }

    @Test
    public void followAReferralsRecords() throws Exception {
        IntroduceDetailActivity detail = openRunning("推荐有礼", IntroduceDetailActivity.class);
        tap(detail, R.id.rl_status);
        IntroduceStatusActivity status = follow(detail, IntroduceStatusActivity.class);
        RecyclerView all = page(status, 0, 1);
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
        RecyclerView orders = page(status, 0, 1);
        assertEquals("好心人", ((TextView) CampaignsTest.row(orders, 0).findViewById(R.id.tv_name)).getText().toString());
        RecyclerView shares = page(status, 1, 1); // 转发记录
        assertEquals("热心家长", ((TextView) CampaignsTest.row(shares, 0).findViewById(R.id.tv_name)).getText().toString());
    }
}
