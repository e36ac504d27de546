/*
 * Drives the login, forgotten-password, change-password and logout screens under Robolectric
 * against the test server that AgencyTestSupport provides, checking what each flow leaves in
 * SharedPrefs, the Constant statics and the IM client's status. Every test starts logged out
 * because of loggedOut, which clears the state that a previous test's login leaves behind.
 * Robolectric doesn't launch the activities a screen starts, so the tests read the next started
 * intent and build that screen themselves. The private logIn helper returns a running Main, and
 * receiveLogout checks the logout message that other screens send to Main.
 */
package cn.melvorio.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.ui.activity.FogetPasswordActivity;
import cn.melvorio.agency.ui.activity.LoginActivity;
import cn.melvorio.agency.ui.activity.MainActivity;
import cn.melvorio.agency.ui.activity.SettingActivity;
import cn.melvorio.agency.ui.activity.UpdatePasswordActivity;
import cn.melvorio.agency.ui.fragment2.MeFragment;
import cn.melvorio.agency.util.DataStore;
import cn.melvorio.agency.util.SharedPrefs;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;

/**
 * Log in, reset a forgotten password by SMS code, change the password, log out.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AgencyTestSupport {

    private static final String USER_ID = "u1"; // the seed account's id

    /**
     * Constant, SharedPrefs and the IM client are static or process-wide, so they keep the
     * previous test's login; each test resets them here first.
     */
    @Before
    public void loggedOut() {
        Constant.UUID = "";
        Constant.baseInfo = null;
        Constant.baseAgencyInfo = null;
        SharedPrefs.getDefault().remove2("key_user_id");
        SharedPrefs.getDefault().remove2("key_nim_im_token");
        // This makes the IM status start out not logged in, so the LOGINED and UNLOGIN assertions
        // later on come from the flow under test.
        NIMClient.getService(AuthService.class).logout();
        // Main asks for these on start; granted, so it opens no permission screen
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * A successful login must leave every trace of it: the stored user id and IM token, the base
     * info, an access token, and an IM session for the same account.
     */
    @Test
    public void loginStoresTheUserLogsInToImAndOpensMain() throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.btn_login);
        // Login finishes itself once it opens Main, so isFinishing is checked only after Main has
        // been started.
        follow(login, MainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals(USER_ID, SharedPrefs.getDefault().getString("key_user_id"));
        assertEquals("im-token-u1", SharedPrefs.getDefault().getString("key_nim_im_token"));
        assertEquals(PHONE, Constant.baseInfo.getPhone());
        assertNotNull(DataStore.getAccessToken().getAccess_token());
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        assertEquals(USER_ID, NIMClient.getService(AuthService.class).getAccount());
    }

    /**
     * performClick runs the click listener even on a disabled view, so each click here reaches the
     * screen's own check for empty fields, which reports the missing field in a snackbar.
     */
    @Test
    public void loginRefusesEmptyFieldsAndShowsTheServersError() throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_password, PASSWORD);
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        click(login, R.id.btn_login);
        waitForSnackbar(login, login.getString(R.string.register_phone));

        // The password is cleared before the phone is typed, so the phone is present and the
        // password is the only missing field.
        type(login, R.id.et_password, "");
        type(login, R.id.et_phone, PHONE);
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        click(login, R.id.btn_login);
        waitForSnackbar(login, login.getString(R.string.register_paw));

        // With both fields filled the button is enabled and the request reaches the server, which
        // refuses the wrong password; the snackbar shows the server's message.
        type(login, R.id.et_password, "wrong-password");
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        click(login, R.id.btn_login);
        waitForSnackbar(login, "用户名或密码错误"); // the server's error_description
        // A refused login opens no screen and stores no user id; the absent key reads back as an
        // empty string.
        assertNull(nextStarted(login));
        assertEquals("", SharedPrefs.getDefault().getString("key_user_id"));
    }

    /**
     * The forgotten-password screen is opened for a result, so a reset hands the phone number back
     * to Login, and then the new password logs in.
     */
    @Test
    public void forgottenPasswordIsResetBySmsCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_foget_paw);
        // The request is captured now because its intent is needed later to hand the reset
        // screen's result back to Login by hand.
        ShadowActivity.IntentForResult request = shadowOf(login).peekNextStartedActivityForResult();
        assertEquals(108, request.requestCode);
        final FogetPasswordActivity forget = follow(login, FogetPasswordActivity.class);

        type(forget, R.id.et_userphone, "13900009999"); // not registered: the countdown stops
        click(forget, R.id.tv_getvalidate);
        waitForToast("该手机号未注册");
        TextView getCode = (TextView) forget.findViewById(R.id.tv_getvalidate);
        // After the server refuses the number, the code button must be enabled again with its
        // original label, so that another number can be tried.
        assertTrue(getCode.isEnabled());
        assertEquals(forget.getString(R.string.getvalidate), getCode.getText().toString());

        type(forget, R.id.et_userphone, PHONE);
        click(forget, R.id.tv_getvalidate);
        // The code request is asynchronous; this polls the test server until it has issued a code
        // for this phone, and that code is then typed in as if read from the SMS.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.getSmsCode(PHONE) != null;
            }
        });
        type(forget, R.id.et_validate, server.getSmsCode(PHONE));
        type(forget, R.id.et_new_paw, "newpass1");
        click(forget, R.id.btn_ok);
        waitFinished(forget);
        assertEquals(Activity.RESULT_OK, shadowOf(forget).getResultCode());
        // Robolectric doesn't deliver activity results, so the reset screen's result is passed to
        // Login here, and Login then fills in the phone field from it.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(forget).getResultIntent());
        assertEquals(PHONE, ((TextView) login.findViewById(R.id.et_phone)).getText().toString());

        // Logging in with the new password shows that the server stored the reset.
        type(login, R.id.et_password, "newpass1");
        click(login, R.id.btn_login);
        follow(login, MainActivity.class);
        assertEquals(USER_ID, SharedPrefs.getDefault().getString("key_user_id"));
    }

    @Test
    public void passwordChangedWithTheOldOneThenLoggedOut() throws Exception {
        ActivityController<MainActivity> main = logIn(PASSWORD);
        // Settings is built directly and not reached through Main; the logout message it sends
        // still goes to the Main controller built by logIn.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.rl_update_paw);
        final UpdatePasswordActivity update = follow(setting, UpdatePasswordActivity.class);
        ((TextInputLayout) update.findViewById(R.id.et_oldpaw)).getEditText().setText(PASSWORD);
        ((TextInputLayout) update.findViewById(R.id.et_paw)).getEditText().setText("changed99");
        ((TextInputLayout) update.findViewById(R.id.confirm_paw)).getEditText().setText("changed99");
        click(update, R.id.btn_ok);

        receiveLogout(update, main);
        // A second login with the changed password proves the server stored the change and not
        // just the screen.
        logIn("changed99"); // the server took the new password
    }

    @Test
    public void logoutFromSettingsReachedThroughTheMeMenu() throws Exception {
        ActivityController<MainActivity> main = logIn(PASSWORD);
        // Switching tabs adds the Me fragment, which is then found among Main's fragments by its
        // type.
        click(main.get(), R.id.tab_me);
        MeFragment me = null;
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                me = (MeFragment) f;
            }
        }
        RecyclerView menu = (RecyclerView) me.getView().findViewById(R.id.me_recycler);
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1); // Settings is the last row
        // Scrolling only requests a layout; idling the main looper lets the recycler bind the last
        // rows before its children are searched.
        shadowOf(Looper.getMainLooper()).idle();
        View settingsRow = null;
        // A RecyclerView's children are only the rows bound on screen, so the Settings row can be
        // found only after the scroll above.
        for (int i = 0; i < menu.getChildCount(); i++) {
            TextView name = (TextView) menu.getChildAt(i).findViewById(R.id.textview_name);
            if (name != null && "设置".equals(name.getText().toString())) {
                settingsRow = menu.getChildAt(i);
            }
        }
        settingsRow.performClick();
        SettingActivity setting = follow(main.get(), SettingActivity.class);

        click(setting, R.id.btn_logout);
        // Logout asks for confirmation in a dialog; its OK view is clicked to send the logout.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_ok).performClick();
        receiveLogout(setting, main);
    }

    /** Logs the seed account in through the login screen and answers the main screen it opens. */
    private ActivityController<MainActivity> logIn(String password) throws Exception {
        // The seed account logs in through the real screen, so the test server issues tokens and
        // the stored state is the same as in the full login test.
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        // An array holds the intent because the anonymous Callable can only write to captured
        // variables through a final reference.
        final Intent[] next = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = nextStarted(login);
                return next[0] != null;
            }
        });
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(USER_ID, SharedPrefs.getDefault().getString("key_user_id"));
        // Main is built from the intent that Login started, so it sees the same extras as when the
        // system launches it.
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup();
    }

    /** The screen sent Main the logout action; Main (singleTask) gets it, logs out and opens Login. */
    private void receiveLogout(final Activity from, ActivityController<MainActivity> main) throws Exception {
        // The screen that triggers a logout starts Main with the logout action and doesn't start
        // Login itself.
        final Intent[] next = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = nextStarted(from);
                return next[0] != null;
            }
        });
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("loginout_action", next[0].getAction());
        // Main is singleTask, so the logout reaches the running instance through newIntent and not
        // as a new screen; Main must then open Login, finish, and clear the user id, the UUID and
        // the IM session.
        main.newIntent(next[0]);
        assertEquals(LoginActivity.class.getName(), nextStarted(main.get()).getComponent().getClassName());
        assertTrue(main.get().isFinishing());
        assertEquals("", SharedPrefs.getDefault().getString("key_user_id"));
        assertEquals("", Constant.UUID);
        assertEquals(StatusCode.UNLOGIN, NIMClient.getStatus());
    }

    /**
     * This sets the text directly, which is enough to drive the field without a keyboard.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Waits until a snackbar with this text is in the screen's window. */
    private static void waitForSnackbar(final Activity activity, final String text) throws Exception {
        // A snackbar is added to the window's view tree and not to a known parent, so the wait
        // searches from the decor view down.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return hasSnackbar(activity.getWindow().getDecorView(), text);
            }
        });
    }

    /**
     * A depth-first search that matches the snackbar's text view by id and text, and stops at the
     * first match.
     */
    private static boolean hasSnackbar(View view, String text) {
        if (view.getId() == R.id.snackbar_text && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // Only view groups have children to search; any other view that doesn't match ends its
        // branch with false.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasSnackbar(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
