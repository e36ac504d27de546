// Stands in for the runtime-permission helper's checks (library not served; only the obfuscated
// name b.a.g is known): whether permissions are held, and the app's system settings page.
package b.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

import runtime.permission.Permissions;

public class g {
    public static boolean a(Context context, Permissions... permissions) {
        for (Permissions permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission.permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Opens the system settings page of the app with this package name. */
    public static void a(Context context, String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
