/*
 * Tests teacher management, with a login made before each test through SessionTest.logIn. The
 * tall-screen qualifier lets every list row be laid out, so rows can be found by the teacher's
 * name. The manager list loads from the server; a delete is confirmed in a dialog, then checked
 * again in a freshly opened manager. Adding fills the form through picker answers and returns the
 * created teacher as the screen's result. Editing opens the same form filled with the teacher.
 * Choosing teachers for a course returns the selected list to the course form.
 */
package cn.melvorio.agency;

import static cn.melvorio.agency.CoursesTest.answer;
import static cn.melvorio.agency.CoursesTest.binding;
import static cn.melvorio.agency.CoursesTest.giveBack;
import static cn.melvorio.agency.CoursesTest.picture;
import static cn.melvorio.agency.CoursesTest.row;
import static cn.melvorio.agency.CoursesTest.rowView;
import static cn.melvorio.agency.CoursesTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lzy.imagepicker.bean.ImageItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import cn.melvorio.agency.databinding.ActivityAddTeacherBinding;
import cn.melvorio.agency.databinding.ActivityCreateCourseBinding;
import cn.melvorio.agency.databinding.TeacherManagerBinding;
import cn.melvorio.agency.model.course.CourseTeacher;
import cn.melvorio.agency.ui.activity.AddTeacherActivity;
import cn.melvorio.agency.ui.activity.TeacherChooseActivity;
import cn.melvorio.agency.ui.activity.TeacherManagerActivity;
import cn.melvorio.agency.ui.v2.CreateCourseActivity;

/** Manage teachers, add or edit a teacher, choose teachers for a course. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp") // room for every row of the lists
public class TeachersTest extends AgencyTestSupport {

    @Before
    public void loggedIn() throws Exception {
        SessionTest.resetConstants();
        // Only the side effects of the login are needed here, the stored token and the loaded
        // agency info; the returned Main is not kept.
        SessionTest.logIn();
    }

    /**
     * The list counts as loaded once the teacher named 李明 is shown.
     */
    private static TeacherManagerActivity openManager() throws Exception {
        final TeacherManagerActivity manager = Robolectric.buildActivity(TeacherManagerActivity.class).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(manager, "李明") != null;
            }
        });
        return manager;
    }

    @Test
    public void managerListsTeachersAndDeletesOne() throws Exception {
        final TeacherManagerActivity manager = openManager();
        assertTrue(shown(manager, "王芳") != null);

        // Delete sits in the row's swipe menu and asks for confirmation in a dialog first.
        rowView(shown(manager, "王芳"), R.id.tv_menu_delete).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick(); // "确认"
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The row leaves the open list once the delete has been answered.
                return shown(manager, "王芳") == null;
            }
        });
        // the server no longer has her
        TeacherManagerActivity again = openManager();
        // A new manager loads the list again from the server, so her absence there shows the
        // delete reached the server.
        assertTrue(shown(again, "王芳") == null);
    }

    @Test
    public void addThenEditTeacher() throws Exception {
        final TeacherManagerActivity manager = openManager();
        TeacherManagerBinding list = binding(manager);
        list.btnAdd.performClick();
        AddTeacherActivity add = follow(manager, AddTeacherActivity.class);
        ActivityAddTeacherBinding form = binding(add);

        // Each picker field is clicked and then given the intent that its picker returns through
        // the CoursesTest answer helper.
        form.ivHead.performClick();
        ImageItem avatar = new ImageItem();
        avatar.path = picture(add);
        answer(add, new Intent().putExtra("extra_result_items", new ArrayList<>(Arrays.asList(avatar))));
        form.infoName.getEditText().setText("赵老师");
        form.infoGrade.performClick();
        answer(add, new Intent().putExtra("intent_object", new ArrayList<>(Arrays.asList("高一", "高二"))));
        form.infoSubject.performClick();
        answer(add, new Intent().putExtra("intent_object", new ArrayList<>(Arrays.asList("物理"))));
        form.infoYears.getEditText().setText("6");
        form.infoStyle.performClick();
        answer(add, new Intent().putExtra("intent_object", new ArrayList<>(Arrays.asList("幽默风趣"))));
        form.etIntroduce.setText("带出三名省一等奖");

        // The chosen grades are joined with a comma and no space.
        assertEquals("高一,高二", form.infoGrade.getInfo());

        form.titleBar.tvRight.performClick();
        final AddTeacherActivity adding = add;
        // Saving goes through the server, so the test waits for the form to finish.
        waitFinished(adding);
        CourseTeacher created = shadowOf(add).getResultIntent().getParcelableExtra("intent_object");
        assertEquals("赵老师", created.getTeacherName());
        // The saved avatar is a web address, not the local picture path that was picked.
        assertTrue(created.getTeacherAvatar().startsWith("http"));
        // Hands the form's result back to the manager, which then shows the new teacher.
        giveBack(manager, add);
        assertTrue(shown(manager, "赵老师") != null);

        // edit: the swipe menu opens the same screen filled with the teacher
        rowView(shown(manager, "李明"), R.id.tv_menu_edite).performClick();
        AddTeacherActivity edit = follow(manager, AddTeacherActivity.class);
        ActivityAddTeacherBinding editForm = binding(edit);
        // The edit form opens filled with the teacher's saved name and years.
        assertEquals("李明", editForm.infoName.getTextInfo());
        assertEquals("8", editForm.infoYears.getTextInfo());
        editForm.infoName.getEditText().setText("李明明");
        editForm.titleBar.tvRight.performClick();
        final AddTeacherActivity editing = edit;
        waitFinished(editing);
        giveBack(manager, edit);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Unlike the add, the changed name shows up only after the list reloads, so the
                // test polls.
                return shown(manager, "李明明") != null; // the list reloads from the server
            }
        });
    }

    @Test
    public void courseChoosesUpToThreeTeachers() throws Exception {
        CreateCourseActivity create = Robolectric.buildActivity(CreateCourseActivity.class).setup().get();
        ActivityCreateCourseBinding form = binding(create);
        form.infoTeacher.performClick();
        final TeacherChooseActivity choose = follow(create, TeacherChooseActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(choose, "王芳") != null;
            }
        });
        TeacherManagerBinding list = binding(choose);
        // Two of the listed teachers are picked; the idle lets the selection state and the counter
        // update.
        row(shown(choose, "李明")).performClick();
        row(shown(choose, "王芳")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rowView(shown(choose, "王芳"), R.id.iv_select).isSelected());
        // The counter reads: two teachers available, at most three allowed, two chosen.
        assertEquals("可供选择老师2位,最多选择3位,已选择2位", list.tvCount.getText().toString());
        list.btnConfirm.performClick();
        assertTrue(choose.isFinishing());
        // The chosen teachers come back as a serializable list under "intent_object".
        List<CourseTeacher> chosen = (List<CourseTeacher>) shadowOf(choose).getResultIntent()
                .getSerializableExtra("intent_object");
        assertEquals(2, chosen.size());
        giveBack(create, choose);
        // After the result is handed back, the course form shows how many teachers were chosen.
        assertEquals("已选择2位老师", form.infoTeacher.getInfo());
    }
}
