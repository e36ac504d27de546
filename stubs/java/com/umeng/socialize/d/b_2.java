// Stand-in for the Umeng share SDK's resource helper (obfuscated com.umeng.socialize.d.b_2): app resources by name.
package com.umeng.socialize.d;

import android.content.Context;

public class b_2 {

    public static int a(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static String a(Context context, String name) {
        return context.getString(a(context, "string", name));
    }
}
