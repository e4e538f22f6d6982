// Stand-in for an R8-merged helper: z, M and D hand on to the Material calls they inline; u (Tasks.forException) only compiles;
// j0 hands on to the Kotlin stdlib call it inlines (Result.throwOnFailure).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import kotlin.ResultKt;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialResources;
import tasks.MessageResult;

public final class or0 {
    public static int z(View view, int colorAttr) {
        return MaterialColors.getColor(view, colorAttr);
    }

    public static int M(int background, float overlayAlpha, int overlay) {
        return MaterialColors.layer(background, overlay, overlayAlpha);
    }

    public static int D(Context context, TypedArray attributes, int index, int defaultValue) {
        return MaterialResources.getDimensionPixelSize(context, attributes, index, defaultValue);
    }

    public static MessageResult u(Exception error) {
        return null;
    }

    public static void j0(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
