/*
 * Drives the coupon screens end to end under Robolectric. Each test logs in, builds a screen,
 * clicks its real views and then follows the screen that was started. It launches that screen from
 * the recorded intent and later hands its result back to the caller by hand. The static helpers
 * find list rows by the exact text of one child view, scrolling and polling until the adapter has
 * settled. Tab lists are located by the arguments stored on their fragments. resetState runs
 * before each test, and createCoupon stores extra coupons through the same API call the create
 * screen uses, so the lists start from known content.
 */
package cn.melvorio.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jzxiang.pickerview.TimePickerDialog;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.okgo.model.HttpParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.customview.InfoViewTwo;
import cn.melvorio.agency.customview.InputInfoView;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.ticket.Ticket;
import cn.melvorio.agency.ui.list.ActivityListFragment;
import cn.melvorio.agency.ui.list.TicketDetailListFragment;
import cn.melvorio.agency.ui.list.TicketListFragment;
import cn.melvorio.agency.ui.v2.ActiveActivity;
import cn.melvorio.agency.ui.v2.ActiveDetailActivity;
import cn.melvorio.agency.ui.v2.ActiveRewordActivity;
import cn.melvorio.agency.ui.v2.CreateTeamDicountActivity;
import cn.melvorio.agency.ui.v2.CreateTicketActivity;
import cn.melvorio.agency.ui.v2.DiscountManagerActivity;
import cn.melvorio.agency.ui.v2.FailureTicketActivity;
import cn.melvorio.agency.ui.v2.TeamDiscountDetailActivity;
import cn.melvorio.agency.ui.v2.TicketActiveDetailActivity;
import cn.melvorio.agency.ui.v2.TicketChooseActivity;
import cn.melvorio.agency.ui.v2.TicketDetailActivity;
import cn.melvorio.agency.ui.v2.TicketPublishActivity;
import cn.melvorio.agency.util.AgencyApi;

/**
 * Coupons, their grant activities and the reward coupons of other activities.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest extends AgencyTestSupport {

    /**
     * Runs before every test, so each test starts from the constants SessionTest.resetConstants
     * sets rather than whatever an earlier test left behind.
     */
    @Before
    public void resetState() {
        SessionTest.resetConstants();
    }

    // ------------------------------------------------------------------ helpers

    /** The laid-out row of the list whose text view (by id) shows the text, or null. */
    static View findRow(RecyclerView list, int textId, String text) {
        // Only children that are currently laid out are checked, so a row scrolled off screen is
        // not found here; row() scrolls the list to cover that case.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = (TextView) list.getChildAt(i).findViewById(textId);
            // A row without a view of that id is skipped by the null check, and contentEquals
            // compares the shown CharSequence without first turning it into a String.
            if (t != null && text.contentEquals(t.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Waits for the row showing the text, scrolling the list through its rows, and answers it. */
    static View row(final RecyclerView list, final int textId, final String text) throws Exception {
        // Single-element arrays let the anonymous Callable write back across polls, because
        // captured locals must be final; next keeps the scroll position from one poll to the next.
        final View[] found = new View[1];
        final int[] next = new int[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // While adapter updates are pending, the laid-out children may still show old
                // data, so no row is accepted until those updates are applied.
                found[0] = list.hasPendingAdapterUpdates() ? null : findRow(list, textId, text);
                if (found[0] == null && list.getAdapter().getItemCount() > 0) {
                    // Each failed poll scrolls one position further and wraps with the modulo:
                    // with 5 items it visits 0, 1, 2, 3, 4, 0 and so on until the row is laid out.
                    // An empty adapter is never scrolled, which also avoids a modulo by zero.
                    list.scrollToPosition(next[0]++ % list.getAdapter().getItemCount()); // a screen shows few rows
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    /** Scrolls the list to the item at the position (negative: from the end) and answers its view. */
    static View item(final RecyclerView list, int position) throws Exception {
        // A negative position counts back from the item count: with 3 items, -1 gives 3 + (-1) =
        // 2, the last item. The tests use -1 to reach list footers.
        final int p = position < 0 ? list.getAdapter().getItemCount() + position : position;
        list.scrollToPosition(p);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // findViewByPosition stays null until a layout pass has placed the item, so this
                // waits out the layout that follows scrollToPosition.
                return list.getLayoutManager().findViewByPosition(p) != null;
            }
        });
        return list.getLayoutManager().findViewByPosition(p);
    }

    /** Waits until no row shows the text. */
    static void noRow(final RecyclerView list, final int textId, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Pending updates and a requested layout are both excluded, so a row still drawn
                // from before a removal does not count as already gone.
                return !list.hasPendingAdapterUpdates() && !list.isLayoutRequested() && findRow(list, textId, text) == null;
            }
        });
    }

    /** The text of the view below the root. */
    static String text(View root, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView, and
        // NullPointerException if no view below the root has the id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        // Searching from the decor view covers the whole window, including the title bar as well
        // as the content.
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * setText fires the EditText's text watchers as typing would, but no focus or key events take
     * place.
     */
    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void type(Activity screen, int id, String text) {
        type(screen.getWindow().getDecorView(), id, text);
    }

    /** Waits for a showing dialog whose message view (by id) shows the text. */
    static Dialog dialog(final int textId, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the most recently created dialog is inspected, so an earlier dialog still
                // showing beneath it is never matched.
                Dialog d = ShadowDialog.getLatestDialog();
                TextView t = d == null ? null : (TextView) d.findViewById(textId);
                return d != null && d.isShowing() && t != null && text.contentEquals(t.getText());
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Hands the finished screen's result back to the screen that started it for a result. */
    static void returnResult(Activity from, Activity to, Intent started) {
        // The child must already have called finish; its result code and result intent are read
        // only after that.
        assertTrue(from.isFinishing());
        // The original start intent goes back with the result, so the receiver sees the request it
        // started with. The result intent passes through delivered, the same step open applies to
        // launch intents.
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), delivered(shadowOf(from).getResultIntent()));
    }

    /** Waits for the next started screen, checks its class and launches it. */
    static <T extends Activity> T open(Activity from, Class<T> expected, Intent[] started) throws Exception {
        // Takes the intent that SessionTest.started reports for the from screen, and fails at once
        // if it targets a different screen class.
        Intent next = SessionTest.started(from);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // The intent is stored in the caller's array so that a later returnResult can answer
        // exactly this start.
        started[0] = next;
        // setup() takes the new screen through create, start and resume and makes it visible, so
        // its views are laid out when it is returned.
        return Robolectric.buildActivity(expected, delivered(next)).setup().get();
    }

    /** The coupon list tab of the given coupon type (-11 all). */
    static RecyclerView ticketTab(FragmentActivity manager, int type) {
        // Tabs are told apart by the int type argument of each TicketListFragment, not by pager
        // position. manageCouponsByType reaches type 1 at pager item 2.
        for (Fragment f : manager.getSupportFragmentManager().getFragments()) {
            if (f instanceof TicketListFragment && f.getArguments().getInt("type") == type) {
                // getView() is null for a fragment whose view has not been created yet; that case
                // throws here instead of matching.
                return (RecyclerView) f.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no tab for type " + type);
    }

    /** Saves a coupon as the create screen does; answers its id. */
    static String createCoupon(Activity tag, String name, int type, String value) throws Exception {
        // The parameters follow what the create screen sends. validityType 0 with validityContent
        // 30 is the relative validity that screens show as a number of days after receipt.
        HttpParams p = new HttpParams();
        p.put("couponName", name);
        p.put("couponValue", value);
        p.put("couponType", type);
        p.put("validityType", 0);
        p.put("validityContent", "30");
        final String[] id = new String[1];
        AgencyApi.createCoupon(p, tag, new ResultCallback() {
            @Override
            public void onSuccessResult(JsonResult result) {
                // The result is parsed as JSON and only its id field is kept. A reply without an
                // id leaves id[0] null, so the wait below cannot succeed.
                id[0] = com.alibaba.fastjson.JSON.parseObject(String.valueOf(result.result)).getString("id");
            }
        });
        // The API call answers asynchronously, so the method waits for the callback to set the id
        // before returning it.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return id[0] != null;
            }
        });
        return id[0];
    }

    /** The activity list tab of the given status. */
    static RecyclerView activityTab(ActiveActivity active, int status) {
        for (Fragment f : active.getSupportFragmentManager().getFragments()) {
            // Activity tabs are keyed by the status stored under intent_string_one; the tests use
            // 0 for the draft tab and 4 for the tab reached at pager item 2.
            if (f instanceof ActivityListFragment && f.getArguments().getInt("intent_string_one") == status) {
                return (RecyclerView) f.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no tab for status " + status);
    }

    /** Waits for the screen to show a view with the id, and answers it. */
    static View view(final Activity screen, final int id) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.findViewById(id) != null;
            }
        });
        return screen.findViewById(id);
    }

    /** Presses the sure button of the time picker the screen shows, some years ahead of now. */
    static void pickTime(FragmentActivity screen, int yearsAhead) throws Exception {
        // Idling first lets the click that opened the picker finish showing its dialog fragment
        // before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is a dialog fragment that the screen adds under the tag "all".
        TimePickerDialog picker = (TimePickerDialog) screen.getSupportFragmentManager().findFragmentByTag("all");
        ViewGroup root = (ViewGroup) picker.getView();
        // The year wheel is reached by position: the first child of the picker's second child. The
        // sure button is the third child of the first child, so a layout change in the picker
        // library breaks these indexes.
        NumberPicker year = (NumberPicker) ((ViewGroup) root.getChildAt(1)).getChildAt(0);
        // Called with 0 for the start and 1 for the end, this puts the end time a year after the
        // start, which keeps the range in order.
        year.setValue(year.getValue() + yearsAhead);
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
        // Idling again applies the time chosen by the button's handler to the screen before the
        // caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An image file as the picker hands it back. */
    static ArrayList<ImageItem> pickedImage() throws Exception {
        // The same cache file is used on every call and is overwritten each time.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 80×40 PNG gives the upload and decoding code real image data to read.
            Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        // Only path is filled in on the item; the other ImageItem fields keep their defaults.
        item.path = file.getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        return items;
    }

    /** Clicks the shown view with the id that reacts to clicks (a title bar and a screen may share ids). */
    static View tap(Activity screen, int id) {
        List<View> found = new ArrayList<>();
        // Every view with the id is collected, because findViewById would stop at the first match,
        // and that match may be a hidden or inert copy in the title bar.
        collect(screen.getWindow().getDecorView(), id, found);
        for (View v : found) {
            // The first collected view that is shown, with all of its ancestors visible, and has a
            // click listener gets the click; it is returned so the caller can read its label.
            if (v.isShown() && v.hasOnClickListeners()) {
                v.performClick();
                return v;
            }
        }
        throw new AssertionError("nothing to tap");
    }

    private static void collect(View v, int id, List<View> found) {
        // Depth-first and parent before children, so views are collected in layout tree order.
        if (v.getId() == id) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, found);
            }
        }
    }

    // ------------------------------------------------------------------ jobs

    /** The coupons by type, one in an activity locked, one deleted, the expired ones apart. */
    @Test
    public void manageCouponsByType() throws Exception {
        // The main screen serves only as the request tag for createCoupon.
        Activity main = SessionTest.logIn().get();
        // Adds a coupon of type 1 with value 5 that belongs to no activity, next to the already
        // stored coupon that does.
        createCoupon(main, "五折体验券", 1, "5");
        // The manager is built after the coupon exists, so its first load already includes the new
        // coupon.
        DiscountManagerActivity manager = Robolectric.buildActivity(DiscountManagerActivity.class).setup().get();
        final RecyclerView all = ticketTab(manager, -11);

        View inUse = row(all, R.id.tv_name, "满 500 减 50"); // k1, granted by the seed's g1, b1's award
        assertEquals("正在参与2项活动", text(inUse, R.id.tv_active_count));
        // A coupon taking part in activities has its row menu hidden, so it cannot be edited or
        // deleted from the list.
        assertEquals(View.GONE, inUse.findViewById(R.id.ll_menu).getVisibility());
        assertEquals("满500使用", text(inUse, R.id.tv_info));
        View free = row(all, R.id.tv_name, "五折体验券");
        assertEquals("未参与促销活动", text(free, R.id.tv_active_count));
        assertEquals(3, all.getAdapter().getItemCount()); // the two and the footer: k2 ended in 2025

        ViewPager pager = (ViewPager) manager.findViewById(R.id.viewpager);
        pager.setCurrentItem(2); // 折扣券
        // The type 1 tab shows only the new coupon, so its count of 1 has no footer in it.
        RecyclerView discounts = ticketTab(manager, 1);
        row(discounts, R.id.tv_name, "五折体验券");
        assertEquals(1, discounts.getAdapter().getItemCount());

        pager.setCurrentItem(0);
        free = row(all, R.id.tv_name, "五折体验券");
        // Deleting from the row menu asks for confirmation, with a message that ends with the
        // coupon's type name.
        free.findViewById(R.id.tv_menu_delete).performClick();
        dialog(R.id.tv_msg, manager.getString(R.string.dialog_mesg_delete) + "折扣券").findViewById(R.id.tv_ok).performClick();
        // Both the all tab and the discount tab must drop the deleted row.
        noRow(all, R.id.tv_name, "五折体验券");
        noRow(discounts, R.id.tv_name, "五折体验券");
        // The coupon that is in use stays in the list.
        row(all, R.id.tv_name, "满 500 减 50");

        // the footer of the list leads to the expired coupons
        View footer = item(all, -1);
        // The footer is reached as the last item and must be visible before it is clicked.
        assertEquals(View.VISIBLE, footer.getVisibility());
        footer.performClick();
        FailureTicketActivity expired = open(manager, FailureTicketActivity.class, new Intent[1]);
        View k2 = row((RecyclerView) expired.findViewById(R.id.recycler), R.id.tv_name, "试听课代金券");
        assertEquals("有效期: 2025-01-01/2025-06-30", text(k2, R.id.tv_date_time));
    }

    /** A coupon created from the manager's button, then edited from its row. */
    @Test
    public void createThenEditACoupon() throws Exception {
        SessionTest.logIn();
        DiscountManagerActivity manager = Robolectric.buildActivity(DiscountManagerActivity.class).setup().get();
        RecyclerView all = ticketTab(manager, -11);
        // Waiting for a row the list is known to hold makes sure it has loaded before the create
        // screen adds to it.
        row(all, R.id.tv_name, "满 500 减 50");

        Intent[] started = new Intent[1];
        manager.findViewById(R.id.btn_create).performClick();
        CreateTicketActivity create = open(manager, CreateTicketActivity.class, started);
        create.findViewById(R.id.tv_type).performClick(); // the type popup
        // The type choice opens in a PopupWindow, whose list is not laid out on its own here.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView types = (RecyclerView) popup.findViewById(R.id.recycler_popu);
        // Measuring at 600 px wide and laying the list out by hand creates its rows, so findRow
        // can see them.
        types.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        types.layout(0, 0, 600, types.getMeasuredHeight());
        findRow(types, R.id.tv_text, "代金券").performClick();
        assertEquals("代金券", text(create, R.id.tv_type));
        // Choosing this type shows the single value field et_info, where the threshold type in
        // pickCoupons uses et_man_one and et_man_two instead.
        assertEquals(View.VISIBLE, create.findViewById(R.id.et_info).getVisibility());

        type(create, R.id.et_name, "暑期代金券");
        type(create, R.id.et_info, "80");
        create.findViewById(R.id.fl_save).performClick(); // no validity chosen yet
        // The toast joins the please_choose string with the name of the missing field.
        assertEquals(create.getString(R.string.please_choose) + "有效期类型", ShadowToast.getTextOfLatestToast());
        // fl_day_check selects the validity counted in days after receipt, and the number of days
        // is typed into et_day.
        create.findViewById(R.id.fl_day_check).performClick();
        type(create, R.id.et_day, "15");
        create.findViewById(R.id.fl_save).performClick();
        dialog(R.id.tv_title, "优惠券创建成功!").findViewById(R.id.iv_close).performClick(); // back to the list
        // The result is handed back before the new row is looked for, as the manager would receive
        // it on return.
        returnResult(create, manager, started[0]);
        View created = row(all, R.id.tv_name, "暑期代金券");
        // The 15 typed into et_day appears in the row's validity text.
        assertEquals("自领取之日起15天内有效", text(created, R.id.tv_date_time));

        created.findViewById(R.id.tv_menu_edite).performClick();
        // The same started array is reused, so returnResult answers the edit screen's own intent.
        CreateTicketActivity edit = open(manager, CreateTicketActivity.class, started);
        // The edit screen opens filled with the stored value and the stored number of days.
        assertEquals("80", text(edit, R.id.et_info));
        assertEquals("15", text(edit, R.id.et_day));
        edit.findViewById(R.id.tv_type).performClick(); // the type is fixed when editing
        assertEquals("代金券", text(edit, R.id.tv_type));
        type(edit, R.id.et_name, "暑期代金券 加码");
        type(edit, R.id.et_info, "100");
        edit.findViewById(R.id.fl_save).performClick();
        // Saving an edit finishes the screen without showing the success dialog.
        waitFinished(edit);
        returnResult(edit, manager, started[0]);
        // noRow confirms the edit replaced the coupon instead of adding a second one under the old
        // name.
        noRow(all, R.id.tv_name, "暑期代金券");
        // The row's description ends with the new value 100.
        assertTrue(text(row(all, R.id.tv_name, "暑期代金券 加码"), R.id.tv_desc).endsWith("100"));
    }

    /** A coupon-grant activity from the manager's publish button, saved as a draft. */
    @Test
    public void publishACouponGrantActivity() throws Exception {
        SessionTest.logIn();
        DiscountManagerActivity manager = Robolectric.buildActivity(DiscountManagerActivity.class).setup().get();
        // The manager's title bar button opens the grant activity form.
        manager.findViewById(R.id.tv_right).performClick();
        Intent[] started = new Intent[1];
        TicketPublishActivity publish = open(manager, TicketPublishActivity.class, started);

        view(publish, R.id.tv_add_cover).performClick();
        // The image picker is never launched. Its result is fed straight in, with
        // ImageGridActivity's result code and the extra_result_items key that pickedImage's list
        // goes under.
        Intent picker = SessionTest.started(publish);
        assertEquals(ImageGridActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(publish).receiveResult(picker, ImageGridActivity.RESULT_CODE_ITEMS,
                new Intent().putExtra("extra_result_items", pickedImage()));
        ((InputInfoView) publish.findViewById(R.id.info_course_name)).getEditText().setText("寒假领券");
        publish.findViewById(R.id.info_startTime).performClick();
        pickTime(publish, 0);
        publish.findViewById(R.id.info_endTime).performClick();
        pickTime(publish, 1);
        assertFalse(text(publish, R.id.info_endTime).isEmpty());

        publish.findViewById(R.id.tv_add_ticket).performClick();
        TicketChooseActivity choose = open(publish, TicketChooseActivity.class, started);
        row((RecyclerView) choose.findViewById(R.id.recycler_view), R.id.tv_name, "满 500 减 50").performClick();
        // tap is needed because the title bar and the screen may share the tv_right id; the click
        // confirms the choice.
        tap(choose, R.id.tv_right);
        returnResult(choose, publish, started[0]);

        RecyclerView form = (RecyclerView) publish.findViewById(R.id.recycler);
        View coupon = row(form, R.id.tv_name, "满 500 减 50");
        ((InputInfoView) coupon.findViewById(R.id.input_all)).getEditText().setText("1");
        ((InputInfoView) coupon.findViewById(R.id.input_per)).getEditText().setText("2");
        publish.findViewById(R.id.btn_save).performClick();
        assertEquals("第1条优惠券发放数量不能小于限领数量", ShadowToast.getTextOfLatestToast());
        ((InputInfoView) coupon.findViewById(R.id.input_all)).getEditText().setText("200");
        // The form's last item is its footer, which holds the scope and description fields.
        View footer = item(form, -1);
        type(footer, R.id.et_area, "全部课程");
        type(footer, R.id.et_desc, "寒假专享");
        publish.findViewById(R.id.btn_save).performClick(); // cover upload, then the save
        dialog(R.id.tv_title, "创建活动成功!").findViewById(R.id.tv_cancel).performClick(); // 查看活动列表
        ActiveActivity active = open(publish, ActiveActivity.class, started);
        // The publish screen finishes once it has opened the activity list.
        assertTrue(publish.isFinishing());
        row(activityTab(active, 0), R.id.tv_title, "寒假领券").performClick(); // a draft
        ActiveDetailActivity detail = open(active, ActiveDetailActivity.class, started);
        View granted = row((RecyclerView) detail.findViewById(R.id.recycler), R.id.tv_name, "满 500 减 50");
        // The detail shows the total of 200 and the limit of 2 that were typed into the form.
        assertEquals("发放:200张", text(granted, R.id.tv_total));
        assertEquals("限领:2张/人", text(granted, R.id.tv_per_count));
        assertEquals("寒假专享", text(item((RecyclerView) detail.findViewById(R.id.recycler), -1), R.id.tv_desc));
    }

    /** Picking coupons for a grant activity, one of them created on the spot. */
    @Test
    public void pickCoupons() throws Exception {
        SessionTest.logIn();
        // The publish screen is built directly, without going through the manager.
        TicketPublishActivity publish = Robolectric.buildActivity(TicketPublishActivity.class).setup().get();
        view(publish, R.id.tv_add_ticket).performClick();
        Intent[] started = new Intent[1];
        TicketChooseActivity choose = open(publish, TicketChooseActivity.class, started);
        RecyclerView list = (RecyclerView) choose.findViewById(R.id.recycler_view);
        View k1 = row(list, R.id.tv_name, "满 500 减 50");
        // The header row counts the coupons on offer, the maximum of 5 and the current selection.
        // Its text is waited for because it changes after each tap.
        row(list, R.id.tv_info, "可供选择卡券1张,最多选择5张,已选择0张");
        k1.performClick();
        assertTrue(k1.findViewById(R.id.iv_selected).isSelected());
        row(list, R.id.tv_info, "可供选择卡券1张,最多选择5张,已选择1张");
        k1.performClick(); // a second tap lets it go
        assertFalse(k1.findViewById(R.id.iv_selected).isSelected());
        row(list, R.id.tv_info, "可供选择卡券1张,最多选择5张,已选择0张");

        // The create button sits in that same header row.
        row(list, R.id.tv_info, "可供选择卡券1张,最多选择5张,已选择0张").findViewById(R.id.tv_create).performClick();
        Intent[] createdBy = new Intent[1];
        CreateTicketActivity create = open(choose, CreateTicketActivity.class, createdBy);
        type(create, R.id.et_name, "满 200 减 20");
        type(create, R.id.et_man_one, "200");
        type(create, R.id.et_man_two, "20");
        create.findViewById(R.id.fl_day_check).performClick();
        type(create, R.id.et_day, "7");
        create.findViewById(R.id.fl_save).performClick();
        waitFinished(create); // no result dialog here: straight back to the choice
        returnResult(create, choose, createdBy[0]);
        // After the new coupon is returned, the offer rises from 1 to 2 and nothing is selected
        // yet.
        row(list, R.id.tv_info, "可供选择卡券2张,最多选择5张,已选择0张");
        row(list, R.id.tv_name, "满 200 减 20").performClick();
        row(list, R.id.tv_name, "满 500 减 50").performClick();
        // tap returns the view it clicked, and its label shows which tv_right was pressed.
        assertEquals("确定", ((TextView) tap(choose, R.id.tv_right)).getText().toString());
        returnResult(choose, publish, started[0]);

        RecyclerView form = (RecyclerView) publish.findViewById(R.id.recycler);
        row(form, R.id.tv_name, "满 200 减 20");
        row(form, R.id.tv_name, "满 500 减 50");
        assertEquals(4, form.getAdapter().getItemCount()); // head, two coupons, foot
    }

    /** A team discount's reward coupon, picked, counted and scoped. */
    @Test
    public void attachARewardCoupon() throws Exception {
        Activity main = SessionTest.logIn().get();
        // A second coupon gives the reward screen two coupons to choose from.
        createCoupon(main, "五折体验券", 1, "5");
        CreateTeamDicountActivity team = Robolectric.buildActivity(CreateTeamDicountActivity.class).setup().get();
        team.findViewById(R.id.info_reword).performClick();
        Intent[] started = new Intent[1];
        ActiveRewordActivity reward = open(team, ActiveRewordActivity.class, started);
        reward.findViewById(R.id.add_ticket_layout).performClick();
        Intent[] chosenBy = new Intent[1];
        TicketChooseActivity choose = open(reward, TicketChooseActivity.class, chosenBy);
        RecyclerView list = (RecyclerView) choose.findViewById(R.id.recycler_view);
        View k1 = row(list, R.id.tv_name, "满 500 减 50");
        k1.performClick();
        row(list, R.id.tv_name, "五折体验券").performClick(); // one at most: the new choice replaces k1
        // Reached from the reward screen, the choice allows at most 1 coupon, so the counter stays
        // at 1 selected after two taps.
        row(list, R.id.tv_info, "可供选择卡券2张,最多选择1张,已选择1张");
        // The row is looked up again rather than reusing k1, since the adapter may have rebound
        // its views after the change.
        assertFalse(row(list, R.id.tv_name, "满 500 减 50").findViewById(R.id.iv_selected).isSelected());
        tap(choose, R.id.tv_right);
        returnResult(choose, reward, chosenBy[0]);
        assertEquals("五折体验券", text(reward, R.id.tv_name));
        assertEquals(View.VISIBLE, reward.findViewById(R.id.ticket_layout).getVisibility());

        EditText count = ((InputInfoView) reward.findViewById(R.id.et_count)).getEditText();
        // A count of 0 is refused with a toast, and the screen is not confirmed.
        count.setText("0");
        reward.findViewById(R.id.btn_confirm).performClick();
        assertEquals("优惠券发放数量必须大于0", ShadowToast.getTextOfLatestToast());
        count.setText("20");
        reward.findViewById(R.id.tv_scope_no_limit).performClick();
        reward.findViewById(R.id.btn_confirm).performClick();
        // The result is read before it is handed back: a List of Ticket, serialized under
        // intent_object, with exactly one coupon carrying the count 20 and the scope chosen.
        @SuppressWarnings("unchecked")
        List<Ticket> award = (List<Ticket>) delivered(shadowOf(reward).getResultIntent()).getSerializableExtra("intent_object");
        assertEquals(1, award.size());
        assertEquals(20, award.get(0).getAllCount());
        assertEquals("不限", award.get(0).getUseScope());
        returnResult(reward, team, started[0]);
        // Once the team screen has the reward, its row reports that a reward has been chosen.
        assertEquals("已选择活动奖励", ((InfoViewTwo) team.findViewById(R.id.info_reword)).getInfo());

        // opened again, the reward screen shows what was chosen
        team.findViewById(R.id.info_reword).performClick();
        // Reopened, the reward screen is filled from the reward the team screen already holds: the
        // same coupon, count 20 and the no-limit scope selected.
        ActiveRewordActivity again = open(team, ActiveRewordActivity.class, started);
        assertEquals("五折体验券", text(again, R.id.tv_name));
        assertEquals("20", ((InputInfoView) again.findViewById(R.id.et_count)).getTextInfo());
        assertTrue(again.findViewById(R.id.tv_scope_no_limit).isSelected());
        again.findViewById(R.id.tv_scope_custom).performClick();
        again.findViewById(R.id.btn_confirm).performClick();
        award = (List<Ticket>) delivered(shadowOf(again).getResultIntent()).getSerializableExtra("intent_object");
        // Switching to the custom scope and confirming again changes only the scope of the
        // returned coupon.
        assertEquals("自定义", award.get(0).getUseScope());
    }

    /** The seed's grant activity, its totals and one coupon's receivers and users. */
    @Test
    public void followACouponGrantActivity() throws Exception {
        Activity main = SessionTest.logIn().get();
        // The coupon is consumed through the API before any screen is built, so the statistics
        // loaded later count one use.
        Answer used = new Answer();
        AgencyApi.consumeCoupon("1202612010001", main, used); // 小刚 uses his coupon
        used.done();
        ActiveActivity active = Robolectric.buildActivity(ActiveActivity.class).setup().get();
        ((ViewPager) active.findViewById(R.id.viewpager)).setCurrentItem(2, false); // 进行中
        Intent[] started = new Intent[1];
        row(activityTab(active, 4), R.id.tv_title, "新年领券").performClick();
        ActiveDetailActivity detail = open(active, ActiveDetailActivity.class, started);
        RecyclerView rows = (RecyclerView) detail.findViewById(R.id.recycler);
        final View head = item(rows, 0);
        // The head row's totals: 100 issued and 1 received, so 100 − 1 = 99 remain.
        assertEquals("100", text(head, R.id.tv_total));
        assertEquals("1", text(head, R.id.tv_received));
        assertEquals("99", text(head, R.id.tv_remaing));
        // The used count is waited for rather than asserted at once, since it may arrive after the
        // other totals.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "1".equals(text(head, R.id.tv_used));
            }
        });

        row(rows, R.id.tv_name, "满 500 减 50").performClick();
        final TicketActiveDetailActivity coupon = open(detail, TicketActiveDetailActivity.class, started);
        assertEquals("活动进行中...", text(coupon, R.id.tv_status));
        assertEquals("1", text(coupon, R.id.tv_hasget));
        assertEquals("99", text(coupon, R.id.tv_remaing));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "1".equals(text(coupon, R.id.tv_used));
            }
        });
        ViewPager pages = (ViewPager) coupon.findViewById(R.id.viewpager);
        // The receivers page lists the user who took the coupon, with that row's status icon
        // shown.
        View received = row(couponUsers(coupon, false), R.id.tv_name, "小刚");
        assertEquals(View.VISIBLE, received.findViewById(R.id.iv_status).getVisibility());
        pages.setCurrentItem(1, false); // 已使用
        // The used page lists that same user, because the coupon was consumed at the start of the
        // test.
        row(couponUsers(coupon, true), R.id.tv_name, "小刚");
    }

    /** The receiver list of the coupon's statistics (used: only those who used it). */
    private static RecyclerView couponUsers(TicketActiveDetailActivity screen, boolean used) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // The two statistics lists are told apart by the boolean stored under
            // intent_string_three.
            if (f instanceof TicketDetailListFragment && f.getArguments().getBoolean("intent_string_three") == used) {
                return (RecyclerView) f.getView().findViewById(R.id.recycler);
            }
        }
        throw new AssertionError("no list");
    }

    /** A team discount's reward coupon, opened from its detail. */
    @Test
    public void viewOneCoupon() throws Exception {
        Activity main = SessionTest.logIn().get();
        Answer saved = new Answer();
        // Stores a team discount with a reward coupon from a JSON body; its allCount of 10 is what
        // the ticket text below reports.
        AgencyApi.createPinJoin("{\"title\":\"三人团报\",\"price\":100,\"discount\":8.5,\"startDate\":\"2099-01-01 00:00\","
                + "\"endDate\":\"2099-12-31 23:59\",\"pinUserCount\":3,\"awardCanUserInCurrentAct\":true,"
                + "\"awardCoupon\":{\"id\":\"k1\",\"couponName\":\"满 500 减 50\",\"couponType\":0,\"couponValue\":\"500-50\","
                + "\"validityType\":0,\"validityContent\":\"30\",\"allCount\":10,\"useScope\":\"不限\"}}", main, saved);
        saved.done();
        ActiveActivity active = Robolectric.buildActivity(ActiveActivity.class).setup().get();
        Intent[] started = new Intent[1];
        // The stored team discount is listed on the status 0 tab.
        row(activityTab(active, 0), R.id.tv_title, "三人团报").performClick();
        TeamDiscountDetailActivity team = open(active, TeamDiscountDetailActivity.class, started);
        assertEquals("前10名团报成功可获得优惠券一张", text(view(team, R.id.ll_ticket), R.id.tv_ticket_info));
        team.findViewById(R.id.ll_ticket).performClick();
        TicketDetailActivity coupon = open(team, TicketDetailActivity.class, started);
        assertEquals("满 500 减 50", text(coupon, R.id.tv_name));
        // The couponValue "500-50" is split: 500 goes into the usage condition and 50 ends the
        // description.
        assertEquals("满500使用", text(coupon, R.id.tv_info));
        assertTrue(text(coupon, R.id.tv_desc).endsWith("50"));
        // validityType 0 with validityContent 30 gives the 30-day validity text.
        assertEquals("自领取之日起30天内有效", text(coupon, R.id.tv_date_time));
        assertTrue(text(coupon, R.id.tv_scrop).endsWith("不限"));
        assertEquals("启明教育培训中心", text(coupon, R.id.tv_master));
    }
}
