// Stands in for the runtime-permission helper's request (library not served; only the
// obfuscated name b.a.f is known): asks the user for the permissions not yet held and reports to
// i once the activity hands the answer back through the static a(Activity, int, String[], int[]).
// With a(true) and a refusal listener, permissions the user refused before go to that listener
// instead of being asked again.
package b.a;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import runtime.permission.Permissions;

public class f {
    private static final Map<Integer, f> pending = new HashMap<>();
    private static int nextRequestCode = 0x4a00;

    private Permissions[] permissions = new Permissions[0];
    private boolean tellRefused;
    private a_2 refusedListener;
    private i callback;

    public static f a() {
        return new f();
    }

    public f a(Permissions... permissions) {
        this.permissions = permissions;
        return this;
    }

    public f a(boolean tellRefused) {
        this.tellRefused = tellRefused;
        return this;
    }

    public f a(a_2 refusedListener) {
        this.refusedListener = refusedListener;
        return this;
    }

    public f a(i callback) {
        this.callback = callback;
        return this;
    }

    public void a(Activity activity) {
        List<String> missing = new ArrayList<>();
        List<String> refused = new ArrayList<>();
        for (Permissions permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission.permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission.permission);
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.permission)) {
                    refused.add(permission.permission);
                }
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.a(true);
            }
        } else if (tellRefused && refusedListener != null && !refused.isEmpty()) {
            refusedListener.a(new a_2.a_3(refused.toArray(new String[0])));
        } else {
            int requestCode;
            synchronized (pending) {
                requestCode = nextRequestCode++ & 0xffff;
                pending.put(requestCode, this);
            }
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }

    /** To be called from the activity's onRequestPermissionsResult. */
    public static void a(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        f request;
        synchronized (pending) {
            request = pending.remove(requestCode);
        }
        if (request == null || request.callback == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        request.callback.a(granted);
    }
}
