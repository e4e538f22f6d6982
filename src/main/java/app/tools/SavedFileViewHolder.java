/*
 * Holds the views of one saved-file row: the preview image, the name, size and date labels, the
 * row layout, a more-options icon and a banner container. All seven are found once in the
 * constructor and exposed as final fields for the adapter that binds the row.
 */
package app.tools;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelveno.converter.editor.jpgtopdf.maker.R;

import org.jetbrains.annotations.NotNull;

import checks.KotlinIntrinsics;
import androidx.recyclerview.widget.RecyclerView;

public final class SavedFileViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    public final ImageView image;

    @NotNull
    public final TextView name;

    @NotNull
    public final TextView size;

    @NotNull
    public final TextView date;

    @NotNull
    public final ConstraintLayout layout;

    @NotNull
    public final ImageView moreOptions;

    @NotNull
    public final FrameLayout bannerLayout;

    /**
     * Every id looked up below must exist in the inflated layout with a matching view type,
     * because each result is cast straight to its field type after checkValue.
     */
    public SavedFileViewHolder(@NotNull View view) {
        super(view);

        // Find Views
        View imageView = view.findViewById(R.id.savedImageView);
        KotlinIntrinsics.checkValue(imageView, "findViewById(...)");
        this.image = (ImageView) imageView;

        View nameView = view.findViewById(R.id.savedFileName);
        KotlinIntrinsics.checkValue(nameView, "findViewById(...)");
        this.name = (TextView) nameView;

        View sizeView = view.findViewById(R.id.savedFileSize);
        KotlinIntrinsics.checkValue(sizeView, "findViewById(...)");
        this.size = (TextView) sizeView;

        View dateView = view.findViewById(R.id.SaveFileDate);
        KotlinIntrinsics.checkValue(dateView, "findViewById(...)");
        this.date = (TextView) dateView;

        View layoutView = view.findViewById(R.id.layoutItems);
        KotlinIntrinsics.checkValue(layoutView, "findViewById(...)");
        this.layout = (ConstraintLayout) layoutView;

        View moreOptionsView = view.findViewById(R.id.savedFileMoreOptions);
        KotlinIntrinsics.checkValue(moreOptionsView, "findViewById(...)");
        this.moreOptions = (ImageView) moreOptionsView;

        View bannerView = view.findViewById(R.id.banner_layout);
        KotlinIntrinsics.checkValue(bannerView, "findViewById(...)");
        this.bannerLayout = (FrameLayout) bannerView;
    }
}
