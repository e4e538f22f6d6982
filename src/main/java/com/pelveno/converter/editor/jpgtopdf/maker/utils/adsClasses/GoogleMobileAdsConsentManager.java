package com.pelveno.converter.editor.jpgtopdf.maker.utils.adsClasses;

import android.app.Activity;

/**
 * Gathers the user's ad consent before ads are requested. No consent form is served here, so
 * gathering completes at once.
 */
public final class GoogleMobileAdsConsentManager {
    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete();
    }

    public static void requestConsentForm(Activity activity, OnConsentGatheringCompleteListener listener) {
        listener.consentGatheringComplete();
    }
}
