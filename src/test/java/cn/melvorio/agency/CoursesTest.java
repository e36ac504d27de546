/*
 * Exercises the course screens under Robolectric on a 4000 dp tall screen, so lists lay out all
 * their rows. Each test starts logged in, with the main screen's controller kept in main. Views
 * are found by the text they display, by walking the window tree after idling the main looper, and
 * data bindings are read by reflection. Pickers outside the app are answered with answer; app
 * screens opened with follow hand their results back through giveBack. Videos answers MediaStore
 * video queries from a static row list that uploadTrialVideo fills.
 */
package cn.melvorio.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.imagepicker.bean.ImageItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import cn.melvorio.agency.databinding.ActivityCourseDetailBinding;
import cn.melvorio.agency.databinding.ActivityCourseEditeBinding;
import cn.melvorio.agency.databinding.ActivityCourseManagerBinding;
import cn.melvorio.agency.databinding.ActivityCreateCourseBinding;
import cn.melvorio.agency.databinding.ActivityPickVideoBinding;
import cn.melvorio.agency.databinding.KeyworldChooseLayoutBinding;
import cn.melvorio.agency.databinding.UploadVideoBinding;
import cn.melvorio.agency.model.ImageIntroduce;
import cn.melvorio.agency.model.course.CourseInfo;
import cn.melvorio.agency.service.NELivePlayerService;
import cn.melvorio.agency.ui.activity.CourseManagerActivity;
import cn.melvorio.agency.ui.activity.MainActivity;
import cn.melvorio.agency.ui.activity.PickVideoActivity;
import cn.melvorio.agency.ui.activity.UploadVideoActivity;
import cn.melvorio.agency.ui.netease.NEVideoPlayerActivity;
import cn.melvorio.agency.ui.v2.CourseDetailActivity;
import cn.melvorio.agency.ui.v2.CourseInfoEditeActivity;
import cn.melvorio.agency.ui.v2.CreateCourseActivity;
import cn.melvorio.agency.ui.v2.KeyWorldActivity;
import cn.melvorio.agency.util.AgencyApi;

/** The course list, creating and editing a course, its detail page, labels, rich intro, trial video. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp") // room for every row of the lists
public class CoursesTest extends AgencyTestSupport {

    /**
     * Controller of the logged-in main screen, replaced before every test; openCourses starts from
     * this screen's home list.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void loggedIn() throws Exception {
        // The constants are reset before logging in, so the login starts from the same state in
        // every test.
        SessionTest.resetConstants();
        main = SessionTest.logIn();
    }

    // ------------------------------------------------------------------ screen helpers

    /** The screen's data binding (every screen keeps it in a field named binding). */
    @SuppressWarnings("unchecked")
    static <T> T binding(Object screen) throws Exception {
        // Walks from the runtime class up through its superclasses, so a binding field declared in
        // a base screen class is found too.
        for (Class<?> c = screen.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField("binding");
                // setAccessible lets a private binding field be read.
                f.setAccessible(true);
                // The cast is unchecked: a binding of the wrong type fails with ClassCastException
                // where the caller assigns it.
                return (T) f.get(screen);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new AssertionError("no binding in " + screen);
    }

    /** A text view on the screen showing exactly this text, or null. */
    static View shown(Activity activity, String text) {
        // Idling the main looper first applies posted updates, so the search sees the current
        // texts.
        shadowOf(Looper.getMainLooper()).idle();
        return find(activity.getWindow().getDecorView(), text);
    }

    /** A text view (rich text boxes too) on the screen whose text contains this text, or null. */
    static View showing(Activity activity, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        // A leading * tells find to match a substring instead of the whole text.
        return find(activity.getWindow().getDecorView(), "*" + text);
    }

    private static View find(View v, String text) {
        String shows = v instanceof TextView ? ((TextView) v).getText().toString() : null;
        // Exact matches leave out EditTexts, so typed input is not taken for a label, while
        // substring matches include them. Either way the view must be shown, with all of its
        // ancestors visible.
        if (shows != null && (text.startsWith("*") ? shows.contains(text.substring(1)) : !(v instanceof EditText) && text.equals(shows))
                && v.isShown()) {
            return v;
        }
        // Depth-first in child order, so the first match in layout order wins.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row holding this view. */
    static View row(View v) {
        // Climbs parents until the next parent is a RecyclerView, which returns the row itself;
        // the view has to lie inside a list.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The first text box inside this view. */
    static EditText editText(View v) {
        // Depth-first, so the first EditText in layout order is returned, or null if there is
        // none.
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View rowView(View v, int id) {
        // Looks up the id only within the same row, such as that row's menu buttons.
        return row(v).findViewById(id);
    }

    /** Answers the screen the activity just started (a picker outside the app) with this data. */
    static void answer(Activity activity, Intent data) {
        Intent started = nextStarted(activity);
        assertNotNull(started);
        // The start is answered with RESULT_OK and the given data, so no real picker ever runs.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands a finished child screen's result back to the screen that started it. */
    static void giveBack(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        // The child's own getIntent() serves as the started intent, and its result code and result
        // intent are passed on unchanged.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A picture file on the phone, as the album picker returns it. */
    static String picture(Context context) throws Exception {
        // createTempFile gives each call a new file name, so several pictures can exist at once.
        File f = File.createTempFile("pic", ".png", context.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }

    static void waitShown(final Activity activity, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(activity, text) != null;
            }
        });
    }

    /** Main → Home → 课程管理, with the list loaded. */
    private CourseManagerActivity openCourses() throws Exception {
        return openCourses("初二数学提高班");
    }

    private CourseManagerActivity openCourses(String loaded) throws Exception {
        waitShown(main.get(), "课程管理");
        // The home row labelled 课程管理 is opened through the iv_click view in that same row.
        rowView(shown(main.get(), "课程管理"), R.id.iv_click).performClick();
        CourseManagerActivity courses = follow(main.get(), CourseManagerActivity.class);
        // Waiting for a course the list is known to show makes sure it has loaded before the
        // screen is returned.
        waitShown(courses, loaded);
        return courses;
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void browseCoursesOpenOneAndDeleteOne() throws Exception {
        final CourseManagerActivity courses = openCourses();
        assertNotNull(shown(courses, "小学英语自然拼读"));

        row(shown(courses, "初二数学提高班")).performClick();
        Intent detail = nextStarted(courses);
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Only the intent is checked: the row passes the course id under intent_string_one, and
        // the detail screen is not launched.
        assertEquals("c1", detail.getStringExtra("intent_string_one"));

        rowView(shown(courses, "小学英语自然拼读"), R.id.tv_menu_delete).performClick();
        // The delete button opens a confirmation dialog, and the row goes only after tv_ok is
        // clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick(); // 确认
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(courses, "小学英语自然拼读") == null;
            }
        });
        // gone on the server too
        CourseManagerActivity again = openCourses();
        assertNull(shown(again, "小学英语自然拼读"));
    }

    @Test
    public void createCourse() throws Exception {
        CourseManagerActivity courses = openCourses();
        ActivityCourseManagerBinding list = binding(courses);
        // The create screen is opened from the list's button, so the list receives the new course
        // as a result.
        list.btnCreate.performClick();
        CreateCourseActivity create = follow(courses, CreateCourseActivity.class);
        ActivityCreateCourseBinding form = binding(create);

        form.flSave.performClick();
        // Saving an empty form stops first at the missing cover image.
        assertEquals(create.getString(R.string.publish_cover_image), ShadowToast.getTextOfLatestToast());
        form.flCover.performClick();
        ImageItem cover = new ImageItem();
        cover.path = picture(create);
        answer(create, new Intent().putExtra("extra_result_items", new ArrayList<>(Arrays.asList(cover))));
        form.infoCourseName.getEditText().setText("高一物理竞赛班");
        form.infoGrade.performClick();
        // The grade, subject and class type pickers each answer with a one-item list of strings
        // under intent_object.
        answer(create, new Intent().putExtra("intent_object", new ArrayList<>(Arrays.asList("高一"))));
        form.infoSubject.performClick();
        answer(create, new Intent().putExtra("intent_object", new ArrayList<>(Arrays.asList("物理"))));
        form.infoClassType.performClick();
        answer(create, new Intent().putExtra("intent_object", new ArrayList<>(Arrays.asList("小班课"))));
        form.infoPrice.getEditText().setText("2400");
        form.infoCourseTimes.getEditText().setText("24");
        form.infoCourseInfo.performClick();
        ImageIntroduce intro = new ImageIntroduce();
        intro.setContent("力学与电磁学专题。");
        answer(create, new Intent().putExtra("intent_object", new ArrayList<>(Arrays.asList(intro))));

        form.flSave.performClick();
        waitFinished(create);
        // The saved course comes back as a Parcelable. Its id and an http cover show that both the
        // save and the cover upload reached the server.
        CourseInfo saved = shadowOf(create).getResultIntent().getParcelableExtra("intent_object");
        assertNotNull(saved.getId());
        assertTrue(saved.getCover().startsWith("http"));
        giveBack(courses, create);
        assertNotNull(shown(courses, "高一物理竞赛班"));
        // Reopening the list reloads from the server, so the new course must be stored there too.
        CourseManagerActivity again = openCourses();
        assertNotNull(shown(again, "高一物理竞赛班"));
    }

    @Test
    public void editCourse() throws Exception {
        CourseManagerActivity courses = openCourses();
        rowView(shown(courses, "初二数学提高班"), R.id.tv_menu_edit).performClick();
        CreateCourseActivity edit = follow(courses, CreateCourseActivity.class);
        ActivityCreateCourseBinding form = binding(edit);
        assertEquals("初二数学提高班", form.infoCourseName.getTextInfo());
        // The edit form opens filled, including the count of teachers already chosen.
        assertEquals("已选择1位老师", form.infoTeacher.getInfo());
        form.infoCourseName.getEditText().setText("初二数学冲刺班");
        form.ivSwitchTrial.performClick(); // no more offline trial lessons
        form.flSave.performClick();
        waitFinished(edit);
        giveBack(courses, edit);
        assertNotNull(shown(courses, "初二数学冲刺班"));
        Answer stored = new Answer();
        // The stored copy is read back to confirm that enableOfflineAudition is now false after
        // the toggle.
        AgencyApi.findCourseById("c1", courses, stored);
        assertFalse(stored.result().getBooleanValue("enableOfflineAudition"));
        // Reopening waits for the new name, so the rename was stored on the server as well.
        openCourses("初二数学冲刺班");
    }

    @Test
    public void chooseLabelsAndManageOwnLabels() throws Exception {
        // The create screen is built directly, without going through the course list.
        CreateCourseActivity create = Robolectric.buildActivity(CreateCourseActivity.class).setup().get();
        ActivityCreateCourseBinding form = binding(create);
        form.infoTags.performClick();
        final KeyWorldActivity labels = follow(create, KeyWorldActivity.class);
        waitShown(labels, "暑期班");
        KeyworldChooseLayoutBinding page = binding(labels);

        // Clicking the row selects the label.
        row(shown(labels, "提分")).performClick();
        page.etKeyword.setText("寒假班");
        // The typed label is added and appears as a new row.
        page.tvAdd.performClick();
        waitShown(labels, "寒假班");
        // The label is selected first and then removed with its close icon, and the wait checks
        // that it is gone.
        row(shown(labels, "暑期班")).performClick();
        rowView(shown(labels, "暑期班"), R.id.iv_close).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(labels, "暑期班") == null;
            }
        });
        page.tvSure.performClick();
        giveBack(create, labels);
        // Only the selected labels that still exist are returned, joined by commas in the order
        // they were chosen.
        assertEquals("提分,寒假班", form.infoTags.getInfo());

        // the own labels are kept on the server
        form.infoTags.performClick();
        KeyWorldActivity again = follow(create, KeyWorldActivity.class);
        // A fresh label screen loads from the server: the added label is there and the removed one
        // is not.
        waitShown(again, "寒假班");
        assertNull(shown(again, "暑期班"));
    }

    @Test
    public void writeRichIntroduction() throws Exception {
        CreateCourseActivity create = Robolectric.buildActivity(CreateCourseActivity.class).setup().get();
        ActivityCreateCourseBinding form = binding(create);
        form.infoCourseInfo.performClick();
        final CourseInfoEditeActivity editor = follow(create, CourseInfoEditeActivity.class);
        final ActivityCourseEditeBinding page = binding(editor);
        // Idling lays out the editor's first paragraph row, so its text box exists before it is
        // filled.
        shadowOf(Looper.getMainLooper()).idle();
        editText(page.recycler.getChildAt(0)).setText("名师小班授课");
        page.ivImage.performClick();
        ImageItem photo = new ImageItem();
        photo.path = picture(editor);
        // Adding a photo creates a second paragraph row, which the wait below waits for.
        answer(editor, new Intent().putExtra("extra_result_items", new ArrayList<>(Arrays.asList(photo))));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return page.recycler.getChildCount() == 2;
            }
        });
        EditText second = editText(page.recycler.getChildAt(1));

        // a banned word stops the save
        second.setText("代开发票");
        page.titleBar.tvRight.performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The toast is waited for because the check on the words answers asynchronously.
                return "你输入的描述信息含有敏感词汇请修改后保存".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertFalse(editor.isFinishing());

        second.setText("每班不超过八人");
        page.titleBar.tvRight.performClick();
        waitFinished(editor);
        // The result holds two ImageIntroduce entries. The photo went into the first entry and was
        // uploaded, so its pic is an http URL.
        List<ImageIntroduce> intro = (List<ImageIntroduce>) shadowOf(editor).getResultIntent().getSerializableExtra("intent_object");
        assertEquals(2, intro.size());
        assertTrue(intro.get(0).getContent().contains("名师小班授课"));
        assertTrue(intro.get(0).getPic().startsWith("http"));
        assertTrue(intro.get(1).getContent().contains("每班不超过八人"));
        giveBack(create, editor);
        // The create form only reports that an introduction was written, not the text itself.
        assertEquals("已编写图文介绍", form.infoCourseInfo.getInfo());
    }

    @Test
    public void viewCourseDetailAndPlayTrialVideo() throws Exception {
        // the course gets a trial video (as the edit screen saves it)
        final String video = "http://127.0.0.1:" + server.getPort() + "/files/trial.mp4";
        Answer saved = new Answer();
        // The course is given a trial video URL on the local test server through the same update
        // call the edit screen uses.
        AgencyApi.updateCourse("{\"id\":\"c1\",\"auditionVideoUrl\":\"" + video + "\"}", main.get(), saved);
        saved.done();
        // ShadowMediaPlayer is told the source lasts 30000 ms with no preparation delay, so the
        // player can start at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(30000, 0));

        CourseManagerActivity courses = openCourses();
        row(shown(courses, "初二数学提高班")).performClick();
        final CourseDetailActivity detail = follow(courses, CourseDetailActivity.class);
        // The price appearing shows that the detail has loaded.
        waitShown(detail, "¥1800.0");
        assertEquals("初二数学提高班", ((ActivityCourseDetailBinding) binding(detail)).tvCourseName.getText().toString());
        ((ActivityCourseDetailBinding) binding(detail)).infoRadio.performClick();
        waitShown(detail, "李明");
        assertNotNull(showing(detail, "系统梳理初二数学重难点"));
        detail.findViewById(R.id.iv_play).performClick();
        NEVideoPlayerActivity player = follow(detail, NEVideoPlayerActivity.class);
        // The player gets the course's video URL under videoPath.
        assertEquals(video, player.getIntent().getStringExtra("videoPath"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Passes once the service's current player exists and reports that it is playing.
                return NELivePlayerService.getCurrentPlayer() != null && NELivePlayerService.getCurrentPlayer().isPlaying();
            }
        });
    }

    /** The phone's video library, as MediaStore answers it. */
    public static class Videos extends ContentProvider {
        /**
         * Static, so the test can fill the rows before the provider is registered; each row
         * follows the column order duration, data, display name.
         */
        static final List<Object[]> ROWS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Every query answers the same three columns and all of ROWS, whatever the uri,
            // projection, selection or sort order.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DISPLAY_NAME});
            for (Object[] row : ROWS) {
                c.addRow(row);
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Writes are not supported: insert answers null, and delete and update report 0 rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A video file whose first frame the image loader can decode. */
    private static String videoFile(Context context, String name) throws Exception {
        File f = new File(context.getCacheDir(), name);
        // A PNG renamed to the video's name gives the thumbnail loader a frame it can decode.
        new File(picture(context)).renameTo(f);
        return f.getAbsolutePath();
    }

    @Test
    public void uploadTrialVideo() throws Exception {
        CreateCourseActivity create = Robolectric.buildActivity(CreateCourseActivity.class).setup().get();
        // Cleared first, because the static list would otherwise keep rows from an earlier run.
        Videos.ROWS.clear();
        // Durations are in milliseconds: 125000 is 2 min 5 s and 3600000 is one hour, against the
        // 10-minute limit in the upload toast.
        Videos.ROWS.add(new Object[]{125000L, videoFile(create, "lesson.mp4"), "lesson.mp4"});
        Videos.ROWS.add(new Object[]{3600000L, videoFile(create, "whole.mp4"), "whole.mp4"});
        // Registered under MediaStore's authority, so the picker's video queries reach Videos.
        Robolectric.setupContentProvider(Videos.class, MediaStore.AUTHORITY);
        ActivityCreateCourseBinding form = binding(create);
        form.infoTrialVideo.performClick();
        UploadVideoActivity upload = follow(create, UploadVideoActivity.class);
        UploadVideoBinding page = binding(upload);

        for (int pick = 1; pick >= 0; pick--) { // the hour-long one first, then the short one
            page.btnChoose.performClick();
            final PickVideoActivity videos = follow(upload, PickVideoActivity.class);
            final RecyclerView grid = ((ActivityPickVideoBinding) binding(videos)).videoRecycler;
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    shadowOf(Looper.getMainLooper()).idle();
                    // The poll idles the looper each time until both videos have rows in the grid.
                    return grid.getChildCount() == 2;
                }
            });
            // pick is the grid position: 1 is the hour-long video and 0 the short one.
            grid.getChildAt(pick).findViewById(R.id.iv_check).performClick();
            ((ActivityPickVideoBinding) binding(videos)).titleBar.tvRight.performClick();
            giveBack(upload, videos);
            assertEquals(View.VISIBLE, page.ivDelete.getVisibility());
            page.btnSave.performClick();
            if (pick == 1) {
                // The hour-long video is refused and the upload screen stays open for a second
                // choice.
                assertEquals("视频大小限制10分钟内,请处理后上传", ShadowToast.getTextOfLatestToast());
                assertFalse(upload.isFinishing());
            }
        }
        waitFinished(upload);
        Intent result = shadowOf(upload).getResultIntent();
        // The result carries the local file path, ending in .mp4, under intent_string_two and the
        // uploaded URL under intent_string_one.
        assertTrue(result.getStringExtra("intent_string_two").endsWith(".mp4"));
        assertTrue(result.getStringExtra("intent_string_one").startsWith("http"));
        giveBack(create, upload);
        assertEquals("已上传试听视频", form.infoTrialVideo.getInfo());
    }
}
