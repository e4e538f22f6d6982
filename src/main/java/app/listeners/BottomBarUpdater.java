/*
 * Keeps the three-tab bottom bar in step with navigation. Whenever the NavController reports a new
 * destination, the tab for the tools, saved or more screen gets the primary colour and the button
 * background, and the other two tabs get the menu colour and no background. Opening the saved or
 * more screen also sends an event through FirebaseEventLogs. Opening the saved screen also asks
 * the activity to show its rating dialog unless it reports the app as reviewed. Any other
 * destination leaves the bar as it was, and every view is reached through the activity's binding,
 * which must exist by the first destination change.
 */
package app.listeners;

import android.graphics.PorterDuff;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelveno.converter.editor.jpgtopdf.maker.R;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.MainActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.utils.FirebaseEventLogs;

import androidx.core.content.ContextCompat;
import helpers.TintHelper;
import intrinsics.KotlinIntrinsics;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class BottomBarUpdater implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public BottomBarUpdater(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final void onDestinationChanged(NavController navController, NavDestination destination, android.os.Bundle arguments) {
        KotlinIntrinsics.checkNotNullParameter(this.activity, "this$0");
        KotlinIntrinsics.checkNotNullParameter(navController, "<anonymous parameter 0>");
        KotlinIntrinsics.checkNotNullParameter(destination, "destination");
        // color goes to the two unselected icons and color2 to the selected one; both are resolved
        // again on every destination change.
        int color = ContextCompat.getColor(this.activity, R.color.menuColor);
        int color2 = ContextCompat.getColor(this.activity, R.color.primary_color);
        int id = destination.getId();
        // Only the three tab ids are matched. For tools, the TintHelper.tint calls are nested: the
        // innermost call colours toolsLabel with the primary colour, its result yields savedLabel
        // for the next call, that one yields moreLabel, and the outermost result yields toolsTab,
        // which receives the highlight drawable.
        if (id == R.id.toolsFragment) {
            ((ImageView) this.activity.getBinding().toolsIcon).setColorFilter(color2, PorterDuff.Mode.SRC_IN);
            ((ImageView) this.activity.getBinding().savedIcon).setColorFilter(color, PorterDuff.Mode.SRC_IN);
            ((ImageView) this.activity.getBinding().moreIcon).setColorFilter(color, PorterDuff.Mode.SRC_IN);
            ((LinearLayout) TintHelper.tint(this.activity, R.color.menuColor, (TextView) TintHelper.tint(this.activity, R.color.menuColor, (TextView) TintHelper.tint(this.activity, R.color.primary_color, (TextView) this.activity.getBinding().toolsLabel).savedLabel).moreLabel).toolsTab).setBackground(this.activity.getResources().getDrawable(R.drawable.bg_bottombar_button));
            ((LinearLayout) this.activity.getBinding().savedTab).setBackground(null);
            ((LinearLayout) this.activity.getBinding().moreTab).setBackground(null);
            // The tools screen has no event to log and no dialog to show, so handling ends here.
            return;
        }
        if (id == R.id.savedFragment) {
            // The event is sent before the bar is repainted, on every arrival at the saved screen,
            // including a return to it.
            FirebaseEventLogs.Companion.sendLog("SavedFiles_Open", "SavedFiles_Open", this.activity);
            ((ImageView) this.activity.getBinding().toolsIcon).setColorFilter(color, PorterDuff.Mode.SRC_IN);
            ((ImageView) this.activity.getBinding().savedIcon).setColorFilter(color2, PorterDuff.Mode.SRC_IN);
            ((ImageView) this.activity.getBinding().moreIcon).setColorFilter(color, PorterDuff.Mode.SRC_IN);
            ((LinearLayout) TintHelper.tint(this.activity, R.color.menuColor, (TextView) TintHelper.tint(this.activity, R.color.primary_color, (TextView) TintHelper.tint(this.activity, R.color.menuColor, (TextView) this.activity.getBinding().toolsLabel).savedLabel).moreLabel).toolsTab).setBackground(null);
            ((LinearLayout) this.activity.getBinding().savedTab).setBackground(this.activity.getResources().getDrawable(R.drawable.bg_bottombar_button));
            ((LinearLayout) this.activity.getBinding().moreTab).setBackground(null);
            // The bar is already repainted at this point, so returning early only skips the
            // dialog. The dialog is requested on each visit until isReviewed() returns true.
            if (this.activity.isReviewed()) {
                return;
            }
            this.activity.showRatingDialog();
        } else if (id == R.id.moreFragment) {
            // The repaint follows the same pattern with the more tab highlighted. The label chain
            // puts the primary colour on moreLabel, and no dialog is requested.
            FirebaseEventLogs.Companion.sendLog("MoreSettings_Open", "MoreSettings_Open", this.activity);
            ((ImageView) this.activity.getBinding().toolsIcon).setColorFilter(color, PorterDuff.Mode.SRC_IN);
            ((ImageView) this.activity.getBinding().savedIcon).setColorFilter(color, PorterDuff.Mode.SRC_IN);
            ((ImageView) this.activity.getBinding().moreIcon).setColorFilter(color2, PorterDuff.Mode.SRC_IN);
            ((LinearLayout) TintHelper.tint(this.activity, R.color.primary_color, (TextView) TintHelper.tint(this.activity, R.color.menuColor, (TextView) TintHelper.tint(this.activity, R.color.menuColor, (TextView) this.activity.getBinding().toolsLabel).savedLabel).moreLabel).toolsTab).setBackground(null);
            ((LinearLayout) this.activity.getBinding().savedTab).setBackground(null);
            ((LinearLayout) this.activity.getBinding().moreTab).setBackground(this.activity.getResources().getDrawable(R.drawable.bg_bottombar_button));
        }
    }
}
