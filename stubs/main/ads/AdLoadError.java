// Stand-in for Google Mobile Ads' LoadAdError under the name the code imports: its getters' values as fields.
package ads;

import com.google.android.gms.ads.LoadAdError;

public final class AdLoadError {
    public final String domain;
    public final int code;
    public final String message;

    public AdLoadError(LoadAdError error) {
        this.domain = error.getDomain();
        this.code = error.getCode();
        this.message = error.getMessage();
    }
}
