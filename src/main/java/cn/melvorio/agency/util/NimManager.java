/*
 * Wraps the NetEase IM SDK behind a lazily created singleton, and init must run first because
 * every later step reads the stored Context. init builds auto-login info and SDK options. In the
 * main process only, it also registers the status, message-filter, custom-notification and locale
 * listeners and creates the notification helper. Profile lookups go through fetchUserInfo2, which
 * merges concurrent requests for one account into a single fetch and hands the result to each
 * waiting callback. The send methods build text, image, audio and gift messages, add the sender's
 * nickname and avatar to all but the gift, and pass them to the SDK. A list of tracked activities
 * decides whether launchMainActivity acts on ordinary tags.
 */
package cn.melvorio.agency.util;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;

import cn.melvorio.agency.R;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.model.chat.CustomParser;
import cn.melvorio.agency.model.chat.GiftAttachment;
import cn.melvorio.agency.model.chat.SysAttachment;
import cn.melvorio.agency.ui.activity.BaseActivity;
import cn.melvorio.agency.ui.activity.MainActivity;
import cn.melvorio.agency.ui.activity.WelcomeActivity;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimStrings;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.OnlineClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;
import com.netease.nimlib.sdk.team.model.UpdateTeamAttachment;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 网易云信管理类
 */
public class NimManager {
    /**
     * Set by init and read by most methods here, so none of them may run before init.
     */
    private Context context;
    /**
     * Created only in the main process inside init and null elsewhere, yet clearSession and the
     * custom-notification handler call it without a null check.
     */
    private NotificationHelper messageHandler;
    private static NimManager instance = null;
    /**
     * Tracked activities with the newest first; it stays null until init, so addActivity and
     * removeActivity do nothing before then.
     */
    private List<BaseActivity> activities = null;
    /**
     * Pending profile fetches keyed by account. A present key means a request is in flight, and
     * later callers for that account only join its list instead of fetching again.
     */
    private Map<String, List<RequestCallback<NimUserInfo>>> userInfoCallbacks = new ConcurrentHashMap<>();

    // 其它端在线时，踢掉类型为 1 或 2 的客户端
    private Observer<List<OnlineClient>> clientsObserver = new Observer<List<OnlineClient>>() {
        @Override
        public void onEvent(List<OnlineClient> onlineClients) {
            LogUtils.logDebug("status", "" + NIMClient.getStatus().getValue());
            // Passing false unregisters this observer on its first event, so it handles a single
            // report of other clients and then stops listening.
            NIMClient.getService(AuthServiceObserver.class).observeOtherClients(NimManager.this.clientsObserver, false);
            if (onlineClients != null && onlineClients.size() > 0) {
                for (OnlineClient client : onlineClients) {
                    if (client.getClientType() != 1 && client.getClientType() != 2) {
                        continue;
                    }
                    LogUtils.logDebug("clientsObserver",
                            client.getClientIp() + "\n" + client.getOs() + "\n" + client.getClientType() + "\n"
                            + client.getLoginTime());
                    // The singleton's kick helper is used per matching client; success, failure
                    // and exception are only logged.
                    NimManager.getInstance().kickOtherClient2(client, new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void result) {
                            LogUtils.logDebug("onSuccess", "----");
                        }

                        @Override
                        public void onFailed(int code) {
                            LogUtils.logDebug("onFailed", "" + code);
                        }

                        @Override
                        public void onException(Throwable exception) {
                            LogUtils.logDebug("onException", "" + exception);
                        }
                    });
                }
            }
        }
    };


    private NimManager() {
    }

    /**
     * Synchronized so that threads racing on the first call still share one instance.
     */
    public static synchronized NimManager getInstance() {
        if (instance == null) {
            instance = new NimManager();
        }
        return instance;
    }

    public void init(Context context) {
        // The context is kept for the singleton's lifetime; calling init again replaces it and
        // repeats every step below, including the registrations.
        this.context = context;
        // The list is created only once, so a repeated init keeps the activities already tracked.
        if (activities == null) {
            activities = new ArrayList<>();
        }
        // SDK初始化（启动后台服务，若已经存在用户登录信息， SDK 将完成自动登录）
        NIMClient.init(this.context, buildLoginInfo(), buildSdkOptions());
        // 主进程初始化
        if (isMainProcess()) {
            // 注册登录监听
            registerObservers();
            //开启通知栏查收
            NIMClient.toggleNotification(true);
            // 注册国际化广播接收者
            registerLocaleReceiver(true);
            // 注册自定义消息附件解析器
            NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomParser());
            // 初始化消息提醒
            messageHandler = new NotificationHelper();
            messageHandler.init(context);
        }
    }

    /**
     * 构建自动登录信息，账号或 token 为空时返回 null。
     */
    private LoginInfo buildLoginInfo() {
        // Both values come from the default prefs file. An empty account or token makes this
        // return null, and NIMClient.init then gets no login info.
        String account = SharedPrefs.getDefault().getString("key_user_id", "");
        String token = SharedPrefs.getDefault().getString("key_nim_im_token", "");
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            return new LoginInfo(account, token);
        } else {
            return null;
        }
    }

    private SDKOptions buildSdkOptions() {
        SDKOptions options = new SDKOptions();
        // 配置通知栏消息提醒配置
        setStatusBarConfig(options);

        // The path is external storage, then the package name, then "/nim", for example
        // <external>/cn.melvorio.agency/nim.
        String sdkPath = Environment.getExternalStorageDirectory() + "/" + context.getPackageName() + "/nim";
        // Built from external storage plus the runtime package name, so a renamed package gets its
        // own folder.
        options.sdkStorageRootPath = sdkPath;
        options.databaseEncryptKey = "NETEASE";
        options.preloadAttach = true;
        // The thumbnail edge scales with screen width and the cast truncates; for a width of 1080
        // it gives 556.875, stored as 556.
        options.thumbnailSize = (int) (0.515625 * ScreenUtils.screenWidth);
        options.userInfoProvider = new UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String account) {
                NimUserInfo user = NIMClient.getService(UserService.class).getUserInfo(account);
                // On a cache miss a background fetch starts and null is returned now; a later call
                // finds the profile once the fetch has filled the SDK cache.
                if (user == null) {
                    fetchUserInfo2(account, null);
                }
                return user;
            }

            @Override
            public int getDefaultIconResId() {
                return R.drawable.default_head_cycle;
            }

            @Override
            public Bitmap getAvatarForMessageNotifier(String account) {
                UserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(account);
                // Loads the avatar synchronously on the calling thread, and returns null when the
                // account has no cached profile.
                return (userInfo != null) ? ImageLoader2.loadBitmapSync(context, userInfo.getAvatar()) : null;
            }

            @Override
            public String getDisplayNameForMessageNotifier(String account, String sessionId, SessionTypeEnum sessionType) {
                return null;
            }

            @Override
            public Bitmap getTeamIcon(String teamId) {
                return null;
            }
        };

        // Both hooks in notifierCustomization return null for every message.
        options.messageNotifierCustomization = notifierCustomization;
        // 在线多端同步未读和已读

        options.sessionReadAck = true;

        return options;
    }

    // 配置通知栏消息提醒
    private void setStatusBarConfig(SDKOptions options) {
        options.statusBarNotificationConfig = buildStatusBarConfig();
    }

    // 自定义通知栏配置
    private StatusBarNotificationConfig buildStatusBarConfig() {
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationEntrance = WelcomeActivity.class; // 点击通知栏跳转到页面
        config.notificationSmallIconId = R.mipmap.ic_launcher; // 应用的图标
        config.notificationColor = context.getResources().getColor(R.color.colorPrimary);//颜色
        // Unlike the storage path, this URI hard-codes the package name, so it must change with
        // the package.
        config.notificationSound = "android.resource://cn.melvorio.agency/raw/msg"; //声音资源
        // led配置
        config.ledARGB = Color.GREEN;
        // The LED blinks 1000 ms on and 1500 ms off.
        config.ledOnMs = 1000;
        config.ledOffMs = 1500;
        return config;
    }


    public NotificationHelper getMessageHandler() {
        return messageHandler;
    }

    /**
     * A blank account returns at once and never calls the callback. A null callback still starts
     * or joins a fetch but adds nothing to the waiting list.
     */
    public void fetchUserInfo2(final String account, final RequestCallback<NimUserInfo> callback) {
        if (TextUtils.isEmpty(account)) {
            return;
        }
        // For example, two calls for account "a" before the reply send one request; the second
        // call's callback is appended and both get the single result.
        if (userInfoCallbacks.containsKey(account)) {
            if (callback != null) {
                userInfoCallbacks.get(account).add(callback);
            }
            return;
        }

        List<RequestCallback<NimUserInfo>> callbacks = new ArrayList<>();
        if (callback != null) {
            callbacks.add(callback);
        }
        // The list is stored before the request is sent, so a call arriving while it is in flight
        // finds the key and joins.
        userInfoCallbacks.put(account, callbacks);
        final List<String> accounts = new ArrayList<>(1);
        accounts.add(account);

        NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(new RequestCallbackWrapper<List<NimUserInfo>>() {
            /**
             * 完成回调
             *
             * @param code   返回码
             * @param result 结果对象
             * @param exception   异常
             */
            @Override
            public void onResult(int code, List<NimUserInfo> result, Throwable exception) {
                // On an exception every waiting callback gets onException, and the entry is
                // removed so the next call for the account fetches again.
                if (exception != null) {
                    List<RequestCallback<NimUserInfo>> waiting = userInfoCallbacks.remove(account);
                    if (waiting != null) {
                        for (RequestCallback<NimUserInfo> cb : waiting) {
                            cb.onException(exception);
                        }
                    }
                    return;
                }
                LogUtils.logDebug("onResult", code + "users=" + (result == null ? "null" : String.valueOf(result.size())));
                NimUserInfo user = null;
                // Records whether any callback is waiting; calls that only warm the cache leave
                // the list empty and nothing is notified.
                boolean flag = userInfoCallbacks.get(account).size() > 0;
                // Code 200 with a null or empty result still counts as success, so callbacks then
                // receive onSuccess(null).
                if (code == 200 && result != null && !result.isEmpty()) {
                    user = result.get(0);
                }
                if (flag) {
                    for (RequestCallback<NimUserInfo> cb : userInfoCallbacks.get(account)) {
                        if (code == 200) {
                            cb.onSuccess(user);
                        } else {
                            cb.onFailed(code);
                        }
                    }
                }
                // Removing the key last frees the account for a fresh fetch; a caller that joined
                // during the loop above is dropped with the entry.
                userInfoCallbacks.remove(account);
            }
        });
    }

    /**
     * 判断当前进程是否为主进程
     */
    public boolean isMainProcess() {
        String packageName = context.getPackageName();
        String processName = getCurrentProcessName(context);
        // On Android the main process is named after the package, while extra processes carry a
        // suffix such as ":remote", so only an exact match counts.
        return packageName.equals(processName);
    }

    public static String getCurrentProcessName(Context context) {
        String currentProcessName = null;
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // Polls the running-process list every 100 ms until an entry with this pid has a non-empty
        // name; there is no retry limit, and an interrupt is only printed.
        while (true) {
            for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
                if (processInfo.pid == pid) {
                    currentProcessName = processInfo.processName;
                    break;
                }
            }
            if (!TextUtils.isEmpty(currentProcessName)) {
                return currentProcessName;
            }
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    //注册登录监听
    private void registerObservers() {
        // Registered with true, so the observer stays active for the whole process.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(new Observer<StatusCode>() {
            @Override
            public void onEvent(StatusCode code) {
                onStatusChanged(code);
            }

            /**
             * 监听登录状态
             *
             * @param code
             */
            public void onStatusChanged(StatusCode code) {
                LogUtils.logDebug("AuthServiceObserver", code.getValue() + "");
                // 已经自动登录，但是此时，服务器端已经把该账号踢下线了。
                if (code.wontAutoLogin()) {
                    launchMainActivity("account_conflict");
                }
            }
        }, true);

        // 注册消息过滤器
        NIMClient.getService(MsgService.class).registerIMMessageFilter(new IMMessageFilter() {
            /**
             * 是否忽略某条消息，返回true则忽略
             *
             * @param message
             */
            @Override
            public boolean shouldIgnore(IMMessage message) {
                // Drops team-update messages whose changed fields include the icon, even when
                // other fields changed too; all other messages pass.
                if (message.getAttachment() != null && message.getAttachment() instanceof UpdateTeamAttachment) {
                    UpdateTeamAttachment attachment = (UpdateTeamAttachment) message.getAttachment();
                    for (Map.Entry<TeamFieldEnum, Object> field : attachment.getUpdatedFields().entrySet()) {
                        if (field.getKey() == TeamFieldEnum.ICON) {
                            return true;
                        }
                    }
                }
                return false;
            }
        });

        // 注册自定义通知的接收观察者
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(new Observer<CustomNotification>() {
            /**
             * 系统通知
             *
             * @param notification
             */
            @Override
            public void onEvent(CustomNotification notification) {
                onCustomNotification(notification);
            }

            public void onCustomNotification(CustomNotification notification) {
                LogUtils.logDebug("CustomNotification", notification.getContent() + notification.getFromAccount());
                // Content that does not parse into a SysAttachment yields null and the whole
                // notification is ignored.
                SysAttachment attachment = JsonUtils.parseObject(notification.getContent(), SysAttachment.class);
                if (attachment != null) {
                    NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(notification.getFromAccount());
                    if (info == null) {
                        fetchUserInfo2(notification.getFromAccount(), null);
                    } else {
                        // For account "xks_bill" the cached profile is refetched whenever its name
                        // differs from "账户通知", ignoring case.
                        if (info.getAccount().equalsIgnoreCase("xks_bill") && !info.getName().equalsIgnoreCase("账户通知")) {
                            fetchUserInfo2(info.getAccount(), null);
                        }
                    }
                    // Action type 9 only broadcasts "refresh_user_cache" and stores nothing; every
                    // other action is kept as a chat message.
                    if (attachment.getAction() != null && attachment.getAction().getActionType() == 9) {
                        // 更新账户信息
                        Intent intent = new Intent("refresh_user_cache");
                        context.sendBroadcast(intent);
                    } else {
                        // The notification becomes a P2P custom message from its sender, flagged
                        // unread in a local-only extension, so it joins that sender's session.
                        IMMessage msg = MessageBuilder.createCustomMessage(notification.getFromAccount(), SessionTypeEnum.P2P, attachment);
                        // 设置消息的扩展字段
                        Map<String, Object> map = new HashMap<>();
                        map.put("system_message_isread", false);
                        msg.setLocalExtension(map);
                        // 消息存入本地
                        NIMClient.getService(MsgService.class).saveMessageToLocal(msg, true);
                        messageHandler.onNewMessage(msg);
                    }
                }
            }
        }, true);
    }

    /**
     * 注册国际化广播接收者
     */
    private void registerLocaleReceiver(boolean register) {
        // Registering first pushes the current-language strings, so the SDK has them before any
        // locale change arrives.
        if (register) {
            updateNimStrings();

            IntentFilter filter = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
            context.registerReceiver(localeReceiver, filter);
        } else {
            context.unregisterReceiver(localeReceiver);
        }
    }

    /**
     * 国际化
     */
    private void updateNimStrings() {
        // Each status-bar text is read from app resources in the current locale and handed to the
        // SDK in one update.
        NimStrings strings = new NimStrings();
        strings.status_bar_multi_messages_incoming = context.getString(R.string.nim_status_bar_multi_messages_incoming);
        strings.status_bar_image_message = context.getString(R.string.nim_status_bar_image_message);
        strings.status_bar_audio_message = context.getString(R.string.nim_status_bar_audio_message);
        strings.status_bar_custom_message = context.getString(R.string.nim_status_bar_custom_message);
        strings.status_bar_file_message = context.getString(R.string.nim_status_bar_file_message);
        strings.status_bar_location_message = context.getString(R.string.nim_status_bar_location_message);
        strings.status_bar_notification_message = context.getString(R.string.nim_status_bar_notification_message);
        strings.status_bar_ticker_text = context.getString(R.string.nim_status_bar_ticker_text);
        strings.status_bar_unsupported_message = context.getString(R.string.nim_status_bar_unsupported_message);
        strings.status_bar_video_message = context.getString(R.string.nim_status_bar_video_message);
        strings.status_bar_hidden_message_content = context.getString(R.string.nim_status_bar_hidden_msg_content);
        NIMClient.updateStrings(strings);
    }

    private BroadcastReceiver localeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter already limits delivery to locale changes; the check only guards the
            // refresh.
            if (intent.getAction().equals(Intent.ACTION_LOCALE_CHANGED)) {
                updateNimStrings();
            }
        }
    };

    // 自定义通知消息提醒
    private MessageNotifierCustomization notifierCustomization = new MessageNotifierCustomization() {
        @Override
        public String makeNotifyContent(String nick, IMMessage message) {
            return null;
        }

        @Override
        public String makeTicker(String nick, IMMessage message) {
            return null;
        }
    };

    /**
     * 登录
     */
    public void login2(String userId, String imToken, RequestCallback callback) {
        // Each call starts a new login, and the future is not kept, so it cannot be aborted from
        // here.
        AbortableFuture<LoginInfo> auth = NIMClient.getService(AuthService.class).login(new LoginInfo(userId, imToken));
        auth.setCallback(callback);
    }

    /**
     * 判断登录状态
     */
    public boolean isLoggedIn() {
        return NIMClient.getStatus() == StatusCode.LOGINED;
    }

    /**
     * 注销登录
     */
    public void logout2() {
        NIMClient.getService(AuthService.class).logout();
    }

    /**
     * 踢掉其它在线端
     */
    public void kickOtherClient2(OnlineClient client, RequestCallback<Void> callback) {
        // The callback is attached to the kick request's future and reports only that request.
        NIMClient.getService(AuthService.class).kickOtherClient(client).setCallback(callback);
    }

    /**
     * 打开主界面
     */
    public void launchMainActivity(String startTag) {
        // An account conflict always opens MainActivity, even with no tracked activity, because
        // the user must see it.
        if (startTag.equalsIgnoreCase("account_conflict")) {
            Intent mainIntent = new Intent(context, MainActivity.class);
            // NEW_TASK is required because the stored context may be the application context
            // rather than an activity.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mainIntent.putExtra(startTag, true);
            context.startActivity(mainIntent);
            return;
        }
        // Other tags act only while at least one activity is tracked.
        if (activities == null || activities.size() == 0) {
            return;
        }
        Intent mainIntent = new Intent(context, MainActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mainIntent.putExtra(startTag, true);
        context.startActivity(mainIntent);
    }

    public void addActivity(BaseActivity activity) {
        if (activities != null && !activities.contains(activity)) {
            // New activities go to the front, and an activity already in the list is not added
            // twice.
            activities.add(0, activity);
        }
    }

    public void removeActivity(BaseActivity activity) {
        if (activities != null) {
            activities.remove(activity);
        }
    }

    /**
     * 清空关闭的Activity
     */
    public void clearSession() {
        // Forgets all tracked activities and marks the app as not in the foreground for the
        // notification helper.
        if (activities != null) {
            activities.clear();
        }
        messageHandler.setForeground(false);
    }

    /**
     * 发送语音
     */
    public IMMessage sendAudioMessage(String path, int duration, String userId, SessionTypeEnum sessionTypeEnum) {
        // The path must point to a readable file; the message is returned so the caller can show
        // it right away.
        IMMessage message = MessageBuilder.createAudioMessage(userId, sessionTypeEnum, new File(path), duration);
        HashMap<String, Object> remoteExtension = new HashMap<>();
        putUserExtension(remoteExtension);
        message.setRemoteExtension(remoteExtension);
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        return message;
    }

    /**
     * 发送图片
     */
    public IMMessage sendImageMessage(String path, String userId, int width, int height, SessionTypeEnum sessionTypeEnum) {
        IMMessage message = MessageBuilder.createImageMessage(userId, sessionTypeEnum, new File(path));
        Map<String, Object> remoteExtension = new HashMap<>();
        putUserExtension(remoteExtension);
        // Image size travels in the remote extension next to the sender's nickname and avatar.
        remoteExtension.put("width", width);
        remoteExtension.put("height", height);
        message.setRemoteExtension(remoteExtension);
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        return message;
    }

    /**
     * 发送文本
     */
    public IMMessage sendTextMessage(String content, String userId, SessionTypeEnum sessionTypeEnum) {
        IMMessage message = MessageBuilder.createTextMessage(userId, sessionTypeEnum, content);
        HashMap<String, Object> remoteExtension = new HashMap<>();
        putUserExtension(remoteExtension);
        message.setRemoteExtension(remoteExtension);
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        return message;
    }

    /**
     * 发送礼物
     */
    public IMMessage sendGiftMessage(String userId, String giftId, String url, SessionTypeEnum sessionTypeEnum) {
        GiftAttachment attachment = new GiftAttachment();
        attachment.setContent(giftId);
        attachment.setUrl(url);
        // Gift messages skip putUserExtension, and the avatar and name fields are sent empty.
        attachment.setType("1");
        attachment.setUserAvater("");
        attachment.setUserName("");
        // The gift id is passed both as the attachment content and as the message text.
        IMMessage message = MessageBuilder.createCustomMessage(userId, sessionTypeEnum, giftId, attachment);
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        return message;
    }

    // 给扩展字段里注入用户信息
    private static void putUserExtension(Map<String, Object> remoteExtension) {
        // When Constant.baseInfo is null, nothing is added and the message carries an empty remote
        // extension.
        if (Constant.baseInfo != null) {
            remoteExtension.put("nickname", Constant.baseInfo.getNickName());
            remoteExtension.put("avatar", Constant.baseInfo.getAvatar());
        }
    }
}
