/*
 * Robolectric tests of the messaging screens over the NIM MsgService. Each test feeds incoming
 * texts, pictures, voices and custom notifications through the service, then works through
 * MainActivity's messages tab, ChatActivity, SystemMesgActivity and the picture viewer, checking
 * both what is shown and what the SDK has stored. SDK futures and UI updates run on the main
 * looper, so the helpers advance Robolectric's looper (settle runs one second of delayed posts)
 * and poll with waitFor. Views are found by their text: find searches the shown hierarchy
 * depth-first for a prefix, and row climbs from there to the list's direct child.
 */
package cn.melvorio.agency;

import static cn.melvorio.agency.WalletTest.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.ui.activity.ChatActivity;
import cn.melvorio.agency.ui.activity.MainActivity;
import cn.melvorio.agency.ui.activity.ScanlMessageImageActivity;
import cn.melvorio.agency.ui.activity.SystemMesgActivity;
import cn.melvorio.agency.ui.activity.WebActivity;
import cn.melvorio.agency.ui.fragment2.MessageFragment;
import cn.melvorio.agency.ui.v2.OrderDetailActivityV3;
import uk.co.senab.photoview.PhotoView;

/** Conversations, system notices, chat with a student, chat pictures, notices while away. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends AgencyTestSupport {

    /**
     * The student account every chat here is held with.
     */
    private static final String STUDENT = "s1";

    /**
     * Kept as a controller so tests can pause, stop or send new intents to the main screen.
     */
    private ActivityController<MainActivity> main;
    private MsgService msg;

    @Before
    public void loggedIn() throws Exception {
        SessionTest.resetConstants();
        // Granted up front so the app's permission checks find them granted; the voice test needs
        // RECORD_AUDIO.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // main and msg are set anew before each test, after the shared constants are reset.
        main = SessionTest.logIn();
        msg = NIMClient.getService(MsgService.class);
    }

    @Test
    public void conversationsListedWithNoticesPinnedAndAChatDeleted() throws Exception {
        // The notice comes first and the thread sleeps 5 ms, so the chat messages are strictly
        // newer; the ordering check then shows the notice row pinned above a more recent chat.
        notice("xks_activity", "活动已开始", 1, "http://example.com/a");
        Thread.sleep(5);
        msg.receiveMessage(MessageBuilder.createTextMessage(STUDENT, SessionTypeEnum.P2P, "想报名"));
        msg.receiveMessage(MessageBuilder.createTextMessage(STUDENT, SessionTypeEnum.P2P, "周六有课吗"));
        final View list = messagesTab();
        waitForText(list, "周六有课吗");
        // the notice account is pinned above the newer chat
        assertEquals("[活动通知, 小明妈妈]", texts(list, R.id.tv_name).toString());
        // One unread notice and two unread texts from the student.
        assertEquals("[1, 2]", texts(list, R.id.tv_unred_count).toString());

        // a notice account can't be deleted
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        // The row is found by its last message text, and the long press is followed by an idle so
        // any dialog would have time to appear.
        row(list, "活动已开始").performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Seeing the same latest dialog instance means the long press opened nothing.
        assertSame(before, ShadowDialog.getLatestDialog());

        row(list, "周六有课吗").performLongClick();
        // Picks the confirm entry in the dialog the chat's long press opened.
        clickRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.get().getString(R.string.confirm));
        settle();
        assertNull(find(list, "周六有课吗"));
        // The deletion also reaches the SDK, so the student no longer appears among recent
        // contacts.
        for (RecentContact contact : result(msg.queryRecentContacts())) {
            assertTrue(!STUDENT.equals(contact.getContactId()));
        }
    }

    @Test
    public void noticeReadAndItsOrderOpened() throws Exception {
        // Action 0 with an order url makes the notice open that order.
        notice("xks_order", "您有新订单", 0, "order?id=2026120100001");
        View list = messagesTab();
        waitForText(list, "订单通知");
        row(list, "订单通知").performClick();
        // nextStarted gives the intent the messages tab fired; the notice screen is built from it.
        ActivityController<SystemMesgActivity> screen = Robolectric.buildActivity(SystemMesgActivity.class,
                nextStarted(main.get())).setup();
        final SystemMesgActivity notices = screen.get();
        assertEquals("订单通知", WalletTest.text(notices, R.id.tv_title));
        final View items = notices.findViewById(R.id.system_recycle);
        waitForText(items, "您有新订单");
        // The unread marker shows while the notice hasn't been read.
        assertEquals(View.VISIBLE, row(items, "您有新订单").findViewById(R.id.iv_unread).getVisibility());

        // leaving the screen marks the notice read and clears the unread count
        screen.pause().stop();
        // Only one message is stored for this account, so index 0 is the notice.
        IMMessage stored = history("xks_order").get(0);
        assertEquals(Boolean.TRUE, stored.getLocalExtension().get("system_message_isread"));
        assertEquals(0, msg.getTotalUnreadCount());

        // Brings the screen back so its list can be tapped again.
        screen.restart().resume();
        find(items, "您有新订单").performClick();
        Intent order = nextStartedSettled(notices);
        assertEquals(OrderDetailActivityV3.class.getName(), order.getComponent().getClassName());
        // The order id is taken from the url's id parameter.
        assertEquals("2026120100001", order.getStringExtra("intent_string_one"));

        // every notice account's screen opens under its name
        for (String[] account : new String[][]{{"xks_activity", "活动通知"}, {"xks_bill", "账户通知"}, {"xks_system", "系统通知"}}) {
            // Action 1 with an empty url, only to make each account's row appear.
            notice(account[0], "通知", 1, "");
            settle();
            ((RecyclerView) list).scrollToPosition(((RecyclerView) list).getAdapter().getItemCount() - 1); // its row is last, below the fold
            waitForText(list, account[1]);
            row(list, account[1]).performClick();
            // Each notice account opens the same screen, titled with that account's name.
            SystemMesgActivity other = Robolectric.buildActivity(SystemMesgActivity.class, nextStarted(main.get())).setup().get();
            assertEquals(account[1], WalletTest.text(other, R.id.tv_title));
        }
    }

    @Test
    public void textSentToAStudentIsStoredAndShown() throws Exception {
        msg.receiveMessage(MessageBuilder.createTextMessage(STUDENT, SessionTypeEnum.P2P, "想报名"));
        // openChat adds one more message of its own before opening the chat.
        final ChatActivity chat = openChat();
        final View messages = chat.findViewById(R.id.recycler_msg);
        waitForText(messages, "想报名");
        assertEquals("小明妈妈", WalletTest.text(chat, R.id.tv_title));

        ((EditText) chat.findViewById(R.id.send_edt)).setText("欢迎来试听");
        chat.findViewById(R.id.send_btn).performClick();
        settle();
        assertNotNull(find(messages, "欢迎来试听"));
        // The input is cleared once the text is sent.
        assertEquals("", ((EditText) chat.findViewById(R.id.send_edt)).getText().toString());
        List<IMMessage> history = history(STUDENT);
        // The test takes the last entry of the stored history as the text just sent.
        IMMessage sent = history.get(history.size() - 1);
        assertEquals("欢迎来试听", sent.getContent());
        assertEquals(MsgDirectionEnum.Out, sent.getDirect());

        // the student's answer arrives while the chat is open
        msg.receiveMessage(MessageBuilder.createTextMessage(STUDENT, SessionTypeEnum.P2P, "好的"));
        settle();
        assertNotNull(find(messages, "好的"));
        // An answer arriving while the chat is open doesn't count as unread.
        assertEquals(0, msg.getTotalUnreadCount());

        // a voice held for 2 seconds is sent showing its length
        chat.findViewById(R.id.voice_text_switch_iv).performClick();
        // The switch has turned the input into a hold-to-talk button.
        View talk = chat.findViewById(R.id.send_voice_btn);
        // Press at (10, 10); the times are zero because only the press and the release matter.
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Advances Robolectric's clock two seconds while the button is held, which sets the
        // recording's length.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        settle();
        // The voice bubble shows its length as 2".
        assertNotNull(find(messages, "2\""));
    }

    @Test
    public void olderHistoryLoadsWhenScrolledToTheTop() throws Exception {
        // Twenty texts, plus the one openChat adds, make 21 messages.
        for (int i = 1; i <= 20; i++) {
            msg.receiveMessage(MessageBuilder.createTextMessage(STUDENT, SessionTypeEnum.P2P, "第" + i + "条"));
        }
        final RecyclerView messages = (RecyclerView) openChat().findViewById(R.id.recycler_msg);
        waitForRows(messages, 19); // the list's header and a page of 18 of the 21 messages
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Asked each time: under Robolectric's clock a smooth scroll is now and then
                // dropped before its first step, and the list then never stops at its top.
                messages.smoothScrollToPosition(0);
                settle(); // the older page is asked for 1 s after the list stops at its top
                // 22 is the header plus all 21 messages, so the older page brought in the last
                // three.
                return messages.getAdapter().getItemCount() == 22;
            }
        });
    }

    @Test
    public void chatPictureViewedFullScreenAndClosedByATap() throws Exception {
        // A real 40×30 PNG is written so the image message points at a readable picture file.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        msg.receiveMessage(MessageBuilder.createImageMessage(STUDENT, SessionTypeEnum.P2P, picture));
        ChatActivity chat = openChat();
        settle();
        View messages = chat.findViewById(R.id.recycler_msg);
        // findViewById returns the first match, which is the only message's picture bubble.
        View container = messages.findViewById(R.id.fl_container);
        assertNotNull(container);
        container.performClick();
        final ScanlMessageImageActivity viewer = follow(chat, ScanlMessageImageActivity.class);
        settle();
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.viewpager);
        // One picture in the chat gives the viewer one page.
        assertEquals(1, pager.getAdapter().getCount());
        // Pages are tagged with their position, so tag 0 is the only picture.
        PhotoView photo = (PhotoView) pager.findViewWithTag(0).findViewById(R.id.photo_view);
        // The tap listener is called directly instead of dispatching touch events to the
        // PhotoView.
        photo.getOnPhotoTapListener().onPhotoTap(photo, 0.5f, 0.5f);
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void aReceivedVoiceWhoseFileIsGoneIsFetchedAgainOnATap() throws Exception {
        File voice = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voice.aac");
        // An empty file is enough to build the audio message.
        new FileOutputStream(voice).close();
        // The voice is 3000 ms long.
        IMMessage message = MessageBuilder.createAudioMessage(STUDENT, SessionTypeEnum.P2P, voice, 3000);
        msg.receiveMessage(message);
        assertTrue(voice.delete()); // the device's files were cleared
        ChatActivity chat = openChat();
        settle();
        // fl_contenr is the voice bubble; tapping it with no local file sends a download request.
        chat.findViewById(R.id.recycler_msg).findViewById(R.id.fl_contenr).performClick();
        settle();
        // fail shows the download was tried and didn't finish.
        assertEquals(AttachStatusEnum.fail, message.getAttachStatus()); // asked for, but there is no file server
    }

    @Test
    public void noticeWhileAwayNotifiesAndOpensTheMessagesTab() throws Exception {
        // Sends the main screen to the background, so the notice arrives while the app is away.
        main.pause().stop();
        notice("xks_system", "系统升级公告", 1, "http://example.com/notice");
        settle();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The notice is posted under notification id 1.
        Notification notification = shadowOf(manager).getNotification(1);
        assertNotNull(notification);
        assertEquals("系统升级公告", shadowOf(notification).getContentText().toString());
        assertEquals(1, msg.getTotalUnreadCount()); // kept as a message in the notices' conversation

        // getSavedIntent gives the intent the notification's PendingIntent would deliver.
        Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("active_action", tapped.getAction());
        // Delivers the tapped intent the way a running activity receives it.
        main.newIntent(tapped);
        // Page 2 is the messages tab.
        assertEquals(2, ((ViewPager) main.get().findViewById(R.id.view_pager)).getCurrentItem());
        Intent web = nextStarted(main.get());
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://example.com/notice", web.getStringExtra("intent_string_url"));

        // action 9: the agency is reloaded, nothing is shown
        Constant.baseAgencyInfo = null;
        // Clears earlier notifications, so the count below reflects only the action 9 notice.
        manager.cancelAll();
        notice("xks_system", "机构信息已更新", 9, "");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The agency info set to null above is filled in again when the reload completes.
                return Constant.baseAgencyInfo != null;
            }
        });
        // Action 9 only reloads and posts no notification.
        assertEquals(0, shadowOf(manager).size());
    }

    /** The server pushes a notice from a notice account. */
    private void notice(String from, String content, int actionType, String url) {
        // Built by concatenation, so content and url must not hold quotes or backslashes.
        String json = "{\"title\":\"通知\",\"content\":\"" + content + "\",\"logo\":\"\",\"action\":{\"actionType\":"
                + actionType + ",\"actionUrl\":\"" + url + "\"}}";
        // from is the sending notice account, which decides which conversation and title the
        // notice gets.
        msg.receiveCustomNotification(new CustomNotification(from, json));
        // Runs the main looper so the app's notification observers handle it before the caller
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View messagesTab() {
        main.get().findViewById(R.id.tab_message).performClick();
        // settle lets the fragment switch finish before its view is looked up.
        settle();
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) {
                // Returns the conversation list inside the messages fragment.
                return f.getView().findViewById(R.id.recycler_mesg);
            }
        }
        throw new AssertionError("no messages tab");
    }

    private ChatActivity openChat() throws Exception {
        // Ensures the student's conversation exists, so its row can be tapped.
        msg.receiveMessage(MessageBuilder.createTextMessage(STUDENT, SessionTypeEnum.P2P, "您好"));
        View list = messagesTab();
        waitForText(list, "小明妈妈");
        row(list, "小明妈妈").performClick();
        // follow starts the next activity the main screen fired, as a ChatActivity.
        return follow(main.get(), ChatActivity.class);
    }

    private List<IMMessage> history(String account) {
        // The anchor is an empty message timestamped a second ahead, so an older-direction query
        // reaches every stored message, up to 100 of them.
        return result(msg.queryMessageListEx(MessageBuilder.createEmptyMessage(account, SessionTypeEnum.P2P,
                System.currentTimeMillis() + 1000), QueryDirectionEnum.QUERY_OLD, 100, true));
    }

    private static <T> T result(AbortableFuture<T> future) {
        final List<T> box = new ArrayList<>();
        // The callback keeps only the result; the code and any exception are ignored.
        future.setCallback(new RequestCallbackWrapper<T>() {
            @Override
            public void onResult(int code, T result, Throwable exception) {
                box.add(result);
            }
        });
        // The SDK answers on the main looper, so the callback must have run by the end of this
        // idle, or box.get(0) throws.
        shadowOf(Looper.getMainLooper()).idle();
        return box.get(0);
    }

    /** Runs the main looper, delayed posts included. */
    private static void settle() {
        // Runs tasks due within the next second; posts delayed longer need another call.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    private static Intent nextStartedSettled(Activity activity) {
        // Lets the click's work run before reading which activity was started.
        settle();
        return nextStarted(activity);
    }

    private static void waitForText(final View root, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll advances the looper, otherwise delayed updates would never run while
                // waiting.
                settle();
                return find(root, text) != null;
            }
        });
    }

    /** The shown TextView whose text starts with this, or null. */
    private static TextView find(View root, String text) {
        // Only shown views match, and only by prefix, so "2\"" matches the voice bubble's length
        // label.
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().startsWith(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Depth-first, first child first, so the top-most match in view order wins.
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row holding the text. */
    private static View row(View list, String text) {
        // The text must be found inside list, otherwise the climb fails.
        View view = find(list, text);
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The texts of the shown views with this id, top to bottom. */
    private static List<String> texts(View list, int id) {
        // Only the list's current children are read, so rows scrolled out of view are left out.
        List<String> result = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            TextView view = (TextView) ((ViewGroup) list).getChildAt(i).findViewById(id);
            if (view != null && view.isShown()) {
                result.add(view.getText().toString());
            }
        }
        return result;
    }
}
