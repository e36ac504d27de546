/*
 * Exercises the logged-in home and Me tabs, settings, about, feedback and the update
 * download-and-install flow, asserting that each tap starts the expected activity or service.
 * Every test begins by resetting session constants and two static flags, so state from an earlier
 * test in the same JVM cannot leak in. The helpers find views by their visible text. withText
 * searches depth-first, row climbs to the recycler's direct child so a click lands on the item,
 * and started fails when nothing was launched. Asynchronous server work is awaited by polling with
 * waitFor.
 */
package cn.melvorio.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.model.Version;
import cn.melvorio.agency.service.UpdateService;
import cn.melvorio.agency.ui.activity.AboutActivity;
import cn.melvorio.agency.ui.activity.AgencyInfoActivity;
import cn.melvorio.agency.ui.activity.CourseManagerActivity;
import cn.melvorio.agency.ui.activity.DepositActivity;
import cn.melvorio.agency.ui.activity.FeedBackActivity;
import cn.melvorio.agency.ui.activity.MainActivity;
import cn.melvorio.agency.ui.activity.SettingActivity;
import cn.melvorio.agency.ui.activity.WalletActivity;
import cn.melvorio.agency.ui.v2.ActiveActivity;
import cn.melvorio.agency.ui.v2.CaptureActivity;
import cn.melvorio.agency.ui.v2.CreatePinCourseActivity;
import cn.melvorio.agency.ui.v2.active.CreateIntroduceActivity;
import cn.melvorio.agency.util.AgencyApi;

/**
 * Home dashboard, the Me tab, update check and install, settings, about, feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeAndMeTest extends AgencyTestSupport {

    @Before
    public void reset() {
        // Static flags outlive a single test, so they are reset before each one; the update test
        // ends by asserting DownLoadingApk is false.
        SessionTest.resetConstants();
        Constant.NEED_REFRESH = false;
        Constant.DownLoadingApk = false;
    }

    /** The first view under root that is a TextView showing text. */
    static View withText(View root, String text) {
        // Pre-order search: a matching TextView is returned before any later sibling is examined.
        // Only an exact whole-text match counts, and null comes back when nothing matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The recycler row (direct child of the recycler) holding the text. */
    static View row(RecyclerView recycler, String text) throws Exception {
        View v = withText(recycler, text);
        assertNotNull("no row " + text, v);
        // Ends at the recycler's direct child, because withText searched from the recycler and so
        // the found view always lies beneath it.
        while (v.getParent() != recycler) {
            v = (View) v.getParent();
        }
        return v;
    }

    static String started(Activity from) {
        Intent next = nextStarted(from);
        assertNotNull(next);
        return next.getComponent().getClassName();
    }

    @Test
    public void homeShowsTheBannersAndItsMenusOpenTheirScreens() throws Exception {
        final MainActivity main = SessionTest.logIn().get();
        final RecyclerView recycler = (RecyclerView) main.findViewById(R.id.home_recycler);
        // Home content arrives asynchronously, so the test waits until the adapter has items and
        // the course-management row is actually bound.
        waitFor(() -> recycler.getAdapter().getItemCount() > 0 && withText(recycler, "课程管理") != null);
        View banner = main.findViewById(R.id.banner);
        // The banner's first child is its pager, and the seeded data is expected to yield two
        // pages.
        assertEquals(2, ((ViewPager) ((ViewGroup) banner).getChildAt(0)).getAdapter().getCount());

        // These entries react on their iv_click view, unlike the create-menu rows below, which are
        // clicked as whole rows.
        row(recycler, "课程管理").findViewById(R.id.iv_click).performClick();
        assertEquals(CourseManagerActivity.class.getName(), started(main));
        row(recycler, "活动管理").findViewById(R.id.iv_click).performClick();
        assertEquals(ActiveActivity.class.getName(), started(main));
        String[] create = main.getResources().getStringArray(R.array.menu_titles_one);
        // The create-menu rows sit at the end of the list and may not be laid out yet. Scrolling
        // to the last position and idling the main looper binds them, so withText can find them.
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        row(recycler, create[0]).performClick();
        assertEquals(CreatePinCourseActivity.class.getName(), started(main));
        String[] intro = main.getResources().getStringArray(R.array.menu_titles_two);
        row(recycler, intro[0]).performClick();
        assertEquals(CreateIntroduceActivity.class.getName(), started(main));

        // Granted before the tap so the scanner screen can be started inside the test.
        shadowOf(main.getApplication()).grantPermissions("android.permission.CAMERA");
        main.findViewById(R.id.tv_qrcode).performClick();
        assertEquals(CaptureActivity.class.getName(), started(main));
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp") // the whole menu on one screen
    public void meShowsTheAgencyAndItsMenuOpensTheScreens() throws Exception {
        MainActivity main = SessionTest.logIn().get();
        main.findViewById(R.id.tab_me).performClick();
        // The tab switch posts work to the main looper; idling runs it so the Me list is populated
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        final RecyclerView recycler = (RecyclerView) main.findViewById(R.id.me_recycler);
        assertEquals("启明教育", ((TextView) recycler.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, recycler.findViewById(R.id.iv_auth).getVisibility());

        recycler.findViewById(R.id.image_head).performClick();
        assertEquals(AgencyInfoActivity.class.getName(), started(main));
        row(recycler, "我的钱包").performClick(); // the seed account is of type 1
        assertEquals(WalletActivity.class.getName(), started(main));
        row(recycler, "机构保证金").performClick();
        assertEquals(DepositActivity.class.getName(), started(main));
        row(recycler, "设置").performClick();
        assertEquals(SettingActivity.class.getName(), started(main));

        // Another account type is refused the wallet.
        Constant.baseInfo.setType(2);
        // After the type change the same row must start nothing and instead show a dialog, which
        // is located by its title text inside the dialog's decor view.
        row(recycler, "我的钱包").performClick();
        assertNull(nextStarted(main));
        assertEquals("操作权限提示", ((TextView) withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "操作权限提示")).getText().toString());
    }

    @Test
    public void aboutChecksForAnUpdateDownloadsItAndOpensTheInstaller() throws Exception {
        SessionTest.logIn();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.rl_about).performClick();
        final AboutActivity about = follow(setting, AboutActivity.class);

        about.findViewById(R.id.rl_version).performClick();
        // With no newer version published, the check ends in a toast, which is polled for.
        waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        byte[] apk = "a newer build".getBytes("UTF-8");
        // Publishes a version newer than the installed one together with the archive bytes that
        // will be served for download.
        server.publishVersion("2.2.0", "修复已知问题", apk);
        // A one-element array lets the lambda keep the dialog it found, since captured locals must
        // be effectively final.
        final Dialog[] dialog = new Dialog[1];
        about.findViewById(R.id.rl_version).performClick();
        waitFor(() -> (dialog[0] = ShadowDialog.getLatestDialog()) != null && dialog[0].isShowing()
                && dialog[0].findViewById(R.id.btn_ok) != null);
        dialog[0].findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog[0].isShowing());
        // Confirming closes the dialog and starts UpdateService, with the Version parcelled under
        // intent_object.
        Intent service = shadowOf(about).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
        Version version = service.getParcelableExtra("intent_object");
        assertEquals("2.2.0", version.getCurrentVersion());

        // The archive the server sends is this app, signed like the installed one.
        String pkg = about.getPackageName();
        Signature signer = new Signature(new byte[]{1, 2, 3});
        // Gives the installed package a known signature; the same signer is put on the downloaded
        // archive later, so the two match.
        shadowOf(about.getPackageManager()).getInternalMutablePackageInfo(pkg).signatures = new Signature[]{signer};
        File downloads = new File(Environment.getExternalStorageDirectory(), "download");
        // The service is built and started by hand because Robolectric only records startService
        // calls and does not run the service.
        ServiceController<UpdateService> controller = Robolectric.buildService(UpdateService.class, service).create();
        controller.startCommand(0, 1);
        File apkFile = null;
        long end = System.currentTimeMillis() + 10000;
        // The download counts as complete once the folder holds exactly one file with the
        // published byte count: 13 for "a newer build" in UTF-8. It polls on this thread with a
        // 10-second limit.
        while (apkFile == null && System.currentTimeMillis() < end) { // the main looper stays paused
            File[] files = downloads.listFiles();
            if (files != null && files.length == 1 && files[0].length() == apk.length) {
                apkFile = files[0];
            }
            Thread.sleep(20);
        }
        assertNotNull(apkFile);
        PackageInfo archive = new PackageInfo();
        archive.packageName = pkg;
        archive.signatures = new Signature[]{signer};
        // Registered only once the file exists, because the archive info is keyed by the
        // downloaded file's absolute path.
        shadowOf(about.getPackageManager()).setPackageArchiveInfo(apkFile.getAbsolutePath(), archive);
        final Intent[] installer = new Intent[1];
        // The installer is started from the application context, so it is read from the
        // application's shadow, not the activity's.
        waitFor(() -> (installer[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, installer[0].getAction());
        assertEquals("application/vnd.android.package-archive", installer[0].getType());
        assertEquals("cn.melvorio.agency.provider", installer[0].getData().getAuthority());
        assertFalse(Constant.DownLoadingApk);
        // Ends the service's lifecycle so it does not carry into later tests.
        controller.destroy();
    }

    @Test
    public void settingsShowAndClearTheCacheCallTheServiceLineAndOpenAbout() throws Exception {
        // Seeds 2048 bytes in the image disk cache, which settings must report as 2048 / 1024 =
        // 2.00KB.
        File cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache");
        cache.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(cache, "cached"));
        out.write(new byte[2048]);
        out.close();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = (TextView) setting.findViewById(R.id.tv_cache_info);
        assertEquals("2.00KB", size.getText().toString());

        // Clearing needs confirmation; after tv_ok the dialog closes and the label switches to the
        // lowercase empty format.
        setting.findViewById(R.id.rl_clear_cache).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_ok).performClick();
        assertFalse(confirm.isShowing());
        assertEquals("0kb", size.getText().toString());

        setting.findViewById(R.id.rl_server_phone).performClick();
        Intent dial = nextStarted(setting);
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // involved.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4006001234", dial.getDataString());

        setting.findViewById(R.id.rl_about).performClick();
        assertEquals(AboutActivity.class.getName(), started(setting));
    }

    @Test
    public void aboutShowsTheVersionAndOpensHomepageAndFeedback() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("2.1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        about.findViewById(R.id.rl_comment).performClick();
        Intent browser = nextStarted(about);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.homepage.example", browser.getDataString());
        about.findViewById(R.id.rl_feedback).performClick();
        assertEquals(FeedBackActivity.class.getName(), started(about));
    }

    @Test
    public void feedbackReachesTheServerWithAndWithoutPictures() throws Exception {
        SessionTest.logIn();
        FeedBackActivity withPictures = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) withPictures.findViewById(R.id.et_desc)).setText("课程列表希望能按科目筛选");
        ((RecyclerView) withPictures.findViewById(R.id.recycler)).getChildAt(0).findViewById(R.id.iv_mage_click).performClick();
        // Tapping the first picture slot opens the picker, which is answered with two images, so
        // two uploads are expected.
        answerPicker(withPictures, 2);
        withPictures.findViewById(R.id.tv_right).performClick();
        // Waiting for the toast and the finish before starting the second screen fixes the order
        // of the stored rows.
        waitForToast("感谢您的反馈");
        waitFinished(withPictures);
        FeedBackActivity textOnly = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) textOnly.findViewById(R.id.et_desc)).setText("只有文字");
        textOnly.findViewById(R.id.tv_right).performClick();
        // Waiting for the finish alone is enough to know this text-only submission has completed.
        waitFinished(textOnly);

        // Newest first means index 0 is the text-only entry with no imageUrl1, and index 1 holds
        // two image URLs under the server's files/ path.
        List<JSONObject> stored = server.rows("feedbacks"); // newest first
        assertEquals(2, stored.size());
        assertEquals("只有文字", stored.get(0).getString("content"));
        assertNull(stored.get(0).get("imageUrl1"));
        assertEquals("课程列表希望能按科目筛选", stored.get(1).getString("content"));
        assertTrue(stored.get(1).getString("imageUrl1").startsWith(AgencyApi.getBaseUrl() + "files/"));
        assertTrue(stored.get(1).getString("imageUrl2").startsWith(AgencyApi.getBaseUrl() + "files/"));
    }
}
