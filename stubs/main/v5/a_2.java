// Stand-in for Google Mobile Ads' AppOpenAd under its minified name (the stand-in AppOpenAd extends it): c = show.
package v5;

import android.app.Activity;

public abstract class a_2 {
    public abstract void show(Activity activity);

    public final void c(Activity activity) {
        show(activity);
    }
}
