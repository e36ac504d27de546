/*
 * Drives the wallet screens end to end under Robolectric, starting each test from a logged-in
 * MainActivity. A test reaches its screen through the Me tab's menu, clicks views as a user would,
 * and checks texts, toasts, dialogs and started intents against what the inherited server answers.
 * waitFor polls each condition that depends on an asynchronous reply. findText and clickRow find
 * views by the text they show, so rows are addressed by content rather than position. The static
 * helpers take no test state and are package-visible, so other tests can reuse them.
 */
package cn.melvorio.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import cn.melvorio.agency.customview.InputInfoView;
import cn.melvorio.agency.ui.activity.BillDetailActivity;
import cn.melvorio.agency.ui.activity.BillListActivity;
import cn.melvorio.agency.ui.activity.DepositActivity;
import cn.melvorio.agency.ui.activity.FogetPayPasswordActivity;
import cn.melvorio.agency.ui.activity.MainActivity;
import cn.melvorio.agency.ui.activity.SetTradePasswordActivity;
import cn.melvorio.agency.ui.activity.WalletActivity;
import cn.melvorio.agency.ui.activity.WithdrawalsActivity;
import cn.melvorio.agency.ui.fragment2.MeFragment;
import cn.melvorio.agency.ui.v2.MoneyAccountActivity;

/** The wallet's balance, bills, Alipay account, trade password, withdrawal and deposit. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends AgencyTestSupport {

    /**
     * Set afresh before every test, and read through main.get() each time a helper re-enters the
     * Me tab.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void loggedIn() throws Exception {
        // Runs before logIn, so each login starts from the reset constants.
        SessionTest.resetConstants();
        // Granted up front so that no screen reached later stops at a runtime permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        main = SessionTest.logIn();
    }

    @After
    public void noAlipayUser() {
        // System properties last for the whole JVM, so the auth code set by the Alipay test would
        // otherwise carry into tests that run after it.
        System.clearProperty("alipay.auth.code");
    }

    @Test
    public void walletShowsTheBalanceAndTodaysIncome() throws Exception {
        // openWallet has already waited for the balance to load, so both fields can be read
        // without another wait.
        final WalletActivity wallet = openWallet();
        assertEquals("¥1280.50", text(wallet, R.id.tv_money));
        assertEquals("今日收入:+0.00", text(wallet, R.id.tv_today_money));
    }

    @Test
    public void billsListedByTypeAndABillsDetailShown() throws Exception {
        WalletActivity wallet = openWallet();
        // The bill list is a ViewPager of typed pages whose rows arrive asynchronously, so nothing
        // is read until the 拼课定金 row is shown.
        wallet.findViewById(R.id.tv_bill).performClick();
        final BillListActivity bills = follow(wallet, BillListActivity.class);
        final ViewPager pager = (ViewPager) bills.findViewById(R.id.viewpager);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return findText(pager, "拼课定金") != null;
            }
        });
        assertNotNull(findText(pager, "¥100.00")); // total income in the header
        // The same bill's signed amount; income is shown with a leading plus.
        assertNotNull(findText(pager, "+100.00"));
        // clickRow climbs from the title text to the row that holds the click listener, so this
        // opens that bill.
        clickRow(pager, "拼课定金");
        final BillDetailActivity detail = follow(bills, BillDetailActivity.class);
        // The detail screen loads after it starts, so the test waits until its amount matches the
        // row it came from.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "+100.00".equals(text(detail, R.id.tv_money));
            }
        });
        assertNotNull(findText(detail.getWindow().getDecorView(), "拼课定金"));
        // The detail fields are joined with newlines; only the start and the trailing number are
        // pinned, so fields in between can change without failing the test.
        String info = text(detail, R.id.tv_info_right);
        assertTrue(info, info.startsWith("收款\n已到账\n启明教育培训中心\n小明妈妈\n"));
        assertTrue(info, info.endsWith("202612010001"));
    }

    @Test
    public void alipayAccountBoundAfterTheUserAuthorises() throws Exception {
        // With the payment account cleared, the account row starts with nothing bound.
        server.clearPayAccount();
        WalletActivity wallet = openWallet();
        wallet.findViewById(R.id.tv_account).performClick();
        final MoneyAccountActivity account = follow(wallet, MoneyAccountActivity.class);

        // Alipay answers that the sign-in failed: nothing is bound.
        account.findViewById(R.id.tv_account).performClick();
        // No alipay.auth.code property is set yet, so this first attempt ends with only a toast.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "授权失败".equals(ShadowToast.getTextOfLatestToast());
            }
        });

        // With the property set, the next attempt yields this code, and the account row then shows
        // it.
        System.setProperty("alipay.auth.code", "AUTH42");
        account.findViewById(R.id.tv_account).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "支付宝账户 AUTH42".equals(text(account, R.id.tv_account));
            }
        });
    }

    @Test
    public void tradePasswordSetWhenThereIsNone() throws Exception {
        // Clearing the account also leaves no trade password, so cash-out has to ask for one.
        server.clearPayAccount();
        WalletActivity wallet = openWallet();
        wallet.findViewById(R.id.tv_cash_out).performClick();
        // Without a trade password the cash-out click shows a dialog instead of opening the
        // withdrawal screen.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        clickRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "前去设置");
        MoneyAccountActivity account = follow(wallet, MoneyAccountActivity.class);
        // The row is labelled for setting a password, because none exists yet.
        assertEquals(account.getString(R.string.set_trade_paw), text(account, R.id.tv_trade_password));

        account.findViewById(R.id.tv_trade_password).performClick();
        // Kept so the result can later be delivered against this same request.
        ShadowActivity.IntentForResult request = shadowOf(account).peekNextStartedActivityForResult();
        final SetTradePasswordActivity set = follow(account, SetTradePasswordActivity.class);
        input(set, R.id.info_paw, "246810");
        // The confirmation differs in its last two digits.
        input(set, R.id.info_confirm_paw, "246801");
        set.findViewById(R.id.btnok).performClick();
        // Asserted straight after the click with no wait, so the mismatch is caught on the screen
        // itself.
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        // Only the confirmation is retyped; the first field still holds 246810.
        input(set, R.id.info_confirm_paw, "246810");
        set.findViewById(R.id.btnok).performClick();
        waitFinished(set);
        // Robolectric does not hand results back on its own, so the next line passes
        // SetTradePasswordActivity's result to the account screen, which relabels the row.
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        shadowOf(account).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(set).getResultIntent());
        assertEquals(account.getString(R.string.update_trade_paw), text(account, R.id.tv_trade_password));
    }

    @Test
    public void tradePasswordChangedWithAnSmsCode() throws Exception {
        // No account is cleared here, so a bound account and a trade password already exist.
        WalletActivity wallet = openWallet();
        wallet.findViewById(R.id.tv_account).performClick();
        MoneyAccountActivity account = follow(wallet, MoneyAccountActivity.class);
        assertEquals("zhang***@example.com", text(account, R.id.tv_account));
        account.findViewById(R.id.tv_trade_password).performClick();
        // Because a password is already set, the same row now leads to the SMS-code change screen.
        final FogetPayPasswordActivity forget = follow(account, FogetPayPasswordActivity.class);
        assertEquals("修改交易密码", text(forget, R.id.tv_title));

        forget.findViewById(R.id.tv_getvalidate).performClick(); // the phone is filled in from the user
        // The code is sent asynchronously; the test waits until the server holds one for PHONE.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.getSmsCode(PHONE) != null;
            }
        });
        // Picks a code certain to be wrong: 000000, or 111111 when the server happened to send
        // 000000.
        input(forget, R.id.info_code, "000000".equals(server.getSmsCode(PHONE)) ? "111111" : "000000");
        input(forget, R.id.info_paw, "654321");
        input(forget, R.id.info_confirm_paw, "654321");
        forget.findViewById(R.id.btnok).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "验证码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // A wrong code keeps the screen open, so the user can retry.
        assertFalse(forget.isFinishing());

        // Only the code is replaced; both password fields still hold 654321.
        input(forget, R.id.info_code, server.getSmsCode(PHONE));
        forget.findViewById(R.id.btnok).performClick();
        waitFinished(forget);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        withdraw("1", "654321"); // the server took the new password
    }

    @Test
    public void withdrawalCheckedByTheServerAndTakenFromTheBalance() throws Exception {
        // 000000 is not the account's trade password, so the server rejects this withdrawal of
        // 100.
        final WithdrawalsActivity withdrawals = withdraw("100", "000000");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "交易密码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The balance is unchanged after the rejection; this label prints 1280.5 with no trailing
        // zero.
        assertEquals("可用余额:1280.5", text(withdrawals, R.id.balance_text));

        // The amount 100 is still entered, so only the password is typed again.
        withdrawals.findViewById(R.id.submit_button).performClick();
        typePassword("123456");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // 1280.50 − 100 = 1180.50; the label reloaded after success shows two decimals.
                return "可用余额:1180.50".equals(text(withdrawals, R.id.balance_text));
            }
        });
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // the status dialog
        // Re-opening the wallet loads the balance afresh, so the debit is checked on the wallet as
        // well.
        assertEquals("¥1180.50", text(openWallet(), R.id.tv_money));
    }

    @Test
    public void depositShowsItsDatesAndDialsTheService() throws Exception {
        DepositActivity deposit = openFromMe(main.get(), "机构保证金", DepositActivity.class);
        // Both dates come from the deposit record, formatted as year, month and day.
        assertEquals("缴纳时间:2025年03月01日\n到期时间:2028年02月29日", text(deposit, R.id.tv_info));
        deposit.findViewById(R.id.tv_phone).performClick();
        Intent dial = nextStarted(deposit);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialled number comes from the server_phone string resource, so the test reads that
        // resource and never fixes a number.
        assertEquals("tel:" + deposit.getString(R.string.server_phone), dial.getDataString());
    }

    /** Opens the withdrawal screen from the wallet, enters the amount and the trade password. */
    private WithdrawalsActivity withdraw(String amount, String password) throws Exception {
        WalletActivity wallet = openWallet();
        wallet.findViewById(R.id.tv_cash_out).performClick();
        final WithdrawalsActivity withdrawals = follow(wallet, WithdrawalsActivity.class);
        // Waits until the balance label has its prefix, which means the screen's data has arrived,
        // before typing the amount.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(withdrawals, R.id.balance_text).startsWith("可用余额:");
            }
        });
        ((EditText) withdrawals.findViewById(R.id.amount_input)).setText(amount);
        withdrawals.findViewById(R.id.submit_button).performClick();
        // Submitting opens the password pad, which typePassword then fills.
        typePassword(password);
        return withdrawals;
    }

    /** Presses the digits on the password pad that is showing. */
    private static void typePassword(String password) {
        // The pad is the most recent dialog, the one the submit click opened.
        Dialog pad = ShadowDialog.getLatestDialog();
        // Idling first lets the pad's RecyclerView lay out its keys, because findText only matches
        // views that are shown.
        shadowOf(Looper.getMainLooper()).idle();
        View keys = pad.findViewById(R.id.number_recycler);
        // Each digit is pressed by the key whose label is that character; a missing key raises
        // AssertionError.
        for (char c : password.toCharArray()) {
            clickRow(keys, String.valueOf(c));
        }
        // Runs the work posted by the last key press, such as submitting the full password.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private WalletActivity openWallet() throws Exception {
        final WalletActivity wallet = openFromMe(main.get(), "我的钱包", WalletActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Any text starting with the yuan sign means the balance has loaded.
                return text(wallet, R.id.tv_money).startsWith("¥");
            }
        });
        return wallet;
    }

    /** Main → Me tab → the menu row with this title. */
    static <T extends Activity> T openFromMe(MainActivity main, String title, Class<T> expected) throws Exception {
        main.findViewById(R.id.tab_me).performClick();
        // Idling lets the Me tab's fragment attach before the fragment list is read.
        shadowOf(Looper.getMainLooper()).idle();
        MeFragment me = null;
        // Keeps the last MeFragment found; if there is none, me stays null and the next line
        // throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                me = (MeFragment) f;
            }
        }
        RecyclerView menu = (RecyclerView) me.getView().findViewById(R.id.me_recycler);
        // A RecyclerView binds only rows near the screen, so positions are scrolled one by one
        // until the title shows or the adapter runs out; clickRow then fails if it is still
        // absent.
        for (int i = 0; findText(menu, title) == null && i < menu.getAdapter().getItemCount(); i++) {
            menu.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
        }
        clickRow(menu, title);
        // The menu row is expected to start the activity of the given class, which is handed back.
        return follow(main, expected);
    }

    static String text(Activity activity, int id) {
        // Fails with an exception if the id is missing or is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Text goes into the EditText inside the InputInfoView, not the wrapper itself.
     */
    static void input(Activity activity, int id, String text) {
        ((InputInfoView) activity.findViewById(id)).getEditText().setText(text);
    }

    /** The shown TextView under root with exactly this text, or null. */
    static TextView findText(View root, String text) {
        // A pre-order depth-first search: a view counts only when it is shown (visible, with every
        // ancestor visible) and its full text matches exactly.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Children are searched in order, so the first match in layout order wins.
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Reached for a non-matching leaf, or for a group with no match beneath it.
        return null;
    }

    /** Clicks the nearest clickable view holding the text, as a tap on it would. */
    static void clickRow(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            // Failing here names the missing text, which a null pointer error would not.
            throw new AssertionError("no view shows " + text);
        }
        // A TextView inside a row usually has no listener of its own, so the climb stops at the
        // first ancestor that has one; if none has, the climb fails with an exception rather than
        // clicking nothing.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
