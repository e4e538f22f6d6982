/*
 * Runnable with two jobs for the other-apps screen, picked by the action number. Action 0 starts a
 * Timer that runs a CarouselTimerTask every two seconds after a two-second delay, and any other
 * action turns the screen's ViewPager2 one step. The timer task runs on the Timer's thread and
 * posts this runnable with action 1 through the pager, so each page change runs on the view's
 * thread. Every read of the activity's binding is checked, and a null binding ends in
 * throwUninitializedPropertyAccessException.
 */
package app.listeners;

import androidx.viewpager2.widget.ViewPager2;

import com.pelveno.converter.editor.jpgtopdf.maker.activities.OtherAppsActivity;

import java.util.Timer;

import com.pelveno.converter.editor.jpgtopdf.maker.databinding.ActivityOtherAppsBinding;
import intrinsics.KotlinIntrinsics;

public final class CarouselRunnable implements Runnable {
    public final OtherAppsActivity activity;
    /**
     * 0 starts the timer; any other value advances the pager.
     */
    public final int action;

    public CarouselRunnable(OtherAppsActivity otherAppsActivity, int i) {
        this.action = i;
        this.activity = otherAppsActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                int i = OtherAppsActivity.INITIAL_POSITION;
                KotlinIntrinsics.checkNotNullParameter(this.activity, "this$0");
                // Both the delay and the period are 2000 ms. Each run of action 0 creates a new
                // Timer, so running it twice schedules two independent tickers.
                new Timer().schedule(new CarouselTimerTask(this.activity), 2000L, 2000L);
                return;
            default:
                int i2 = CarouselTimerTask.INITIAL_PAGE;
                KotlinIntrinsics.checkNotNullParameter(this.activity, "this$0");
                ActivityOtherAppsBinding binding = this.activity.binding;
                if (binding != null) {
                    // Wrap around to the first page after the third one
                    if (binding.otherAppsViewPager.getCurrentItem() == 2) {
                        ActivityOtherAppsBinding binding2 = this.activity.binding;
                        if (binding2 == null) {
                            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Jumps straight back to index 0 and returns without computing a step.
                        binding2.otherAppsViewPager.setCurrentItem(0);
                        return;
                    }
                    ActivityOtherAppsBinding binding3 = this.activity.binding;
                    if (binding3 != null) {
                        ViewPager2 viewPager2 = binding3.otherAppsViewPager;
                        int currentItem = viewPager2.getCurrentItem();
                        int length = this.activity.getTitle().length();
                        ActivityOtherAppsBinding binding4 = this.activity.binding;
                        if (binding4 != null) {
                            // With currentItem 0 and a title of length 5, the step is 1 % (0 + 5)
                            // = 1, so page 1 is shown. The binding is read once more here and must
                            // still be set.
                            viewPager2.setCurrentItem(currentItem + (1 % (binding4.otherAppsViewPager.getCurrentItem() + length)));
                            return;
                        }
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
