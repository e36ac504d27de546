/*
 * Tests how a logged-in session is kept or ended, and holds the login and start-waiting helpers
 * that the other test classes use. An expired access token is renewed on the next request and the
 * request sent again. A refresh with an unknown refresh token sends a logout intent to Main, which
 * clears the UUID and the stored token and goes to Login. A request tagged with a fragment is
 * refreshed the same way. An IM kickout starts Main with account_conflict, which shows a dialog,
 * logs out and leads to Login.
 */
package cn.melvorio.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.model.db.AccessToken;
import cn.melvorio.agency.ui.activity.LoginActivity;
import cn.melvorio.agency.ui.activity.MainActivity;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.DataStore;

/**
 * Keeping the session (token refresh, forced re-login) and a login on another device.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionTest extends AgencyTestSupport {

    @Before
    public void resetState() {
        resetConstants();
    }

    /**
     * Static, so other test classes call it in their own setup. The static session fields are set
     * back to a state with no user, no loaded info and no refresh marked in progress.
     */
    static void resetConstants() {
        Constant.UUID = "";
        Constant.baseInfo = null;
        Constant.baseAgencyInfo = null;
        Constant.refreshing_token = false;
        Constant.GET_DATA_IS_OK = true;
    }

    /** Logs in with the seed account on the login screen and opens Main once the agency info is loaded. */
    static ActivityController<MainActivity> logIn() throws Exception {
        // Types the phone number and password, clicks login, and requires the next started screen
        // to be Main. Main is built with that same intent and counted as ready only once the
        // agency info arrives.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_password)).setText(PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        Intent next = started(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Constant.baseAgencyInfo != null;
            }
        });
        // Drains every start Main has already made, so later started(main) calls only see starts
        // the test itself causes.
        while (nextStarted(main.get()) != null) { // Main's own starts (the permission request)
        }
        return main;
    }

    /** Waits for the next screen the activity (or, with null, the application) starts. */
    static Intent started(final Activity from) throws Exception {
        // Polls the start queue until a start appears. A null source reads the application's
        // queue, which collects starts made outside an activity, such as the IM observer's.
        final Intent[] next = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = from == null ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                        : nextStarted(from);
                return next[0] != null;
            }
        });
        return next[0];
    }

    @Test
    public void expiredTokenIsRefreshedAndAFailedRefreshSendsToLogin() throws Exception {
        ActivityController<MainActivity> main = logIn();
        // Kept to prove the stored token is replaced, not just still present.
        final String oldToken = DataStore.getAccessToken().getAccess_token();

        // The access token runs out; the next request (a user-cache refresh) gets 10401.
        server.expireAccessTokens();
        // Cleared so the wait below also needs Main to load the agency info again after the
        // refresh.
        Constant.baseAgencyInfo = null;
        main.get().sendBroadcast(new Intent("refresh_user_cache"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                AccessToken now = DataStore.getAccessToken(); // a load Main sent before may answer first
                return now != null && !oldToken.equals(now.getAccess_token())
                        && Constant.baseAgencyInfo != null; // MainActivity's onTokenRefreshed sent it again
            }
        });
        AccessToken refreshed = DataStore.getAccessToken();
        assertNotEquals(oldToken, refreshed.getAccess_token());
        assertNotNull(refreshed.getRefresh_token());
        // The refresh flag must be back to false once the refresh is done.
        assertFalse(Constant.refreshing_token);

        // A refresh token the server no longer knows: the refresh fails and the user goes to Login.
        refreshed.setRefresh_token("unknown");
        // A refresh token the server does not know makes the next refresh fail.
        DataStore.saveAccessToken(refreshed);
        server.expireAccessTokens();
        main.get().sendBroadcast(new Intent("refresh_user_cache"));
        Intent logout = started(main.get());
        assertEquals("loginout_action", logout.getAction());
        assertEquals(MainActivity.class.getName(), logout.getComponent().getClassName());
        // The logout intent names Main, so it is delivered to the running Main as a new intent
        // rather than as a new screen.
        main.newIntent(logout); // MainActivity is singleTask
        follow(main.get(), LoginActivity.class);
        assertTrue(main.get().isFinishing());
        // Logging out clears both the UUID and the stored token.
        assertEquals("", Constant.UUID);
        assertNull(DataStore.getAccessToken());
    }

    @Test
    public void aFragmentsRequestWithAnExpiredTokenIsRefreshedToo() throws Exception {
        ActivityController<MainActivity> main = logIn();
        final String oldToken = DataStore.getAccessToken().getAccess_token();
        server.expireAccessTokens();
        // Lists inside a screen (the followers of a campaign, say) tag their requests with their fragment.
        AgencyApi.getAgencyBalance(main.get().getSupportFragmentManager().getFragments().get(0), new Answer());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Done only when the token has changed and no refresh is still marked in progress.
                return !oldToken.equals(DataStore.getAccessToken().getAccess_token()) && !Constant.refreshing_token;
            }
        });
    }

    @Test
    public void loginOnAnotherDeviceEndsTheSessionAtLogin() throws Exception {
        ActivityController<MainActivity> main = logIn();
        // logIn also logs the IM client in.
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());

        // The IM server puts this client offline: the SDK tells the app's online-status observer.
        NIMClient.getService(AuthService.class).setStatus(StatusCode.KICKOUT);
        // The conflict start comes from the application, not from Main, hence the null source.
        Intent conflict = started(null);
        assertEquals(MainActivity.class.getName(), conflict.getComponent().getClassName());
        assertTrue(conflict.getBooleanExtra("account_conflict", false));
        main.newIntent(conflict);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The stored token and the IM login are already gone when the dialog shows, before any
        // button is pressed.
        assertNull(DataStore.getAccessToken());
        assertEquals(StatusCode.UNLOGIN, NIMClient.getStatus());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        follow(main.get(), LoginActivity.class);
        assertTrue(main.get().isFinishing());
    }
}
