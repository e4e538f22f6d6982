package tasks;

import android.content.Intent;

import com.pelveno.converter.editor.jpgtopdf.maker.activities.MainActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.PremiumActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.ResultActivity;

/**
 * Delayed step of two screens, chosen by index: 4 opens PremiumActivity from MainActivity (first
 * launch), 5 loads ResultActivity's interstitial again after a failed load.
 */
public final class DelayedRunnable implements Runnable {
    public final int index;
    public final Object target;

    public DelayedRunnable(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void run() {
        switch (index) {
            case 4:
                MainActivity mainActivity = (MainActivity) target;
                mainActivity.startActivity(new Intent(mainActivity.getApplicationContext(), PremiumActivity.class));
                return;
            default:
                ((ResultActivity) target).loadInterstitialAd();
        }
    }
}
