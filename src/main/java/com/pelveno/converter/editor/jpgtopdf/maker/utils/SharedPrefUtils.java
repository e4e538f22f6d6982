/*
 * Typed getters and setters over the private preferences file "user_shared_pref". Each setter puts
 * its value on one shared editor and applies it at once, and each getter returns the caller's
 * default when the key is absent. Reading a key stored under a different type throws
 * ClassCastException, as SharedPreferences does.
 */
package com.pelveno.converter.editor.jpgtopdf.maker.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public final class SharedPrefUtils {
    private final SharedPreferences userSharedPref;
    private final SharedPreferences.Editor userSharedPrefEditor;

    public SharedPrefUtils(Context applicationContext) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("user_shared_pref", 0);
        this.userSharedPref = sharedPreferences;
        SharedPreferences.Editor edit = sharedPreferences.edit();
        this.userSharedPrefEditor = edit;
    }

    /**
     * The returned editor is the same one the setters use, so puts made through it are written by
     * the caller's own apply or commit, or by the next setter call.
     */
    public final SharedPreferences.Editor getUserSharedPrefEditor() {
        return this.userSharedPrefEditor;
    }

    public final void setInt(String sharedName, int value) {
        this.userSharedPrefEditor.putInt(sharedName, value);
        this.userSharedPrefEditor.apply();
    }

    public final int getInt(String sharedName, int defaultValue) {
        return this.userSharedPref.getInt(sharedName, defaultValue);
    }

    public final void setString(String sharedName, String value) {
        this.userSharedPrefEditor.putString(sharedName, value);
        this.userSharedPrefEditor.apply();
    }

    public final String getString(String sharedName, String defaultValue) {
        return this.userSharedPref.getString(sharedName, defaultValue);
    }

    /**
     * The set is handed to the editor as given and written by apply; this class offers no matching
     * getter.
     */
    public final void setStringSet(String sharedName, Set<String> set) {
        this.userSharedPrefEditor.putStringSet(sharedName, set);
        this.userSharedPrefEditor.apply();
    }

    public final void setBoolean(String sharedName, boolean value) {
        this.userSharedPrefEditor.putBoolean(sharedName, value);
        this.userSharedPrefEditor.apply();
    }

    public final boolean getBoolean(String sharedName, boolean defaultValue) {
        return this.userSharedPref.getBoolean(sharedName, defaultValue);
    }

    public final void setFloat(String sharedName, float value) {
        this.userSharedPrefEditor.putFloat(sharedName, value);
        this.userSharedPrefEditor.apply();
    }

    public final float getFloat(String sharedName, float defaultValue) {
        return this.userSharedPref.getFloat(sharedName, defaultValue);
    }
}
