/*
 * Robolectric tests that drive the activity list screen against the server: each test logs in,
 * builds ActiveActivity, picks one status tab's RecyclerView, waits for its rows, then taps row
 * buttons and checks which screen starts or what the server reports afterwards. The static helpers
 * find a tab fragment by the status stored in its arguments. They also scroll a row into place and
 * return its view, confirm the dialog a row action opens, create a draft, and read an activity
 * back through AgencyApi. Several helpers wait with waitFor, because server answers and list
 * binding arrive asynchronously.
 */
package cn.melvorio.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.activity.CourseForm;
import cn.melvorio.agency.ui.list.ActivityListFragment;
import cn.melvorio.agency.ui.v2.ActiveActivity;
import cn.melvorio.agency.ui.v2.CreateTeamDicountActivity;
import cn.melvorio.agency.ui.v2.PinCourseDetailActivity3;
import cn.melvorio.agency.ui.v2.PinCourseStatusActivity;
import cn.melvorio.agency.ui.v2.StopActivitySetActivity;
import cn.melvorio.agency.util.AgencyApi;

/**
 * Browsing activities by type and status, acting on a row (edit a draft, delete, drop off,
 * share; publish and retract are in ApiRulesTest), forcing an activity with open orders off sale.
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignsTest extends AgencyTestSupport {

    /**
     * Runs before every test, so session constants left by an earlier test cannot change what this
     * one logs in as or sees.
     */
    @Before
    public void resetState() {
        SessionTest.resetConstants();
    }

    // ------------------------------------------------------------------ helpers (shared by the campaign tests)

    static ActivityListFragment tab(ActiveActivity active, int status) {
        // Matches on the status each list fragment carries under "intent_string_one". A fragment
        // is found only once the pager has created it, which is why the tests move the pager to
        // page 2 before asking for status 4; status 0 sits on the first page and is there from the
        // start.
        for (Fragment f : active.getSupportFragmentManager().getFragments()) {
            if (f instanceof ActivityListFragment && f.getArguments().getInt("intent_string_one") == status) {
                return (ActivityListFragment) f;
            }
        }
        // Fails with the status in the message instead of letting a caller hit a null tab later.
        throw new AssertionError("no tab for status " + status);
    }

    static RecyclerView list(ActivityListFragment tab) {
        // Needs the fragment's view to exist, so call this only after the fragment has been
        // created and laid out.
        return (RecyclerView) tab.getView().findViewById(R.id.recycler_view);
    }

    static android.view.View row(final RecyclerView list, final int position) throws Exception {
        // findViewHolderForAdapterPosition returns null for a position that isn't laid out, so the
        // row is scrolled into view first and then polled until it is bound.
        list.scrollToPosition(position);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.findViewHolderForAdapterPosition(position) != null;
            }
        });
        // Asked again after the wait, since the holder only becomes non-null once binding is done.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String title(RecyclerView list, int position) throws Exception {
        return ((TextView) row(list, position).findViewById(R.id.tv_title)).getText().toString();
    }

    /** Taps a row's action button, then the confirm button of the dialog it opens. */
    static void confirmRowAction(RecyclerView list, int position, int button) throws Exception {
        // The action button opens a confirmation dialog, and getLatestDialog returns the most
        // recently shown one. The click on tv_ok must therefore follow the button click directly,
        // before anything else opens a dialog.
        row(list, position).findViewById(button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
    }

    /** The activity as the list shows it (getActivity), straight from the server. */
    static JSONObject fetch(String id, Activity tag) throws Exception {
        // Answer gathers the server's reply; its result() gives the JSON object for that id, with
        // the activity passed to the request as its tag.
        Answer dto = new Answer();
        AgencyApi.refreshActivityInList(id, tag, dto);
        return dto.result();
    }

    static String createTeamDraft(Activity tag, String title) throws Exception {
        // The callback records the new id in this list: the anonymous class can only capture final
        // locals, and the list's size also tells the wait below when the reply has come.
        final List<String> ids = new ArrayList<>();
        // The JSON body is built by concatenation, so the title must not hold quotes or
        // backslashes.
        AgencyApi.createPinJoin("{\"title\":\"" + title + "\",\"price\":100,\"startDate\":\"2099-01-01 00:00\","
                + "\"endDate\":\"2099-12-31 23:59\",\"pinUserCount\":3}", tag, new ResultCallback() {
            @Override
            public void onSuccessResult(JsonResult result) {
                // The server's result is the new draft's id, stored as a string.
                ids.add(String.valueOf(result.result));
            }
        });
        // Blocks until the single reply has arrived, so the caller gets the id and not an empty
        // list.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ids.size() == 1;
            }
        });
        return ids.get(0);
    }

    // ------------------------------------------------------------------ tests

    @Test
    public void browseByStatusAndTypeAndOpenARow() throws Exception {
        SessionTest.logIn();
        // setup() takes the screen through create, start and resume, so its pager and tab
        // fragments exist.
        ActiveActivity active = Robolectric.buildActivity(ActiveActivity.class).setup().get();
        ((ViewPager) active.findViewById(R.id.viewpager)).setCurrentItem(2); // 进行中
        // Status 4 is the tab on page 2 (进行中).
        RecyclerView running = list(tab(active, 4));
        waitForRows(running, 6); // the seed's six, one of each type but 拼课多 and 优惠券活动 (p1, g1) first

        active.findViewById(R.id.tv_title).performClick(); // the type chooser
        RecyclerView types = (RecyclerView) active.findViewById(R.id.recycler);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The chooser offers seven entries; the click below takes position 1.
                return types.getChildCount() == 7;
            }
        });
        types.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_text).performClick(); // 拼课多
        assertEquals("拼课多", ((TextView) active.findViewById(R.id.tv_title)).getText().toString());
        // With the filter on, only p1 is left in the running list.
        waitForRows(running, 1);
        assertEquals("初二数学提高班 拼课", title(running, 0));

        row(running, 0).performClick(); // its detail, for its type
        // started returns the intent the list screen fired for the tapped row.
        Intent detail = SessionTest.started(active);
        assertEquals(PinCourseDetailActivity3.class.getName(), detail.getComponent().getClassName());
        // The row's form travels as the Parcelable extra "intent_object".
        assertEquals("p1", ((CourseForm) detail.getParcelableExtra("intent_object")).getId());

        active.findViewById(R.id.btn_create).performClick(); // 创建: the sheet of types opens at its full height
        // design_bottom_sheet is the container id that the design library's bottom sheet dialog
        // uses, which is how its behaviour is reached.
        View sheet = ShadowDialog.getLatestDialog().findViewById(android.support.design.R.id.design_bottom_sheet);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet).getState());
    }

    @Test
    public void editDeleteDropOffAndShareFromTheList() throws Exception {
        // logIn returns the MainActivity controller; its activity serves as the request tag.
        String id = createTeamDraft(SessionTest.logIn().get(), "团报 编辑");
        ActiveActivity active = Robolectric.buildActivity(ActiveActivity.class).setup().get();
        // Status 0 is the drafts tab on the first page, so no page switch is needed.
        RecyclerView drafts = list(tab(active, 0));
        waitForRows(drafts, 1);

        // 编辑: the draft's form opens in its create screen.
        row(drafts, 0).findViewById(R.id.tv_two).performClick();
        // tv_two on a draft row is the edit action (编辑).
        Intent edit = SessionTest.started(active);
        assertEquals(CreateTeamDicountActivity.class.getName(), edit.getComponent().getClassName());
        CourseForm form = edit.getParcelableExtra("intent_object");
        assertEquals(id, form.getId());
        assertEquals("团报 编辑", form.getTitle());

        // 删除
        confirmRowAction(drafts, 0, R.id.tv_three);
        // The deleted draft was the only one, so the list empties.
        waitForRows(drafts, 0);

        // 下架 an activity with no open orders: it moves to 已下架.
        ((ViewPager) active.findViewById(R.id.viewpager)).setCurrentItem(2);
        RecyclerView running = list(tab(active, 4));
        waitForRows(running, 6);
        // Row 0 here is g1, the activity fetched below.
        assertEquals("新年领券", title(running, 0));
        confirmRowAction(running, 0, R.id.tv_three);
        // The dropped activity leaves the running list, going from 6 rows to 5.
        waitForRows(running, 5);
        // Status 8 is what the server reports for a dropped activity; the forced drop below ends
        // at the same value.
        assertEquals(8, fetch("g1", active).getIntValue("status"));

        // 分享 opens the share targets.
        row(running, 0).findViewById(R.id.tv_one).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The latest dialog can still be the earlier drop-off confirmation, so the wait
                // holds out for a dialog that is showing and has the share list.
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && d.findViewById(R.id.recycler_share) != null;
            }
        });
        RecyclerView targets = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_share);
        assertTrue(targets.getAdapter().getItemCount() > 0);
    }

    @Test
    public void dropOffWithOpenOrdersAsksForAReasonAndForcesIt() throws Exception {
        SessionTest.logIn();
        ActiveActivity active = Robolectric.buildActivity(ActiveActivity.class).setup().get();
        ((ViewPager) active.findViewById(R.id.viewpager)).setCurrentItem(2);
        RecyclerView running = list(tab(active, 4));
        waitForRows(running, 6);
        // Row 1 is p1. Because of the 12001 answer, the app opens the forced-drop screen instead
        // of dropping it.
        confirmRowAction(running, 1, R.id.tv_three); // p1 has paid orders: the server answers 12001
        Intent next = SessionTest.started(active);
        assertEquals(StopActivitySetActivity.class.getName(), next.getComponent().getClassName());
        // The screen is built with the intent it was started with, so it receives the same extras.
        StopActivitySetActivity stop = Robolectric.buildActivity(StopActivitySetActivity.class, next).setup().get();

        stop.findViewById(R.id.btn_save).performClick();
        // Saving with no reason shows this toast and leaves the screen open.
        assertEquals("请输入强制下架原因", ShadowToast.getTextOfLatestToast());
        ((EditText) stop.findViewById(R.id.et_reason)).setText("老师生病，课程取消");
        // tv_way_one picks refunding, which brings up the SMS field filled in next.
        stop.findViewById(R.id.tv_way_one).performClick(); // 退款
        ((EditText) stop.findViewById(R.id.et_sms)).setText("课程取消，费用将原路退回");
        stop.findViewById(R.id.btn_save).performClick();
        // The second save succeeds, and the screen finishes with RESULT_OK as its result.
        waitFinished(stop);
        assertEquals(Activity.RESULT_OK, shadowOf(stop).getResultCode());
        JSONObject p1 = fetch("p1", active);
        assertEquals(8, p1.getIntValue("status"));
        // normalDropOff stays false, which is what tells a forced drop apart from the plain drop
        // of g1.
        assertFalse(p1.getBooleanValue("normalDropOff"));
        // Its status screen, opened with the detail's form, shows 失败原因 and no countdown.
        Answer detail = new Answer();
        // The detail call returns the full form, unlike the list's fetch, and fastjson maps it
        // onto CourseForm for the status screen's extra.
        AgencyApi.getPinCourseDetail("p1", active, detail);
        Intent open = new Intent().putExtra("intent_object", detail.result().toJavaObject(CourseForm.class));
        PinCourseStatusActivity status = Robolectric.buildActivity(PinCourseStatusActivity.class, open).setup().get();
        // A forced drop shows its reason (tv_error) and hides the countdown.
        assertEquals(View.VISIBLE, status.findViewById(R.id.tv_error).getVisibility());
        assertEquals(View.GONE, status.findViewById(R.id.count_down).getVisibility());
    }
}
