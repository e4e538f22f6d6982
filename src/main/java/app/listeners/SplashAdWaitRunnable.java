package app.listeners;

import android.content.Intent;
import android.os.Handler;

import com.pelveno.converter.editor.jpgtopdf.maker.activities.SplashActivity;

/**
 * Index 28: SplashActivity waits for its app open ad before going on. A loaded ad (startupStage 0)
 * is shown first; a failed load (1) goes on at once; while loading (4) it checks again each second,
 * for at most 5 s (tries counts the checks).
 */
public final class SplashAdWaitRunnable implements Runnable {
    public final SplashActivity activity;
    public final Handler handler;
    public final Intent goIntent;
    public final int index;
    public final int tries;

    public SplashAdWaitRunnable(SplashActivity activity, Handler handler, Intent goIntent, int index, int tries) {
        this.activity = activity;
        this.handler = handler;
        this.goIntent = goIntent;
        this.index = index;
        this.tries = tries;
    }

    @Override
    public void run() {
        if (activity.startupStage == 0) {
            new SplashNavigationRunnable(activity, goIntent, 1).run();
        } else if (activity.startupStage == 4 && tries < 5) {
            handler.postDelayed(new SplashAdWaitRunnable(activity, handler, goIntent, index, tries + 1), 1000L);
        } else {
            activity.startActivity(goIntent);
        }
    }
}
