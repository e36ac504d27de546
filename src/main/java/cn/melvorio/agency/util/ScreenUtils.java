package cn.melvorio.agency.util;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Screen size and density, read once from the display metrics.
 */
public class ScreenUtils {

    private static final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

    public static int screenWidth = metrics.widthPixels;
    public static int screenHeight = metrics.heightPixels;
    public static float density = metrics.density;
    public static int width = screenWidth;
    public static int SCREENWIDTH = screenWidth;

    public static int dp2px(int dp) {
        return (int) (dp * density + 0.5f);
    }

    /**
     * Lets the content draw under a translucent status bar; layouts keep a fake_status_bar view
     * that BaseActivity sizes to the bar's height.
     */
    public static void setStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
