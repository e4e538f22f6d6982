// Stand-in for Google Mobile Ads' LoadAdError under its minified name: carries the error's message as b.
package t5;

import com.google.android.gms.ads.LoadAdError;

public final class l_2 {
    public final String b;

    public l_2(LoadAdError error) {
        this.b = error.getMessage();
    }
}
