/*
 * Drives the activity-list screen against the stub server from the base class to check paging,
 * publishing and retracting, and the expired-agency gate. Each test logs in through SessionTest
 * and creates drafts through AgencyApi.createPinJoin where it needs them. It then builds
 * ActiveActivity and finds its tab fragments by the status stored in their arguments. Rows are
 * acted on by tapping a row button and then the confirm button of the newest dialog. Results are
 * observed by polling with waitFor, waitForRows and waitForDialog, because server answers arrive
 * on other threads.
 */
package cn.melvorio.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.ui.activity.MainActivity;
import cn.melvorio.agency.ui.list.ActivityListFragment;
import cn.melvorio.agency.ui.v2.ActiveActivity;
import cn.melvorio.agency.ui.v2.TeamDiscountDetailActivity;
import cn.melvorio.agency.util.AgencyApi;

/**
 * Rules of the API as the app's screens use them: the end of a paged list, publishing and
 * retracting an activity, and the expired-agency gate.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiRulesTest extends AgencyTestSupport {

    /**
     * JUnit runs the inherited startServer before this method, so the server is already up when
     * the constants are reset.
     */
    @Before
    public void resetState() {
        SessionTest.resetConstants();
    }

    /** Saves n draft team-discount activities as the create screen does; answers their ids. */
    private static List<String> createDrafts(Activity tag, int n) throws Exception {
        // Filled from the request callbacks and read back only after the wait below sees n
        // entries, so ids come in answer order.
        final List<String> ids = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // Titles differ only by the loop index, so 16 drafts give 16 distinct rows.
            AgencyApi.createPinJoin("{\"title\":\"团报 " + i + "\",\"price\":100,\"startDate\":\"2099-01-01 00:00\","
                    + "\"endDate\":\"2099-12-31 23:59\",\"pinUserCount\":3}", tag, new ResultCallback() {
                @Override
                public void onSuccessResult(JsonResult result) {
                    ids.add(String.valueOf(result.result));
                }
            });
        }
        // Copied into a final local so that the anonymous Callable can read it.
        final int count = n;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A request that fails never adds an id, so the wait then runs out after its 10
                // seconds and throws.
                return ids.size() == count;
            }
        });
        return ids;
    }

    /** The list page of the activity screen that shows the given status. */
    private static ActivityListFragment tab(ActiveActivity active, int status) {
        // Only fragments the manager already holds are searched, so a tab whose pager page hasn't
        // been created yet is not found and the AssertionError below is raised.
        for (Fragment f : active.getSupportFragmentManager().getFragments()) {
            // The status is read from the intent_string_one argument, e.g. 0 for the drafts tab
            // and 4 for the 进行中 tab.
            if (f instanceof ActivityListFragment && f.getArguments().getInt("intent_string_one") == status) {
                return (ActivityListFragment) f;
            }
        }
        throw new AssertionError("no tab for status " + status);
    }

    private static RecyclerView list(ActivityListFragment tab) {
        // getView() is null until the fragment's view exists, so this is called only after the
        // activity is set up and the tab has been shown.
        return (RecyclerView) tab.getView().findViewById(R.id.recycler_view);
    }

    /** Taps a row's action button, then the confirm button of the dialog it opens. */
    private static void confirmRowAction(final RecyclerView list, final int row, int button) throws Exception {
        // Rows off screen have no view holder, so the list scrolls first and the lookup below
        // waits until the holder exists.
        list.scrollToPosition(row);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.findViewHolderForAdapterPosition(row) != null;
            }
        });
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(button).performClick();
        // The dialog is read right after the click, so the row button must open its dialog
        // synchronously.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
    }

    private static Dialog waitForDialog(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // No dialog may have been shown yet, and a dialog may lack tv_msg, so both are
                // checked before the text is compared.
                Dialog d = ShadowDialog.getLatestDialog();
                TextView msg = d == null ? null : (TextView) d.findViewById(R.id.tv_msg);
                return d != null && d.isShowing() && msg != null && text.equals(msg.getText().toString());
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void pagedListStopsLoadingAtItsEnd() throws Exception {
        ActivityController<MainActivity> main = SessionTest.logIn();
        // Drafts are created before ActiveActivity is built, so its first load already sees all
        // 16.
        createDrafts(main.get(), 16); // one more than a page (pageSize 15)
        ActiveActivity active = Robolectric.buildActivity(ActiveActivity.class).setup().get();
        RecyclerView drafts = list(tab(active, 0));
        SmartRefreshLayout refresh = (SmartRefreshLayout) tab(active, 0).getView().findViewById(R.id.refresh_layout);
        // waitForRows also requires laid-out children, so the scroll below acts on a list that has
        // been drawn.
        waitForRows(drafts, 15);

        drafts.scrollBy(0, 100000); // reaching the end loads page 2
        // Checked right after the scroll, before the looper idles again.
        assertTrue(refresh.r());
        waitForRows(drafts, 16);
        // Polls until r() reads false again, so the scrolls below start from that state.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !refresh.r();
            }
        });

        // Scrolling back and down again makes the list reach its end a second time, with 16 of 16
        // rows shown.
        drafts.scrollBy(0, -100000);
        drafts.scrollBy(0, 100000); // total reached: no further page is asked for
        assertFalse(refresh.r());
    }

    @Test
    public void publishThenRetractAnActivity() throws Exception {
        ActivityController<MainActivity> main = SessionTest.logIn();
        String id = createDrafts(main.get(), 1).get(0);
        ActiveActivity active = Robolectric.buildActivity(ActiveActivity.class).setup().get();
        RecyclerView drafts = list(tab(active, 0));
        waitForRows(drafts, 1);

        confirmRowAction(drafts, 0, R.id.tv_one); // 发布
        Intent detail = SessionTest.started(active); // then its detail opens with the share prompt
        assertEquals(TeamDiscountDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getBooleanExtra("need_show_share", false));
        // The published draft leaves the drafts tab, so its list empties.
        waitForRows(drafts, 0);

        ((ViewPager) active.findViewById(R.id.viewpager)).setCurrentItem(1); // 分享中 (starts in 2099)
        // The status-2 tab only exists once its pager page has been selected, which is why
        // setCurrentItem comes first.
        RecyclerView sharing = list(tab(active, 2));
        waitForRows(sharing, 1);
        confirmRowAction(sharing, 0, R.id.tv_two); // 撤回
        waitForRows(sharing, 0);
        // The server's own record is read back, and its status is compared as the string "0".
        assertEquals("0", CampaignsTest.fetch(id, active).getString("status")); // a draft again

        // An activity students joined can't be retracted: the server answers 12001, the app explains.
        ((ViewPager) active.findViewById(R.id.viewpager)).setCurrentItem(2); // 进行中
        RecyclerView running = list(tab(active, 4));
        // Six rows is the seed's count of running activities, and row 1 is picked by position, so
        // the seed's order matters.
        waitForRows(running, 6);
        confirmRowAction(running, 1, R.id.tv_two); // p1, the seed's pin course with orders
        waitForDialog("已有学员参与活动，不能撤回");
    }

    @Test
    public void expiredAgencyOffersToCallForRenewal() throws Exception {
        // The shipped seed's agency, as a new user meets it: its service term has ended.
        server.stop();
        // startServer reassigns server and the base-URL property, so the base class's @After then
        // stops this new instance.
        startServer(new File("stubs/server"));
        SessionTest.logIn();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Constant.baseAgencyInfo is null until the login has filled it, hence the null
                // check before the flag is read.
                return Constant.baseAgencyInfo != null && Constant.baseAgencyInfo.agencyExpired;
            }
        });
        ActiveActivity active = Robolectric.buildActivity(ActiveActivity.class).setup().get();
        // waitForDialog matches this resource text exactly against the dialog's tv_msg.
        String renewal = active.getString(R.string.type_locked_mesg);
        Intent dial;

        // The app stops guarded actions itself.
        active.findViewById(R.id.btn_create).performClick();
        waitForDialog(renewal).findViewById(R.id.tv_cancel).performClick(); // 联系客服续费
        dial = SessionTest.started(active);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + active.getString(R.string.server_phone), dial.getDataString());

        // The server refuses them too (10600).
        ShadowDialog.reset();
        // Sent straight to the API without going through the screen's own check; a success would
        // fail the test, so only the refusal path may run.
        AgencyApi.createPinJoin("{\"title\":\"团报\",\"price\":100,\"pinUserCount\":3}", active, new ResultCallback() {
            @Override
            public void onSuccessResult(JsonResult result) {
                throw new AssertionError("created while expired");
            }
        });
        waitForDialog(renewal).findViewById(R.id.tv_cancel).performClick();
        dial = SessionTest.started(active);
        assertEquals("tel:" + active.getString(R.string.server_phone), dial.getDataString());
    }
}
