package cn.melvorio.agency.util;

import android.content.Context;

/**
 * 日志和Toast工具类
 * 日志开关关闭，所有方法均为空实现
 */
public class LogUtils {
    /**
     * 日志开关（关闭）
     */
    private static final boolean DEBUG = false;

    /**
     * 短时间Toast
     */
    public static void showShortToast(Context context, String msg) {
    }

    /**
     * 长时间Toast
     */
    public static void showLongToast(Context context, String msg) {
    }

    /**
     * 顶部Toast
     */
    public static void showTopToast(Context context, String msg) {
    }

    /**
     * 居中Toast
     */
    public static void showCenterToast(Context context, String msg) {
    }

    /**
     * Verbose级别日志
     */
    public static void logVerbose(String tag, String msg) {
    }

    /**
     * Debug级别日志
     */
    public static void logDebug(String tag, String msg) {
    }

    /**
     * Info级别日志
     */
    public static void logInfo(String tag, String msg) {
    }

    /**
     * Warn级别日志
     */
    public static void logWarn(String tag, String msg) {
    }

    /**
     * Error级别日志
     */
    public static void logError(String tag, String msg) {
    }
}
