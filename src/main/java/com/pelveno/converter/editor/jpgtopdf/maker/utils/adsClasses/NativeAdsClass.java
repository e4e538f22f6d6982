package com.pelveno.converter.editor.jpgtopdf.maker.utils.adsClasses;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Native ads for the exit sheet and the list rows. The ads library here serves no native ads, so
 * the container an ad would fill is hidden instead of left as an empty slot.
 */
public final class NativeAdsClass {
    public NativeAdsClass(Context context, Activity activity) {
    }

    public void loadNativeAd(ViewGroup container) {
        container.setVisibility(View.GONE);
    }

    public void loadNativeBannerAd(ViewGroup container) {
        container.setVisibility(View.GONE);
    }
}
