// Stand-in for the NetEase NIM SDK com.netease.nimlib.sdk.NIMClient: no server; the services are held in memory
// in this process (one instance per service class).
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {

    private static final Map<Class<?>, Object> services = new HashMap<>();
    private static SDKOptions options;
    private static NimStrings strings;
    private static boolean notification;

    public static synchronized void init(Context context, LoginInfo info, SDKOptions sdkOptions) {
        services.clear(); // a new process starts with a new SDK
        options = sdkOptions;
        // Saved login info logs in at once, as the SDK's auto-login does.
        if (info != null) {
            getService(AuthService.class).login(info);
        }
    }

    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            try {
                service = clazz.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException(clazz.getName(), e);
            }
            services.put(clazz, service);
        }
        return clazz.cast(service);
    }

    public static StatusCode getStatus() {
        return getService(AuthService.class).getStatus();
    }

    public static void toggleNotification(boolean on) {
        notification = on;
    }

    public static void updateStrings(NimStrings nimStrings) {
        strings = nimStrings;
    }
}
