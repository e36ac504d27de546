/*
 * Checks the screens that edit the logged-in agency: its basic info, its area picked from a
 * three-level list or by location, its introduction page, its certification request and its
 * sub-accounts. Each test logs in through SessionTest and keeps the running Main in a field, which
 * the tests use to reach the Me tab or to ask Main to reload the agency. Results are read back
 * from the Constant statics, from the server through AgencyApi, or from a screen's views; the view
 * search and text-entry helpers come from WalletTest. The location override that one test sets in
 * a system property is cleared after every test.
 */
package cn.melvorio.agency;

import static cn.melvorio.agency.WalletTest.clickRow;
import static cn.melvorio.agency.WalletTest.findText;
import static cn.melvorio.agency.WalletTest.input;
import static cn.melvorio.agency.WalletTest.openFromMe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;
import java.util.concurrent.Callable;

import cn.melvorio.agency.customview.InfoViewTwo;
import cn.melvorio.agency.customview.InputInfoView;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.service.InitDataService;
import cn.melvorio.agency.ui.activity.AgencyAuthActivity;
import cn.melvorio.agency.ui.activity.AgencyInfoActivity;
import cn.melvorio.agency.ui.activity.AreaActivity;
import cn.melvorio.agency.ui.activity.DistrictChooseActivity;
import cn.melvorio.agency.ui.activity.MainActivity;
import cn.melvorio.agency.ui.fragment2.MeFragment;
import cn.melvorio.agency.ui.v2.AddUserActivity;
import cn.melvorio.agency.ui.v2.ContactManagerActivity;
import cn.melvorio.agency.ui.web.JsWebActivity;
import cn.melvorio.agency.util.AgencyApi;

/** The agency's basic info, its area, its introduction, its certification, its sub-accounts. */
@RunWith(RobolectricTestRunner.class)
public class AgencyInfoTest extends AgencyTestSupport {

    /**
     * Main from the login in loggedIn; tests open the Me tab through it and send it the
     * cache-refresh broadcast.
     */
    private ActivityController<MainActivity> main;

    /**
     * NEED_REFRESH is cleared before each test so that the basic-info test can show it was the
     * save that set it.
     */
    @Before
    public void loggedIn() throws Exception {
        SessionTest.resetConstants();
        Constant.NEED_REFRESH = false;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        main = SessionTest.logIn();
    }

    /**
     * The location system property is global to the JVM, so the area test's override is cleared
     * here before it can reach later tests.
     */
    @After
    public void defaultLocation() {
        System.clearProperty("tencent.location");
    }

    /**
     * Edits address, phone and type, saves, and then makes Main load the agency again, to show the
     * server kept the values.
     */
    @Test
    public void basicInfoEditedAndSaved() throws Exception {
        final AgencyInfoActivity info = openAgencyInfo();
        assertEquals("启明教育培训中心", WalletTest.text(info, R.id.agency_name));
        assertEquals("文三路 90 号", ((InputInfoView) info.findViewById(R.id.agency_address)).getTextInfo());
        input(info, R.id.agency_address, "文一路 8 号");
        input(info, R.id.agency_phone, "0571-12345678");

        // agencyTypes is private and filled asynchronously when the screen starts; the test waits
        // for it through reflection, since the type popup is only filled once the list is there.
        final java.lang.reflect.Field types = AgencyInfoActivity.class.getDeclaredField("agencyTypes");
        types.setAccessible(true);
        waitFor(new Callable<Boolean>() { // the type list the screen loads on start
            @Override
            public Boolean call() throws Exception {
                return !((List<?>) types.get(info)).isEmpty();
            }
        });
        info.findViewById(R.id.agency_type).performClick();
        // The type picker is a PopupWindow; Robolectric records the latest one shown, and its
        // content is searched for the wanted type.
        final PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return findText(popup.getContentView(), "艺术培训") != null;
            }
        });
        clickRow(popup.getContentView(), "艺术培训");
        assertEquals("艺术培训", WalletTest.text(info, R.id.agency_type));

        info.findViewById(R.id.btn_save).performClick();
        // A successful save finishes the screen, shows a confirmation toast and sets NEED_REFRESH.
        waitFinished(info);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Constant.NEED_REFRESH);

        // The server keeps it: Main reloads the agency.
        Constant.baseAgencyInfo = null;
        // baseAgencyInfo was set to null first, so the wait below can only pass once Main has
        // loaded the agency again after this broadcast.
        main.get().sendBroadcast(new Intent("refresh_user_cache"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Constant.baseAgencyInfo != null;
            }
        });
        assertEquals("文一路 8 号", Constant.baseAgencyInfo.address.getStreet());
        assertEquals("0571-12345678", Constant.baseAgencyInfo.telephone);
        assertEquals("艺术培训", Constant.baseAgencyInfo.type);
    }

    /**
     * The area is picked through province, city and district screens, and then by location; after
     * each pick the screen's area text and the stored district id are checked.
     */
    @Test
    public void areaPickedFromTheListOrByLocation() throws Exception {
        // The launcher's district service fills the province list.
        Robolectric.buildIntentService(InitDataService.class, new Intent()).create().handleIntent();
        // The district service fills Constant.proviences in the background; the test waits until
        // both provinces from the test server are there before opening the picker.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Constant.proviences.size() == 2;
            }
        });
        AgencyInfoActivity info = openAgencyInfo();
        assertEquals("杭州市-西湖区", areaText(info));

        // province → city → district
        Intent areaRequest = areaRequest(info);
        AreaActivity area = follow(info, AreaActivity.class);
        View list = area.findViewById(R.id.recycler_view);
        waitForText(list, "北京市");
        clickRow(list, "北京市");
        // Each level is opened for a result; its request is captured before following, so the
        // result can be handed back by hand later.
        Intent citiesRequest = shadowOf(area).peekNextStartedActivityForResult().intent;
        DistrictChooseActivity cities = follow(area, DistrictChooseActivity.class);
        waitForText(cities.findViewById(R.id.district_recycler), "北京市");
        clickRow(cities.findViewById(R.id.district_recycler), "北京市");
        Intent districtsRequest = shadowOf(cities).peekNextStartedActivityForResult().intent;
        DistrictChooseActivity districts = follow(cities, DistrictChooseActivity.class);
        waitForText(districts.findViewById(R.id.district_recycler), "海淀区");
        clickRow(districts.findViewById(R.id.district_recycler), "海淀区");
        // The results go back innermost first, each to the screen that asked for it, so each level
        // passes the chosen district up to the next.
        returnResult(districts, cities, districtsRequest);
        returnResult(cities, area, citiesRequest);
        returnResult(area, info, areaRequest);
        assertEquals("北京市-海淀区", areaText(info));
        // The stored ids come from the list entries the picker matched, not from the displayed
        // names.
        assertEquals("110108", Constant.baseAgencyInfo.address.getDistrictId());
        assertEquals("110000", Constant.baseAgencyInfo.address.getProvinceId());

        // located: the position is matched to the district list through the district service
        System.setProperty("tencent.location", "30.19,120.21,浙江省,杭州市,滨江区");
        areaRequest = areaRequest(info);
        area = follow(info, AreaActivity.class);
        // With the property set, the picker shows the located province, city and district in this
        // label once it has them.
        final TextView location = (TextView) area.findViewById(R.id.tv_location);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "浙江省 杭州市 滨江区".equals(location.getText().toString());
            }
        });
        final AreaActivity located = area;
        // The label is clicked on each poll; the picker finishes only when the click comes after
        // the city and district have been matched to the list.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                location.performClick(); // returns once city and district are matched
                return located.isFinishing();
            }
        });
        returnResult(area, info, areaRequest);
        assertEquals("杭州市-滨江区", areaText(info));
        assertEquals("330108", Constant.baseAgencyInfo.address.getDistrictId());
    }

    /**
     * The summary row shows that an introduction exists, and clicking it opens the agency's page
     * in a web view with the agency's id.
     */
    @Test
    public void introductionOpensTheAgencysPage() throws Exception {
        AgencyInfoActivity info = openAgencyInfo();
        assertEquals("已填写机构介绍", ((InfoViewTwo) info.findViewById(R.id.agency_summary)).getInfo());
        info.findViewById(R.id.agency_summary).performClick();
        JsWebActivity web = follow(info, JsWebActivity.class);
        // The web view is found by searching the web screen's view tree, so no view id is assumed.
        ShadowWebView page = shadowOf((android.webkit.WebView) findWebView(web.getWindow().getDecorView()));
        assertEquals(AgencyApi.getBaseUrl() + "h5/agency/intro?id=a1", page.getLastLoadedUrl());
    }

    /**
     * Adds a sub-account, first with a phone the server already has and then with a new one, and
     * deletes it from the contact list through a confirmation dialog.
     */
    @Test
    public void subAccountAddedAndDeleted() throws Exception {
        final ContactManagerActivity contacts = openFromMe(main.get(), "联系人管理", ContactManagerActivity.class);
        final View list = contacts.findViewById(R.id.contact_recycler);
        contacts.findViewById(R.id.tv_right).performClick();
        ShadowActivity.IntentForResult request = shadowOf(contacts).peekNextStartedActivityForResult();
        final AddUserActivity add = follow(contacts, AddUserActivity.class);
        input(add, R.id.info_name, "李助理");
        input(add, R.id.info_phone, "13800138000");
        input(add, R.id.info_paw, "helper88");
        add.findViewById(R.id.btn_add).performClick();
        // The server already has an account with the first phone, so the add screen stays open and
        // shows the duplicate-phone toast.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "该手机号已存在".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        input(add, R.id.info_phone, "13911112222");
        add.findViewById(R.id.btn_add).performClick();
        waitFinished(add);
        // The list screen refreshes only when it receives the add screen's result, which is passed
        // to it here.
        shadowOf(contacts).receiveResult(request.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        waitForText(list, "李助理");
        assertNotNull(findText(list, "电话号码:13911112222"));

        // Starting from the name's text view, this climbs to the first parent that contains the
        // delete button, which is that contact's row.
        View row = findText(list, "李助理");
        while (row.findViewById(R.id.tv_del) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.tv_del).performClick();
        // Idling the main looper lets the confirmation dialog appear, so getLatestDialog returns
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        clickRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), contacts.getString(R.string.make_sure));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return findText(list, "李助理") == null;
            }
        });
    }

    /** Main → Me tab → the agency's avatar. */
    private AgencyInfoActivity openAgencyInfo() throws Exception {
        // Clicking the tab adds the Me fragment; idling lets it create its view before its head
        // image is clicked.
        main.get().findViewById(R.id.tab_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                f.getView().findViewById(R.id.image_head).performClick();
            }
        }
        return follow(main.get(), AgencyInfoActivity.class);
    }

    /** Taps the area row; the request the agency screen starts for the picker. */
    private static Intent areaRequest(AgencyInfoActivity info) {
        info.findViewById(R.id.agency_area).performClick();
        ShadowActivity.IntentForResult request = shadowOf(info).peekNextStartedActivityForResult();
        // The area picker is opened with request code 111; the captured intent is used later to
        // return its result.
        assertEquals(111, request.requestCode);
        return request.intent;
    }

    private static String areaText(AgencyInfoActivity info) {
        return ((InfoViewTwo) info.findViewById(R.id.agency_area)).getInfo();
    }

    /** Waits for the picker to finish and hands its result to the screen that asked for it. */
    private static void returnResult(final Activity from, Activity to, Intent request) throws Exception {
        // A picker finishes itself only after its pick is complete, so the result is read after it
        // has finished.
        waitFinished(from);
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    private static void waitForText(final View root, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return findText(root, text) != null;
            }
        });
    }

    /**
     * Depth-first search that returns the first WebView in the tree, or null if there is none.
     */
    private static View findWebView(View root) {
        if (root instanceof android.webkit.WebView) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = findWebView(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Submits a certification as the second type with a photo and checks the request the server
     * stored on the agency.
     */
    @Test
    public void certificationRequestIsStoredOnTheAgency() throws Exception {
        AgencyAuthActivity auth = Robolectric.buildActivity(AgencyAuthActivity.class).setup().get();
        // The first type is chosen when the screen opens; the width check shows the second radio
        // button was laid out, so it is visible before it is clicked.
        assertTrue(((RadioButton) auth.findViewById(R.id.radio_one)).isChecked());
        assertTrue(auth.findViewById(R.id.radio_two).getWidth() > 0);
        auth.findViewById(R.id.radio_two).performClick(); // 机构
        ((EditText) auth.findViewById(R.id.et_nickname)).setText("启明教育");
        ((EditText) auth.findViewById(R.id.et_name)).setText("杭州启明教育培训中心");
        auth.findViewById(R.id.fl_camera).performClick();
        answerPicker(auth, 1);
        auth.findViewById(R.id.tv_right).performClick();
        waitForToast("认证申请已提交，请等待审核");
        waitFinished(auth);

        Answer agency = new Answer();
        // The stored request is read through the API and not from the screen, which finishes after
        // the submit.
        AgencyApi.findAgencyByUserId(main.get(), agency);
        JSONObject request = agency.result().getJSONObject("authRequest");
        assertEquals("杭州启明教育培训中心", request.getString("name"));
        assertEquals("启明教育", request.getString("nickName"));
        // The second radio button was chosen, and the stored type for it is 2.
        assertEquals(2, request.getIntValue("type"));
        // The licence value is a file URL on the server, which shows that the picked photo was
        // uploaded before the request was sent.
        assertTrue(request.getString("bizLicence").startsWith(AgencyApi.getBaseUrl() + "files/"));
    }
}
