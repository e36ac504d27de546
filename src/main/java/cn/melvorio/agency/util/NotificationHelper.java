package cn.melvorio.agency.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import cn.melvorio.agency.R;
import cn.melvorio.agency.model.chat.SysAttachment;
import cn.melvorio.agency.ui.activity.MainActivity;
import cn.melvorio.agency.ui.activity.WelcomeActivity;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * Holds the unread count and sender set between calls until reset(). init(context) must run first,
 * because the notification, audio and vibrator services are used without null checks everywhere
 * except cancelNotifications().
 */
public class NotificationHelper {
    private static final String TAG = "notify";
    /**
     * 如果需要翻译提示信息请按顺序修改以下内容
     * TEXT,IMAGE,AUDIO,LOCATION,VIDEO,FILE,汇总
     */
    protected static final String[] EN_MESSAGE_TEXTS = new String[]{"sent a message",
            "sent a picture", "sent a voice", "sent location message", "sent a video", "sent a file", "%1 contacts sent %2 messages"};
    /**
     * Index 6 in both arrays is the summary text. Its %1 and %2 are replaced with replaceFirst,
     * which treats its arguments as regex and replacement strings; the values used here contain no
     * $ or \ characters.
     */
    protected static final String[] ZH_MESSAGE_TEXTS = new String[]{"发来一条消息",
            "发来一张图片", "发来一段语音", "发来位置信息", "发来一个视频", "发来一个文件", "%1发来%2条消息"};

    /**
     * NOTIFY_ID is both the chat notification id and its PendingIntent request code. System
     * notifications use 1 for both, which is why cancelNotifications() also cancels id 1.
     */
    protected static int NOTIFY_ID = 0x155;
    protected static int GROUP_NOTIFY_ID = 0x16d;
    protected Context context;
    protected String packageName;
    protected String[] messageTexts;
    protected long lastAlertTime;
    protected AudioManager audioManager;
    protected Vibrator vibrator;
    protected NotificationProvider provider;
    Ringtone ringtone = null;
    protected NotificationManager notificationManager = null;
    /**
     * 发来未读消息的账号
     */
    protected HashSet<String> senders = new HashSet<>();
    /**
     * 未读消息数目
     */
    protected int unreadCount = 0;
    /**
     * Only showSystemNotification reads this field, to choose its target activity.
     * buildNotification has a parameter of the same name that hides it.
     */
    private boolean foreground = false;

    public void setForeground(boolean foreground) {
        this.foreground = foreground;
    }

    /**
     * Returns this so it can be chained after construction.
     */
    public NotificationHelper init(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        packageName = this.context.getApplicationInfo().packageName;
        // Any "zh" language, whatever the region, gets the Chinese texts; every other language
        // gets English.
        String lan = Locale.getDefault().getLanguage();
        if (lan.equals("zh")) {
            messageTexts = ZH_MESSAGE_TEXTS;
        } else {
            messageTexts = EN_MESSAGE_TEXTS;
        }
        audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        vibrator = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
        return this;
    }

    /**
     * 清除并关闭通知栏的消息提示
     */
    public void reset() {
        clearUnread();
        cancelNotifications();
    }

    /**
     * 清除未读消息
     */
    void clearUnread() {
        unreadCount = 0;
        senders.clear();
    }

    /**
     * 关闭通知栏
     */
    void cancelNotifications() {
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFY_ID);
            // Id 1 is the system notification posted by showSystemNotification.
            notificationManager.cancel(1);
        }
    }

    /**
     * 系统消息：应用不在前台时显示通知并提醒
     */
    public synchronized void onNewMessage(IMMessage message) {
        // Foreground state comes from MapNavigator here, not from the foreground field. In the
        // foreground, a system message produces no notification and no alert.
        if (!MapNavigator.isAppInForeground(context)) {
            showSystemNotification(message);
            playAlert(message);
        }
    }

    /**
     * 新消息通知，应用不在前台时计入未读数
     */
    public synchronized void onNewMessages(List<IMMessage> messages) {
        // messages must not be empty, because get(size - 1) below throws IndexOutOfBoundsException
        // on an empty list.
        if (!MapNavigator.isAppInForeground(context)) {
            LogUtils.logVerbose(TAG, "app is running in backgroud");
            showMessages(messages, false);
        } else {
            showMessages(messages, true);
        }
        // The alert plays whether or not the app is in the foreground, limited only by the
        // 5-second window in playAlert.
        IMMessage lastMessage = messages.get(messages.size() - 1);
        playAlert(lastMessage);
    }

    /**
     * 以最后一条消息生成通知
     */
    protected void showMessages(List<IMMessage> messages, boolean foreground) {
        // Every message adds one to the unread count, but senders are deduplicated by the HashSet.
        // For example, 3 messages from 2 accounts add 3 to unreadCount and at most 2 senders.
        for (IMMessage message : messages) {
            if (!foreground) {
                unreadCount++;
                senders.add(message.getFromAccount());
            }
        }
        // One notification covers the whole batch, built from its last message. toggle is false
        // because the batch was already counted above.
        IMMessage lastMessage = messages.get(messages.size() - 1);
        buildNotification(lastMessage, foreground, false);
    }

    protected void showMessage(IMMessage message, boolean foreground) {
        buildNotification(message, foreground, true);
    }

    protected void showSystemNotification(IMMessage message) {
        // The attachment must be a SysAttachment, otherwise this cast throws ClassCastException.
        SysAttachment attachment = (SysAttachment) message.getAttachment();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                context);
        builder.setWhen(System.currentTimeMillis());
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        Uri soundUri = Uri.parse("android.resource://cn.melvorio.agency/raw/"
                + "msg");
        builder.setSound(soundUri);
        builder.setTicker(attachment.getContent());
        builder.setContentTitle(context.getString(R.string.app_name));
        builder.setContentText(attachment.getContent());
        Intent intent;
        if (foreground) {
            intent = new Intent(context, MainActivity.class);
        } else {
            intent = new Intent(context, WelcomeActivity.class);
        }
        // Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so the newest
        // message's extras replace the previous ones.
        intent.setAction("active_action");
        intent.putExtra("intent_object", message);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context, 1, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        // A fixed id of 1 means each system message replaces the previous one instead of stacking.
        notificationManager.notify(1, builder.build());
    }

    /**
     * 可以通过provider定制title,icon,contentText
     */
    protected void buildNotification(IMMessage message, boolean foreground, boolean toggle) {
        // toggle=true means this method counts the message itself; showMessages passes false
        // because it has already counted. Every exception inside is caught, so callers never see a
        // failure from here.
        String sessionName = message.getFromNick();
        try {
            // Message types not listed below leave the ticker as just the nick followed by a
            // space.
            String ticker = sessionName + " ";
            switch (message.getMsgType()) {
                case text:
                    ticker = ticker + messageTexts[0];
                    break;
                case image:
                    ticker = ticker + messageTexts[1];
                    break;
                case audio:
                    ticker = ticker + messageTexts[2];
                    break;
                case location:
                    ticker = ticker + messageTexts[3];
                    break;
                case video:
                    ticker = ticker + messageTexts[4];
                    break;
                case file:
                    ticker = ticker + messageTexts[5];
                    break;
                default:
                    break;
            }
            String appName = (String) context.getPackageManager().getApplicationLabel(context.getApplicationInfo());
            String contentTitle = appName;
            if (provider != null) {
                String tickerTmp = provider.getTicker(message);
                String title = provider.getTitle(message);
                if (tickerTmp != null) {
                    ticker = tickerTmp;
                }
                if (title != null) {
                    contentTitle = title;
                }
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(
                    context).setSmallIcon(context.getApplicationInfo().icon)
                    .setWhen(System.currentTimeMillis()).setAutoCancel(true);
            Uri soundUri = Uri.parse("android.resource://cn.melvorio.agency/raw/"
                    + "msg");
            builder.setSound(soundUri);
            Intent detailIntent;
            // A provider's intent always wins over the app's launch intent.
            Intent packageIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (provider != null) {
                detailIntent = provider.getIntent(message);
            } else {
                detailIntent = packageIntent;
            }
            PendingIntent contentIntent = PendingIntent.getActivity(context,
                    NOTIFY_ID, detailIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            if (toggle && !foreground) {
                unreadCount++;
                senders.add(message.getFromAccount());
            }
            int fromUserNum = senders.size();
            // Default summary text. For example, in Chinese with 4 unread this gives "系统发来4条消息".
            // The provider can replace it using the sender count and the unread total.
            String contentText = messageTexts[6]
                    .replaceFirst("%1", "系统")
                    .replaceFirst("%2", Integer.toString(unreadCount));
            if (provider != null) {
                String contentTextTmp = provider.getContentText(message, fromUserNum, unreadCount);
                if (contentTextTmp != null) {
                    contentText = contentTextTmp;
                }
                // A small icon of 0 from the provider keeps the app icon.
                int smallIcon = provider.getSmallIcon(message);
                if (smallIcon != 0) {
                    builder.setSmallIcon(smallIcon);
                }
            }
            builder.setContentTitle(contentTitle);
            builder.setTicker(ticker);
            builder.setContentText(contentText);
            builder.setContentIntent(contentIntent);
            Notification notification = builder.build();
            //以下代码设置厂商相关的参数，更改桌面图标上的消息数字。
            try {
                // The reflective lookup of extraNotification/setMessageCount fails with an
                // exception where that field does not exist. The exception is caught, and the
                // notification is still posted without a badge count.
                Field field = notification.getClass()
                        .getDeclaredField("extraNotification");
                Object extraNotification = field.get(notification);
                Method method = extraNotification.getClass().getDeclaredMethod(
                        "setMessageCount", int.class);
                method.invoke(extraNotification, unreadCount);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // In the foreground the notification is posted and cancelled straight away under
            // GROUP_NOTIFY_ID, so nothing stays in the shade and the NOTIFY_ID entry is left
            // alone.
            if (foreground) {
                notificationManager.notify(GROUP_NOTIFY_ID, notification);
                notificationManager.cancel(GROUP_NOTIFY_ID);
            } else {
                notificationManager.notify(NOTIFY_ID, notification);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Vibrates and plays the default notification ringtone at most once per 5000 ms. For example,
     * alerts at 0 ms and 3000 ms produce one alert, while a call at 5000 ms plays again.
     */
    public void playAlert(IMMessage message) {
        //播放系统声音和震动
        long now = System.currentTimeMillis();
        if (now - lastAlertTime < 5000) {
            return;
        }
        try {
            // The timestamp is stored before the silent-mode check, so a call made in silent mode
            // still starts a new 5-second quiet window.
            lastAlertTime = now;
            switch (audioManager.getRingerMode()) {
                case AudioManager.RINGER_MODE_SILENT: //静音模式
                    LogUtils.logWarn(TAG, "in slient mode now");
                    return;
            }
            // Pattern: 0 ms delay, vibrate 180 ms, pause 80 ms, vibrate 120 ms. A repeat index of
            // -1 plays it once.
            long[] pattern = new long[]{0, 180, 80, 120};
            vibrator.vibrate(pattern, -1);
            //从系统设置中获取铃声Uri并播放
            if (ringtone == null) {
                // The ringtone is looked up only while none is cached. A failed lookup returns
                // here and is tried again on the next alert.
                Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                ringtone = RingtoneManager.getRingtone(context, uri);
                if (ringtone == null) {
                    LogUtils.logVerbose(TAG, "cant find ringtone at:" + uri.getPath());
                    return;
                }
            }
            // A ringtone that is already playing is not restarted.
            if (!ringtone.isPlaying()) {
                String vendor = Build.MANUFACTURER;
                ringtone.play();
                // On Samsung devices a background thread stops the ringtone after 3000 ms if it is
                // still playing.
                if (vendor != null && vendor.toLowerCase().contains("samsung")) {
                    Thread ctlThread = new Thread() {
                        public void run() {
                            try {
                                Thread.sleep(3000);
                                if (ringtone.isPlaying()) {
                                    ringtone.stop();
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    };
                    ctlThread.start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setProvider(NotificationProvider provider) {
        this.provider = provider;
    }

    public interface NotificationProvider {
        String getTicker(IMMessage message);

        String getContentText(IMMessage message, int fromUsers, int unreadCount);

        String getTitle(IMMessage message);

        int getSmallIcon(IMMessage message);

        Intent getIntent(IMMessage message);
    }
}
