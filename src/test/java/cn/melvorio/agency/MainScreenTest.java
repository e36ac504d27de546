/*
 * Drives MainActivity after a login made before each test the way the login screen makes it: the
 * server token, then BaseActivity.loginIn. The test clicks the four bottom tabs and checks the
 * pager page, the tab selection and the shown fragment. It then feeds three incoming IM messages
 * from two contacts and waits for the message tab's badge to read 3. Last it presses Back: the
 * first press only warns, a quick second press closes Main and starts DummyActivity.
 */
package cn.melvorio.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import cn.melvorio.agency.customview.BottomItem;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.ui.activity.BaseActivity;
import cn.melvorio.agency.ui.activity.DummyActivity;
import cn.melvorio.agency.ui.activity.LoginActivity;
import cn.melvorio.agency.ui.activity.MainActivity;
import cn.melvorio.agency.ui.fragment2.HomeFragment;
import cn.melvorio.agency.ui.fragment2.MeFragment;
import cn.melvorio.agency.ui.fragment2.MessageFragment;
import cn.melvorio.agency.ui.fragment2.OrderFragment;
import cn.melvorio.agency.util.AgencyApi;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/** The main screen's four tabs, the unread badge fed by the IM recent contacts, and leaving by back twice. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AgencyTestSupport {

    @Before
    public void loggedIn() throws Exception {
        Constant.baseAgencyInfo = null;
        // logs in as LoginActivity does: the token from the server, then BaseActivity.loginIn
        final BaseActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A one-element array lets the anonymous callback set the flag, since it can only capture
        // final locals.
        final boolean[] done = new boolean[1];
        AgencyApi.login(PHONE, PASSWORD, login, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                login.loginIn(response.body(), new BaseActivity.LoginCallback() {
                    @Override
                    public void onSuccess2(LoginInfo info) {
                        done[0] = true;
                    }

                    @Override
                    public void onFailed2(int code) {
                        // A failed login ends the setup with an assertion error that carries the
                        // failure code.
                        throw new AssertionError("login failed " + code);
                    }
                });
            }
        });
        // Polls until loginIn has reported success.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return done[0];
            }
        });
    }

    @Test
    public void tabsSwitchBadgeCountsUnreadAndBackTwiceLeaves() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity main = controller.get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Constant.baseAgencyInfo != null;
            }
        });
        ViewPager pager = (ViewPager) main.findViewById(R.id.view_pager);
        // The tabs are clicked from Order to Home, so the expected page is (i + 1) % 4: Order is
        // page 1, Message 2, Me 3, and Home wraps to 0 when i is 3.
        int[] tabs = {R.id.tab_order, R.id.tab_message, R.id.tab_me, R.id.tab_home};
        Class<?>[] pages = {OrderFragment.class, MessageFragment.class, MeFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            int index = (i + 1) % 4;
            assertEquals(index, pager.getCurrentItem());
            assertTrue(((BottomItem) main.findViewById(tabs[i])).isItemSelected());
            // tabs[(i + 3) % 4] is the tab clicked in the step before; for i = 0 it is Home, which
            // the first click must deselect.
            assertFalse(((BottomItem) main.findViewById(tabs[(i + 3) % 4])).isItemSelected());
            // The adapter's item at the current index must be the fragment class paired with the
            // clicked tab, already added and marked visible.
            Fragment shown = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
            assertTrue(pages[i].isInstance(shown));
            assertTrue(shown.isAdded() && shown.getUserVisibleHint());
        }

        // The badge is a view inside the message tab's BottomItem.
        final TextView badge = (TextView) main.findViewById(R.id.tab_message).findViewById(R.id.tv_unread);
        MsgService msg = NIMClient.getService(MsgService.class);
        // Two messages from student_a and one from student_b: the badge must show 3, so it counts
        // unread messages, not contacts.
        msg.receiveMessage(MessageBuilder.createTextMessage("student_a", SessionTypeEnum.P2P, "在吗"));
        msg.receiveMessage(MessageBuilder.createTextMessage("student_a", SessionTypeEnum.P2P, "想报名"));
        msg.receiveMessage(MessageBuilder.createTextMessage("student_b", SessionTypeEnum.P2P, "你好"));
        // The recent-contact change reaches the badge asynchronously, so the test polls for both
        // visibility and text.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return badge.getVisibility() == View.VISIBLE && "3".equals(badge.getText().toString());
            }
        });

        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        Thread.sleep(2100); // the app times the presses with the wall clock
        // After the 2.1 s pause this press counts as a first press again and only warns; the next
        // press comes at once and closes Main.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        Intent next = nextStarted(main);
        assertNotNull(next);
        assertEquals(DummyActivity.class.getName(), next.getComponent().getClassName());
        // Runs the controller through pause, stop and destroy, so Main's teardown code also runs.
        controller.pause().stop().destroy();
    }
}
