// Stand-in for the NetEase NIM SDK com.netease.nimlib.sdk.StatusBarNotificationConfig: the settings the app sets, kept as given.
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
    public Class<?> notificationEntrance;
    public int notificationSmallIconId;
    public int notificationColor;
    public String notificationSound;
    public int ledARGB;
    public int ledOnMs;
    public int ledOffMs;
}
