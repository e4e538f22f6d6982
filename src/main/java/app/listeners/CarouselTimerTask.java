/*
 * TimerTask that, on each tick, posts a CarouselRunnable with action 1 to the activity's
 * ViewPager2, so the page turn runs on the view's thread rather than on the Timer thread.
 */
package app.listeners;

import androidx.viewpager2.widget.ViewPager2;

import com.pelveno.converter.editor.jpgtopdf.maker.activities.OtherAppsActivity;

import java.util.TimerTask;

import com.pelveno.converter.editor.jpgtopdf.maker.databinding.ActivityOtherAppsBinding;
import intrinsics.KotlinIntrinsics;

public final class CarouselTimerTask extends TimerTask {
    public final OtherAppsActivity activity;
    public static final int INITIAL_PAGE = 0;

    public CarouselTimerTask(OtherAppsActivity otherAppsActivity) {
        this.activity = otherAppsActivity;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        ActivityOtherAppsBinding activityOtherAppsBinding = this.activity.binding;
        if (activityOtherAppsBinding != null) {
            // If the binding is null when a tick fires, the exception is thrown on the Timer
            // thread, which ends that Timer's thread and its later ticks.
            activityOtherAppsBinding.otherAppsViewPager.post(new CarouselRunnable(this.activity, 1));
        } else {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
