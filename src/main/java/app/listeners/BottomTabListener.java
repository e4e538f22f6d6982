/*
 * Handles a tap on one bottom-bar tab. The tab number stored at construction picks the
 * destination: 0 is tools, 1 is saved, and any other value is more. The handler pops the current
 * back-stack entry, navigates to that destination and repaints the bar at once, without waiting
 * for a destination callback. Icons use the two colours passed to the constructor, while labels
 * are tinted from the fixed menu and primary colour resources, so the passed colours reach the
 * icons only. The highlight drawable is set on the chosen tab and cleared on the other two.
 */
package app.listeners;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelveno.converter.editor.jpgtopdf.maker.R;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.MainActivity;

import helpers.TintHelper;
import intrinsics.KotlinIntrinsics;
import androidx.navigation.NavController;

public final class BottomTabListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int activeColor;
    public final int inactiveColor;
    public final NavController navController;
    /**
     * Selects the branch in onClick. Only 0 and 1 have their own cases; every other value,
     * negatives included, opens the more screen.
     */
    public final int tab;

    /**
     * The argument order differs from the field order: the active colour comes first, the inactive
     * colour second and the tab last.
     */
    public BottomTabListener(NavController navHost, MainActivity mainActivity, int i, int i2, int i3) {
        this.tab = i3;
        this.navController = navHost;
        this.activity = mainActivity;
        this.activeColor = i;
        this.inactiveColor = i2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.tab;
        int i2 = this.inactiveColor;
        int i3 = this.activeColor;
        MainActivity mainActivity = this.activity;
        NavController navController = this.navController;
        switch (i) {
            case 0:
                KotlinIntrinsics.checkNotNullParameter(navController, "$navController");
                KotlinIntrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Popping before navigating swaps the top entry instead of stacking a new one on
                // it, so repeated tab switches keep the back stack the same depth. If nothing is
                // popped, the boolean result is ignored and navigate still runs.
                navController.popBackStack();
                // After navigation is requested, the same binding is repainted. The innermost
                // TintHelper.tint call colours toolsLabel with the primary colour, each result
                // yields the next label and finally toolsTab, and toolsTab gets the highlight
                // drawable while the saved and more tabs lose theirs.
                navController.navigate(R.id.toolsFragment);
                ((ImageView) mainActivity.getBinding().toolsIcon).setColorFilter(i3, PorterDuff.Mode.SRC_IN);
                ((ImageView) mainActivity.getBinding().savedIcon).setColorFilter(i2, PorterDuff.Mode.SRC_IN);
                ((ImageView) mainActivity.getBinding().moreIcon).setColorFilter(i2, PorterDuff.Mode.SRC_IN);
                ((LinearLayout) TintHelper.tint(mainActivity, R.color.menuColor, (TextView) TintHelper.tint(mainActivity, R.color.menuColor, (TextView) TintHelper.tint(mainActivity, R.color.primary_color, (TextView) mainActivity.getBinding().toolsLabel).savedLabel).moreLabel).toolsTab).setBackground(mainActivity.getResources().getDrawable(R.drawable.bg_bottombar_button));
                ((LinearLayout) mainActivity.getBinding().savedTab).setBackground(null);
                ((LinearLayout) mainActivity.getBinding().moreTab).setBackground(null);
                return;
            case 1:
                KotlinIntrinsics.checkNotNullParameter(navController, "$navController");
                KotlinIntrinsics.checkNotNullParameter(mainActivity, "this$0");
                navController.popBackStack();
                // The same sequence runs for the saved screen. The label chain puts the primary
                // colour on savedLabel, and the highlight drawable goes to savedTab.
                navController.navigate(R.id.savedFragment);
                ((ImageView) mainActivity.getBinding().toolsIcon).setColorFilter(i3, PorterDuff.Mode.SRC_IN);
                ((ImageView) mainActivity.getBinding().savedIcon).setColorFilter(i2, PorterDuff.Mode.SRC_IN);
                ((ImageView) mainActivity.getBinding().moreIcon).setColorFilter(i3, PorterDuff.Mode.SRC_IN);
                ((LinearLayout) TintHelper.tint(mainActivity, R.color.menuColor, (TextView) TintHelper.tint(mainActivity, R.color.primary_color, (TextView) TintHelper.tint(mainActivity, R.color.menuColor, (TextView) mainActivity.getBinding().toolsLabel).savedLabel).moreLabel).toolsTab).setBackground(null);
                ((LinearLayout) mainActivity.getBinding().savedTab).setBackground(mainActivity.getResources().getDrawable(R.drawable.bg_bottombar_button));
                ((LinearLayout) mainActivity.getBinding().moreTab).setBackground(null);
                return;
            default:
                KotlinIntrinsics.checkNotNullParameter(navController, "$navController");
                KotlinIntrinsics.checkNotNullParameter(mainActivity, "this$0");
                navController.popBackStack();
                // Every tab value other than 0 and 1 lands here. moreLabel gets the primary colour
                // and moreTab the highlight drawable.
                navController.navigate(R.id.moreFragment);
                ((ImageView) mainActivity.getBinding().toolsIcon).setColorFilter(i3, PorterDuff.Mode.SRC_IN);
                ((ImageView) mainActivity.getBinding().savedIcon).setColorFilter(i3, PorterDuff.Mode.SRC_IN);
                ((ImageView) mainActivity.getBinding().moreIcon).setColorFilter(i2, PorterDuff.Mode.SRC_IN);
                ((LinearLayout) TintHelper.tint(mainActivity, R.color.primary_color, (TextView) TintHelper.tint(mainActivity, R.color.menuColor, (TextView) TintHelper.tint(mainActivity, R.color.menuColor, (TextView) mainActivity.getBinding().toolsLabel).savedLabel).moreLabel).toolsTab).setBackground(null);
                ((LinearLayout) mainActivity.getBinding().savedTab).setBackground(null);
                ((LinearLayout) mainActivity.getBinding().moreTab).setBackground(mainActivity.getResources().getDrawable(R.drawable.bg_bottombar_button));
                return;
        }
    }
}
