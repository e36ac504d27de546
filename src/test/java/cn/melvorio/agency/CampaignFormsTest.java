/*
 * Robolectric tests that drive the campaign form screens as a user would and then check what was
 * stored. Each test builds a creation or edit screen and fills it through the helpers. Sub-screens
 * are opened by a tap, rebuilt from the captured intent, completed, and their result is handed
 * back to the caller with answer(). The test then saves, reads the new id from the screen's
 * result, and reloads the stored form through AgencyApi to compare fields. Order matters
 * throughout: a sub-screen's intent can only be captured after the tap that starts it, and
 * answer() only passes once that sub-screen has finished.
 */
package cn.melvorio.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jzxiang.pickerview.TimePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import cn.melvorio.agency.customview.InputInfoView;
import cn.melvorio.agency.model.activity.OneYuanHelpUser;
import cn.melvorio.agency.ui.v2.BuyGiftSetActivity;
import cn.melvorio.agency.ui.v2.CourseChooseActivity;
import cn.melvorio.agency.ui.v2.CreateBuyGiftsActivity;
import cn.melvorio.agency.ui.v2.CreatePinCourseActivity;
import cn.melvorio.agency.ui.v2.CreateTeamDicountActivity;
import cn.melvorio.agency.ui.v2.CourseInfoEditeActivity;
import cn.melvorio.agency.ui.activity.TeacherChooseActivity;
import cn.melvorio.agency.ui.v2.TicketChooseActivity;
import cn.melvorio.agency.ui.v2.active.BeiIntroduceRewordSet;
import cn.melvorio.agency.ui.v2.active.CreateIntroduceActivity;
import cn.melvorio.agency.ui.v2.active.IntroduceRewordSet;
import cn.melvorio.agency.ui.v2.KeyWorldActivity;
import cn.melvorio.agency.ui.v2.active.CreateOneYuanHelpActivity;
import cn.melvorio.agency.ui.v2.active.OneYuanHelpCourseActivity;
import cn.melvorio.agency.ui.v2.active.OneYuanHelpUserActivity;
import cn.melvorio.agency.util.AgencyApi;

/**
 * Creating and editing activities on their form screens: pin course, team discount,
 * buy-and-gift, referral, one-yuan study aid.
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignFormsTest extends AgencyTestSupport {

    /**
     * Runs before every test so each one starts from reset session constants; the tests that need
     * a session then log in themselves.
     */
    @Before
    public void resetState() {
        SessionTest.resetConstants();
    }

    // ------------------------------------------------------------------ helpers

    /** Finishes the round trip of a screen opened for a result: its answer reaches the caller. */
    private static void answer(Activity caller, Intent open, Activity called) {
        // Checking that the screen is finishing first makes a sub-screen that refused to close,
        // such as one whose validation failed, fail here instead of handing an empty result back
        // to the caller.
        assertTrue(called.isFinishing());
        // Passes the called screen's result code and intent to the caller's onActivityResult under
        // the request of the intent that opened it, the same way the opening intents themselves
        // are passed through delivered().
        shadowOf(caller).receiveResult(open, shadowOf(called).getResultCode(), delivered(shadowOf(called).getResultIntent()));
    }

    /**
     * Fills a text field by id, whether it is a plain EditText or an InputInfoView wrapping one;
     * any other view type under the id fails the cast.
     */
    private static void type(Activity screen, int id, String text) {
        View v = screen.findViewById(id);
        EditText edit = v instanceof InputInfoView ? ((InputInfoView) v).getEditText() : (EditText) v;
        edit.setText(text);
    }

    /** Taps the cover and answers the image picker with a small PNG, as the picker would. */
    private static void pickCover(Activity screen, int coverId) throws Exception {
        // The tap has to come first so that the screen has a picker request outstanding when
        // answerPicker supplies the image.
        screen.findViewById(coverId).performClick();
        answerPicker(screen, 1);
    }

    /** On the date field's picker, chooses the day (and time) and confirms. */
    private static void pickDate(FragmentActivity screen, View field, int... ymdhm) throws Exception {
        // Values go to the picker's NumberPicker wheels in layout order, so 2030, 7, 1 sets year,
        // month and day, and 2030, 1, 1, 9, 0 also sets hour and minute; wheels beyond the given
        // values keep their defaults.
        field.performClick();
        final TimePickerDialog[] picker = new TimePickerDialog[1];
        // The picker is attached as a fragment after the click, so the test polls until one is
        // added and has its view; when several match, the last one in the fragment list wins.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                    if (f instanceof TimePickerDialog && f.getView() != null && f.isAdded()) {
                        picker[0] = (TimePickerDialog) f;
                    }
                }
                return picker[0] != null;
            }
        });
        // The dialog's views are flattened depth-first, so wheels are met in the order they sit in
        // the layout and the index into ymdhm follows that order.
        List<View> views = new ArrayList<>();
        collect(picker[0].getView(), views);
        int wheel = 0;
        Button sure = null;
        for (View v : views) {
            if (v instanceof NumberPicker && wheel < ymdhm.length) {
                ((NumberPicker) v).setValue(ymdhm[wheel++]);
            } else if (v instanceof Button) {
                sure = (Button) v; // the last button is 确定
            }
        }
        // Confirming the dialog applies the chosen wheel values to the field.
        sure.performClick();
        // Waiting for the dialog to be removed keeps the next pickDate call from finding this
        // picker still attached and driving it again.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !picker[0].isAdded();
            }
        });
    }

    /**
     * Pre-order walk that adds the view itself before its children, so a parent always comes ahead
     * of everything inside it in the list.
     */
    private static void collect(View v, List<View> into) {
        into.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), into);
            }
        }
    }

    /** On the course chooser the tap opened, ticks the named courses and answers the caller. */
    private static void chooseCourses(Activity caller, String... names) throws Exception {
        // The tap the caller made must already have started the chooser; the test checks that the
        // captured intent really targets CourseChooseActivity before building that screen from it.
        Intent open = SessionTest.started(caller);
        assertEquals(CourseChooseActivity.class.getName(), open.getComponent().getClassName());
        // Building the chooser from the same intent gives it the extras the caller sent, such as
        // the courses already chosen.
        CourseChooseActivity choose = Robolectric.buildActivity(CourseChooseActivity.class, delivered(open)).setup().get();
        final RecyclerView list = (RecyclerView) choose.findViewById(R.id.recycler_view);
        for (final String name : names) {
            final View[] row = new View[1];
            // Rows are bound after data loads, so each name is polled for among the rows currently
            // attached; only laid-out rows are searched, not items scrolled out of view.
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    for (int i = 0; i < list.getChildCount(); i++) {
                        TextView t = (TextView) list.getChildAt(i).findViewById(R.id.tv_course_name);
                        if (t != null && name.equals(t.getText().toString())) {
                            row[0] = list.getChildAt(i);
                        }
                    }
                    return row[0] != null;
                }
            });
            // Each tap on a matching row ticks that course, so for two names two courses end up
            // chosen.
            row[0].performClick();
        }
        List<View> views = new ArrayList<>();
        // The whole window is searched because the id tv_right also exists in the title bar; the
        // first one in pre-order that has a click listener is the confirm button.
        collect(choose.getWindow().getDecorView(), views);
        for (View v : views) {
            if (v.getId() == R.id.tv_right && v.hasOnClickListeners()) {
                v.performClick(); // 完成 (the screen's own, not the title bar's)
                break;
            }
        }
        // Returns the chosen courses to the caller, which refreshes its rows from them.
        answer(caller, open, choose);
    }

    /** Taps the rows of the list whose text view shows each name. */
    private static void tapRows(Activity screen, int listId, final int textId, String... names) throws Exception {
        // Same row search as in chooseCourses, but for any list and any text id inside a row; only
        // rows attached to the RecyclerView at that moment can match.
        final RecyclerView list = (RecyclerView) screen.findViewById(listId);
        for (final String name : names) {
            final View[] row = new View[1];
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    for (int i = 0; i < list.getChildCount(); i++) {
                        TextView t = (TextView) list.getChildAt(i).findViewById(textId);
                        if (t != null && name.equals(t.getText().toString())) {
                            row[0] = list.getChildAt(i);
                        }
                    }
                    return row[0] != null;
                }
            });
            row[0].performClick();
        }
    }

    /** Taps the view with the id that has a click listener (a layout may hold the id twice). */
    private static void tapListening(Activity screen, int id) {
        // Takes the first view in pre-order with this id and a click listener, and fails with an
        // AssertionError when no such view exists, so a layout change cannot pass silently.
        List<View> views = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), views);
        for (View v : views) {
            if (v.getId() == id && v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("nothing to tap");
    }

    /** The list row (on the screen) showing exactly this text. */
    private static View rowShowing(final Activity screen, final String text) throws Exception {
        // Used for lists where the wanted row may be off screen, as with the grade chooser holding
        // 初二.
        final View[] found = new View[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<View> views = new ArrayList<>();
                collect(screen.getWindow().getDecorView(), views);
                for (View v : views) {
                    // EditTexts are skipped so that text a user has typed never counts as a row
                    // label.
                    if (v instanceof TextView && !(v instanceof EditText) && text.equals(((TextView) v).getText().toString())) {
                        // Climbs from the matching label to the view that is a direct child of the
                        // RecyclerView, which is the row that takes the click.
                        while (!(v.getParent() instanceof RecyclerView)) {
                            v = (View) v.getParent();
                        }
                        found[0] = v;
                        return true;
                    }
                }
                // When nothing matched, every list is scrolled down 300 pixels so that further
                // rows get bound before the next poll.
                for (View v : views) {
                    if (v instanceof RecyclerView) {
                        v.scrollBy(0, 300); // further down the list
                    }
                }
                return false;
            }
        });
        return found[0];
    }

    /** Waits for the "创建活动成功!" dialog, taps 返回 and answers the new activity's id the screen returns. */
    private static String savedAndBack(Activity screen) throws Exception {
        // Polls for the newest dialog that is showing and contains tv_ok, which is the success
        // dialog shown after a save is accepted.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && d.findViewById(R.id.tv_ok) != null;
            }
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // Tapping 返回 must close the screen with RESULT_OK; the new activity's id travels in the
        // extra "intent_string_one", which form() takes as its id.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return shadowOf(screen).getResultIntent().getStringExtra("intent_string_one");
    }

    /** The saved form, as the edit screens load it. */
    private static JSONObject form(String path, String id, Activity tag) throws Exception {
        // The path picks which loader reads the form back; any path not listed, including
        // "scholarship", goes to the study aid loader.
        Answer callback = new Answer();
        if (path.equals("pinCourse")) {
            AgencyApi.loadPinCourseForm(id, tag, callback);
        } else if (path.equals("pinJoin")) {
            AgencyApi.loadPinJoinForm(id, tag, callback);
        } else if (path.equals("buyAndGift")) {
            AgencyApi.loadBuyAndGiftForm(id, tag, callback);
        } else if (path.equals("introduce")) {
            AgencyApi.loadIntroduceForm(id, tag, callback);
        } else {
            AgencyApi.loadScholarshipForm(id, tag, callback);
        }
        // Returns the JSON form that the loader handed to the callback, which the tests read field
        // by field.
        return callback.result();
    }

    /** Opens the activity list and taps 编辑 on the draft with the title; answers the list screen and the started edit intent. */
    private static Object[] editDraft(String title) throws Exception {
        // Tab 0 of the activity list holds the drafts; the draft under test must be the first row,
        // and its title is asserted before 编辑 is tapped.
        cn.melvorio.agency.ui.v2.ActiveActivity active = Robolectric.buildActivity(cn.melvorio.agency.ui.v2.ActiveActivity.class).setup().get();
        RecyclerView drafts = CampaignsTest.list(CampaignsTest.tab(active, 0));
        CampaignsTest.waitForRows(drafts, 1);
        assertEquals(title, CampaignsTest.title(drafts, 0));
        CampaignsTest.row(drafts, 0).findViewById(R.id.tv_two).performClick(); // 编辑
        // Callers unpack the array by position: index 0 is the list screen that receives the edit
        // result, index 1 is the intent of the edit screen, and index 2 is the drafts list to
        // watch for reloads.
        return new Object[]{active, SessionTest.started(active), drafts};
    }

    /** On the rich-text introduction editor: one paragraph, then 保存 (after its content check). */
    private static void writeIntro(final Activity editor, String text) throws Exception {
        // Waits for the editor's first row to appear, then types into the first EditText found
        // inside that row.
        final RecyclerView rows = (RecyclerView) editor.findViewById(R.id.recycler);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getChildCount() > 0;
            }
        });
        List<View> views = new ArrayList<>();
        collect(rows.getChildAt(0), views);
        for (View v : views) {
            if (v instanceof EditText) {
                ((EditText) v).setText(text);
                break;
            }
        }
        // 保存 runs the editor's content check before it closes, so an empty paragraph would leave
        // the screen open and waitFinished would not see it finish.
        editor.findViewById(R.id.tv_right).performClick();
        waitFinished(editor);
    }

    /** The list row of the edited draft, once the list has reloaded it. */
    private static void waitForRowTitle(final RecyclerView drafts, final String title) throws Exception {
        // Only row 0 is read, so the edited draft has to stay at the top of the list after it
        // reloads.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return title.equals(CampaignsTest.title(drafts, 0));
            }
        });
    }

    // ------------------------------------------------------------------ tests

    @Test
    public void createAPinCourse() throws Exception {
        // Logs in before building the screen, as every test that saves does.
        SessionTest.logIn();
        CreatePinCourseActivity create = Robolectric.buildActivity(CreatePinCourseActivity.class).setup().get();
        pickCover(create, R.id.fl_cover);
        // The chosen-course panel stays hidden until a course comes back from the chooser, and the
        // next assertion shows it once one has.
        assertEquals(View.GONE, create.findViewById(R.id.rl_choose_course).getVisibility());
        create.findViewById(R.id.fl_choose).performClick();
        chooseCourses(create, "初二数学提高班");
        assertEquals(View.VISIBLE, create.findViewById(R.id.rl_choose_course).getVisibility());
        // Course dates take three values (day only) and activity dates take five (day and time).
        pickDate(create, create.findViewById(R.id.course_startTime), 2030, 7, 1);
        pickDate(create, create.findViewById(R.id.course_endTime), 2030, 8, 28);
        type(create, R.id.info_pin_price, "1500");
        type(create, R.id.info_pin_master_price, "1400");
        type(create, R.id.info_pin_ding_price, "100");
        pickDate(create, create.findViewById(R.id.active_startTime), 2030, 1, 1, 9, 0);
        pickDate(create, create.findViewById(R.id.active_endTime), 2030, 6, 28, 18, 0);
        // The count typed here is read back as pinUserCount, so 3 in means 3 out.
        type(create, R.id.info_count, "3");
        type(create, R.id.info_number, "2");
        create.findViewById(R.id.btn_save).performClick();

        String id = savedAndBack(create);
        JSONObject saved = form("pinCourse", id, create);
        assertEquals("c1", saved.getJSONObject("course").getString("id"));
        assertEquals("初二数学提高班", saved.getString("title")); // the form has none: the course's name, as in the list
        // A day picked without a time is stored at midnight: 2030, 7, 1 comes back as "2030-07-01
        // 00:00".
        assertEquals("2030-07-01 00:00", saved.getJSONObject("course").getString("courseStartDate"));
        assertEquals("2030-01-01 09:00", saved.getString("startDate"));
        assertEquals(3, saved.getIntValue("pinUserCount"));
        assertTrue(saved.getString("coverImage").endsWith(".png"));
    }

    @Test
    public void boughtCoursesDeletedOneAfterTheOther() throws Exception {
        // Checks that two bought-course rows can be deleted one after the other without the second
        // tap hitting a stale position.
        SessionTest.logIn();
        CreateBuyGiftsActivity create = Robolectric.buildActivity(CreateBuyGiftsActivity.class).setup().get();
        create.findViewById(R.id.info_setting).performClick();
        BuyGiftSetActivity set = Robolectric.buildActivity(BuyGiftSetActivity.class, delivered(SessionTest.started(create))).setup().get();
        RecyclerView rows = (RecyclerView) set.findViewById(R.id.recycler);
        // Row 0 is the bought-courses head, and its 选择 button opens the course chooser.
        CampaignsTest.row(rows, 0).findViewById(R.id.tv_choose).performClick();
        chooseCourses(set, "初二数学提高班", "初二物理先修课");
        // With two courses chosen the list is head, course, course, divider, gift head, so 5 rows.
        // The second course row is held before the first is deleted because positions shift after
        // a removal.
        View second = CampaignsTest.row(rows, 2);
        CampaignsTest.row(rows, 1).findViewById(R.id.iv_delete).performClick();
        // Idling the main looper lets the adapter apply the removal before the next tap.
        shadowOf(Looper.getMainLooper()).idle();
        second.findViewById(R.id.iv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Both course rows are gone: 5 − 2 leaves the 3 fixed rows.
        assertEquals(3, rows.getAdapter().getItemCount()); // head, divider, gift head
    }

    @Test
    public void createABuyAndGiftWithItsCourses() throws Exception {
        SessionTest.logIn();
        CreateBuyGiftsActivity create = Robolectric.buildActivity(CreateBuyGiftsActivity.class).setup().get();
        pickCover(create, R.id.fl_cover);
        type(create, R.id.info_course_name, "买数学送英语");
        pickDate(create, create.findViewById(R.id.active_startTime), 2030, 1, 1, 9, 0);
        pickDate(create, create.findViewById(R.id.active_endTime), 2030, 6, 28, 18, 0);

        // 买赠设置: the bought and the gift course, each with its class dates.
        create.findViewById(R.id.info_setting).performClick();
        Intent open = SessionTest.started(create);
        BuyGiftSetActivity set = Robolectric.buildActivity(BuyGiftSetActivity.class, delivered(open)).setup().get();
        RecyclerView rows = (RecyclerView) set.findViewById(R.id.recycler);
        CampaignsTest.row(rows, 0).findViewById(R.id.tv_choose).performClick();
        chooseCourses(set, "初二数学提高班");
        // With one bought course the rows are head (0), course (1), divider (2) and gift head (3),
        // so the gift chooser sits at 3 and the gift course lands at row 4.
        CampaignsTest.row(rows, 3).findViewById(R.id.tv_choose).performClick(); // head, row, divider, gift head
        chooseCourses(set, "小学英语自然拼读");
        pickDate(set, CampaignsTest.row(rows, 1).findViewById(R.id.course_startTime), 2030, 7, 1);
        pickDate(set, CampaignsTest.row(rows, 1).findViewById(R.id.course_endTime), 2030, 8, 28);
        // the gift's end first: its start is then checked against it
        pickDate(set, CampaignsTest.row(rows, 4).findViewById(R.id.course_endTime), 2030, 8, 28);
        pickDate(set, CampaignsTest.row(rows, 4).findViewById(R.id.course_startTime), 2030, 7, 1);
        set.findViewById(R.id.btn_save).performClick();
        answer(create, open, set);
        // Back on the form, the settings summary shows the buy-and-gift label once both sides have
        // a course.
        assertEquals("买一赠一", ((TextView) create.findViewById(R.id.tv_info)).getText().toString());

        type(create, R.id.info_cuxiao_price, "1500");
        type(create, R.id.info_pin_ding_price, "200");
        create.findViewById(R.id.btn_save).performClick();

        // Saving returns the new id, which is used both for the first reload and again after the
        // edit.
        String id = savedAndBack(create);
        JSONObject saved = form("buyAndGift", id, create);
        assertEquals("c1", saved.getJSONArray("courses").getJSONObject(0).getString("id"));
        assertEquals("c2", saved.getJSONArray("gifts").getJSONObject(0).getString("id"));
        assertEquals("2030-08-28 00:00", saved.getJSONArray("gifts").getJSONObject(0).getString("courseEndDate"));
        assertEquals(1500, saved.getIntValue("salePrice"));

        // 编辑 from the list: the form comes back filled; a new price is saved and the row reloads.
        Object[] edit = editDraft("买数学送英语");
        Intent editOpen = (Intent) edit[1];
        assertEquals(CreateBuyGiftsActivity.class.getName(), editOpen.getComponent().getClassName());
        // The edit screen is built from the intent the list started; seeing the summary label here
        // shows the stored courses were loaded back into the form.
        CreateBuyGiftsActivity editor = Robolectric.buildActivity(CreateBuyGiftsActivity.class, delivered(editOpen)).setup().get();
        assertEquals("买一赠一", ((TextView) editor.findViewById(R.id.tv_info)).getText().toString());
        type(editor, R.id.info_course_name, "买数学送英语 限时");
        type(editor, R.id.info_cuxiao_price, "1300");
        editor.findViewById(R.id.btn_save).performClick();
        waitFinished(editor);
        // The editor's result goes to the list screen, which reloads its rows; the new title on
        // row 0 shows that reload happened.
        answer((Activity) edit[0], editOpen, editor);
        waitForRowTitle((RecyclerView) edit[2], "买数学送英语 限时");
        // Reading the same id again gives the new price, showing that an edit updates the existing
        // activity instead of creating another.
        assertEquals(1300, form("buyAndGift", id, editor).getIntValue("salePrice"));
    }

    @Test
    public void editATeamDiscountDraft() throws Exception {
        // A team discount draft is first created for the logged-in session so the drafts list has
        // exactly this row to edit.
        CampaignsTest.createTeamDraft(SessionTest.logIn().get(), "英语团报");
        Object[] edit = editDraft("英语团报");
        Intent open = (Intent) edit[1];
        assertEquals(CreateTeamDicountActivity.class.getName(), open.getComponent().getClassName());
        CreateTeamDicountActivity editor = Robolectric.buildActivity(CreateTeamDicountActivity.class, delivered(open)).setup().get();
        // The name field comes back filled from the draft, showing the edit screen loaded it.
        assertEquals("英语团报", ((InputInfoView) editor.findViewById(R.id.info_course_name)).getTextInfo());

        type(editor, R.id.info_course_name, "英语团报 三人成团");
        type(editor, R.id.info_zhe_price, "8.5");
        editor.findViewById(R.id.btn_save).performClick();
        // Saving without an introduction is refused with this toast, and the screen stays open.
        assertEquals(editor.getString(R.string.active_introduce_hint), ShadowToast.getTextOfLatestToast()); // the intro is required

        // 活动介绍 on its editor (mode 3): one paragraph of text.
        editor.findViewById(R.id.info_active_introduce).performClick();
        // The introduction editor opens from the form's own tap, and its intent is captured here
        // for building that screen.
        Intent introOpen = SessionTest.started(editor);
        CourseInfoEditeActivity intro = Robolectric.buildActivity(CourseInfoEditeActivity.class, delivered(introOpen)).setup().get();
        writeIntro(intro, "三人同报，每人八五折");
        answer(editor, introOpen, intro);

        editor.findViewById(R.id.btn_save).performClick();
        waitFinished(editor);
        answer((Activity) edit[0], open, editor);
        waitForRowTitle((RecyclerView) edit[2], "英语团报 三人成团");
        // The id comes from the edit screen's own result intent, since this test never saw the
        // creation dialog.
        JSONObject saved = form("pinJoin", shadowOf(editor).getResultIntent().getStringExtra("intent_string_one"), editor);
        // The discount is stored as a decimal, so 8.5 is compared with a small tolerance.
        assertEquals(8.5, saved.getDoubleValue("discount"), 0.001);
        String content = saved.getJSONArray("intros").getJSONObject(0).getString("content");
        assertEquals("三人同报，每人八五折", android.text.Html.fromHtml(content).toString().trim()); // kept as HTML
    }
    @Test
    public void createAReferralWithItsRewards() throws Exception {
        SessionTest.logIn();
        CreateIntroduceActivity create = Robolectric.buildActivity(CreateIntroduceActivity.class).setup().get();
        // The teacher chooser is opened from the avatar, and the chosen teacher is stored as t1.
        create.findViewById(R.id.iv_head).performClick(); // the teacher
        Intent open = SessionTest.started(create);
        TeacherChooseActivity teachers = Robolectric.buildActivity(TeacherChooseActivity.class, delivered(open)).setup().get();
        tapRows(teachers, R.id.teacher_recycler, R.id.tv_name, "李明");
        // The confirm button is reached through the screen's data binding rather than by an id
        // lookup.
        CoursesTest.<cn.melvorio.agency.databinding.TeacherManagerBinding>binding(teachers).btnConfirm.performClick();
        answer(create, open, teachers);

        type(create, R.id.title_input, "推荐好友来上课");
        // The referral has only an end time, picked with date and time.
        pickDate(create, create.findViewById(R.id.introduce_endTime), 2030, 6, 28, 18, 0);

        // 介绍人奖励: one rule in free text.
        create.findViewById(R.id.introducer_reword).performClick();
        open = SessionTest.started(create);
        IntroduceRewordSet rules = Robolectric.buildActivity(IntroduceRewordSet.class, delivered(open)).setup().get();
        View rule = CampaignsTest.row((RecyclerView) rules.findViewById(R.id.recycler), 0);
        assertEquals(View.GONE, rule.findViewById(R.id.tv_danwei).getVisibility()); // free text has no unit
        ((EditText) rule.findViewById(R.id.et_custom)).setText("每介绍一人报名，送一节课");
        rules.findViewById(R.id.fl_save).performClick();
        answer(create, open, rules);

        // 被介绍人奖励: a coupon and its reduction.
        create.findViewById(R.id.bei_introducer_reword).performClick();
        open = SessionTest.started(create);
        BeiIntroduceRewordSet invitee = Robolectric.buildActivity(BeiIntroduceRewordSet.class, delivered(open)).setup().get();
        invitee.findViewById(R.id.fl_choose).performClick();
        Intent ticketOpen = SessionTest.started(invitee);
        TicketChooseActivity tickets = Robolectric.buildActivity(TicketChooseActivity.class, delivered(ticketOpen)).setup().get();
        // The coupon row is picked by its label; the chooser's confirm shares the id tv_right with
        // the title bar, hence tapListening.
        tapRows(tickets, R.id.recycler_view, R.id.tv_name, "满 500 减 50");
        tapListening(tickets, R.id.tv_right);
        answer(invitee, ticketOpen, tickets);
        ((EditText) invitee.findViewById(R.id.et_custom)).setText("首单立减 50 元");
        invitee.findViewById(R.id.fl_save).performClick();
        answer(create, open, invitee);

        // Saving the whole referral only after both reward screens have answered, so both awards
        // are part of the save.
        create.findViewById(R.id.fl_save).performClick();
        String id = savedAndBack(create);
        JSONObject saved = form("introduce", id, create);
        assertEquals("t1", saved.getJSONObject("teacher").getString("id"));
        assertEquals("2030-06-28 18:00", saved.getString("endDate"));
        assertEquals("每介绍一人报名，送一节课", saved.getJSONObject("introduceInitAward").getJSONArray("rules").getJSONObject(0).getString("value"));
        assertEquals("k1", saved.getJSONObject("introduceAward").getJSONObject("inviteCoupon").getString("id"));
    }
    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone tall enough for the student form's photo grid
    public void createAStudyAidWithItsStudentAndCourse() throws Exception {
        SessionTest.logIn();
        CreateOneYuanHelpActivity create = Robolectric.buildActivity(CreateOneYuanHelpActivity.class).setup().get();
        type(create, R.id.info_active_name, "一元助学 帮小明上课");
        pickDate(create, create.findViewById(R.id.onyuan_endTime), 2030, 6, 28, 18, 0);

        // 助学对象: avatar, name, grade (label chooser), school, hardship, two photos.
        create.findViewById(R.id.help_user).performClick();
        Intent open = SessionTest.started(create);
        final OneYuanHelpUserActivity user = Robolectric.buildActivity(OneYuanHelpUserActivity.class, delivered(open)).setup().get();
        user.findViewById(R.id.iv_head).performClick();
        // The student's avatar is answered with one image, and the photo slot below is answered
        // with two.
        answerPicker(user, 1);
        type(user, R.id.info_name, "陈小明");
        user.findViewById(R.id.info_grade).performClick();
        Intent gradeOpen = SessionTest.started(user);
        KeyWorldActivity grades = Robolectric.buildActivity(KeyWorldActivity.class, delivered(gradeOpen)).setup().get();
        // The grade list may need scrolling before 初二 is bound, which rowShowing handles.
        rowShowing(grades, "初二").performClick();
        grades.findViewById(R.id.tv_sure).performClick();
        answer(user, gradeOpen, grades);
        type(user, R.id.info_school, "文澜中学");
        type(user, R.id.et_introduce, "父亲生病，家中无力负担课外辅导");
        // Row 0 of the photo grid is the add-photo tile.
        CampaignsTest.row((RecyclerView) user.findViewById(R.id.recycler), 0).findViewById(R.id.iv_mage_click).performClick();
        answerPicker(user, 2);
        user.findViewById(R.id.fl_save).performClick();
        waitFinished(user); // after the photos are compressed and uploaded
        answer(create, open, user);
        // Opened again, one stored photo is taken out: the student comes back without it.
        create.findViewById(R.id.help_user).performClick();
        Intent again = SessionTest.started(create);
        OneYuanHelpUserActivity edit = Robolectric.buildActivity(OneYuanHelpUserActivity.class, delivered(again)).setup().get();
        // Deleting the first stored photo of the two leaves one, which is what the returned
        // student carries.
        CampaignsTest.row((RecyclerView) edit.findViewById(R.id.recycler), 0).findViewById(R.id.iv_del).performClick();
        edit.findViewById(R.id.fl_save).performClick();
        waitFinished(edit);
        assertEquals(1, ((OneYuanHelpUser) shadowOf(edit).getResultIntent().getParcelableExtra("intent_object")).getImages().size());

        // 助学课程
        create.findViewById(R.id.help_course).performClick();
        open = SessionTest.started(create);
        OneYuanHelpCourseActivity course = Robolectric.buildActivity(OneYuanHelpCourseActivity.class, delivered(open)).setup().get();
        type(course, R.id.item_title, "初二数学提高班");
        type(course, R.id.item_lesson, "20");
        type(course, R.id.et_intro, "系统梳理初二数学重难点");
        course.findViewById(R.id.fl_save).performClick();
        answer(create, open, course);

        // The total course price is read back as coursePrice, so 2000 in means 2000 out.
        type(create, R.id.et_money, "2000");
        type(create, R.id.et_agency_money, "500");
        type(create, R.id.info_thanks_world, "感谢每一位爱心人士");
        create.findViewById(R.id.fl_save).performClick();
        String id = savedAndBack(create);
        JSONObject saved = form("scholarship", id, create);
        JSONObject student = saved.getJSONObject("scholarshipUser");
        assertEquals("陈小明", student.getString("name"));
        assertEquals("初二", student.getString("grade"));
        // The avatar and photos are stored as http addresses, showing the picked images were
        // uploaded rather than kept as local files.
        assertTrue(student.getString("avatar").startsWith("http"));
        assertTrue(student.getJSONArray("images").getString(0).startsWith("http"));
        // The lesson count typed as 20 is stored and read back as the string "20".
        assertEquals("20", saved.getJSONObject("scholarshipCourse").getString("lesson"));
        assertEquals(2000, saved.getIntValue("coursePrice"));
    }
}
