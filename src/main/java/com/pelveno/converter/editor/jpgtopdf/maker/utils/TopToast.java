/*
 * Shows a text message in a toast with a custom layout near the top of the screen, offset by the
 * theme's action bar height, and hides it on request. One Toast made in the constructor is reused
 * by every show and hide. Each show inflates a new view and keeps its TextView in mTv, so hide can
 * also set it GONE.
 */
package com.pelveno.converter.editor.jpgtopdf.maker.utils;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import runtime.KotlinIntrinsics;

import com.pelveno.converter.editor.jpgtopdf.maker.R;

public final class TopToast {
    private final Activity activity;
    private final Toast mToast;
    private TextView mTv;

    public TopToast(Activity activity) {
        KotlinIntrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.mToast = new Toast(activity);
    }

    /**
     * mTv is null before the first show, so hide then only cancels the toast.
     */
    public final void hide() {
        this.mToast.cancel();
        TextView textView = this.mTv;
        if (textView != null) {
            textView.setVisibility(8);
        }
    }

    public final void show(String text) {
        KotlinIntrinsics.checkNotNullParameter(text, "text");
        View inflate = this.activity.getLayoutInflater().inflate(R.layout.no_internet_layout, (ViewGroup) null);
        KotlinIntrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        TextView textView = (TextView) inflate.findViewById(R.id.popup);
        this.mTv = textView;
        if (textView != null) {
            textView.setText(text);
        }
        TypedArray obtainStyledAttributes = this.activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        KotlinIntrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
        // Uses 0, the very top, if the theme gives no actionBarSize. recycle releases the
        // TypedArray once the value has been read.
        int dimension = (int) obtainStyledAttributes.getDimension(0, 0.0f);
        obtainStyledAttributes.recycle();
        // Full-width at the top, pushed down by the action bar height
        this.mToast.setGravity(8388663, 0, dimension);
        this.mToast.setDuration(1);
        this.mToast.setView(inflate);
        this.mToast.show();
    }
}
