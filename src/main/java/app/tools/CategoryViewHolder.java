/*
 * Holds the two views of one category row, found once when the row is inflated so that binding
 * needs no further lookups.
 */
package app.tools;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelveno.converter.editor.jpgtopdf.maker.R;

import org.jetbrains.annotations.NotNull;

import checks.KotlinIntrinsics;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    public final TextView heading;

    @NotNull
    public final RecyclerView toolsList;

    public CategoryViewHolder(@NotNull View view) {
        super(view);

        // Find Views
        View headingView = view.findViewById(R.id.categoryHeading);
        // Each lookup result passes through checkValue before it is cast, and the cast fails if
        // the view at that id is not a TextView or RecyclerView.
        KotlinIntrinsics.checkValue(headingView, "findViewById(...)");
        this.heading = (TextView) headingView;

        View toolsView = view.findViewById(R.id.toolsRecyclerView);
        KotlinIntrinsics.checkValue(toolsView, "findViewById(...)");
        this.toolsList = (RecyclerView) toolsView;
    }
}
