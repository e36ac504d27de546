/*
 * Checks where the welcome screen sends the user and that the province list gets cached. Before
 * each test the prefs hold only the current version name and a false first-install flag, and the
 * static UUID and province list are emptied. The welcome screen then routes to Login and starts
 * InitDataService, whose run fills Constant.proviences and the district infos in DataStore. After
 * a user id is saved, the same launch routes to Main.
 */
package cn.melvorio.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.service.InitDataService;
import cn.melvorio.agency.ui.activity.LoginActivity;
import cn.melvorio.agency.ui.activity.MainActivity;
import cn.melvorio.agency.ui.activity.WelcomeActivity;
import cn.melvorio.agency.util.DataStore;
import cn.melvorio.agency.util.MapNavigator;
import cn.melvorio.agency.util.SharedPrefs;

/** The splash routes by the saved user and caches the province list from the server. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AgencyTestSupport {

    @Before
    public void installedBefore() {
        SharedPrefs prefs = SharedPrefs.getDefault();
        prefs.clear2();
        prefs.putBoolean2("key_first_install", false);
        prefs.putString2("key_last_app_version", MapNavigator.getVersionName(RuntimeEnvironment.getApplication()));
        // Constant fields are static and outlive a single test, so they are reset here; the
        // province list must start empty for the wait below to mean the service filled it.
        Constant.UUID = "";
        Constant.proviences.clear();
    }

    private static String routeFromWelcome() {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // Advances the main looper's clock by one second, running any work the welcome screen
        // posted with a delay of up to one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = nextStarted(welcome);
        // The welcome screen must close itself after handing off, so Back cannot return to it.
        assertTrue(welcome.isFinishing());
        return next.getComponent().getClassName();
    }

    @Test
    public void welcomeRoutesBySavedUserAndCachesProvinces() throws Exception {
        assertEquals(LoginActivity.class.getName(), routeFromWelcome());

        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(InitDataService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildIntentService(InitDataService.class, service).create().startCommand(0, 1);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !Constant.proviences.isEmpty();
            }
        });
        assertEquals("浙江省", Constant.proviences.get(0).getFullname());
        assertEquals(Constant.proviences.size(), DataStore.getDistrictInfos().size());

        // With a saved user id, the same launch routes to Main instead of Login.
        SharedPrefs.getDefault().putString2("key_user_id", "u1");
        assertEquals(MainActivity.class.getName(), routeFromWelcome());
    }
}
