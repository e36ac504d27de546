/*
 * Caches one SharedPrefs wrapper per preferences file name and maps a null or blank name to
 * "SPUtil". Each typed getter has a one-argument form with a fixed default (empty string, -1, -1L,
 * -1f, false or an empty set). Every write goes through apply.
 */
package cn.melvorio.agency.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v4.util.SimpleArrayMap;

import cn.melvorio.agency.base.AgencyApplication;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class SharedPrefs {
    /**
     * One wrapper per file name, filled lazily by getInstance and kept for the process lifetime.
     */
    private static SimpleArrayMap<String, SharedPrefs> instances = new SimpleArrayMap<>();

    private SharedPreferences prefs;

    private SharedPrefs(String name) {
        // Opens the file through the application instance, so the application must exist before
        // the first lookup.
        prefs = AgencyApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPrefs getDefault() {
        return getInstance("melvorio_agency");
    }

    public static SharedPrefs getInstance(String name) {
        if (isBlank(name)) {
            // Null, empty or all-whitespace names share this file; for example, getInstance("  ")
            // and getInstance(null) return the same wrapper.
            name = "SPUtil"; // the default name is SPUtil
        }
        SharedPrefs instance = instances.get(name);
        if (instance == null) {
            instance = new SharedPrefs(name);
            instances.put(name, instance);
        }
        return instance;
    }

    public void putString2(@NonNull final String key, @NonNull final String value) {
        // apply writes in the background and returns at once, so a read right afterward in this
        // process already sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    public String getString(@NonNull final String key) {
        return getString(key, "");
    }

    public String getString(@NonNull final String key, @NonNull final String _default) {
        return prefs.getString(key, _default);
    }

    public void putInt2(@NonNull final String key, final int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public int getInt(@NonNull final String key) {
        // With -1 as the default, a stored -1 cannot be told apart from a missing key; use
        // contains for that.
        return getInt(key, -1);
    }

    public int getInt(@NonNull final String key, final int _default) {
        return prefs.getInt(key, _default);
    }

    public void putLong2(@NonNull final String key, final long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public long getLong(@NonNull final String key) {
        return getLong(key, -1L);
    }

    public long getLong(@NonNull final String key, final long _default) {
        return prefs.getLong(key, _default);
    }

    public void putFloat2(@NonNull final String key, final float value) {
        prefs.edit().putFloat(key, value).apply();
    }

    public float getFloat(@NonNull final String key) {
        return getFloat(key, -1f);
    }

    public float getFloat(@NonNull final String key, final float _default) {
        return prefs.getFloat(key, _default);
    }

    public void putBoolean2(@NonNull final String key, final boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(@NonNull final String key) {
        // A missing key reads as false here.
        return getBoolean(key, false);
    }

    public boolean getBoolean(@NonNull final String key, final boolean _default) {
        return prefs.getBoolean(key, _default);
    }

    public void putStringSet2(@NonNull final String key, @NonNull final Set<String> value) {
        prefs.edit().putStringSet(key, value).apply();
    }

    public Set<String> getStringSet(@NonNull final String key) {
        // A missing key returns an empty immutable set, so callers must not add to it.
        return getStringSet(key, Collections.<String>emptySet());
    }

    public Set<String> getStringSet(@NonNull final String key, @NonNull final Set<String> _default) {
        return prefs.getStringSet(key, _default);
    }

    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    public boolean contains(@NonNull final String key) {
        return prefs.contains(key);
    }

    public void remove2(@NonNull final String key) {
        prefs.edit().remove(key).apply();
    }

    public void clear2() {
        // Removes every key in this file only; other named files keep their data.
        prefs.edit().clear().apply();
    }

    /**
     * Returns true for null, empty or all-whitespace text and false at the first other character.
     */
    private static boolean isBlank(final String str) {
        if (str != null) {
            for (int i = 0, len = str.length(); i < len; ++i) {
                if (!Character.isWhitespace(str.charAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }
}
