// Stand-in for Google Mobile Ads' LoadAdError under its minified name: what a failed load hands on.
package t5;

import com.google.android.gms.ads.LoadAdError;

public final class l_2 {
    public l_2(LoadAdError error) {
    }
}
