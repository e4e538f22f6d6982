/*
 * Dispatches clicks on the image selection screen by the integer action fixed at construction.
 * Action 1 leaves the screen, possibly through an interstitial ad; actions 2 through 7 open the
 * file picker for the activity's tool name; 8 and 9 open the camera screen with that tool name;
 * any other value shows the URL dialog. Every branch reads state from the same
 * ImageSelectionActivity, so the late-initialized properties a branch touches must be set before
 * the view can be clicked.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelveno.converter.editor.jpgtopdf.maker.activities.CameraActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.ImageSelectionActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.utils.BillingModel;
import com.pelveno.converter.editor.jpgtopdf.maker.utils.StringsUtils;
import com.pelveno.converter.editor.jpgtopdf.maker.utils.adsClasses.InterstitialAdClass;

import kotlin.jvm.internal.Intrinsics;

// Click handler shared by the image selection screen; the action selects what a click does.
public final class ImageSelectionClickListener implements View.OnClickListener {
    /**
     * Values 1 to 9 have their own branches; 0, negative values and anything above 9 all fall
     * through to the URL dialog.
     */
    public final int action;
    public final ImageSelectionActivity activity;

    public ImageSelectionClickListener(ImageSelectionActivity imageSelectionActivity, int action) {
        this.action = action;
        this.activity = imageSelectionActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ImageSelectionActivity activity = this.activity;
        switch (action) {
            case 1: {
                // Throws NullPointerException naming this$0 if the listener was built with a null
                // activity; every branch makes this check first.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                BillingModel billingModel = activity.billingModel;
                if (billingModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingModel");
                }

                // The interstitial path runs only when the user is not on the basic plan and
                // StringsUtils reports the screen was not reached from a result. For example, with
                // the basic plan active, isBasicPlan is true, so finish runs without touching
                // interstitialAd.
                if (!billingModel.isBasicPlan() && !StringsUtils.INSTANCE.isFromResult()) {
                    InterstitialAdClass interstitialAdClass = activity.interstitialAd;
                    if (interstitialAdClass == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
                    }

                    // Showing the ad and finishing the activity are both left to
                    // InterstitialAdClass, so this branch does not call finish itself.
                    interstitialAdClass.showInterstitialWithFinish();
                } else {
                    activity.finish();
                }
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Actions 2 to 7 behave identically: the tool name must be initialized, or
                // UninitializedPropertyAccessException is thrown and no picker opens.
                String galleryName = activity.toolName;
                if (galleryName == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("toolName");
                }

                activity.openFilePicker(galleryName);
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String galleryName = activity.toolName;
                if (galleryName == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("toolName");
                }

                activity.openFilePicker(galleryName);
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String galleryName = activity.toolName;
                if (galleryName == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("toolName");
                }

                activity.openFilePicker(galleryName);
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String galleryName = activity.toolName;
                if (galleryName == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("toolName");
                }

                activity.openFilePicker(galleryName);
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String galleryName = activity.toolName;
                if (galleryName == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("toolName");
                }

                activity.openFilePicker(galleryName);
                return;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String galleryName = activity.toolName;
                if (galleryName == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("toolName");
                }

                activity.openFilePicker(galleryName);
                return;
            }
            case 8: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The intent targets CameraActivity through the application context, and the tool
                // name travels as the string extra keyed ToolName; actions 8 and 9 are identical.
                Intent cameraIntent = new Intent(activity.getApplicationContext(), CameraActivity.class);
                String cameraToolName = activity.toolName;
                if (cameraToolName == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("toolName");
                }

                cameraIntent.putExtra("ToolName", cameraToolName);
                activity.startActivity(cameraIntent);
                return;
            }
            case 9: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent cameraIntent = new Intent(activity.getApplicationContext(), CameraActivity.class);
                String cameraToolName = activity.toolName;
                if (cameraToolName == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("toolName");
                }

                cameraIntent.putExtra("ToolName", cameraToolName);
                activity.startActivity(cameraIntent);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The fallback reads no late-initialized property, so it cannot fail on an unset
                // field.
                activity.showUrlDialog();
                return;
            }
        }
    }
}
