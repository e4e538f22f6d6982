// Stand-in for Google Mobile Ads' AdListener under its minified name: hands a failed load on as t5.l_2.
package t5;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public abstract class c_2 extends AdListener {
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        onAdFailedToLoad(new l_2(adError));
    }

    public void onAdFailedToLoad(l_2 adError) {
    }
}
