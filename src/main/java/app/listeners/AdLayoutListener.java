/*
 * Starts a one-time adaptive banner load for whichever of six activities it is registered on as a
 * global-layout callback. onGlobalLayout casts the stored activity to the type that caseIndex
 * selects, so an index that does not match the activity's real class fails with a
 * ClassCastException. Each branch checks and sets a boolean on the activity so that only the first
 * layout pass does the work. It then sets the ad unit id, turns the ad container's width into dp
 * for the banner size, loads one request and attaches a load listener. A null ad view or binding
 * found in any checked field ends the call with an exception.
 */
package app.listeners;

import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import ads.AdRequestWrapper;
import ads.AdSizeUtil;
import ads.BannerAdView;
import builders.AdRequestBuilder;
import com.pelveno.converter.editor.jpgtopdf.maker.R;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.ImagePreviewActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.ImageSelectionActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.MainActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.ResultActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.SelectedFilesPreviewActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.onBoarding.OnBoardingActivity;

import androidx.appcompat.app.AppCompatActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.databinding.ActivityImagePreviewBinding;
import com.pelveno.converter.editor.jpgtopdf.maker.databinding.ActivityImageSelectionBinding;
import intrinsics.KotlinIntrinsics;
import com.pelveno.converter.editor.jpgtopdf.maker.databinding.ActivityOnBoardingBinding;

public final class AdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Chooses the branch in onGlobalLayout: 0 is image preview, 1 image selection, 2 main, 3
     * result, 4 selected files, and any other value onboarding.
     */
    public final int caseIndex;
    /**
     * Kept as the common base type and cast in each branch, so the caller must pass the activity
     * class that matches caseIndex.
     */
    public final AppCompatActivity activity;

    /**
     * No check happens here, so a wrong pairing of activity and index only shows up when the first
     * layout callback runs.
     */
    public AdLayoutListener(AppCompatActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    // Loads the banner once per activity, sized to the width of its container
    @Override
    public final void onGlobalLayout() {
        // The case labels are not in numeric order, but every case ends in a return, so nothing
        // falls through and the order of the labels does not change which branch runs.
        switch (caseIndex) {
            // ImagePreviewActivity
            case 0:
                // Global layout fires on every layout pass of the view tree, so this branch can be
                // entered many times; the flag below limits the ad setup to the first entry.
                ImagePreviewActivity imagePreviewActivity = (ImagePreviewActivity) activity;
                KotlinIntrinsics.checkNotNullParameter(imagePreviewActivity, "this$0");
                // bannerLoaded is set before any null check. If the ad view or binding then turns
                // out to be null, the exception happens once, and later layout passes return early
                // without trying again.
                if (!imagePreviewActivity.bannerLoaded) {
                    imagePreviewActivity.bannerLoaded = true;
                    BannerAdView adViewInstance = imagePreviewActivity.bannerAdView;
                    if (adViewInstance != null) {
                        // The ad unit id is read from a string resource and set before the size
                        // and the load request, which is the order in which every branch
                        // configures the banner.
                        adViewInstance.setAdUnitId(imagePreviewActivity.getResources().getString(R.string.banner_ad_id));
                        BannerAdView adViewInstance2 = imagePreviewActivity.bannerAdView;
                        if (adViewInstance2 != null) {
                            // density is the number of physical pixels per dp; a density of 2.75,
                            // for example, means 2.75 pixels for each dp.
                            DisplayMetrics metrics = imagePreviewActivity.getResources().getDisplayMetrics();
                            float density = metrics.density;
                            ActivityImagePreviewBinding binding = imagePreviewActivity.binding;
                            if (binding != null) {
                                FrameLayout adContainerLayout = binding.adLayout;
                                // getWidth() is in pixels and returns 0 while the container has
                                // not been measured, which is the case the fallback to the full
                                // screen width covers.
                                float adWidthPx = adContainerLayout.getWidth();
                                if (adWidthPx == 0.0F) adWidthPx = metrics.widthPixels;
                                // Worked example: a container 1080 px wide at density 2.75 gives
                                // 392.72 dp. The int cast below truncates this to 392 before the
                                // adaptive size is computed. An unmeasured container on a 1080 px
                                // wide screen gives the same result.
                                float adWidthDp = adWidthPx / density;
                                // adaptiveBannerSize receives the activity and the truncated
                                // whole-dp width, so a fractional dp value is never passed.
                                adViewInstance2.setAdSize(AdSizeUtil.adaptiveBannerSize(imagePreviewActivity, (int) adWidthDp));
                                // A new builder and wrapper are made for each load. The same
                                // wrapper instance is then given to the listener below along with
                                // the activity.
                                AdRequestBuilder requestBuilder = new AdRequestBuilder(19);
                                AdRequestWrapper requestWrapper = new AdRequestWrapper(requestBuilder);
                                BannerAdView adViewInstance3 = imagePreviewActivity.bannerAdView;
                                if (adViewInstance3 != null) {
                                    // The view is read again from the activity field before each
                                    // use and checked for null each time, rather than reusing the
                                    // first local reference.
                                    adViewInstance3.loadAd(requestWrapper);
                                    BannerAdView adViewInstance4 = imagePreviewActivity.bannerAdView;
                                    if (adViewInstance4 != null) {
                                        // The listener is attached only after loadAd has been
                                        // called. It is built from the activity, the wrapper this
                                        // load used and a fixed index.
                                        adViewInstance4.setAdListener(new BannerAdListener(imagePreviewActivity, requestWrapper, 2));
                                        return;
                                    } else {
                                        // This branch, like every other else branch in the nest,
                                        // runs only when the field was null at that read; each one
                                        // ends the callback with an exception.
                                        KotlinIntrinsics.throwUninitialized("adView");
                                        throw null;
                                    }
                                } else {
                                    KotlinIntrinsics.throwUninitialized("adView");
                                    throw null;
                                }
                            } else {
                                KotlinIntrinsics.throwUninitialized("binding");
                                throw null;
                            }
                        } else {
                            KotlinIntrinsics.throwUninitialized("adView");
                            throw null;
                        }
                    } else {
                        KotlinIntrinsics.throwUninitialized("adView");
                        throw null;
                    }
                }
                // Reached when the flag was already true, meaning an earlier layout pass has
                // already handled this activity.
                return;

            // MainActivity
            case 2:
                // Follows the same sequence as case 0 but uses MainActivity's own fields:
                // pendingFlag is the once-only guard and adView the banner.
                MainActivity mainActivity = (MainActivity) activity;
                KotlinIntrinsics.checkNotNullParameter(mainActivity, "this$0");
                if (!mainActivity.pendingFlag) {
                    mainActivity.pendingFlag = true;
                    BannerAdView adViewInstance = mainActivity.adView;
                    if (adViewInstance != null) {
                        adViewInstance.setAdUnitId(mainActivity.getResources().getString(R.string.banner_ad_id));
                        BannerAdView adViewInstance2 = mainActivity.adView;
                        if (adViewInstance2 != null) {
                            DisplayMetrics metrics = mainActivity.getResources().getDisplayMetrics();
                            float density = metrics.density;
                            // The container comes through getBinding() and is cast to FrameLayout,
                            // instead of going through a binding field that is checked for null as
                            // in cases 0, 1 and default.
                            FrameLayout adContainerLayout = (FrameLayout) mainActivity.getBinding().adContainer;
                            float adWidthPx = adContainerLayout.getWidth();
                            if (adWidthPx == 0.0F) adWidthPx = metrics.widthPixels;
                            float adWidthDp = adWidthPx / density;
                            adViewInstance2.setAdSize(AdSizeUtil.adaptiveBannerSize(mainActivity, (int) adWidthDp));
                            AdRequestBuilder requestBuilder = new AdRequestBuilder(19);
                            AdRequestWrapper requestWrapper = new AdRequestWrapper(requestBuilder);
                            BannerAdView adViewInstance3 = mainActivity.adView;
                            if (adViewInstance3 != null) {
                                adViewInstance3.loadAd(requestWrapper);
                                BannerAdView adViewInstance4 = mainActivity.adView;
                                if (adViewInstance4 != null) {
                                    // Unlike the BannerAdListener branches, this one attaches an
                                    // ActivityAdListener built from the activity and index 1, with
                                    // no request wrapper.
                                    adViewInstance4.setAdListener(new ActivityAdListener(mainActivity, 1));
                                    return;
                                } else {
                                    KotlinIntrinsics.throwUninitialized("adView");
                                    throw null;
                                }
                            } else {
                                KotlinIntrinsics.throwUninitialized("adView");
                                throw null;
                            }
                        } else {
                            KotlinIntrinsics.throwUninitialized("adView");
                            throw null;
                        }
                    } else {
                        KotlinIntrinsics.throwUninitialized("adView");
                        throw null;
                    }
                }
                return;

            // ImageSelectionActivity
            case 1:
                // ImageSelectionActivity uses isProcessing as its once-only flag and bannerAdView
                // as the banner.
                ImageSelectionActivity imageSelActivity = (ImageSelectionActivity) activity;
                int initialTab = ImageSelectionActivity.INITIAL_TAB;
                KotlinIntrinsics.checkNotNullParameter(imageSelActivity, "this$0");
                if (!imageSelActivity.isProcessing) {
                    imageSelActivity.isProcessing = true;
                    BannerAdView adViewInstance = imageSelActivity.bannerAdView;
                    if (adViewInstance != null) {
                        adViewInstance.setAdUnitId(imageSelActivity.getResources().getString(R.string.banner_ad_id));
                        BannerAdView adViewInstance2 = imageSelActivity.bannerAdView;
                        if (adViewInstance2 != null) {
                            DisplayMetrics metrics = imageSelActivity.getResources().getDisplayMetrics();
                            float density = metrics.density;
                            ActivityImageSelectionBinding binding = imageSelActivity.binding;
                            if (binding != null) {
                                // The width is read directly from binding.adContainer; the
                                // pixel-to-dp step and the zero-width fallback match the other
                                // branches.
                                float adWidthPx = binding.adContainer.getWidth();
                                if (adWidthPx == 0.0F) adWidthPx = metrics.widthPixels;
                                float adWidthDp = adWidthPx / density;
                                adViewInstance2.setAdSize(AdSizeUtil.adaptiveBannerSize(imageSelActivity, (int) adWidthDp));
                                AdRequestBuilder requestBuilder = new AdRequestBuilder(19);
                                AdRequestWrapper requestWrapper = new AdRequestWrapper(requestBuilder);
                                BannerAdView adViewInstance3 = imageSelActivity.bannerAdView;
                                if (adViewInstance3 != null) {
                                    adViewInstance3.loadAd(requestWrapper);
                                    BannerAdView adViewInstance4 = imageSelActivity.bannerAdView;
                                    if (adViewInstance4 != null) {
                                        // Like the MainActivity branch, this one attaches an
                                        // ActivityAdListener, here with index 0 and no request
                                        // wrapper.
                                        adViewInstance4.setAdListener(new ActivityAdListener(imageSelActivity, 0));
                                        return;
                                    } else {
                                        KotlinIntrinsics.throwUninitialized("adView");
                                        throw null;
                                    }
                                } else {
                                    KotlinIntrinsics.throwUninitialized("adView");
                                    throw null;
                                }
                            } else {
                                KotlinIntrinsics.throwUninitialized("binding");
                                throw null;
                            }
                        } else {
                            KotlinIntrinsics.throwUninitialized("adView");
                            throw null;
                        }
                    } else {
                        KotlinIntrinsics.throwUninitialized("adView");
                        throw null;
                    }
                }
                return;

            // SelectedFilesPreviewActivity
            case 4:
                // SelectedFilesPreviewActivity guards the banner setup with isConverting, which is
                // set to true on the first pass and is not cleared anywhere in this listener.
                SelectedFilesPreviewActivity selectedFilesActivity = (SelectedFilesPreviewActivity) activity;
                KotlinIntrinsics.checkNotNullParameter(selectedFilesActivity, "this$0");
                if (!selectedFilesActivity.isConverting) {
                    selectedFilesActivity.isConverting = true;
                    BannerAdView adViewInstance = selectedFilesActivity.adView;
                    if (adViewInstance != null) {
                        adViewInstance.setAdUnitId(selectedFilesActivity.getResources().getString(R.string.banner_ad_id));
                        BannerAdView adViewInstance2 = selectedFilesActivity.adView;
                        if (adViewInstance2 != null) {
                            DisplayMetrics metrics = selectedFilesActivity.getResources().getDisplayMetrics();
                            float density = metrics.density;
                            // The width comes from the adLayout container through getBinding(); a
                            // container that has not been measured yet again falls back to
                            // metrics.widthPixels.
                            float adWidthPx = selectedFilesActivity.getBinding().adLayout.getWidth();
                            if (adWidthPx == 0.0F) adWidthPx = metrics.widthPixels;
                            float adWidthDp = adWidthPx / density;
                            adViewInstance2.setAdSize(AdSizeUtil.adaptiveBannerSize(selectedFilesActivity, (int) adWidthDp));
                            AdRequestBuilder requestBuilder = new AdRequestBuilder(19);
                            AdRequestWrapper requestWrapper = new AdRequestWrapper(requestBuilder);
                            BannerAdView adViewInstance3 = selectedFilesActivity.adView;
                            if (adViewInstance3 != null) {
                                adViewInstance3.loadAd(requestWrapper);
                                BannerAdView adViewInstance4 = selectedFilesActivity.adView;
                                if (adViewInstance4 != null) {
                                    // The listener receives the activity, the wrapper that the
                                    // load used, and index 4.
                                    adViewInstance4.setAdListener(new BannerAdListener(selectedFilesActivity, requestWrapper, 4));
                                    return;
                                } else {
                                    KotlinIntrinsics.throwUninitialized("adView");
                                    throw null;
                                }
                            } else {
                                KotlinIntrinsics.throwUninitialized("adView");
                                throw null;
                            }
                        } else {
                            KotlinIntrinsics.throwUninitialized("adView");
                            throw null;
                        }
                    } else {
                        KotlinIntrinsics.throwUninitialized("adView");
                        throw null;
                    }
                }
                return;

            // ResultActivity
            case 3:
                // ResultActivity uses adShown as its once-only guard and adView as the banner.
                ResultActivity resultActivity = (ResultActivity) activity;
                KotlinIntrinsics.checkNotNullParameter(resultActivity, "this$0");
                if (!resultActivity.adShown) {
                    resultActivity.adShown = true;
                    BannerAdView adViewInstance = resultActivity.adView;
                    if (adViewInstance != null) {
                        adViewInstance.setAdUnitId(resultActivity.getResources().getString(R.string.banner_ad_id));
                        BannerAdView adViewInstance2 = resultActivity.adView;
                        if (adViewInstance2 != null) {
                            DisplayMetrics metrics = resultActivity.getResources().getDisplayMetrics();
                            float density = metrics.density;
                            // The result screen's adLayout is cast to FrameLayout before its width
                            // is read.
                            FrameLayout adContainerLayout = (FrameLayout) resultActivity.getBinding().adLayout;
                            float adWidthPx = adContainerLayout.getWidth();
                            if (adWidthPx == 0.0F) adWidthPx = metrics.widthPixels;
                            float adWidthDp = adWidthPx / density;
                            adViewInstance2.setAdSize(AdSizeUtil.adaptiveBannerSize(resultActivity, (int) adWidthDp));
                            AdRequestBuilder requestBuilder = new AdRequestBuilder(19);
                            AdRequestWrapper requestWrapper = new AdRequestWrapper(requestBuilder);
                            BannerAdView adViewInstance3 = resultActivity.adView;
                            if (adViewInstance3 != null) {
                                adViewInstance3.loadAd(requestWrapper);
                                BannerAdView adViewInstance4 = resultActivity.adView;
                                if (adViewInstance4 != null) {
                                    // The listener receives the result activity, the wrapper that
                                    // the load used, and index 3.
                                    adViewInstance4.setAdListener(new BannerAdListener(resultActivity, requestWrapper, 3));
                                    return;
                                } else {
                                    KotlinIntrinsics.throwUninitialized("adView");
                                    throw null;
                                }
                            } else {
                                KotlinIntrinsics.throwUninitialized("adView");
                                throw null;
                            }
                        } else {
                            KotlinIntrinsics.throwUninitialized("adView");
                            throw null;
                        }
                    } else {
                        KotlinIntrinsics.throwUninitialized("adView");
                        throw null;
                    }
                }
                return;

            // OnBoardingActivity
            default:
                // Any caseIndex other than 0 to 4 lands here, so 5, -1 or any other value requires
                // an OnBoardingActivity; this branch uses adShown as the guard and bannerAd as the
                // banner.
                OnBoardingActivity onBoardingActivity = (OnBoardingActivity) activity;
                int startPage = OnBoardingActivity.START_POSITION;
                KotlinIntrinsics.checkNotNullParameter(onBoardingActivity, "this$0");
                if (!onBoardingActivity.adShown) {
                    onBoardingActivity.adShown = true;
                    BannerAdView adViewInstance = onBoardingActivity.bannerAd;
                    if (adViewInstance != null) {
                        adViewInstance.setAdUnitId(onBoardingActivity.getResources().getString(R.string.banner_ad_id));
                        BannerAdView adViewInstance2 = onBoardingActivity.bannerAd;
                        if (adViewInstance2 != null) {
                            DisplayMetrics metrics = onBoardingActivity.getResources().getDisplayMetrics();
                            float density = metrics.density;
                            ActivityOnBoardingBinding binding = onBoardingActivity.binding;
                            if (binding != null) {
                                // The binding field has already been checked for null above; its
                                // adLayout is cast to FrameLayout before the width is read.
                                FrameLayout adContainerLayout = (FrameLayout) binding.adLayout;
                                float adWidthPx = adContainerLayout.getWidth();
                                if (adWidthPx == 0.0F) adWidthPx = metrics.widthPixels;
                                float adWidthDp = adWidthPx / density;
                                adViewInstance2.setAdSize(AdSizeUtil.adaptiveBannerSize(onBoardingActivity, (int) adWidthDp));
                                AdRequestBuilder requestBuilder = new AdRequestBuilder(19);
                                AdRequestWrapper requestWrapper = new AdRequestWrapper(requestBuilder);
                                BannerAdView adViewInstance3 = onBoardingActivity.bannerAd;
                                if (adViewInstance3 != null) {
                                    // Loads the onboarding banner, then attaches a
                                    // BannerAdListener built with the same wrapper and index 5.
                                    adViewInstance3.loadAd(requestWrapper);
                                    BannerAdView adViewInstance4 = onBoardingActivity.bannerAd;
                                    if (adViewInstance4 != null) {
                                        adViewInstance4.setAdListener(new BannerAdListener(onBoardingActivity, requestWrapper, 5));
                                        return;
                                    } else {
                                        KotlinIntrinsics.throwUninitialized("adView");
                                        throw null;
                                    }
                                } else {
                                    KotlinIntrinsics.throwUninitialized("adView");
                                    throw null;
                                }
                            } else {
                                KotlinIntrinsics.throwUninitialized("binding");
                                throw null;
                            }
                        } else {
                            KotlinIntrinsics.throwUninitialized("adView");
                            throw null;
                        }
                    } else {
                        KotlinIntrinsics.throwUninitialized("adView");
                        throw null;
                    }
                }
                return;
        }
    }
}
