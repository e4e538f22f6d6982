/*
 * Stores one boolean plan flag in the app's default SharedPreferences under the key "basicPlan".
 * isBasicPlan returns false until the flag is first written, and writes go through a single editor
 * created in the constructor.
 */
package com.pelveno.converter.editor.jpgtopdf.maker.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class BillingModel {

    private final SharedPreferences sharedPreferences;
    private final SharedPreferences.Editor editor;

    private final Context context;

    public BillingModel( Context context) {
        this.context = context;
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.sharedPreferences = defaultSharedPreferences;
        this.editor = defaultSharedPreferences.edit();
    }

    public final boolean isBasicPlan() {
        return this.sharedPreferences.getBoolean("basicPlan", false);
    }

    public final void setBasicPlan(boolean value) {
        this.editor.putBoolean("basicPlan", value);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // an isBasicPlan call right after already sees the new value.
        this.editor.apply();
    }
}
