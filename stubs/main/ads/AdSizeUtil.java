// Stand-in for Google Mobile Ads' AdSize factory under the name the code imports: hands on to AdSize.
package ads;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

public final class AdSizeUtil {
    public static AdSize adaptiveBannerSize(Context context, int width) {
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerSize(context, width);
    }
}
