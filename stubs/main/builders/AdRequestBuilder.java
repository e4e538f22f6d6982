// Stand-in for Google Mobile Ads' AdRequest.Builder under the name the code imports (the int is R8's merge index).
package builders;

import com.google.android.gms.ads.AdRequest;

public final class AdRequestBuilder extends AdRequest.Builder {
    public AdRequestBuilder(int index) {
    }
}
