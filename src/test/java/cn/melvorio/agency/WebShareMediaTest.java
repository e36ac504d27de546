/*
 * Tests the in-app web pages, sharing, video playing and picking, and the picture gallery under
 * Robolectric. The web tests open JsWebActivity from an intent carrying a URL and a share flag.
 * They then act as the page: pageCalls invokes the _dsbridge JavaScript interface by reflection,
 * and pageReturns answers the app's last evaluated call. Each test then checks what the app
 * evaluated, loaded or started. The media tests build their activity from an intent, seed player
 * media info or a content provider, and check the started intent, the result intent or whether the
 * activity is finishing. Every test except the gallery test logs in first.
 */
package cn.melvorio.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import cn.melvorio.agency.model.VideoInfo;
import cn.melvorio.agency.model.chat.Action;
import cn.melvorio.agency.model.chat.SysAttachment;
import cn.melvorio.agency.service.NELivePlayerService;
import cn.melvorio.agency.ui.activity.MainActivity;
import cn.melvorio.agency.ui.activity.PickVideoActivity;
import cn.melvorio.agency.ui.activity.ScanImageActivity;
import cn.melvorio.agency.ui.activity.UploadVideoActivity;
import cn.melvorio.agency.ui.activity.WebActivity;
import cn.melvorio.agency.ui.netease.NEVideoPlayerActivity;
import cn.melvorio.agency.ui.v2.ActiveActivity;
import cn.melvorio.agency.ui.v2.CreatePinCourseActivity;
import cn.melvorio.agency.ui.web.JsWebActivity;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.DataStore;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * L1 the in-app web page and its JS bridge, L2 an activity type's example page, L3 a pushed link,
 * L4 map navigation, M1 sharing an activity, M2 sharing a web page, N1 playing a video, N2 picking
 * a local video, N3 the full-screen picture gallery.
 */
@RunWith(RobolectricTestRunner.class)
public class WebShareMediaTest extends AgencyTestSupport {

    @Before
    public void reset() {
        // Only constants and permissions are reset here, because each test decides for itself
        // whether to log in.
        SessionTest.resetConstants();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
    }

    /**
     * Every web screen here finds its WebView under the id web_view.
     */
    private static WebView webView(Activity activity) {
        return (WebView) activity.findViewById(R.id.web_view);
    }

    /** What the page does through DSBridge: _dsbridge.call(method, args, callback). */
    private static void pageCalls(WebView web, String method, String args, String callback) throws Exception {
        // The shadow WebView keeps the objects registered through addJavascriptInterface, looked
        // up here by the name the page uses.
        Object bridge = shadowOf(web).getJavascriptInterface("_dsbridge");
        // getMethod finds the public method, and setAccessible lets it be invoked even if the
        // bridge's class is not public.
        Method call = bridge.getClass().getMethod("call", String.class, String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, method, args, callback);
        // Runs the work the bridge posts to the main thread, so the page's effect is visible once
        // this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page answers the app's last callHandler: _dsbridge.returnValue(id, value). */
    private static void pageReturns(WebView web, String value) throws Exception {
        // The app's call arrives as JavaScript ending in _dsbridge.returnValue(id,typeof r…; the
        // id lies between the 22-character prefix and ",typeof r", so "returnValue(3,typeof r"
        // gives 3.
        String js = shadowOf(web).getLastEvaluatedJavascript();
        // Throws if the last evaluated script is not such a call, for example when the app has not
        // asked the page anything.
        int id = Integer.parseInt(js.substring(js.indexOf("_dsbridge.returnValue(") + 22, js.indexOf(",typeof r")));
        Object bridge = shadowOf(web).getJavascriptInterface("_dsbridge");
        Method ret = bridge.getClass().getMethod("returnValue", int.class, String.class);
        ret.setAccessible(true);
        // Passing the parsed id back lets the bridge match the value to the call that asked for
        // it.
        ret.invoke(bridge, id, value);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsWebActivity openWeb(String url, boolean share) {
        // intent_string_url and need_show_share are the extras JsWebActivity reads; setup() takes
        // the activity through create, start and resume.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JsWebActivity.class);
        intent.putExtra("intent_string_url", url);
        intent.putExtra("need_show_share", share);
        return Robolectric.buildActivity(JsWebActivity.class, intent).setup().get();
    }

    @Test
    public void webPageTalksToTheAppThroughTheBridge() throws Exception {
        SessionTest.logIn();
        String url = AgencyApi.getBaseUrl() + "h5/course/1";
        JsWebActivity web = openWeb(url, false);
        assertEquals(View.GONE, web.findViewById(R.id.iv_right).getVisibility()); // no sharing asked
        WebView view = webView(web);
        // The page loads the URL exactly as it was passed in the intent.
        assertEquals(url, shadowOf(view).getLastLoadedUrl());

        // The app answers loadLoginInfo by evaluating the named callback with the session's access
        // token.
        pageCalls(view, "loadLoginInfo", "{}", "onLogin");
        String js = shadowOf(view).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("window[\"onLogin\"]"));
        assertTrue(js, js.contains(DataStore.getAccessToken().getAccess_token()));

        // setPageTitle puts the page's title into the native title bar.
        pageCalls(view, "setPageTitle", "{\"title\":\"课程详情\"}", "cb");
        assertEquals("课程详情", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());

        // openPage starts a new JsWebActivity carrying both the URL and the share flag from the
        // page's arguments.
        pageCalls(view, "openPage", "{\"url\":\"" + url + "/teacher\",\"showShare\":true}", "cb");
        Intent next = nextStarted(web);
        assertEquals(JsWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(url + "/teacher", next.getStringExtra("intent_string_url"));
        assertTrue(next.getBooleanExtra("need_show_share", false));

        pageCalls(view, "closePage", "{}", "cb");
        // closePage finishes the screen that holds the page.
        assertTrue(web.isFinishing());
    }

    @Test
    public void exampleOfAnActivityTypeOpensInTheWebPage() throws Exception {
        SessionTest.logIn();
        CreatePinCourseActivity create = Robolectric.buildActivity(CreatePinCourseActivity.class).setup().get();
        // The right-hand action of the create screen opens this type's example page.
        create.findViewById(R.id.tv_right).performClick();
        JsWebActivity web = follow(create, JsWebActivity.class);
        // The example page's address is built from the API base URL.
        assertEquals(AgencyApi.getBaseUrl() + "h5/help/pinke", shadowOf(webView(web)).getLastLoadedUrl());
    }

    @Test
    public void pushedLinkOpensInThePlainWebView() throws Exception {
        ActivityController<MainActivity> controller = SessionTest.logIn();
        MainActivity main = controller.get();
        Action action = new Action();
        // Action type 1 carries a URL to open.
        action.setActionType(1);
        action.setActionUrl(AgencyApi.getBaseUrl() + "h5/notice/7");
        SysAttachment attachment = new SysAttachment();
        attachment.setContent("新的活动公告");
        attachment.setAction(action);
        Intent push = new Intent(main, MainActivity.class).setAction("active_action");
        // The attachment travels as a custom P2P message under intent_object, together with the
        // active_action intent action.
        push.putExtra("intent_object", MessageBuilder.createCustomMessage("system", SessionTypeEnum.P2P, attachment));
        controller.newIntent(push); // MainActivity is singleTask
        // The pushed action switches the main pager to page 2 and opens the link in the plain
        // WebActivity, not the bridge version.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        WebActivity page = follow(main, WebActivity.class);
        assertEquals(AgencyApi.getBaseUrl() + "h5/notice/7", shadowOf(webView(page)).getLastLoadedUrl());
    }

    @Test
    public void mapMarkerOpensBaiduMapsOrElseTheTencentMarkerPage() throws Exception {
        SessionTest.logIn();
        JsWebActivity web = openWeb(AgencyApi.getBaseUrl() + "h5/course/1", false);
        // Marker arguments as the page sends them: coordinates, a title and an address line.
        String marker = "{\"lat\":30.27,\"lon\":120.13,\"title\":\"启明教育\",\"content\":\"文三路90号\"}";
        pageCalls(webView(web), "mapMarker", marker, "cb");
        // With no Baidu Maps package installed, the app falls back to a web marker URL that keeps
        // the input coordinates unchanged.
        Intent map = nextStarted(web);
        assertTrue(map.getDataString(), map.getDataString().startsWith("http://apis.map.qq.com/uri/v1/marker?marker=coord:30.27,120.13;title:启明教育"));

        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        // Installing the package makes the app switch to the baidumap scheme on the next call.
        shadowOf(web.getPackageManager()).installPackage(baidu);
        pageCalls(webView(web), "mapMarker", marker, "cb");
        map = nextStarted(web);
        // Here the coordinates differ from the input (30.27 becomes 30.27631…), so the regex pins
        // only the leading digits.
        assertTrue(map.getDataString(), map.getDataString().matches("baidumap://map/marker\\?location=30\\.27631\\d*,120\\.13644\\d*&.*"));
        assertTrue(map.getDataString().contains("&title=启明教育&content=文三路90号"));
    }

    @Test
    public void sharingAnActivityToWeChatReportsTheResult() throws Exception {
        SessionTest.logIn();
        ActiveActivity active = Robolectric.buildActivity(ActiveActivity.class).setup().get();
        ((ViewPager) active.findViewById(R.id.viewpager)).setCurrentItem(2); // 进行中
        // Tab 4 of the activity list must show six rows before the rows can be read.
        RecyclerView running = CampaignsTest.list(CampaignsTest.tab(active, 4));
        CampaignsTest.waitForRows(running, 6);
        // The seed's study aid and referral: their covers are the student's avatar and the teacher's picture.
        String[] shared = {"一元助学 小明", "推荐有礼"};
        // Rows 2 and 3 are the two shared activities; the titles are checked first so a change in
        // order fails clearly.
        for (int i = 0; i < shared.length; i++) {
            assertEquals(shared[i], CampaignsTest.title(running, 2 + i));
            // Resetting clears the previous round's toast, so the wait below sees only this
            // share's outcome.
            ShadowToast.reset();
            CampaignsTest.row(running, 2 + i).findViewById(R.id.tv_one).performClick(); // 分享
            // Lets the share dialog open before the latest dialog is read.
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            RecyclerView targets = (RecyclerView) dialog.findViewById(R.id.recycler_share);
            // The first two targets are WeChat and Moments, in that order.
            assertEquals("微信", CouponsTest.text(targets.getChildAt(0), R.id.socialize_text_view));
            assertEquals("朋友圈", CouponsTest.text(targets.getChildAt(1), R.id.socialize_text_view));
            targets.getChildAt(0).findViewById(R.id.fl_content).performClick();
            // Choosing a target closes the dialog before the share result comes back.
            assertFalse(dialog.isShowing());
            // WeChat is not installed here: the umeng stand-in reports the failure the app shows.
            waitForToast("分享失败");
        }
    }

    @Test
    public void sharingTheWebPageUsesThePagesShareInfo() throws Exception {
        SessionTest.logIn();
        // With the share flag true, the share button in the title bar is shown.
        JsWebActivity web = openWeb(AgencyApi.getBaseUrl() + "h5/course/1", true);
        View share = web.findViewById(R.id.iv_right);
        assertEquals(View.VISIBLE, share.getVisibility());
        web.findViewById(R.id.ll_progress).setVisibility(View.GONE); // the page has loaded
        share.performClick();
        // Lets the share dialog open before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RecyclerView) dialog.findViewById(R.id.recycler_share)).getChildAt(0).findViewById(R.id.fl_content).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Picking a target makes the app ask the page for its share info through callHandler,
        // which shows up as evaluated JavaScript.
        String js = shadowOf(webView(web)).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("\"getCourseShareInfo\""));
        // The page's answer supplies the title, link and description; the image is left empty.
        pageReturns(webView(web), "{\"title\":\"初二数学\",\"url\":\"" + AgencyApi.getBaseUrl()
                + "h5/course/1\",\"description\":\"三人成团\",\"img\":\"\"}");
        // The share of the page's info ends with the same failure toast as the activity share.
        waitFor(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void videoPlaysFullScreenUntilItEnds() throws Exception {
        SessionTest.logIn();
        String video = AgencyApi.getBaseUrl() + "files/trial.mp4";
        // Registers a 3000 ms clip for this URL, so the shadow player can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(3000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadVideoActivity.class);
        // The video's address goes in intent_string_two, the extra UploadVideoActivity plays from.
        intent.putExtra("intent_string_two", video);
        UploadVideoActivity upload = Robolectric.buildActivity(UploadVideoActivity.class, intent).setup().get();
        upload.findViewById(R.id.iv_play).performClick();
        NEVideoPlayerActivity player = follow(upload, NEVideoPlayerActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // Playback starts on its own once the player screen is idle, with no further tap.
        assertTrue(NELivePlayerService.getCurrentPlayer().isPlaying());
        // Four seconds passes the clip's three-second length, so the completion callback fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(player.isFinishing()); // an on-demand video closes when it ends
    }

    @Test
    public void pickingALocalVideoHandsItBack() throws Exception {
        SessionTest.logIn();
        CoursesTest.Videos.ROWS.clear();
        // Each row is duration in ms, file path and display name, in that order; trial.mp4 is the
        // second row.
        CoursesTest.Videos.ROWS.add(new Object[]{65000L, "/sdcard/DCIM/class.mp4", "class.mp4"});
        CoursesTest.Videos.ROWS.add(new Object[]{30000L, "/sdcard/DCIM/trial.mp4", "trial.mp4"});
        // Serving these rows under the MediaStore authority is what the picker's query reads.
        Robolectric.setupContentProvider(CoursesTest.Videos.class, MediaStore.AUTHORITY);
        UploadVideoActivity upload = Robolectric.buildActivity(UploadVideoActivity.class).setup().get();
        upload.findViewById(R.id.btn_choose).performClick();
        Intent pickIntent = nextStarted(upload);
        // Robolectric does not launch started activities, so the picker is built from the intent
        // the choose button sent.
        final PickVideoActivity pick = Robolectric.buildActivity(PickVideoActivity.class, pickIntent).setup().get();
        final RecyclerView grid = (RecyclerView) pick.findViewById(R.id.video_recycler);
        // Waits for both the adapter count and the laid-out children, because getChildAt needs
        // rows that are actually laid out.
        waitFor(() -> grid.getAdapter().getItemCount() == 2 && grid.getChildCount() == 2);
        // Child 1 is the second seeded row, trial.mp4.
        grid.getChildAt(1).findViewById(R.id.iv_check).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(grid.getChildAt(1).findViewById(R.id.iv_check).isSelected());
        pick.findViewById(R.id.tv_right).performClick();
        // Confirming finishes the picker at once with RESULT_OK and the chosen video.
        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        Intent result = shadowOf(pick).getResultIntent();
        VideoInfo video = result.getParcelableExtra("intent_object");
        assertEquals("/sdcard/DCIM/trial.mp4", video.getPath());

        // Delivering the result lets the upload screen take the video, which shows the delete
        // button.
        shadowOf(upload).receiveResult(pickIntent, Activity.RESULT_OK, result);
        assertEquals(View.VISIBLE, upload.findViewById(R.id.iv_delete).getVisibility());
        upload.findViewById(R.id.iv_play).performClick();
        Intent play = nextStarted(upload);
        assertEquals(NEVideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // A local pick plays from its file path, passed in the videoPath extra.
        assertEquals("/sdcard/DCIM/trial.mp4", play.getStringExtra("videoPath"));
    }

    @Test
    public void galleryOpensAtThePictureAndATapCloses() throws Exception {
        ArrayList<String> photos = new ArrayList<>(Arrays.asList(AgencyApi.getBaseUrl() + "files/banner1.png",
                AgencyApi.getBaseUrl() + "files/banner2.png"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanImageActivity.class);
        // The start position, 1, travels under intent_string_one as an int.
        intent.putExtra("intent_string_one", 1);
        intent.putExtra("intent_object", photos);
        ScanImageActivity gallery = Robolectric.buildActivity(ScanImageActivity.class, intent).setup().get();
        // Idling lets the pager build its pages before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = (ViewPager) gallery.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // Each page is tagged with its position, so tag 1 finds the picture the gallery opened at.
        uk.co.senab.photoview.PhotoView photo = (uk.co.senab.photoview.PhotoView) pager.findViewWithTag(1)
                .findViewById(R.id.photo_view);
        assertNotNull(photo);
        assertFalse(gallery.isFinishing());
        // The tap listener is called directly at the picture's centre, as a tap on the photo
        // would.
        photo.getOnPhotoTapListener().onPhotoTap(photo, 0.5f, 0.5f);
        assertTrue(gallery.isFinishing());
    }
}
