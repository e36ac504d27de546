/*
 * Opens a location in a map app and offers small app-state helpers. openMapNavigation tries
 * installed apps in a fixed order, Baidu Map then AMap, and otherwise opens a Tencent map web URL.
 * Only the Baidu branch converts the input to BD-09 through gcj02ToBd09, treating it as GCJ-02.
 * The remaining methods check whether this app owns the top task, whether MainActivity resolves,
 * read the installed version name, and compare it with a version stored in SharedPrefs.
 */
package cn.melvorio.agency.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import cn.melvorio.agency.model.js.JsLocation;
import cn.melvorio.agency.ui.activity.MainActivity;

import java.util.List;

/**
 * 打开地图
 */
public class MapNavigator {

    private static final String AMAP_PACKAGE = "com.autonavi.minimap";
    private static final String BAIDU_MAP_PACKAGE = "com.baidu.BaiduMap";
    private static final String TENCENT_MAP_PACKAGE = "com.tencent.map";

    /**
     * pi × 3000 / 180, about 52.36, the factor inside the sine and cosine terms of gcj02ToBd09.
     */
    private static double X_PI = 3.14159265358979324 * 3000.0 / 180.0;

    public static boolean isAppInForeground(Context context) {
        boolean isAppRunning = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        try {
            // A SecurityException from this query is caught, and the method then reports false.
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (tasks != null && tasks.size() >= 1) {
                ActivityManager.RunningTaskInfo top = tasks.get(0);
                if (context.getPackageName().equalsIgnoreCase(top.baseActivity.getPackageName())) {
                    isAppRunning = true;
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();

        }
        return isAppRunning;
    }

    /**
     * Builds an explicit intent for MainActivity in this package and reports whether the package
     * manager resolves it.
     */
    public static boolean isMainActivityResolvable(Context c) {
        Intent intent = new Intent();
        intent.setClassName(c.getPackageName(), MainActivity.class.getName());
        PackageManager packageManager = c.getPackageManager();
        ResolveInfo info = packageManager.resolveActivity(intent, 0);
        return info != null;
    }

    /**
     * 匹配地图app，将其打开
     */
    public static void openMapNavigation(Context context, double lat, double lng, String name, String address) {
        if (isPackageInstalled(context, BAIDU_MAP_PACKAGE)) {
            // Only this branch converts the coordinates before building the URI; the AMap and web
            // branches pass lat and lng unchanged.
            JsLocation jsLocation = gcj02ToBd09(lat, lng);
            Intent intent = new Intent();
            intent.setData(Uri.parse("baidumap://map/marker?location=" + jsLocation.getLat() + "," + jsLocation.getLon() + "&title=" + name +
                    "&content=" + address + "&traffic=on"));
            context.startActivity(intent);
        } else if (isPackageInstalled(context, AMAP_PACKAGE)) {
            Intent navigationIntent = new Intent("android.intent.action.VIEW");
            navigationIntent.setPackage(AMAP_PACKAGE);
            navigationIntent.setData(Uri.parse("androidamap://viewMap?sourceApplication=ExampleApp&poiname=" + name + "&lat=" + lat + "&lon=" + lng + "&dev=0"));
            navigationIntent.addCategory("android.intent.category.DEFAULT");
            context.startActivity(navigationIntent);
        } else {
            Intent mapIntent = new Intent();
            mapIntent.setAction("android.intent.action.VIEW");
            mapIntent.setData(Uri.parse("http://apis.map.qq.com/uri/v1/marker?marker=coord:" + lat + "," + lng + ";title:" + name + ";addr:" + address + "&referer=myapp"));
            context.startActivity(mapIntent);
        }
    }

    /**
     * 高德坐标转百度坐标
     */
    public static JsLocation gcj02ToBd09(double gg_lat, double gg_lng) {
        double x = gg_lng, y = gg_lat;
        // The point is handled in polar form. Radius z and angle theta each get a small sine or
        // cosine term scaled by X_PI. The result is then shifted by 0.0065 in longitude and 0.006
        // in latitude.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        double bd_lng = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;

        return new JsLocation(bd_lat, bd_lng);
    }

    private static boolean isPackageInstalled(Context context, String pkgName) {
        PackageInfo packageInfo = null;
        try {
            // Any exception, such as NameNotFoundException for an absent package, leaves
            // packageInfo null, so the method returns false.
            packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (Exception e) {

        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    public static String getVersionName(Context c) {
        PackageManager manager;
        PackageInfo info = null;
        manager = c.getPackageManager();
        try {
            info = manager.getPackageInfo(c.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // null when this package's own info cannot be read.
        return info == null ? null : info.versionName;
    }

    public static boolean hasNewerVersion(Context c) {
        String versionName = getVersionName(c);
        String last = SharedPrefs.getDefault().getString("key_last_app_version");
        int lastVersion = 0;
        int v = 0;
        try {
            // Versions are compared as integers after removing dots: stored "2.3.1" gives 231 and
            // current "2.4.0" gives 240, and 231 < 240 returns true. If the stored value is
            // missing or not numeric, the exception is printed, both stay 0 and the result is
            // false. If only the current version fails to parse, v stays 0, which also gives
            // false.
            lastVersion = Integer.parseInt(last.replace(".", ""));
            v = Integer.parseInt(versionName.replace(".", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lastVersion < v;
    }
}
