/*
 * Holds the views of one other-app card: the heading and description texts, the banner and logo
 * images, and the clickable card. It keeps a reference to its OtherAppsAdapter.
 * OtherAppsAdapter.onBindViewHolder passes that reference to the ActionClickListener it attaches
 * to the card, so a click reaches the adapter that created this holder.
 */
package app.tools;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.pelveno.converter.editor.jpgtopdf.maker.R;

import org.jetbrains.annotations.NotNull;

import checks.KotlinIntrinsics;
import androidx.recyclerview.widget.RecyclerView;

public final class OtherAppViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT = 0;
    @NotNull public final CardView cardView;
    @NotNull public final ImageView banner;
    @NotNull public final ImageView logo;
    @NotNull public final TextView heading;
    @NotNull public final TextView description;
    @NotNull public final OtherAppsAdapter adapter;

    /**
     * The adapter is a constructor argument because OtherAppsAdapter.onCreateViewHolder builds
     * each holder and passes itself in.
     */
    public OtherAppViewHolder(@NotNull OtherAppsAdapter adapter, @NotNull View view) {
        super(view);
        this.adapter = adapter;

        View headingView;
        // Each lookup result goes through checkValue, and each cast requires the view at that id
        // to be of the matching type in item_other_apps.
        headingView = view.findViewById(R.id.item_heading);
        KotlinIntrinsics.checkValue(headingView, "findViewById(...)");
        this.heading = (TextView) headingView;
        View descriptionView = view.findViewById(R.id.item_dicription);
        KotlinIntrinsics.checkValue(descriptionView, "findViewById(...)");
        this.description = (TextView) descriptionView;
        View bannerView = view.findViewById(R.id.itemBanner);
        KotlinIntrinsics.checkValue(bannerView, "findViewById(...)");
        this.banner = (ImageView) bannerView;
        View logoView = view.findViewById(R.id.itemLogo);
        KotlinIntrinsics.checkValue(logoView, "findViewById(...)");
        this.logo = (ImageView) logoView;
        View playStoreView = view.findViewById(R.id.itemPlayStore);
        KotlinIntrinsics.checkValue(playStoreView, "findViewById(...)");
        ImageView imageView = (ImageView) playStoreView;
        View cardViewView = view.findViewById(R.id.itemCardView);
        KotlinIntrinsics.checkValue(cardViewView, "findViewById(...)");
        this.cardView = (CardView) cardViewView;
    }
}
