// Stands in for the runtime-permission helper's runtime.permission.Permissions (library not
// served; obfuscated b.a.e): the permissions the app asks for, each with its manifest name.
package runtime.permission;

import android.Manifest;

public enum Permissions {
    ACCESS_COARSE_LOCATION(Manifest.permission.ACCESS_COARSE_LOCATION),
    READ_PHONE_STATE(Manifest.permission.READ_PHONE_STATE),
    WRITE_EXTERNAL_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE),
    READ_EXTERNAL_STORAGE(Manifest.permission.READ_EXTERNAL_STORAGE),
    CAMERA(Manifest.permission.CAMERA),
    RECORD_AUDIO(Manifest.permission.RECORD_AUDIO),
    READ_CONTACTS(Manifest.permission.READ_CONTACTS);

    public final String permission;

    Permissions(String permission) {
        this.permission = permission;
    }
}
