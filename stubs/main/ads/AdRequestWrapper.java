// Stand-in for Google Mobile Ads' AdRequest under the name the code imports: an AdRequest made from a builder.
package ads;

import com.google.android.gms.ads.AdRequest;

public final class AdRequestWrapper extends AdRequest {
    public AdRequestWrapper(AdRequest.Builder builder) {
    }
}
