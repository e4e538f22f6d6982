package com.pelveno.converter.editor.jpgtopdf.maker.utils.adsClasses;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Follows the activity in the foreground (currentActivity) for the app's screens, once registered
 * on the Application by its constructor (once per Application: MainActivity makes one each time it is created).
 */
public final class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    public static Activity currentActivity;
    private static Application registeredOn;

    public AppOpenManager(Application application) {
        if (registeredOn != application) application.registerActivityLifecycleCallbacks(this);
        registeredOn = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) currentActivity = null;
    }
}
