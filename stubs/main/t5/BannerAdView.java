// Stand-in for Google Mobile Ads' AdView under its minified name: serves no real ad (all behaviour in ads.BannerAdView).
package t5;

import android.content.Context;

public class BannerAdView extends ads.BannerAdView {
    public BannerAdView(Context context) {
        super(context);
    }
}
